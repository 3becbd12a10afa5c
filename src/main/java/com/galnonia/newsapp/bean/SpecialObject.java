/*
 * Wraps a SpecialObjectData payload beside the state inherited from BaseInfo.
 */
package com.galnonia.newsapp.bean;

/**
 * 专题栏目信息
 */

public class SpecialObject extends BaseInfo {
    public SpecialObjectData data;
}
