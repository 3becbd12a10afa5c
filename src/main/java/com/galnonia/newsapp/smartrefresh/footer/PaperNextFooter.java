/*
 * Pull-up footer that swaps between two inflated groups as the refresh layout reports states: one
 * group shows while pulling, the other once the pull passes the release point, with a 50 ms
 * vibration at that moment. The constructors chain to initView, which must finish before the title
 * setters or state callbacks run, since both use the views it looks up. Every new state, whether
 * the switch handles it or not, is then passed to an optional listener.
 */
package com.galnonia.newsapp.smartrefresh.footer;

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

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 上拉指定的
 */
public class PaperNextFooter extends SimpleComponent implements RefreshFooter {
    private Vibrator vibrator;
    TextView checkTitleView;
    TextView moreTitleView;
    ViewGroup pullUpView;
    ViewGroup releaseView;
    /**
     * Optional; set through setOnStateChangeListener and receives only the new state, never the
     * old one.
     */
    OnStateChangeListener stateChangeListener;

    public interface OnStateChangeListener {

        void onStateChanged(@NonNull RefreshState impl);
    }

    public PaperNextFooter(Context context) {
        this(context, null);
    }

    public PaperNextFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaperNextFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Inflated without attaching so that addView below adds the layout exactly once, with its
        // own layout params.
        View headerView = LayoutInflater.from(context).inflate(R.layout.o7, this, false);
        this.pullUpView = headerView.findViewById(R.id.hb);
        this.releaseView = headerView.findViewById(R.id.q1);
        this.moreTitleView = headerView.findViewById(R.id.mb);
        this.checkTitleView = headerView.findViewById(R.id.r1);
        addView(headerView);
        // FixedBehind is stored in the inherited field that getSpinnerStyle returns.
        this.mSpinnerStyle = SpinnerStyle.FixedBehind;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.mSpinnerStyle;
    }

    public void setCheckTitle(String title) {
        this.checkTitleView.setText(title);
    }

    public void setMoreTitle(String title) {
        this.moreTitleView.setText(title);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States other than the three listed leave both groups as they were.
        switch (newState) {
            case None:
            case PullUpToLoad:
                this.pullUpView.setVisibility(View.VISIBLE);
                this.releaseView.setVisibility(View.INVISIBLE);
                break;
            case ReleaseToLoad:
                this.pullUpView.setVisibility(View.INVISIBLE);
                this.releaseView.setVisibility(View.VISIBLE);
                // Fires on each entry into ReleaseToLoad, so dragging back and forth across the
                // threshold vibrates again.
                this.vibrator.vibrate(50);
                break;
        }
        if (this.stateChangeListener != null) {
            this.stateChangeListener.onStateChanged(newState);
        }
    }
}
