/*
 * Four float scale factors, where 1.0 leaves a size unchanged. For example, 1.2 turns 15 into 18,
 * and 0.7 turns 20 into 14.
 */
package com.galnonia.newsapp.common;

/**
 * 缩放比例常量
 */
public final class ScaleConstants {

    private ScaleConstants(){

    }

    public static final ScaleConstants INSTANCE = new ScaleConstants();

    public static final float scaleSmall = 0.7f;
    public static final float scaleNormal = 1.0f;
    public static final float scaleLarge = 1.2f;
    public static final float scaleExtraLarge = 1.5f;
}
