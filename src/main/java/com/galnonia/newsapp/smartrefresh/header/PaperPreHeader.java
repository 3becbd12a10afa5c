/*
 * Pull-down header that inflates one layout, keeps a pull group, a release group and two title
 * views, and toggles the two groups as the refresh layout changes state. Passing the release point
 * hides the pull group, shows the release group and vibrates for 50 ms; None or PullDownToRefresh
 * restores the pull group. Unlike the pull-up footer it has no state listener. initView, run by
 * every constructor, must finish before the title setters are used.
 */
package com.galnonia.newsapp.smartrefresh.header;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉指定前一个
 */
public class PaperPreHeader extends SimpleComponent implements RefreshHeader {
    private Vibrator vibrator;
    TextView checkTitleView;
    ViewGroup pullDownView;
    ViewGroup releaseView;
    TextView preTextView;

    public PaperPreHeader(Context context) {
        this(context, null);
    }

    public PaperPreHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaperPreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the view is added exactly
        // once.
        View headerView = LayoutInflater.from(context).inflate(R.layout.p7, this, false);
        pullDownView = headerView.findViewById(R.id.Bd);
        releaseView = headerView.findViewById(R.id.q1);
        preTextView = headerView.findViewById(R.id.Cd);
        checkTitleView = headerView.findViewById(R.id.r1);
        addView(headerView);
        // Stored in the inherited field that getSpinnerStyle returns.
        mSpinnerStyle = SpinnerStyle.FixedBehind;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    public void setPreTitle(String tv_pre) {
        preTextView.setText(tv_pre);
    }

    public void setCheckTitle(String tv_check) {
        checkTitleView.setText(tv_check);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Refreshing and any other state fall through the switch and keep the current visibility.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                pullDownView.setVisibility(View.VISIBLE);
                releaseView.setVisibility(View.INVISIBLE);
                break;
            case ReleaseToRefresh:
                pullDownView.setVisibility(View.INVISIBLE);
                releaseView.setVisibility(View.VISIBLE);
                // Repeats on every entry into ReleaseToRefresh, including after dragging back and
                // forth across the threshold.
                vibrator.vibrate(50);
                break;
        }
    }
}
