// Stand-in for StateSwitchLayout (com.jsheng:stateswitchlayout), which the registry doesn't serve.
package com.jsheng.stateswitchlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one of five states over its own children (the content): LOADING, NET_ERROR, EMPTY, CONTENT or SVR_MSG
 * (a server message). The state views come from the layouts of the {@link StateLayoutFactory}, are inflated when
 * first shown and laid over the content, which is hidden meanwhile. In those layouts the view tagged
 * {@link #TAG_BACK} is the back button and the TextView tagged {@link #TAG_MESSAGE} shows the server message.
 */
public class StateSwitchLayout extends FrameLayout {
    public static final int LOADING = 1, NET_ERROR = 2, EMPTY = 3, CONTENT = 4, SVR_MSG = 5;
    public static final String TAG_BACK = "ssl_back", TAG_MESSAGE = "ssl_message";

    /** Gives the status-bar height, so a back button can sit below the status bar. */
    public interface StatusBarHeight {
        int get(Context context);
    }

    private static StateLayoutFactory layoutFactory;
    private static StatusBarHeight statusBarHeight;

    private final SparseArray<View> stateViews = new SparseArray<>();
    private final SparseArray<OnClickListener> viewClickListeners = new SparseArray<>();
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private View contentView;
    private int state = CONTENT;
    private OnClickListener emptyClickListener, errorClickListener, svrMsgClickListener, backClickListener;
    private boolean backBelowStatusBar, backShown;
    private String svrMsgContent;

    public StateSwitchLayout(Context context) {
        super(context);
    }

    public StateSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setLayoutFactory(StateLayoutFactory factory) {
        layoutFactory = factory;
    }

    public static void setBarUtils(StatusBarHeight provider) {
        statusBarHeight = provider;
    }

    private int layoutOf(int state) {
        if (layoutFactory == null) return 0;
        switch (state) {
            case LOADING: return layoutFactory.loadingLayout();
            case NET_ERROR: return layoutFactory.netErrorLayout();
            case EMPTY: return layoutFactory.emptyLayout();
            case SVR_MSG: return layoutFactory.svrMsgLayout();
            default: return 0;
        }
    }

    /** The view of a non-content state, inflated and wired on first use; null without a layout for it. */
    private View stateView(int state) {
        View view = stateViews.get(state);
        int layout = layoutOf(state);
        if (view != null || layout == 0) return view;
        view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        view.setVisibility(GONE);
        stateViews.put(state, view);
        addView(view);
        wire(state, view);
        return view;
    }

    private void wire(int state, View view) {
        if (state == EMPTY) view.setOnClickListener(emptyClickListener);
        if (state == NET_ERROR) view.setOnClickListener(errorClickListener);
        if (state == SVR_MSG) {
            view.setOnClickListener(svrMsgClickListener);
            TextView message = view.findViewWithTag(TAG_MESSAGE);
            if (message != null && svrMsgContent != null) message.setText(svrMsgContent);
        }
        for (int i = 0; i < viewClickListeners.size(); i++) {
            View target = view.findViewById(viewClickListeners.keyAt(i));
            if (target != null) target.setOnClickListener(viewClickListeners.valueAt(i));
        }
        View back = view.findViewWithTag(TAG_BACK);
        if (back != null) {
            back.setVisibility(backShown && backClickListener != null ? VISIBLE : GONE);
            back.setOnClickListener(backClickListener);
            back.setTranslationY(backBelowStatusBar && statusBarHeight != null ? statusBarHeight.get(getContext()) : 0);
        }
    }

    private void rewire() {
        for (int i = 0; i < stateViews.size(); i++) wire(stateViews.keyAt(i), stateViews.valueAt(i));
    }

    /** The views hidden while another state shows: the content view if one was set, else every own child. */
    private List<View> contentViews() {
        List<View> views = new ArrayList<>();
        if (contentView != null) {
            views.add(contentView);
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                if (stateViews.indexOfValue(getChildAt(i)) < 0) views.add(getChildAt(i));
            }
        }
        return views;
    }

    /** Switches to LOADING, NET_ERROR, EMPTY, CONTENT or SVR_MSG; other values are ignored. */
    public void showState(int newState) {
        if (newState < LOADING || newState > SVR_MSG) return;
        View shown = newState == CONTENT ? null : stateView(newState);
        if (state == CONTENT && newState != CONTENT) {
            for (View view : contentViews()) {
                contentVisibility.put(view, view.getVisibility());
                view.setVisibility(INVISIBLE);
            }
        } else if (newState == CONTENT && state != CONTENT) {
            for (Map.Entry<View, Integer> entry : contentVisibility.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            contentVisibility.clear();
        }
        for (int i = 0; i < stateViews.size(); i++) {
            View view = stateViews.valueAt(i);
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
        if (shown != null) shown.bringToFront();
        state = newState;
    }

    public void showContent() {
        showState(CONTENT);
    }

    public void showEmpty() {
        showState(EMPTY);
    }

    public void showLoading() {
        showState(LOADING);
    }

    public void showNetError() {
        showState(NET_ERROR);
    }

    public void showSvrMsg() {
        showState(SVR_MSG);
    }

    public boolean isContentShown() {
        return state == CONTENT;
    }

    public boolean isEmptyShown() {
        return state == EMPTY;
    }

    /** A network error or a server message is showing. */
    public boolean isErrorShown() {
        return state == NET_ERROR || state == SVR_MSG;
    }

    /** The view (any descendant) hidden from the next non-content state on, instead of all own children. */
    public void setContentView(View view) {
        contentView = view;
    }

    public View getLoadingView() {
        return stateView(LOADING);
    }

    public View getSvrMsgView() {
        return stateView(SVR_MSG);
    }

    public String getSvrMsgContent() {
        return svrMsgContent;
    }

    public void setSvrMsgContent(String content) {
        svrMsgContent = content;
        View view = stateViews.get(SVR_MSG);
        if (view != null) wire(SVR_MSG, view);
    }

    public void setEmptyClickListener(OnClickListener listener) {
        emptyClickListener = listener;
        rewire();
    }

    public void setErrorClickListener(OnClickListener listener) {
        errorClickListener = listener;
        rewire();
    }

    public void setSvrMsgClickListener(OnClickListener listener) {
        svrMsgClickListener = listener;
        rewire();
    }

    /** Clicks on the view with this id inside any state view. */
    public void setViewClickListener(int viewId, OnClickListener listener) {
        viewClickListeners.put(viewId, listener);
        rewire();
    }

    /** Shows the back button of the state views, below the status bar when belowStatusBar. */
    public void setBackClickListener(boolean belowStatusBar, boolean show, OnClickListener listener) {
        backBelowStatusBar = belowStatusBar;
        backShown = show;
        backClickListener = listener;
        rewire();
    }

    public void setBackClickListener(boolean belowStatusBar, OnClickListener listener) {
        setBackClickListener(belowStatusBar, true, listener);
    }

    public void setBackListener(OnClickListener listener) {
        setBackClickListener(false, true, listener);
    }
}
