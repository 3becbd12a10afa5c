/*
 * Pull-down header that keeps its arrow, spinner and time label hidden and tracks when content was
 * last refreshed. Construction reads style attributes first, then builds the views and sets
 * default vertical padding. It then seeds the last-update time either from now or from a
 * per-activity value in SharedPreferences. As the refresh layout reports states,
 * updateLastUpdateTime turns the gap since the last successful refresh into a just-now, minutes or
 * hours label, and onFinish stamps and persists a new time on success. Drag offsets are relayed to
 * registered height listeners, and onFinish tells an optional finish listener the outcome.
 */
package com.galnonia.newsapp.smartrefresh.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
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
import androidx.core.BetterTextViewCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galnonia.newsapp.R;
import com.scwang.smart.drawable.ProgressDrawable;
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

public class TimelineEmptyHeader extends SimpleComponent implements RefreshHeader {
    /**
     * Thresholds and unit factors in seconds used by updateLastUpdateTime; any gap under
     * justNowSeconds counts as just now.
     */
    public static long justNowSeconds = 60;
    public static long millisPerSecond = 1000;
    public static long secondsPerHour = 3600;
    public static long secondsPerMinute = 60;
    protected ImageView arrowView;
    private @DrawableRes
    int arrowResId;
    protected int accentColor;
    /**
     * Created lazily by addHeightChangeListener, so it is null until the first listener is added.
     */
    private ArrayList<OnHeightChangeListener> headerHeightListeners;//监听头部高度变化
    /**
     * Assigned only on the SharedPreferences path of initViews; the fragment branch returns before
     * reaching it.
     */
    protected SharedPreferences preferences;
    protected ProgressBar progressView;
    private @DrawableRes
    int progressResId;
    protected RefreshKernel refreshKernel;
    protected TextView lastUpdateText;//上次更新时间的文本
    private @ColorRes
    int textColorResId;
    /**
     * Baseline for the elapsed-time label; replaced only on the very first updateLastUpdateTime
     * call or when that method runs with isRefresh true.
     */
    protected Date lastUpdateTime;//最近一次更新时间
    protected ProgressDrawable progressDrawable;//动画的资源文件
    private OnFinishListener finishListener;
    /**
     * initViews appends the context's class name, so each activity class gets its own stored time.
     */
    protected String lastUpdateKey = "LAST_UPDATE_TIME";//更新时间的key
    protected SpinnerStyle spinnerStyle = SpinnerStyle.FixedBehind;
    protected int finishDelay = 0;//延迟多少毫秒之后再结束下拉刷新，单位 ms
    protected int paddingBottomDp = 20;//底部间距
    protected int paddingTopDp = 20;//顶部间距
    protected boolean enableLastUpdateTime = true;//是否启用更新时间
    /**
     * Cleared by the first updateLastUpdateTime call, which initViews makes during construction.
     */
    protected boolean isFirstUpdate = true;//是否第一次刷新
    /**
     * Set on every updateLastUpdateTime call, unlike lastUpdateTime.
     */
    protected Date latestUpdateTime;//最近刷新时间

    public interface OnFinishListener {
        void onFinished(boolean isRefresh);
    }

    public interface OnHeightChangeListener {
        void onHeightChanged(int paddingTop);
    }

    public TimelineEmptyHeader(Context context) {
        this(context, null);
    }

    /**
     * Reads progressResId, so it must run after readStyleAttrs; the drawable is bounded to a 20 dp
     * square.
     */
    private Drawable createProgressDrawable(Context context) {
        Drawable progress = ContextCompat.getDrawable(context, this.progressResId);
        int size = DisplayUtils.dp2px(20.0f, context);
        progress.setBounds(0, 0, size, size);
        return progress;
    }

    private void readStyleAttrs(Context context, AttributeSet attrs) {
        // Defaults apply for any attribute not set: R.drawable.b6 for the arrow, R.drawable.Rd for
        // progress, and -1 for text colour, which initViews treats as a signal to use a text
        // appearance style instead.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.D0);
        this.arrowResId = ta.getResourceId(R.styleable.E0, R.drawable.b6);
        this.progressResId = ta.getResourceId(R.styleable.F0, R.drawable.Rd);
        this.textColorResId = ta.getResourceId(R.styleable.G0, -1);
        ta.recycle();
    }

    /**
     * Builds a vertical, horizontally centered LinearLayout holding the arrow, progress bar and
     * label, each starting GONE, and centers it in this view.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LinearLayout frameLayout = new LinearLayout(context);
        frameLayout.setId(android.R.id.widget_frame);
        frameLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        frameLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(SmartUtil.dp2px(20.0f), SmartUtil.dp2px(20.0f));
        arrowLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.arrowView = (ImageView) View.inflate(context, R.layout.O8, null);
        this.arrowView.setImageResource(this.arrowResId);
        this.arrowView.setVisibility(View.GONE);
        frameLayout.addView(this.arrowView, arrowLayoutParams);
        // Copies the arrow params so the progress bar gets the same 20 dp square.
        RelativeLayout.LayoutParams pblayoutParams = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) arrowLayoutParams);
        pblayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.progressView = (ProgressBar) View.inflate(context, R.layout.P8, null);
        this.progressView.setIndeterminateDrawable(createProgressDrawable(context));
        this.progressView.setVisibility(View.GONE);
        frameLayout.addView(this.progressView, pblayoutParams);
        this.lastUpdateText = (TextView) View.inflate(context, R.layout.Q8, null);
        // -1 means no colour attribute was given, so the style R.style.w is applied instead.
        if (this.textColorResId == -1) {
            BetterTextViewCompat.setTextAppearance(this.lastUpdateText, R.style.w);
        } else {
            this.lastUpdateText.setTextColor(ContextCompat.getColor(context, this.textColorResId));
        }
        this.lastUpdateText.setVisibility(View.GONE);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.addView(this.lastUpdateText, llp);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(frameLayout, lp);
        if (isInEditMode()) {
            this.arrowView.setVisibility(View.GONE);
        } else {
            this.progressView.setVisibility(View.GONE);
        }
        this.lastUpdateText.setVisibility(View.GONE);
        // Any vertical padding left at zero becomes 6 dp, converted to pixels, while a non-zero
        // value is kept. For example, top 0 and bottom 12 px give top 6 dp and bottom 12 px.
        // onMeasure reapplies these stored values whenever the height is not exact.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                this.paddingTopDp = SmartUtil.dp2px(6.0f);
                this.paddingBottomDp = SmartUtil.dp2px(6.0f);
                setPadding(getPaddingLeft(), this.paddingTopDp, getPaddingRight(), this.paddingBottomDp);
            } else {
                this.paddingTopDp = SmartUtil.dp2px(6.0f);
                this.paddingBottomDp = getPaddingBottom();
                setPadding(getPaddingLeft(), this.paddingTopDp, getPaddingRight(), this.paddingBottomDp);
            }
        } else if (getPaddingBottom() == 0) {
            this.paddingTopDp = getPaddingTop();
            this.paddingBottomDp = SmartUtil.dp2px(6.0f);
            setPadding(getPaddingLeft(), this.paddingTopDp, getPaddingRight(), this.paddingBottomDp);
        } else {
            // Both paddings were already set, so only the stored values are updated and no
            // setPadding call is needed.
            this.paddingTopDp = getPaddingTop();
            this.paddingBottomDp = getPaddingBottom();
        }
        // With a FragmentActivity that already holds fragments, the time is seeded with now and
        // the method returns, skipping the per-activity key suffix and the preferences.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                if (fm != null) {
                    List<Fragment> fragments = fm.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        updateLastUpdateTime(new Date(), true);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure during the fragment lookup is printed, and construction continues on the
            // preferences path.
            e.printStackTrace();
        }
        this.lastUpdateKey += context.getClass().getName();
        this.preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // When nothing is stored yet, the default is the current time. Because isFirstUpdate is
        // still true, this call sets the baseline and shows R.string.L6 rather than an elapsed
        // time.
        updateLastUpdateTime(new Date(this.preferences.getLong(this.lastUpdateKey, System.currentTimeMillis())), true);
    }

    /**
     * Duplicates are allowed; a listener added twice is called twice per move.
     */
    public void addHeightChangeListener(OnHeightChangeListener headerHeightChangeListener) {
        if (this.headerHeightListeners == null) {
            this.headerHeightListeners = new ArrayList<>();
        }
        this.headerHeightListeners.add(headerHeightChangeListener);
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only PullDownToRefresh recomputes the label, with isRefresh false, so pulling shows the
        // gap since the last success without moving the baseline or writing preferences. States
        // not listed change nothing.
        switch (newState) {
            case None:
                lastUpdateText.setVisibility(View.GONE);
                break;
            case PullDownToRefresh:
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                updateLastUpdateTime(new Date(), false);
                break;
            case Refreshing:
                progressView.setVisibility(View.GONE);
                arrowView.setVisibility(View.GONE);
                break;
            case Loading:
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                lastUpdateText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Notifies the listener before stopping the animation; only a successful finish resets the
     * baseline to now and persists it. The return value is the delay in ms that the layout waits
     * before finishing, 0 by default.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (this.finishListener != null) {
            this.finishListener.onFinished(success);
        }
        if (this.progressDrawable != null) {
            this.progressDrawable.stop();
        }
        if (success) {
            updateLastUpdateTime(new Date(), true);
        }
        return this.finishDelay;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height, vertical padding is zeroed so it doesn't take space from the fixed
        // height. Otherwise the stored paddings are restored, so the cleared values come back on
        // the next non-exact measure.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), this.paddingTopDp, getPaddingRight(), this.paddingBottomDp);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        this.refreshKernel = kernel;
        // Asks the kernel to paint the background behind this header using accentColor.
        this.refreshKernel.requestDrawBackgroundFor(this, this.accentColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // Each registered listener gets the current offset in pixels on every move, in the order
        // it was added.
        if (this.headerHeightListeners != null) {
            Iterator<OnHeightChangeListener> it = this.headerHeightListeners.iterator();
            while (it.hasNext()) {
                it.next().onHeightChanged(offset);
            }
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        if (this.progressDrawable != null) {
            this.progressDrawable.start();
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * Uses the iterator's remove to drop every entry identical to the argument, plus any null
     * entries, without a ConcurrentModificationException.
     */
    public void removeHeightChangeListener(OnHeightChangeListener headerHeightChangeListener) {
        if (this.headerHeightListeners != null) {
            Iterator<OnHeightChangeListener> iter = this.headerHeightListeners.iterator();
            while (iter.hasNext()) {
                OnHeightChangeListener listener = iter.next();
                if (listener == headerHeightChangeListener || listener == null) {
                    iter.remove();
                }
            }
        }
    }

    public TimelineEmptyHeader setSpinnerStyle(SpinnerStyle mSpinnerStyle) {
        this.spinnerStyle = mSpinnerStyle;
        return this;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }

    /**
     * Sets the label from the seconds between now and the current baseline. Example: baseline
     * 10:00:00 and now 10:05:30 give 330 s, so 330/60 = 5 and the text is 5 followed by
     * R.string.X3. A gap of 7200 s gives 2 followed by R.string.g2, and a gap under 60 s gives
     * R.string.E2.
     */
    public TimelineEmptyHeader updateLastUpdateTime(Date date, boolean isRefresh) {
        String lastUpdateString;
        this.latestUpdateTime = date;
        Date currentDate = new Date(System.currentTimeMillis());
        if (this.isFirstUpdate) {
            lastUpdateString = getResources().getString(R.string.L6);
            this.lastUpdateTime = date;
            this.isFirstUpdate = false;
        } else {
            long diffInSeconds = (currentDate.getTime() / millisPerSecond) - (this.lastUpdateTime.getTime() / millisPerSecond);
            // The gap is taken before the baseline is replaced, so even a refresh call shows the
            // time since the previous baseline.
            if (isRefresh) {
                this.lastUpdateTime = date;
            }
            if (diffInSeconds < justNowSeconds) {
                lastUpdateString = getResources().getString(R.string.E2);
            } else if (diffInSeconds > justNowSeconds && diffInSeconds < secondsPerHour) {
                lastUpdateString = (diffInSeconds / secondsPerMinute) + getResources().getString(R.string.X3);
            } else if (diffInSeconds > secondsPerHour) {
                lastUpdateString = (diffInSeconds / secondsPerHour) + getResources().getString(R.string.g2);
            } else {
                lastUpdateString = "";
            }
        }
        this.lastUpdateText.setText(lastUpdateString);
        // The write happens only when isRefresh is true, and is skipped whenever preferences is
        // null.
        if (isRefresh && !(this.preferences == null || isInEditMode())) {
            this.preferences.edit().putLong(this.lastUpdateKey, date.getTime()).apply();
        }
        return this;
    }

    public TimelineEmptyHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineEmptyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        // readStyleAttrs must come first because initViews reads the resource ids it fills.
        super(context, attrs, defStyleAttr);
        readStyleAttrs(context, attrs);
        initViews(context, attrs);
    }
}
