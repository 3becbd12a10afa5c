/*
 * Holder for a video card that wires a channel video view, title and info views, and comment,
 * share and play buttons. The bound content object is kept as the play button's tag. Most click
 * handlers pass a ClickThrottle check and then read that tag. Play, info and thumb-area clicks go
 * to onPlayClick, and the comment button calls openDetail with the comment flag set. Share builds
 * either a living-room or a plain content share object, chosen by the watermark. openDetail jumps
 * only when the forward-type check passes, carrying the current playback progress.
 */
package com.galnonia.newsapp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.LivingRoomInfo;
import com.galnonia.newsapp.bean.ShareInfo;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.lib.video.PaperVideoViewCardChannel;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;
import com.bratetia.player.video.PPVideoView;

public class VideoContHolder extends RecyclerView.ViewHolder {

    private boolean flagShown;
    private boolean hasClicked;

    public PaperVideoViewCardChannel videoView;
    public BaseWaterMarkView waterMarkView;
    public View maskView;
    public LinearLayout infoLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView nameText;
    public View timeView;
    public TextView countText;
    public TextView commentCountText;
    public View commentButton;
    public PostPraiseView praiseView;
    public View shareButton;
    public View playButton;
    public View extraView;
    protected View thumbArea;
    public CardExposureVerticalLayout exposureLayout;

    private final Context context;

    public VideoContHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        findViews(itemView);
        // Must follow findViews, since it registers on the videoView that findViews assigns.
        setupVideoListener();
    }

    public void shareCurrent() {
        // Throttled under the share button's id; the content to share comes from the play button's
        // tag, as on the play and comment paths.
        if (ClickThrottle.isFastClick(R.id.i8)) {
            return;
        }
        ListContObject tag = (ListContObject) playButton.getTag();
        // The watermark picks the share shape: a special watermark builds a LivingRoomInfo, and
        // any other builds a ContentObject.
        if (FlagChecks.isSpecialWaterMark(tag.getWaterMark())) {
            shareLivingRoom(tag);
        } else {
            shareContent(tag);
        }
    }

    private void shareLivingRoom(ListContObject listContObject) {
        ShareInfo shareInfo = listContObject.getShareInfo();
        // Without share info there is nothing to build, so it returns before creating the object.
        if (shareInfo == null) {
            return;
        }

        LivingRoomInfo liveInfo = new LivingRoomInfo();
        liveInfo.setName(listContObject.getName());
        liveInfo.setVideoLivingRoomDes(shareInfo.getSummary());
        liveInfo.setSharePic(shareInfo.getSharePic());
        liveInfo.setShareUrl(shareInfo.getShareUrl());
        liveInfo.setCoverPic(shareInfo.getCoverPic());
        liveInfo.setQrCodeShareUrl(shareInfo.getQrCodeShareUrl());
        liveInfo.setHideVideoFlag(listContObject.getHideVideoFlag());
        liveInfo.setContId(listContObject.getContId());
        liveInfo.setShareInfo(shareInfo);

        // Live type mapping: passing isWaterMarkType3 gives "1", passing isWaterMarkType4 gives
        // "2", and anything else gives an empty string.
        if (FlagChecks.isWaterMarkType3(listContObject.getWaterMark())) {
            liveInfo.setLiveType("1");
        } else if (FlagChecks.isWaterMarkType4(listContObject.getWaterMark())) {
            liveInfo.setLiveType("2");
        } else {
            liveInfo.setLiveType("");
        }
    }

    private void shareContent(ListContObject listContObject) {
        ShareInfo shareInfo = listContObject.getShareInfo();
        if (shareInfo == null) {
            return;
        }
        // Copies the same share fields as shareLivingRoom, with the share summary going into the
        // summary rather than a room description.
        ContentObject contentObject = new ContentObject();
        contentObject.setName(listContObject.getName());
        contentObject.setSummary(shareInfo.getSummary());
        contentObject.setSharePic(shareInfo.getSharePic());
        contentObject.setShareUrl(shareInfo.getShareUrl());
        contentObject.setCoverPic(shareInfo.getCoverPic());
        contentObject.setQrCodeShareUrl(shareInfo.getQrCodeShareUrl());
        contentObject.setHideVideoFlag(listContObject.getHideVideoFlag());
        contentObject.setContId(listContObject.getContId());
        contentObject.setShareInfo(shareInfo);
    }

    public void bindCard(CardBody contObject, boolean isChannel,
                         boolean isMajor, boolean isHomeTab,
                         boolean showMarginTop) {


    }

    private void updateStartButton() {
        // The video view's tag holds the bound content; a null tag or any card mode other than
        // "10" hides the start button with GONE.
        ListContObject contObject = (ListContObject) videoView.getTag();
        if (contObject != null && contObject.getCardMode().equals("10")) {
            videoView.getStartButton().setVisibility(View.VISIBLE);
        } else {
            videoView.getStartButton().setVisibility(View.GONE);
        }
    }

    private static void onVideoEvent(PPVideoView view) {
    }

    private void setupVideoListener() {
        // A static method reference, so the listener holds no reference to this holder.
        videoView.addPrepareEndListener(VideoContHolder::onVideoEvent);
    }


    public void onPlayClick(View v) {
        if (ClickThrottle.isFastClick(R.id.c8)) {
            return;
        }
        if (!hasClicked) {
            v.getId();
        }
        // The tag is read from the play button whatever view was clicked, so info and thumb-area
        // clicks open the same content.
        ListContObject tag = (ListContObject) playButton.getTag();

        openDetail(tag, false);
    }

    public void onTitleClick(View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        ListContObject tag = (ListContObject) playButton.getTag();
    }

    public void openComment() {
        if (ClickThrottle.isFastClick(R.id.Q8)) {
            return;
        }
        ListContObject tag = (ListContObject) playButton.getTag();
        openDetail(tag, true);
    }

    void openDetail(ListContObject listContObject, boolean openComment) {
        // The comment flag is set before the forward-type check, so it changes even when no page
        // is opened.
        listContObject.setToComment(openComment);

        if (FlagChecks.isForwardTypeOne(listContObject.getForwardType())) {
            // Progress is handed over only while the video is started or paused; in any other
            // state, such as idle or complete, 0 is passed.
            long progress = videoView.isStart() || videoView.isPause() ?
                    videoView.getProgress() : 0;
            listContObject.setProgress(progress);
            // Passes the current activity, the video view, the cover picture and the result of
            // isNetworkAvailable.
            PageJumper.startVideoNormWithView(listContObject,
                    ActivityTracker.getCurrentActivity(),
                    videoView,
                    listContObject.getPic(),
                    isNetworkAvailable());
        }
    }

    private void dispatchClick(View.OnClickListener listener, View view) {
        listener.onClick(view);
    }

    void bindThumbClick(ListContObject lco) {
        // The card listener is wrapped in a second listener that only forwards to it through
        // dispatchClick, and the video view's thumb gets the wrapper.
        View.OnClickListener listener = v -> onCardClick(lco, v);
        View.OnClickListener dealListener = view -> dispatchClick(listener, view);
        videoView.getThumb().setOnClickListener(dealListener);
    }

    private void onCardClick(ListContObject lco, View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        // When the forward-type check passes, a thumb tap plays in place: a view that is neither
        // normal nor complete gets clickStartBottom, and a normal or completed one gets start().
        // Other forward types go through onPlayClick.
        if (FlagChecks.isForwardTypeOne(lco.getForwardType())) {
            if (!videoView.isNormal() && !videoView.isComplete()) {
                videoView.clickStartBottom();
            } else {
                videoView.start();
            }
        } else {
            onPlayClick(v);
        }
    }

    public void findViews(View view) {
        videoView = view.findViewById(R.id.d8);
        waterMarkView = view.findViewById(R.id.e8);
        maskView = view.findViewById(R.id.m);
        infoLayout = view.findViewById(R.id.f8);

        titleText = view.findViewById(R.id.j8);
        subtitleText = view.findViewById(R.id.z5);
        nameText = view.findViewById(R.id.p1);
        timeView = view.findViewById(R.id.k3);
        countText = view.findViewById(R.id.Qd);
        commentCountText = view.findViewById(R.id.g8);
        commentButton = view.findViewById(R.id.Q8);
        praiseView = view.findViewById(R.id.Jc);
        shareButton = view.findViewById(R.id.i8);
        playButton = view.findViewById(R.id.c8);
        extraView = view.findViewById(R.id.Qa);
        exposureLayout = view.findViewById(R.id.Z0);
        thumbArea = view.findViewById(R.id.z0);

        // Play, info and thumb area all lead to onPlayClick, while the name text leads to
        // onTitleClick.
        playButton.setOnClickListener(this::onPlayButtonClick);
        infoLayout.setOnClickListener(this::onInfoClick);
        thumbArea.setOnClickListener(this::onThumbClick);
        commentButton.setOnClickListener(this::onCommentButtonClick);
        shareButton.setOnClickListener(this::onShareButtonClick);
        nameText.setOnClickListener(this::onNameClick);
    }

    private void onPlayButtonClick(View v) {
        onPlayClick(v);
    }

    private void onInfoClick(View v) {
        onPlayClick(v);
    }

    private void onThumbClick(View v) {
        onPlayClick(v);
    }

    private void onCommentButtonClick(View v) {
        openComment();
    }

    private void onShareButtonClick(View v) {
        shareCurrent();
    }

    private void onNameClick(View v) {
        onTitleClick(v);
    }

    protected void setMaskVisibility(int visibility) {
        // A mask already set to GONE stays GONE; only a visible or invisible mask takes the new
        // value, for example VISIBLE to INVISIBLE.
        if (maskView.getVisibility() != View.GONE) {
            maskView.setVisibility(visibility);
        }
    }

    boolean isNetworkAvailable() {
        // Returns the mobile-connection check alone, not general connectivity.
        return NetUtils.isMobileConnected();
    }
}
