/*
 * Floating picture-in-picture player added straight to the WindowManager as an overlay window. It
 * sizes itself to the video's aspect inside a 264 dp box and starts at the top-right edge. The
 * user can drag it, and on release it animates back inside the screen. Touch handling intercepts
 * only moves past the touch slop, so taps still reach the restore and close buttons, which call
 * into PipManager. Player callback overrides trim the controls down to a start button and close
 * the window through PipManager when playback completes or resets while not paused.
 */
package com.galnonia.newsapp.ui.pip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.body.PipBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.R;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 画中画 视频播放
 */
public class WindowVideoView extends PPVideoView {

    private final String tag = " WindowVideoView";

    private final Context viewContext;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Side of the square box, in dp, that bounds the window.
     */
    private final int defaultSizeDp = 264;
    /**
     * One animator reused for every snap; listeners are swapped each time.
     */
    ValueAnimator snapAnimator = new ValueAnimator();

    private final int touchSlop;
    /**
     * Screen size in pixels, read once at construction and used for the initial x and the snap
     * bounds.
     */
    private final int screenWidth;
    private final int screenHeight;
    /**
     * The 264 dp box in pixels: at density 2 this is 528 px for both sides.
     */
    private final int windowWidth;
    private final int windowHeight;
    /**
     * Gap kept between the window and the left or right screen edge: 10 dp.
     */
    private final int edgeMargin;
    /**
     * Width the window actually uses, narrower than windowWidth for portrait video. It keeps the
     * right-edge placement exact.
     */
    private int currentWidth;

    /**
     * Raw screen position at ACTION_DOWN, compared against the slop to start a drag.
     */
    private float touchDownRawX;
    private float touchDownRawY;

    /**
     * Touch point inside the view at ACTION_DOWN, kept so the grabbed spot stays under the finger
     * while dragging.
     */
    private float touchOffsetX;
    private float touchOffsetY;

    public ImageView btnRestore;
    private View btnClose;

    /**
     * Returns the dp constant, not a pixel width.
     */
    public int getVideoWidth() {
        return defaultSizeDp;
    }

    public WindowVideoView(@NonNull Context context) {
        this(context, null);
    }

    public WindowVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, false);
        this.viewContext = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int[] screenSize = ScreenUtils.getScreenSize(context.getApplicationContext());
        screenWidth = screenSize[0];
        screenHeight = screenSize[1];
        windowWidth = AutoSizeUtils.dp2px(context, defaultSizeDp);
        windowHeight = windowWidth;
        currentWidth = windowWidth;
        edgeMargin = AutoSizeUtils.dp2px(context, 10f);
        // Called last because the layout params use the screen and window sizes set just above.
        initLayoutParams();
    }

    @Override
    protected void initView() {
        super.initView();
        // Hides the inherited bottom bar and binds the restore and close buttons inside this view.
        bottomBar.setVisibility(GONE);
        bindFloatViews(this);
    }

    /**
     * Allowed x runs from edgeMargin to screenWidth - measuredWidth - edgeMargin, and allowed y
     * from 0 to screenHeight - measuredHeight. If both fit, nothing moves. Otherwise each
     * out-of-range axis slides from its release value to the nearest bound in 200 ms. Example:
     * width 1080, view 528, margin 20 gives maxX 532; a release at x=700 passes 616 halfway and
     * ends at 532.
     */
    private void snapToEdge() {
        if (snapAnimator.isRunning()) {
            snapAnimator.cancel();
        }
        int x = layoutParams.x;
        int y = layoutParams.y;
        int maxX = screenWidth - getMeasuredWidth() - edgeMargin;
        int maxY = screenHeight - getMeasuredHeight();
        boolean animatingX = !(x <= maxX && x >= edgeMargin);
        boolean animatingY = !(y <= maxY && y >= 0);
        if (!(animatingX || animatingY) ){
            return;
        }
        snapAnimator.setFloatValues(1.0f, 0f );
        // The animator is shared, so listeners from an earlier snap must go before adding the new
        // one.
        snapAnimator.removeAllUpdateListeners();
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int animX;
            int animY;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Runs from 1 down to 0, so each axis moves from the release point to its bound.
                float fraction = (float) animation.getAnimatedValue();
                if (x < edgeMargin ) {
                    // For x below the margin: x=-100 with margin 20 gives -100 at fraction 1 and
                    // 20 at fraction 0.
                    animX = (int) (fraction * (x - edgeMargin)) + edgeMargin ;
                    layoutParams.x = animX;
                } else if (x > maxX) {
                    animX = (int) (fraction * (x - maxX) + maxX);
                    layoutParams.x = animX;
                }

                if (y < 0) {
                    // A window above the top slides down to y=0.
                    animY = (int) (fraction * y);
                    layoutParams.y = animY;
                } else if (y > maxY) {
                    animY = (int) (fraction * (y - maxY) + maxY);
                    layoutParams.y = animY;
                }
                windowManager.updateViewLayout(WindowVideoView.this, layoutParams);
            }
        });
        snapAnimator.setDuration(200L);
        snapAnimator.start();
    }

    private void initLayoutParams() {
        // Uses the application context so the window manager does not keep the constructing
        // context.
        windowManager = (WindowManager) viewContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // 适配8.0 使用 TYPE_APPLICATION_OVERLAY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // NOT_FOCUSABLE leaves key input with the app underneath. NO_LIMITS lets a drag move the
        // window past the screen, which snapToEdge then corrects.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.TRANSLUCENT;//背景透明
        // With START|TOP gravity, x and y are offsets of the window's top-left corner from the
        // screen's top-left.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = windowWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Starts against the right edge, one margin in from it.
        layoutParams.x = screenWidth - currentWidth - edgeMargin;
    }

    /**
     * 绑定悬浮窗的还原、关闭按钮
     */
    public void bindFloatViews(View v) {
        btnRestore = v.findViewById(com.galnonia.newsapp.R.id.md);
        btnClose = v.findViewById(com.galnonia.newsapp.R.id.yd);
        btnRestore.setOnClickListener((view) -> {
            onRestoreClick(view);
        });
        btnClose.setOnClickListener((view) -> onCloseClick(view));
    }

    /**
     * 拦截事件 开始拖拽
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the down point and takes over only after a move past the slop on either axis.
        // Shorter touches stay with the children, so the buttons still get taps.
        boolean onIntercept = false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchDownRawX = ev.getRawX();
                touchDownRawY = ev.getRawY();
                touchOffsetX = ev.getX();
                touchOffsetY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                if ((Math.abs(ev.getRawX() - touchDownRawX) > touchSlop || Math.abs(ev.getRawY() - touchDownRawY) > touchSlop)) {
                    onIntercept = true;
                }
                break;
            }
        }
        return onIntercept;
    }

    /**
     * 触摸事件时
     * 拖拽 + 吸边动画效果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any snap in progress so the drag starts from where the window
                // is now.
                if (snapAnimator.isRunning()) {
                    snapAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                // Raw finger position minus the grab offset. Grabbed at (40,30) with the finger at
                // (500,800), the window goes to (460,770).
                int newX = (int) (x - touchOffsetX);
                int newY = (int) (y - touchOffsetY);
                // Skips the window update when the position has not changed.
                if (layoutParams.x != newX || layoutParams.y != newY) {
                    layoutParams.x = newX;
                    layoutParams.y = newY;
                    windowManager.updateViewLayout(WindowVideoView.this, layoutParams);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Releasing or cancelling a drag snaps the window back inside the screen.
                snapToEdge();
            }
            default:
                break;
        }
        return true;
    }

    /**
     * First detaches this view from any view parent, then adds it to the window manager only if it
     * is not attached. The return value tells whether it was added now. Portrait video keeps full
     * height and scales width: in a 528 px box, 720x1280 gives 528*720/1280 = 297 px. Landscape or
     * unknown sizes use full width with wrap-content height.
     */
    public boolean showFloatWindow() {
        if (this.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        boolean firstShow = !this.isAttachedToWindow();
        if (firstShow) {
            int videoWidth = getVideoManager().getVideoWidth();
            int videoHeight = getVideoManager().getVideoHeight();
            if ( videoWidth > 0 && videoHeight>0 ){
                if ( videoHeight >  videoWidth) { // 竖屏视频 高度很长 设置固定高度 适配比例
                    int temp = windowHeight * (videoWidth) / videoHeight;
                    layoutParams.height = windowHeight;
                    layoutParams.width = temp;
                    currentWidth = temp;
                } else { // 横屏视频宽度大  设置固定宽度 适配比例
                    currentWidth = layoutParams.width = windowWidth;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            } else {   // 不知名视频 视频宽高 比 信息获取为空  给个默认值
                currentWidth = layoutParams.width = windowWidth;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // x is recomputed from currentWidth so a narrower portrait window still sits one
            // margin from the right edge. y keeps its last value.
            layoutParams.x = screenWidth - currentWidth - edgeMargin;
            windowManager.addView(this, layoutParams);
        }
        return firstShow;
    }

    public void hideFloatWindow() {
        if (this.isAttachedToWindow()) {
            if (snapAnimator.isRunning()) {
                snapAnimator.cancel();
            }
            // Position goes back to top-right before removal, so the next show starts there.
            layoutParams.x = screenWidth - currentWidth - edgeMargin;
            layoutParams.y = 0;
            windowManager.removeView(this);
        }
    }

    /**
     * Goes through getInstance, which may build a new manager if closePip has already dropped the
     * old one.
     */
    private static void onCloseClick(View v) {
        PipManager.getInstance().closePip();
    }

    private void onRestoreClick(View v) {
        // Throttled by the button's id so fast repeat taps do not jump twice.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        PipManager.getInstance().setOpen(true);
        PipBody pipBody = PipManager.getInstance().getPipBody();
        // With no stored PipBody there is no page to return to, so the window is simply closed.
        if (pipBody == null) {
            PipManager.getInstance().closePip();
            return;
        }
        Map<String , Object> bundle = new HashMap<>();
        // Passes the current playback position under "key_video_progress" so the opened page can
        // resume there.
        bundle.put("key_video_progress", getProgress());
        PageJumper.jumpByPip(pipBody, bundle);
    }

    /**
     * 重写以下方法 满足画中画需求
     */
    @Override
    protected int getLayout() {
        return com.galnonia.newsapp.R.layout.H8;
    }

    @Override
    public boolean enableShow4GTip() {
        return false;
    }

    /**
     * Empty on purpose: the floating player takes no thumbnail callback.
     */
    @Override
    public void setThumbCallback(PPVideoView.ThumbCallback thumbCallback) {
    }

    @Override
    protected void onNetDisconnect() {
        // Only a running or prepared player is paused and switched to the error view. Otherwise a
        // network drop changes nothing here.
        if (mMediaPlayerManager.isRunning(this) || mMediaPlayerManager.isPrepared(this)) {
            mMediaPlayerManager.pause(this);
            onError();
        }
    }

    @Override
    public void onNormal() {
        super.onNormal();
        thumb.setVisibility(GONE);
        startButton.setSelected(false);
        setBottomVisibility(true);
    }

    @Override
    public void onPrepare() {
        // Replaces the inherited preparing step and shows the preparing UI only when the player
        // manager allows auto play.
        if(MediaPlayerManager.getInstance().canAutoPlay(this)) {
            showPreparing();
            controlLayout.setVisibility(VISIBLE);
            thumb.setVisibility(GONE);
        }
    }

    @Override
    public void clickStart() {
        // Without network it shows a toast and does nothing else. A paused player retries, and any
        // other state falls back to the inherited start.
        if (!PlayerUtils.isNetworkConnected(viewContext)) {
            toast(R.string.h);
            return;
        }
        if (mMediaPlayerManager.isPaused(this)) {
            onRetry();
        } else {
            super.clickStart();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startButton.setSelected(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        startButton.setSelected(false);
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        setBottomVisibility(true);
    }

    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        setBottomVisibility(false);
    }

    @Override
    public void setBottomVisibility(boolean visible) {
        super.setBottomVisibility(visible);
        // After the inherited handling, the bottom bar and cover always stay hidden. The flag only
        // shows or hides the start button.
        bottomBar.setVisibility(GONE);
        coverLayout.setVisibility(GONE);
        startButton.setVisibility(visible ? View.VISIBLE : GONE);

    }

    @Override
    public void reset() {
        super.reset();
        // A reset while not paused closes the picture-in-picture. PipManager.closePip clears
        // isShowing before calling this, so that nested close returns at once.
        if (!mMediaPlayerManager.isPaused(this)) {
            PipManager.getInstance().closePip();
        }
    }

    @Override
    public void onError() {
        hideAllViews();
        startButton.setSelected(false);
        startButton.setVisibility(VISIBLE);
        controlLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Playing to the end closes the floating window through the manager.
        PipManager.getInstance().closePip();
    }

    @Override
    public void toggleBottomBar() {
        // Only while started or paused, it uses controlLayout's current visibility as the shown
        // state and passes the opposite.
        if (isStart() || isPause()) {
            setBottomVisibility(controlLayout.getVisibility() != View.VISIBLE);
        }
    }


}
