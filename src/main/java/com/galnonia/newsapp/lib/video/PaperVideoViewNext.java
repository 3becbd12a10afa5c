/*
 * Inline player with a "next" panel and course buttons, extended with a title, a thin progress bar
 * and an optional share button. One instance uses one of two layouts, chosen by whether it is
 * fullscreen. createNewView builds fullscreen instances, and copyStateTo hands the title and share
 * listener over to them. enterFullscreen sends playback that is not at the end to the portrait
 * fullscreen player, passing the stored ContentObject and ShareCallback. setBottomVisibility keeps
 * the title and share button in step with the fullscreen control layout.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import share.ShareCallback;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewNext;

public class PaperVideoViewNext extends PPVideoViewNext {

    /**
     * Null when the inflated layout has no share button, so every use checks it first.
     */
    @Nullable
    public ImageView shareButton;
    public ProgressBar progressBar;
    public TextView titleView;

    /**
     * Used by this view's own share button. shareCallback is used only when handing over to the
     * portrait fullscreen player.
     */
    private FullscreenShareListener shareListener;
    private ContentObject contentObject;
    private ShareCallback shareCallback;

    public PaperVideoViewNext(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isFullscreen) {
        super(context, attrs, defStyleAttr, isFullscreen);
    }

    @Override
    public PaperVideoViewNext getPendingPlayer(){
        return (PaperVideoViewNext) super.getPendingPlayer();
    }

    @Override
    protected int getLayout() {
        // The choice depends on isFullscreen, so the fullscreen flag has to be settled before
        // initView inflates the layout.
        return isFullscreen() ? R.layout.u8 : R.layout.s8;
    }

    @Override
    public void updateProgress(long currentPosition, long duration) {
        super.updateProgress(currentPosition, duration);
        progressBar.setProgress(seekBar.getProgress());
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews(this);
        progressBar.setMax(10000);
    }

    public void bindViews(View v) {
        shareButton = v.findViewById(R.id.ia);
        progressBar = v.findViewById(R.id.pd);
        titleView = v.findViewById(R.id.xd);
        // The click is wired only when the current layout provides a share button.
        if (shareButton != null) shareButton.setOnClickListener(this::onShareButtonClick);
    }

    private void onShareButtonClick(View view) {
        onShareClick(view);
    }

    public void playWithTitle(PPVideoObject pvObject, String ctitle) {
        // The title is set before setUp, so it is already in place when the player is set up.
        titleView.setText(ctitle);
        super.setUp(pvObject);
    }

    @Override
    public PPVideoView enterFullscreen() {
        // When progress is at the end, the library's own fullscreen is used. Otherwise the
        // portrait helper takes over, and contentObject and shareCallback may still be null if
        // their setters were never called.
        if(isProgressAtEnd()){
            return super.enterFullscreen();
        }
        return FullscreenTransitionHelper.enterFullscreenPortrait(this,contentObject,shareCallback);
    }

    @Override
    public void copyStateTo(PPVideoView progressTarget) {
        super.copyStateTo(progressTarget);
        // Only the share listener and title are copied; contentObject and shareCallback stay unset
        // on the target.
        if(progressTarget instanceof PaperVideoViewNext){
            PaperVideoViewNext vtarget = (PaperVideoViewNext) progressTarget;
            vtarget.shareListener = shareListener;
            vtarget.titleView.setText(titleView.getText());
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        startButton.setSelected(false);
    }

    @Override
    public void onNormal() {
        super.onNormal();
        startButton.setSelected(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        startButton.setSelected(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        startButton.setSelected(true);
        if(!isBuffering()){
            startButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        if (isBottomVisible()) startButton.setVisibility(VISIBLE);
    }

    @Override
    protected void showNextPanel() {
        super.showNextPanel();
        // Whenever the next panel or course buttons are shown, the control layout appears only in
        // fullscreen; hiding them always hides it.
        controlLayout.setVisibility(isFullscreen()?VISIBLE:GONE);
    }

    @Override
    protected void hideCourseButtons() {
        super.hideCourseButtons();
        controlLayout.setVisibility(GONE);
    }

    @Override
    protected void setFullscreenShrinkButton(PPVideoView player) {

    }

    @Override
    protected void hideNextPanel() {
        super.hideNextPanel();
        controlLayout.setVisibility(GONE);
    }
    @Override
    protected void showCourseButtons() {
        super.showCourseButtons();
        controlLayout.setVisibility(isFullscreen() ? VISIBLE : GONE);
    }

    @Override
    public void onError() {
        super.onError();
        controlLayout.setVisibility(isFullscreen() ? VISIBLE : controlLayout.getVisibility());
    }

    @Override
    public void setBottomVisibility(boolean visibility) {
        super.setBottomVisibility(visibility);
        if (isStart()) startTasks();
        // The thin bar is shown only while the bottom controls are hidden.
        progressBar.setVisibility(visibility ? GONE : VISIBLE);
        if(isStart()){
            startButton.setVisibility(visibility&&!isBuffering() ? VISIBLE : GONE);
        }else{
            startButton.setVisibility(visibility?VISIBLE:GONE);
        }
        controlLayout.setVisibility(isFullscreen() && visibility ? VISIBLE : GONE);
        // The title follows controlLayout, so it is visible only in fullscreen with the controls
        // showing.
        titleView.setVisibility(controlLayout.getVisibility());
        setShareVisibility(visibility);
    }

    private void setShareVisibility(boolean visibility) {
        // Outside fullscreen, or when the layout has no share button, nothing changes. In
        // fullscreen the button is shown exactly when the argument is true.
        if(shareButton==null||!isFullscreen()){
            return;
        }
        shareButton.setVisibility(visibility ? VISIBLE : GONE);
    }

    @Override
    public void hideAllViews() {
        super.hideAllViews();
        progressBar.setVisibility(GONE);
        setShareVisibility(false);
    }

    public void setContentObject(ContentObject contentObject) {
        this.contentObject = contentObject;
    }

    public void setFullscreenShareListener(FullscreenShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface FullscreenShareListener {
        void onShare(PPVideoView player);
    }

    /**
     * Too-fast repeat taps are dropped, and without a listener the tap does nothing.
     */
    public void onShareClick(View v) {
        if (ClickThrottle.isFastClick(v)) return;
        if (shareListener != null) {
            shareListener.onShare(this);
        }
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    protected PPVideoView createNewView() {
        // The new instance is fullscreen, so getLayout inflates the fullscreen layout for it.
        return new PaperVideoViewNext(context,null,0,true);
    }
}
