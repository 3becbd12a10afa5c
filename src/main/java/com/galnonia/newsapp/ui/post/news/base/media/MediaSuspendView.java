/*
 * Overlays native audio and video players on web article content inside a scroll view. Each player
 * is placed at the rectangle reported for a clicked media placeholder. A placed child sits at
 * webTopMargin plus its content offset minus the scroll amount. The offset is stored as a view
 * tag, so scrollChildren and setWebTopMargin can move the child later. Holders are cached per
 * media index, so a repeat click only moves the existing view. A playing video that scrolls out of
 * range is either handed to the floating player in tiny mode or reset, and is handed back when it
 * returns. setScrollView must be called before any bind or place method, because placement reads
 * its scroll offset.
 */
package com.galnonia.newsapp.ui.post.news.base.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.BetterNestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import com.galnonia.newsapp.bean.AudioObject;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.VideoObject;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.post.news.base.data.NewsClickedBean;
import com.bratetia.player.R;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewAuto;

import predraw.PreDrawListener;

import java.util.ArrayList;

public class MediaSuspendView extends FrameLayout {

    public PPVideoViewAuto videoView;
    public TextView titleView;
    public View suspendView;
    protected View closeButton;

    protected TinyViewCallback tinyViewCallback;
    /**
     * Distance from this view's top to the start of the web content, added to the Y of every
     * placed child.
     */
    private int webTopMargin;
    private BetterNestedScrollView scrollView;

    /**
     * Allocated on the first bind with the media list's size at that time and indexed by the
     * clicked index; a null slot means that index is not placed yet.
     */
    private ContVideoViewHolder[] videoHolders;
    private ContAudioViewHolder[] audioHolders;

    public MediaSuspendView(Context context) {
        this(context, null);
    }

    public MediaSuspendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaSuspendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Acts only on a real visibility change, so onHide fires once per transition.
     */
    private void hideSuspendView() {
        if (suspendView.getVisibility() != View.INVISIBLE) {
            if (tinyViewCallback != null) {
                tinyViewCallback.onHide();
            }
            suspendView.setVisibility(View.INVISIBLE);
        }
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.l, null);
        this.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bindViews(rootView);

        // Any reset of the floating player hides the floating window.
        videoView.setOnResetListener(this::hideSuspendView);
    }

    private boolean isSuspendChild(View child) {
        return child == this.suspendView;
    }

    private void onCloseClicked(View view) {
        resetVideo(view);
    }

    // y offset of the child within the web content, kept as a view tag
    protected float getChildOffset(View child) {
        Object tag = child.getTag(com.galnonia.newsapp.R.id.Zg);
        if (tag != null) {
            // The place and bind methods store this tag as a float, so the unboxing cast holds;
            // children without the tag use offset 0.
            return (float) tag;
        } else {
            return 0;
        }
    }

    /**
     * On the first call for an index this builds, binds and places the audio view; later calls
     * only centre the existing view again. A null list or an index past the end does nothing.
     */
    public void bindAudioHolder(NewsClickedBean clickedBean, ListContObject listContObject, ContentObject contObin) {
        int index = clickedBean.getIndex();
        ArrayList<AudioObject> audios = contObin.getAudios();

        if (audios != null && audios.size() > index) {
            if (audioHolders == null) {
                audioHolders = new ContAudioViewHolder[audios.size()];
            }

            ContAudioViewHolder audioHolder = audioHolders[index];
            if (audioHolder == null) {
                AudioObject audioObject = audios.get(index);

                audioHolder = new ContAudioViewHolder(View.inflate(getContext(), com.galnonia.newsapp.R.layout.n2, null));
                audioHolder.bindAudio(contObin.getSharePic(), listContObject, audioObject);

                placeAudioView(audioHolder.itemView, clickedBean);

                audioHolders[index] = audioHolder;
            } else {
                // Centres the view vertically in the placeholder: pos_y 100, pos_h 80 and a
                // measured height of 60 give 100 + (80 - 60) / 2 = 110.
                float posY = clickedBean.getPos_y() * 1f + (clickedBean.getPos_h() * 1f
                        - audioHolder.itemView.getMeasuredHeight()) / 2f;

                // With a margin of 50 and a scroll of 30, that posY lands at 50 + 110 - 30 = 130.
                audioHolder.itemView.setY(webTopMargin + posY - scrollView.getScrollY());
                audioHolder.itemView.setTag(com.galnonia.newsapp.R.id.Zg, posY);
            }
        }
    }

    /**
     * Sizes the view to the placeholder rectangle. Only Y depends on the scroll and margin; X is
     * fixed at pos_x.
     */
    public void placeMediaView(View videoView, NewsClickedBean clickedBean) {
        this.addView(videoView,
                new FrameLayout.LayoutParams((int) (clickedBean.getPos_w() * 1f), (int) (clickedBean.getPos_h() * 1f)));
        videoView.setX(clickedBean.getPos_x() * 1f);
        float posY = clickedBean.getPos_y() * 1f;
        videoView.setY(webTopMargin + posY - scrollView.getScrollY());

        videoView.setTag(com.galnonia.newsapp.R.id.Zg, posY);
    }

    public void placeAudioView(View videoView, NewsClickedBean clickedBean) {
        this.addView(videoView,
                new FrameLayout.LayoutParams((int) (clickedBean.getPos_w() * 1f), ViewGroup.LayoutParams.WRAP_CONTENT));
        videoView.setX(clickedBean.getPos_x() * 1f);
        // Centring needs the measured height, which is known only after layout, so it is computed
        // before drawing; returning true lets the draw go ahead.
        videoView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(videoView, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float posY = clickedBean.getPos_y() * 1f + (clickedBean.getPos_h() * 1f - videoView.getMeasuredHeight()) / 2f;
                videoView.setY(webTopMargin + posY - scrollView.getScrollY());

                videoView.setTag(com.galnonia.newsapp.R.id.Zg, posY);

                return true;
            }
        }));
    }

    /**
     * On the first call for an index this builds and places the holder and starts playback at
     * once; later calls only reset its top to pos_y.
     */
    public void bindVideoHolder(NewsClickedBean clickedBean, ArrayList<VideoObject> videos) {
        int index = clickedBean.getIndex();

        if (videos != null && videos.size() > index) {
            if (videoHolders == null) {
                videoHolders = new ContVideoViewHolder[videos.size()];
            }

            ContVideoViewHolder videoHolder = videoHolders[index];
            if (videoHolder == null) {
                VideoObject videoObject = videos.get(index);

                videoHolder = new ContVideoViewHolder(View.inflate(getContext(), com.galnonia.newsapp.R.layout.p2, null));
                videoHolder.bindVideo(videoObject);

                placeMediaView(videoHolder.itemView, clickedBean);

                videoHolders[index] = videoHolder;

                videoHolder.videoCard.start();
            } else {
                float posY = clickedBean.getPos_y() * 1f;
                videoHolder.itemView.setY(webTopMargin + posY - scrollView.getScrollY());

                videoHolder.itemView.setTag(com.galnonia.newsapp.R.id.Zg, posY);
            }
        }
    }

    /**
     * diff is used as the absolute scroll amount, not a step: each child moves to webTopMargin +
     * stored offset - diff.
     */
    public void scrollChildren(int diff) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isSuspendChild(child)) {
                child.setY(webTopMargin + getChildOffset(child) - diff);

                if (child.getTag() instanceof ContVideoViewHolder) {
                    ContVideoViewHolder vh = (ContVideoViewHolder) child.getTag();
                    updateVideoPosition(vh);
                }
            }
        }
    }

    /**
     * A video is out of view once its full height (5/6 of it in tiny mode) is above the top, or
     * its top reaches the bottom edge (less 1/6 of its height in tiny mode). For example, a height
     * of 600 in tiny mode gives top 500, so the check trips when getY() is -500 or lower.
     */
    private void updateVideoPosition(ContVideoViewHolder vh) {
        View rootView = vh.itemView;
        PPVideoView playerView = vh.videoCard;

        boolean tinyMode = AppPrefs.isVideoTiny();
        int top = tinyMode ? rootView.getHeight() * 5 / 6 : rootView.getHeight();
        int bottom = tinyMode ? this.getHeight() - rootView.getHeight() / 6 : this.getHeight();

        if (-rootView.getY() >= top || rootView.getY() >= bottom) {
            // Only a player that is preparing, started or paused is moved or reset; an idle player
            // is left alone.
            if (playerView.isPrepare() || playerView.isStart() || playerView.isPause()) {
                if (tinyMode) {
                    //视频移动到视线之外，缩小状态传递给悬浮窗
                    playerView.copyStateTo(videoView);
                    showSuspendView();
                    //缩小窗口显示在最前
                    suspendView.bringToFront();
                    // The floating title shows the name the holder kept from its video object.
                    titleView.setText(vh.getName());
                } else {
                    // Without tiny mode, playback that leaves view simply stops.
                    playerView.reset();
                }
            }
        } else if (videoView.isSameVideo(playerView)) {
            if (videoView.isPrepare() || videoView.isStart() || videoView.isPause()) {
                videoView.copyStateTo(playerView);
                hideSuspendView();
            }
        }
    }

    private void showSuspendView() {
        if (suspendView.getVisibility() != View.VISIBLE) {
            if (tinyViewCallback != null) {
                tinyViewCallback.onShow();
            }

            suspendView.setVisibility(View.VISIBLE);
        }
    }

    public void bindViews(View rootView) {
        videoView = rootView.findViewById(R.id.H);
        titleView = rootView.findViewById(R.id.U);
        suspendView = rootView.findViewById(R.id.e0);

        closeButton = rootView.findViewById(R.id.T);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    public void resetVideo(View view) {
        // Repeated taps on the same view inside the throttle window are ignored.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }

        videoView.reset();
    }

    /**
     * Shifts every placed child by the change in margin: going from 50 to 80 gives a diff of -30,
     * so each child's Y grows by 30.
     */
    public void setWebTopMargin(int webTopMargin) {
        if (this.webTopMargin != webTopMargin) {
            int diff = this.webTopMargin - webTopMargin;
            this.webTopMargin = webTopMargin;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isSuspendChild(child)) {
                    child.setY(child.getY() - diff);

                    if (child.getTag() instanceof ContVideoViewHolder) {
                        ContVideoViewHolder vh = (ContVideoViewHolder) child.getTag();
                        updateVideoPosition(vh);
                    }
                }
            }
        }
    }

    public void setScrollView(BetterNestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setTinyViewCallback(TinyViewCallback tinyViewCallback) {
        this.tinyViewCallback = tinyViewCallback;
    }

    /**
     * Told when the floating window turns visible or hidden, once for each transition.
     */
    public interface TinyViewCallback {

        void onShow();

        void onHide();
    }
}
