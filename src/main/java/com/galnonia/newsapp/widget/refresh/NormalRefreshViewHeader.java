/*
 * Pull-to-refresh header for a SmartRefreshLayout that stacks an arrow, a progress spinner and a
 * relative "last updated" label. The constructor sets defaults and then initView builds the views,
 * fixes padding and seeds the label. If the hosting FragmentActivity already holds fragments, the
 * label starts from now; otherwise the time comes from SharedPreferences under a key tied to the
 * context class. The refresh layout then drives the header through onInitialized, onMoving,
 * onStateChanged, onStartAnimator and onFinish. setLastUpdateTime formats the label and stores the
 * time only when a refresh has finished.
 */
package com.galnonia.newsapp.widget.refresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import display.DisplayUtils;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NormalRefreshViewHeader extends SimpleComponent implements RefreshHeader {
    /**
     * Unit constants that setLastUpdateTime uses to turn a millisecond timestamp into seconds and
     * a seconds difference into whole minutes or hours.
     */
    public static long HOUR_SECONDS = 60 * 60;
    public static long MILLIS_PER_SECOND = 1000;
    public static long MINUTE_SECONDS = 60;
    protected int accentColor;
    protected ImageView arrowView;
    private NormalRefreshViewHeader.FinishListener finishListener;
    private ArrayList<NormalRefreshViewHeader.HeaderHeightChangeListener> heightChangeListeners;
    protected boolean isFirstUpdate;
    protected Date lastRefreshTime;
    protected Date lastUpdateTime;
    protected String lastUpdateKey;
    /**
     * A difference below this many seconds selects string E2 instead of a minute or hour count.
     */
    public static long JUST_NOW_THRESHOLD = 60;
    protected int finishDuration;

    @ColorRes
    private int textColorResId;
    @DrawableRes
    private int progressResId;
    @DrawableRes
    private int arrowResId;
    /**
     * Vertical padding in pixels chosen in initView and put back by onMeasure whenever the height
     * is not fixed exactly.
     */
    protected int paddingTopPx;
    protected int paddingBottomPx;
    protected ProgressBar progressView;

    protected boolean showText;
    protected SharedPreferences prefs;
    protected RefreshKernel refreshKernel;
    protected ProgressDrawable progressDrawable;
    protected TextView titleText;
    protected SpinnerStyle spinnerStyle;

    public NormalRefreshViewHeader(Context context) {
        this(context, (AttributeSet)null);
    }

    public NormalRefreshViewHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The defaults must be assigned before initView runs, because initView reads the resource ids,
     * showText and the padding fields while building the child views.
     */
    public NormalRefreshViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lastUpdateKey = "LAST_UPDATE_TIME";
        this.spinnerStyle = SpinnerStyle.FixedBehind;
        this.finishDuration = 0;
        this.paddingTopPx = 20;
        this.paddingBottomPx = 20;
        this.showText = true;
        this.isFirstUpdate = true;
        this.arrowResId = R.drawable.v9;
        this.progressResId = R.drawable.td;
        this.textColorResId = R.color.n0;
        this.initView(context, attrs);
    }

    /**
     * The drawable is given explicit 20dp square bounds so it has a size when installed as the
     * progress bar's indeterminate drawable.
     */
    private Drawable createProgressDrawable(Context ctx) {
        Drawable drawable;
        drawable = ContextCompat.getDrawable(ctx, this.progressResId);
        int dim = DisplayUtils.dp2px(20.0f, ctx);
        drawable.setBounds(0, 0, dim, dim);
        return drawable;
    }


    private void initView(Context context, AttributeSet attrs) {

        // Fixes the header at full width and 80dp high, which makes onMeasure see an exact height
        // whenever the parent honours these params.
        SmartRefreshLayout.LayoutParams lp = new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(80, AppContext.getContext()));
        setLayoutParams(lp);

        //LinearLayout
        LinearLayout linearLayout = new LinearLayout(context);
        // The arrow, spinner and label live in this vertical column, which is centred in the
        // header further down.
        linearLayout.setId(android.R.id.widget_frame);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // ImageView Param
        LayoutParams ivParams = new LayoutParams(SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        ivParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        //arrow imageview
        arrowView = (ImageView) View.inflate(context, R.layout.O8, null);
        arrowView.setImageResource(arrowResId);
        linearLayout.addView(arrowView, ivParams);

        //progressView
        LayoutParams pvParams = new LayoutParams((ViewGroup.LayoutParams) ivParams);
        pvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        progressView = (ProgressBar) View.inflate(context, R.layout.P8, null);
        progressView.setIndeterminateDrawable(createProgressDrawable(context));
        linearLayout.addView(progressView, pvParams);
        // TextView Param
        titleText = (TextView) View.inflate(context, R.layout.Q8, null);
        titleText.setTextColor(context.getColor(textColorResId));
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 5, 0, 0);
        linearLayout.addView(titleText, tvParams);

        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(linearLayout, linearParams);


        // In the layout editor the spinner is shown and the arrow hidden; at run time only the
        // arrow shows until onStateChanged switches views.
        if (isInEditMode()) {
            arrowView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
        }
        titleText.setVisibility(showText? View.VISIBLE:View.GONE);
        titleText.setTextSize(12);

        // Each vertical side whose padding is 0 gets 6dp, and a non-zero side keeps its value. For
        // example, top 0 and bottom 10px become 6dp and 10px. The results go into paddingTopPx and
        // paddingBottomPx for onMeasure.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(),
                        paddingTopPx = SmartUtil.dp2px(6),
                        getPaddingRight(),
                        paddingBottomPx = SmartUtil.dp2px(6));
            } else {
                setPadding(getPaddingLeft(),
                        paddingTopPx = SmartUtil.dp2px(6),
                        getPaddingRight(),
                        paddingBottomPx = getPaddingBottom());
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(),
                        paddingTopPx = getPaddingTop(),
                        getPaddingRight(),
                        paddingBottomPx = SmartUtil.dp2px(6));
            } else {
                paddingTopPx = getPaddingTop();
                paddingBottomPx = getPaddingBottom();
            }
        }

        // Records whether the fragment branch seeded the label; if it did, prefs is never loaded
        // and no time is persisted for this header.
        boolean isContain = false;
        try {
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                FragmentManager fm = fragmentActivity.getSupportFragmentManager();
                if (fm != null) {
                    List<Fragment> fragmentList = fm.getFragments();
                    if (fragmentList != null && fragmentList.size() > 0) {
                        setLastUpdateTime(new Date(), true);
                        isContain = true;
                    }
                }
            }

        } catch (Throwable throwable) {
            // Any failure while looking up fragments is printed, and the SharedPreferences branch
            // below then runs.
            throwable.printStackTrace();
        }
        if (!isContain) {
            // Appending the class name gives each context class its own stored time, for example
            // "LAST_UPDATE_TIME" followed by the activity's full class name.
            lastUpdateKey += context.getClass().getName();
            prefs = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
            // Falls back to now when nothing is stored. Because isFirstUpdate is still true, this
            // call shows string L6 and writes the time back to prefs.
            setLastUpdateTime(new Date(prefs.getLong(lastUpdateKey, System.currentTimeMillis())), true);
        }
    }

    /**
     * Returns this so calls can be chained; the refresh layout reads the value through
     * getSpinnerStyle.
     */
    public NormalRefreshViewHeader setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    /**
     * The list is created on first use and accepts duplicates, so a listener added twice is called
     * twice on every move.
     */
    public void addHeightChangeListener(NormalRefreshViewHeader.HeaderHeightChangeListener headerHeightChangeListener) {
        if (this.heightChangeListeners == null) {
            this.heightChangeListeners = new ArrayList<>();
        }
        this.heightChangeListeners.add(headerHeightChangeListener);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Loading hides all three views, and the label comes back only when the state returns to
        // None. A pull-down passes false, so the label measures elapsed time from the last
        // finished refresh.
        switch(newState) {
            case Loading:
                arrowView.setVisibility(GONE);
                progressView.setVisibility(GONE);
                titleText.setVisibility(GONE);
                break;
            case PullDownToRefresh:
                arrowView.setVisibility(GONE);
                progressView.setVisibility(View.VISIBLE);
                // 每次下拉会更新刷新时间
                setLastUpdateTime(new Date(), false);
                break;
            case Refreshing:
                arrowView.setVisibility(GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
            case None:
                titleText.setVisibility(showText? View.VISIBLE:View.GONE);
                break;
            default:
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The finish listener is told first, then the progress drawable is stopped, and only a
        // successful refresh resets the stored time.
        FinishListener listener = this.finishListener;
        if (listener != null) {
            listener.onRefreshFinished(success);
        }
        ProgressDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            drawable.stop();
        }
        if (success) {
            this.setLastUpdateTime(new Date(), true);
        }
        // Tells the layout how long to keep the finished state visible; 0 by default.
        return this.finishDuration;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height, for example the 80dp set in initView, vertical padding is dropped
        // so it does not eat into the fixed height; otherwise the saved paddings are restored.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            this.setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            this.setPadding(getPaddingLeft(), this.paddingTopPx, getPaddingRight(), this.paddingBottomPx);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // Keeps the kernel and asks it to paint the header background in accentColor, which this
        // class leaves at 0.
        this.refreshKernel = kernel;
        kernel.requestDrawBackgroundFor(this, this.accentColor);
    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Forwards the current pull offset in pixels to each registered listener, in the order
        // they were added.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (this.heightChangeListeners != null) {
            Iterator<HeaderHeightChangeListener> iterator = this.heightChangeListeners.iterator();

            while(iterator.hasNext()) {
                NormalRefreshViewHeader.HeaderHeightChangeListener listener = iterator.next();
                listener.onOffsetChanged(offset);
            }
        }
    }

    /**
     * Swaps in a freshly sized drawable right away, so it takes effect on a header that is already
     * built.
     */
    public void setDrawableProgressRes(int drawableProgressRes) {
        this.progressResId = drawableProgressRes;
        this.progressView.setIndeterminateDrawable(createProgressDrawable(getContext()));
    }

    public void setTextColorRes(int mTextColorRes) {
        this.textColorResId = mTextColorRes;
        // Applies the colour immediately and keeps the id in textColorResId.
        this.titleText.setTextColor(getContext().getColor(mTextColorRes));
    }

    /**
     * Only a drawable passed to setProgressDrawable is started here; the spinner's own
     * indeterminate drawable is not touched.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        ProgressDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            drawable.start();
        }
    }

    /**
     * Removes every entry identical to the argument, so duplicate registrations all go, and drops
     * any null entries found on the way.
     */
    public void removeHeightChangeListener(NormalRefreshViewHeader.HeaderHeightChangeListener headerHeightChangeListener) {
        if (this.heightChangeListeners != null) {
            Iterator<HeaderHeightChangeListener> it = this.heightChangeListeners.iterator();

            while(it.hasNext()) {
                NormalRefreshViewHeader.HeaderHeightChangeListener listener = it.next();
                if (listener == headerHeightChangeListener || null == listener) {
                    it.remove();
                }
            }
        }
    }

    public void setOnFinishListener(FinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }

    /**
     * This drawable is what onStartAnimator starts and onFinish stops; it stays null until this is
     * called.
     */
    public void setProgressDrawable(ProgressDrawable mProgressDrawable) {
        this.progressDrawable = mProgressDrawable;
    }


    /**
     * Sets the label text and, for a finished refresh, may persist the time. The label is derived
     * from lastUpdateTime, not from the passed time.
     */
    public NormalRefreshViewHeader setLastUpdateTime(Date time, boolean isRefreshFinished) {
        this.lastRefreshTime = time;
        Date newTime = new Date(System.currentTimeMillis());
        String timePresent = "";
        // The first call ever shows string L6 and only seeds lastUpdateTime, with no elapsed time
        // computed.
        if (this.isFirstUpdate) {
            timePresent = this.getResources().getString(R.string.L6);
            this.lastUpdateTime = time;
            this.isFirstUpdate = false;
        } else {
            // The difference is taken in whole seconds against the previous lastUpdateTime, before
            // it is replaced below.
            long wastTime = this.lastUpdateTime.getTime() / MILLIS_PER_SECOND;
            long now = newTime.getTime() / MILLIS_PER_SECOND;
            long diff = now - wastTime;
            // Pull-downs leave lastUpdateTime alone, so repeated pulls keep counting from the last
            // finished refresh.
            if (isRefreshFinished) {
                this.lastUpdateTime = time;
            }
            // Worked cases: diff 45 gives E2; diff 330 gives 330/60 = 5 followed by X3; diff 7300
            // gives 7300/3600 = 2 followed by g2. A negative diff also falls into the E2 case.
            if (diff < JUST_NOW_THRESHOLD) {
                timePresent = this.getResources().getString(R.string.E2);
            } else if (diff >= JUST_NOW_THRESHOLD && diff < HOUR_SECONDS) {
                timePresent = diff / MINUTE_SECONDS + this.getResources().getString(R.string.X3);
            } else if (diff >= HOUR_SECONDS) {
                timePresent = diff / HOUR_SECONDS + this.getResources().getString(R.string.g2);
            }
        }
        this.titleText.setText(timePresent);
        // Only a finished refresh writes the passed time; pull-downs don't. prefs stays null when
        // initView took the fragment branch, so nothing is stored in that case.
        if (isRefreshFinished && this.prefs != null && !isInEditMode()) {
            this.prefs.edit().putLong(this.lastUpdateKey, time.getTime()).apply();
        }
        return this;
    }
    /**
     * Receives the header's pull offset from onMoving.
     */
    public interface HeaderHeightChangeListener {
        void onOffsetChanged(int offset);
    }
    /**
     * Called from onFinish with the refresh outcome, before the stored time is updated.
     */
    public interface FinishListener {
        void onRefreshFinished(boolean success);
    }
}
