/*
 * Base for text views whose size follows a shared font size level: at construction the level is
 * read from AppPrefs and the subclass maps it to a size through getRealFontSize. While attached, a
 * SharedPreferences listener reapplies the size when the font size key changes, and each attach
 * runs refreshFontSize to pick up changes made while no listener was registered. Either path posts
 * the optional callback to the view's queue.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.AppPrefs;

/**
 * 支持字号设置的TextView抽象类
 * 不同的地方会有不同种类型的TextView
 */
public abstract class FontSizeScaleTextView
extends AppCompatTextView
{
    /* 字号档位，查看TextStyles.FontSizeTable了解更多 */
    protected int fontSizeLevel;

    /* 子类实现这个方法，表示原配置的字号放大后的值 */
    protected abstract float getRealFontSize();

    /* callback */
    private FontSizeCallback callback;

    /* preference */
    private SharedPreferences prefs;

    /* prefs lis */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public FontSizeScaleTextView(Context context)
    {
        this(context, null);
    }

    /**
     * 初始化
     */
    private void init()
    {
        /* 初始化prefs相关 */
        preferenceListener = this::onPreferenceChanged;
        // The listener is kept in a field because SharedPreferences holds registered listeners
        // only weakly.
        prefs = getContext().getSharedPreferences("paper.prop", Context.MODE_PRIVATE);

        /* 初始化字号级别和自己特定的字体大小 */
        fontSizeLevel = AppPrefs.getFontSize();
        // Runs inside the base constructor, before subclass fields are set, so getRealFontSize
        // must not depend on them; setTextSize takes the value in sp.
        setTextSize(getRealFontSize());
    }

    /**
     * preferences change listener
     */
    private void onPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Other keys in the same preferences file are ignored; a missing value falls back to level
        // 2.
        if (TextUtils.equals("font_size_key", key))
        {
            /* 重新获取字号 */
            fontSizeLevel = sharedPreferences.getInt(key, 2);

            /* 重新设置字号 */
            setTextSize(getRealFontSize());

            /* 发送回调 */
            if (callback != null)
                post(this::notifyChangedFromPrefs);
        }
    }

    /**
     * 更新字号实现回调通知
     */
    protected void refreshFontSize()
    {
        int newLevel = AppPrefs.getFontSize();

        // Acts only on an actual change, so reattaching with the same level neither resizes nor
        // notifies.
        if (fontSizeLevel != newLevel)
        {
            fontSizeLevel = newLevel;
            setTextSize(getRealFontSize());

            /* 变化通知 */
            if (callback != null)
                post(this::notifyChangedFromRefresh);
        }
    }

    /**
     * 当View依附到窗口
     */
    @Override
    protected void onAttachedToWindow()
    {
        // Registration lasts only while attached and is undone in onDetachedFromWindow, giving one
        // register per unregister.
        super.onAttachedToWindow();

        /* 添加配置变化listener */
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);

        /* 刷新字号显示 */
        refreshFontSize();
    }

    /**
     * 当View离开窗口
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        /* 记得移除listener */
        prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    public FontSizeScaleTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FontSizeScaleTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * 通知字号变化
     */
    private void notifyChangedFromPrefs()
    {
        callback.onFontSizeChanged();
    }

    /**
     * 通知字号变化
     */
    private void notifyChangedFromRefresh()
    {
        callback.onFontSizeChanged();
    }

    /**
     * 设置字号回调
     */
    public void setCallback(FontSizeCallback callback)
    {
        this.callback = callback;
    }

    /**
     * 字号回调接口
     */
    public interface FontSizeCallback
    {
        /**
         * 字号变化通知
         */
        void onFontSizeChanged();
    }
}
