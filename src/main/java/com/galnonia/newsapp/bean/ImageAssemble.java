/*
 * Wraps an ImageAssembleData payload in a public field, alongside BaseInfo state.
 */
package com.galnonia.newsapp.bean;

public class ImageAssemble extends BaseInfo {
    public ImageAssembleData data;
}
