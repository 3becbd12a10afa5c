/*
 * Three int constants, 1, 2 and 3, with a private constructor so that INSTANCE is the only object.
 */
package com.galnonia.newsapp.common;

/**
 * 公共类型常量对象
 */
public final class CommonTypes {

    private CommonTypes() {
    }

    public static final CommonTypes INSTANCE = new CommonTypes();

    public static final int first = 1;
    public static final int second = 2;
    public static final int third = 3;
}
