/*
 * Abstract live text screen that loads through a presenter. From the returned CommentList it
 * builds a tab pager, a header image and a title, and it overlays an inline video player and a
 * comment input dialog. Subclasses supply the presenter and the pager adapter. onCreate reads
 * contId and creates both presenters before setupSwipeBack starts the first load, and
 * onDestroyView ends their subscriptions. EventBus registration follows visibility, so video and
 * comment events are handled only while the fragment is shown.
 */
package com.galnonia.newsapp.ui.post.live.text.base;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.bean.LiveDetailPageData;
import com.galnonia.newsapp.bean.LivingRoomInfo;
import com.galnonia.newsapp.event.CommentEvent;
import com.galnonia.newsapp.event.VideoEvent;
import com.galnonia.newsapp.event.CommentResourceEvent;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.ui.dialog.input.comment.CommentInputLauncher;
import com.galnonia.newsapp.ui.main.common.CommonPresenter;
import com.galnonia.newsapp.ui.post.live.tab.adpter.LivePagerAdapter;
import com.galnonia.newsapp.util.ui.ViewAnimations;
import com.galnonia.newsapp.util.ui.ImageViewLoader;
import com.google.android.material.tabs.TabLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import display.DisplayUtils;
import app.image.ImageLoader;

/**
 * P is the presenter made in createPresenter. A is the pager adapter built when data arrives; it
 * must provide getCommentFragment and resumeCurrentPage.
 */
public abstract class BaseTextFragment<P extends LiveTextPresenter, A extends LivePagerAdapter>
        extends BaseFragment
        implements LiveTextContract.LiveTextView, TabLayout.OnTabSelectedListener {

    /**
     * Created in onCreate and used directly by setupSwipeBack, the retry button and onDestroyView,
     * so it must be non-null from then on.
     */
    protected P presenter;
    /**
     * Posts the comments carried by CommentResourceEvent, and is unsubscribed together with
     * presenter.
     */
    protected CommonPresenter commonPresenter;

    public View headerView;
    public StateSwitchLayout stateLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public View loadingView;
    public View emptyView;

    public View detailContainer;
    public ImageView topImage;
    public TextView titleView;

    public FrameLayout videoContainer;
    public PPVideoView videoView;
    public View videoMask;

    protected View backButton;
    protected View commentButton;

    protected String contId;
    protected String liveName;

    /**
     * Set from each loaded CommentList; when it is null the header is left untouched.
     */
    protected LiveDetailPage detailPage;
    protected A pagerAdapter;

    private CommentInputLauncher commentDialog;


    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        headerView = root.findViewById(R.id.F3);
        stateLayout = root.findViewById(R.id.rg);
        tabLayout = root.findViewById(R.id.Rg);
        viewPager = root.findViewById(R.id.ul);
        loadingView = root.findViewById(R.id.A3);
        emptyView = root.findViewById(R.id.B3);
        detailContainer = root.findViewById(R.id.U4);
        topImage = root.findViewById(R.id.S4);
        titleView = root.findViewById(R.id.T4);
        videoContainer = root.findViewById(R.id.K8);
        videoView = root.findViewById(R.id.L2);
        videoMask = root.findViewById(R.id.fl);
        backButton = root.findViewById(R.id.wl);
        commentButton = root.findViewById(R.id.Fc);
        backButton.setOnClickListener(this::onBackButtonClicked);
        commentButton.setOnClickListener(this::onCommentButtonClicked);
        videoMask.setOnClickListener(this::onVideoMaskClick);

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments contId stays null, and that null is passed on to the pager adapter
            // and the comment dialog.
            contId = args.getString("key_cont_id");
        }
        presenter = createPresenter();
        commonPresenter = new CommonPresenter(appContext);
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // Starts the initial load, then hides the loading and empty views so that only the state
        // layout shows progress.
        presenter.doSubscribe();
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // A retry on the error page calls doSubscribe again, and the back listener closes the page
        // through the activity's onBackPressed.
        stateLayout.setErrorClickListener(this::onErrorRetryClick);
        stateLayout.setBackListener(this::onBackClick);
    }

    protected abstract P createPresenter();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a RESULT extra of true is handled: the result goes to the
        // adapter's comment fragment and the pager scrolls to index 1. Other results, and results
        // without data, are ignored here.
        if (requestCode == 1) {
            boolean success = data != null && data.getBooleanExtra("RESULT", false);
            if (success) {
                pagerAdapter.getCommentFragment().onActivityResult(requestCode, resultCode, data);
                viewPager.setCurrentItem(1, true);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is taken by the first step that handles it: first releasing any playing video, then
        // collapsing the inline player, and only then the default behaviour, because || stops at
        // the first true.
        return PlayerUtils.releaseAnyVideo(appContext) || hideVideoIfShowing() || super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
        commonPresenter.unSubscribe();
    }

    @Override
    public void onDataLoaded(CommentList data) {
        // The pager is rebuilt on every load before any null check, so the tabs are set up even
        // when the detail page or its live info is missing.
        detailPage = data.getLiveDetailPage();
        pagerAdapter = createPagerAdapter(contId, data);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

        // Header setup stops at the first missing level (detailPage, its data, or the live info)
        // and leaves the header views as they were.
        if (detailPage == null) {
            return;
        }
        LiveDetailPageData liveDetailPageData = detailPage.getData();
        if (liveDetailPageData == null) {
            return;
        }
        LivingRoomInfo livingRoomInfo = liveDetailPageData.getLiveInfo();
        if (livingRoomInfo == null) {
            return;
        }
        liveName = livingRoomInfo.getName();

        ImageObject image = livingRoomInfo.getTopPic();

        // The top image shows only when its URL is not empty. Its size is set only when both width
        // and height strings are present; otherwise it keeps its current layout params.
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
            if (!TextUtils.isEmpty(image.getWidth())
                    && !TextUtils.isEmpty(image.getHeight())) {
                // Width becomes the full screen width, and the helper derives the height from that
                // width and the image's width and height strings.
                int screenWidth = DisplayUtils.getScreenWidth(getContext());
                int height =
                        ImageViewLoader.calculateScaledHeightFromStrings(
                                screenWidth, image.getWidth(), image.getHeight());

                ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = height;
            }

            topImage.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayUrlWithOptions(
                    image.getUrl(), topImage, ImageLoader.optionsDefaultAlt()
                            .setForceShow(true));
        } else {
            topImage.setVisibility(View.GONE);
        }

        if (detailContainer != null) {
            detailContainer.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setText(livingRoomInfo.getName());
        }
    }

    /**
     * Called on every onDataLoaded with the fragment's contId and the full CommentList.
     */
    protected abstract A createPagerAdapter(String contId, CommentList value);

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab asks the adapter to resume its current page; before the
        // first load there is no adapter and nothing happens.
        if (pagerAdapter != null) {
            pagerAdapter.resumeCurrentPage();
        }
    }

    @Override
    public void switchState(int state, Object obj) {
        super.switchState(state, obj);
        stateLayout.showState(state);
        // For state 5 carrying a Throwable, the throwable's message is also shown in the state
        // layout's server message area.
        if (state == 5 && obj instanceof Throwable) {
            stateLayout.setSvrMsgContent(((Throwable) obj).getMessage());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registers each time the fragment becomes visible, paired with the unregister in
        // onSupportInvisible.
        EventBus.getDefault().register(this);
    }

    private void onBackButtonClicked(View view) {
        onBackButtonClick();
    }

    private void onCommentButtonClicked(View view) {
        onCommentButtonPressed();
    }

    private void onVideoMaskClick(View view) {
        onVideoBackPress();
    }

    private void onErrorRetryClick(View v) {
        presenter.doSubscribe();
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }


    //region Video
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playContentVideo(VideoEvent event) {
        // Runs on the main thread for each VideoEvent. event.payload must be the View the player
        // expands from, and it is kept as the container's tag so the collapse can shrink back into
        // it. The mobile data tip follows the current connection.
        videoView.setShow4GTip(NetUtils.isMobileConnected());
        videoContainer.setTag(event.payload);
        // Focus changes in the player toggle the mask over the video, and tapping the mask
        // collapses the player.
        videoView.setFocusChangeListener(this::setVideoMaskVisible);
        videoContainer.setVisibility(View.VISIBLE);
        videoView.setUp(event.video);
        videoView.start();
        ViewAnimations.expandFromOrigin(
                (View) event.payload,
                videoContainer
        );
    }
    private void setVideoMaskVisible(boolean visible) {
        videoMask.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onVideoBackPress() {
        hideVideoIfShowing();
    }

    /**
     * Returns true only when the container is visible and a collapse has started. The player is
     * reset in onAnimationEnd, and the container's tag must still hold the origin view.
     */
    public boolean hideVideoIfShowing() {
        if (videoContainer.getVisibility() == View.VISIBLE) {
            ViewAnimations.collapseIntoOrigin((View) videoContainer.getTag(), videoContainer,
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            videoView.reset();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
            return true;
        } else {
            return false;
        }
    }
    //endregion


    //region comment
    public void onBackButtonClick() {
        getActivity().onBackPressed();
    }

    public void onCommentButtonPressed() {
        showCommentInput();
    }

    private void showCommentInput() {
        showCommentDialog(null, null);
    }

    @Subscribe
    public void postComment(CommentResourceEvent event) {
        // No thread mode is set, so this runs on the thread that posted the event, unlike the
        // video handler.
        commonPresenter.postComment(event);
    }

    @Subscribe
    public void inputComment(CommentEvent event) {
        // Opens the dialog with the event's comment and callback, whereas the comment button
        // passes null for both.
        showCommentDialog(event.comment, event.callback);
    }

    private void showCommentDialog(CommentObject comment, Consumer<CommentObject> callback) {
        // The first call builds the launcher with the current contId, liveName and comment. Later
        // calls reuse it and refresh those values through update, so a liveName loaded afterwards
        // reaches the existing dialog.
        if (commentDialog == null) {
            if (comment != null) {
                commentDialog = new CommentInputLauncher(contId, liveName, comment);
            } else {
                commentDialog = new CommentInputLauncher(contId, liveName, null);
            }
        } else {
            commentDialog.update(contId, liveName, comment);
        }
        // The callback is replaced on every show, so a null callback from the comment button
        // clears one left by an earlier CommentEvent.
        commentDialog.setCallback(callback);
        commentDialog.show(getChildFragmentManager());
    }
    //endregion

}
