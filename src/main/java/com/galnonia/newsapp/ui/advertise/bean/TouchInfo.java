package com.galnonia.newsapp.ui.advertise.bean;

/**
 * One region of the ad page, in view pixels, that keeps its touches for the page (TouchRange).
 */
public class TouchInfo {
    float leftX;
    float rightX;
    float topY;
    float bottomY;

    public float getLeftX() {
        return leftX;
    }

    public float getRightX() {
        return rightX;
    }

    public float getTopY() {
        return topY;
    }

    public float getBottomY() {
        return bottomY;
    }
}
