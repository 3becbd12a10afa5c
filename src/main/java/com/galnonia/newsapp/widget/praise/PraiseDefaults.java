package com.galnonia.newsapp.widget.praise;

import com.galnonia.newsapp.R;

/**
 * 点赞气泡效果默认值.
 */
public interface PraiseDefaults {

    /** 默认偏移Y值. */
    int DEFAULT_OFFSET_Y = 60;

    /** 默认起始Y值. */
    int DEFAULT_FROM_Y = 0;

    /** 默认终点Y值. */
    int DEFAULT_TO_Y = 60;

    /** 默认起始透明度. */
    float DEFAULT_FROM_ALPHA = 1.0F;

    /** 默认终点透明度. */
    float DEFAULT_TO_ALPHA = 0.0F;

    /** 默认动画持续时间. */
    int DEFAULT_DURATION = 800;

    /** 默认文本内容. */
    String DEFAULT_TEXT = "";

    /** 默认显示文字大小. */
    int DEFAULT_TEXT_SIZE = 14;

    /** 默认文字样式. */
    int DEFAULT_TEXT_STYLE = R.style.x;
}
