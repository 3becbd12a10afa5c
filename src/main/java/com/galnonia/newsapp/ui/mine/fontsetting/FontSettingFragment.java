/*
 * Screen that lets the user pick one of five font sizes, stored through AppPrefs as the integers 1
 * to 5. bindViews looks up the title, the container and the five radio buttons, and routes each
 * button's click to its own setFontSize method. Each of those methods drops fast repeat taps and
 * otherwise saves its size. onActivityCreated reads the stored size and checks the matching
 * button, so the screen opens showing the saved value. It returns false from
 * shouldInitImmersionBar and supplies its own initImmersionBar.
 */
package com.galnonia.newsapp.ui.mine.fontsetting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.mine.common.MineBaseFragment;

import app.prefs.AppPrefs;

public class FontSettingFragment extends MineBaseFragment {
    public TextView titleView;
    private ViewGroup fontContainer;

    /**
     * The Bundle is empty; the fragment takes no parameters.
     */
    public static FontSettingFragment newInstance() {
        Bundle args = new Bundle();
        FontSettingFragment fragment = new FontSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);

        titleView = v.findViewById(R.id.title);
        // This is the same R.id.content_container view the base class stores in contentContainer;
        // it is kept here for initImmersionBar.
        fontContainer = v.findViewById(R.id.content_container);
        // These lookups must finish before onActivityCreated, which calls setChecked on one of
        // these buttons.
        radioSize4 = v.findViewById(R.id.font_size_4);
        radioSize3 = v.findViewById(R.id.font_size_3);
        radioSize2 = v.findViewById(R.id.font_size_2);
        radioSize1 = v.findViewById(R.id.font_size_1);
        radioSize5 = v.findViewById(R.id.font_size_5);
        radioSize5.setOnClickListener(V -> {
            onRadioSize5Click(V);
        });
        radioSize4.setOnClickListener(V -> {
            onRadioSize4Click(V);
        });

        radioSize3.setOnClickListener(V -> {
            onRadioSize3Click(V);
        });
        radioSize2.setOnClickListener(V -> {
            onRadioSize2Click(V);
        });
        radioSize1.setOnClickListener(V -> {
            onRadioSize1Click(V);
        });
    }

    @Override
    protected void initImmersionBar() {
        // Asks for dark status bar icons and passes the content container as the title bar view.
        immersionBar.statusBarDarkFont(true)
                .titleBar(fontContainer)
                .init();
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        titleView.setText(R.string.font_setting);
    }

    public RadioButton radioSize5;
    public RadioButton radioSize4;
    public RadioButton radioSize3;
    public RadioButton radioSize2;
    public RadioButton radioSize1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_setting;
    }

    public void setFontSize3() {
        // The throttle is given the button's resource id. A tap it rejects returns without saving,
        // so the stored size stays as it was.
        if (ClickThrottle.isFastClick(R.id.font_size_3)) {
            return;
        }
        AppPrefs.setFontSize(3);
    }

    public void setFontSize5() {
        if (ClickThrottle.isFastClick(R.id.font_size_5)) {
            return;
        }
        AppPrefs.setFontSize(5);
    }

    public void setFontSize4() {
        if (ClickThrottle.isFastClick(R.id.font_size_4)) {
            return;
        }
        AppPrefs.setFontSize(4);
    }

    public void setFontSize2() {
        if (ClickThrottle.isFastClick(R.id.font_size_2)) {
            return;
        }
        AppPrefs.setFontSize(2);
    }

    public void setFontSize1() {
        if (ClickThrottle.isFastClick(R.id.font_size_1)) {
            return;
        }
        AppPrefs.setFontSize(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final int fontSize = AppPrefs.getFontSize();
        // A stored value outside 1 to 5 matches no case and checks no button here; for example, a
        // size of 0 leaves all five as the layout set them.
        switch (fontSize) {
            case 4:
                radioSize4.setChecked(true);
                break;
            case 5:
                radioSize5.setChecked(true);
                break;
            case 3:
                radioSize3.setChecked(true);
                break;
            case 2:
                radioSize2.setChecked(true);
                break;
            case 1:
                radioSize1.setChecked(true);
                break;
        }
    }

    private void onRadioSize5Click(View v) {
        setFontSize5();

    }

    private void onRadioSize4Click(View v) {
        setFontSize4();

    }

    private void onRadioSize3Click(View v) {
        setFontSize3();

    }

    private void onRadioSize2Click(View v) {
        setFontSize2();

    }

    private void onRadioSize1Click(View v) {
        setFontSize1();

    }
}
