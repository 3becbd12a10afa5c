/*
 * Detail page for a node's content list, built on the home content fragment with
 * HomeNormContAdapter and HomeNormContPresenterImpl. As the app bar collapses, the header cover
 * shrinks. Once the collapse passes half the header height, a collapse icon appears and the
 * toolbar changes color. While visible the fragment is registered on EventBus, so a NodeEvent for
 * its own node scrolls the list to the top. On becoming invisible it unregisters and, unless
 * isChannel is set, posts a target event. Between onViewCreated and onDestroyView it is also a
 * UserManager listener.
 */
package com.galnonia.newsapp.ui.post.jishi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.event.NodeEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContFragment;
import com.galnonia.newsapp.ui.main.fragment.home.content.normal.HomeNormContContract;
import com.galnonia.newsapp.ui.main.fragment.home.content.normal.HomeNormContPresenterImpl;
import com.galnonia.newsapp.ui.main.fragment.home.content.normal.adapter.HomeNormContAdapter;
import com.galnonia.newsapp.widget.PassTouchToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

import user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JishiDetailFragment extends HomeBaseContFragment<HomeNormContAdapter, HomeNormContContract.HomeNormContPresenter>
        implements HomeNormContContract.HomeNormContView, UserManager.UserStateListener {
    private ImageView collapseIcon;
    private ImageView shareButton;
    private ImageView coverImage;

    public ViewGroup contentContainer;
    private LinearLayout headerLayout;
    public PassTouchToolbar toolbar;

    public View anchorView;
    public AppBarLayout appBar;
    public StateSwitchLayout stateLayout3;

    /**
     * Fallback size, used only until the first global layout records the cover's measured size.
     */
    private int coverWidth = 224, coverHeight = 210;
    /**
     * True while the cover is shrunk, so that reaching offset 0 restores the full size only once.
     */
    private boolean coverShrunk;

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        anchorView = view.findViewById(R.id.F3);
        collapseIcon = (ImageView) view.findViewById(R.id.ci);
        coverImage = (ImageView) view.findViewById(R.id.j1);
        shareButton = (ImageView) view.findViewById(R.id.Bh);
        contentContainer = (ViewGroup) view.findViewById(R.id.Gh);
        headerLayout = (LinearLayout) view.findViewById(R.id.p5);
        appBar = (AppBarLayout) view.findViewById(R.id.J);
        toolbar = (PassTouchToolbar) view.findViewById(R.id.zh);


        stateLayout3 =
                (StateSwitchLayout) view.findViewById(R.id.rg);

        stateLayout3.setBackClickListener(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        // The share button uses the same throttled back handling as the state layout's back click.
        shareButton.setOnClickListener(this::onShareClick);
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pairs with register in onSupportVisible; EventBus throws if an already registered
        // subscriber registers again, so each visible call needs this matching unregister.
        EventBus.getDefault().unregister(this);
        if (!isChannel) {
            EventBus.getDefault().post(EventFactory.createTargetEvent(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // The listener removes itself after the first pass, so later passes that resize the cover
        // cannot overwrite the full-size baseline.
        coverImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                coverWidth = coverImage.getMeasuredWidth();
                coverHeight = coverImage.getMeasuredHeight();
                coverImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The cast picks the OnOffsetChangedListener overload; without it the lambda would match
        // two addOnOffsetChangedListener overloads.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

    }

    /**
     * 关联头部变化
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // verticalOffset is 0 when fully expanded and negative while collapsing. Both sides shrink
        // by half the offset, and resizing stops once that half reaches the height. For example,
        // offset -100 on 224x210 gives 174x160. Integer division truncates toward zero, so -101
        // also shrinks by 50.
        // Back at 0 the full size is restored once after a shrink; every layout pass reports the
        // offset, including the first one, before the cover has been measured.
        if (verticalOffset < 0 && verticalOffset / 2 > -coverHeight || verticalOffset == 0 && coverShrunk) {
            coverShrunk = verticalOffset < 0;
            coverImage.setLayoutParams(new LinearLayout.LayoutParams(coverWidth + verticalOffset / 2, coverHeight + verticalOffset / 2));
        }
        // With a header 300 high the threshold is 150: offset -151 shows the icon and the G1
        // color, while -150 keeps F1. Before layout the height is 0, so any nonzero offset counts
        // as collapsed.
        if (Math.abs(verticalOffset) > (headerLayout.getHeight() / 2)) {
            collapseIcon.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.G1));
        } else {
            collapseIcon.setVisibility(View.INVISIBLE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.F1));
        }
    }


    public static JishiDetailFragment newInstance(Intent intent) {
        Bundle bundle = intent.getExtras();
        JishiDetailFragment fragment = new JishiDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q1;
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserManager.registerListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserManager.unregisterListener(this);
    }


    @Override
    public void userStateChange(boolean isLogin) {
    }


    public void onBackClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        getActivity().onBackPressed();
    }

    // Scrolls to the top when the current node is clicked again
    @Subscribe
    public void sameNodeClick(NodeEvent event) {
        // Compares references, so only the very NodeObject this fragment holds triggers the
        // scroll; an equal but separate object does not.
        if (event.node == node) {
            scrollToTop(false);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registration lasts only while the fragment is visible, so NodeEvents posted while it is
        // hidden are not delivered to it.
        EventBus.getDefault().register(this);
    }

    private void onShareClick(View view) {
        onBackClick(view);

    }

    @Override
    protected void handleData(boolean refresh, ChannelContList channelCont) {
        super.handleData(refresh, channelCont);

    }

    @Override
    public void setupAdapter(ChannelContList channelContList) {
        super.setupAdapter(channelContList);
        // Keeps the list in contList after the base class has set up the adapter.
        this.contList = channelContList;
    }

    @Override
    public void renderChannelCont(ChannelContList channelCont) {

    }

    @Override
    protected HomeNormContAdapter createAdapter(ChannelContList channelCont) {
        return new HomeNormContAdapter(getContext(), channelCont, node);
    }

    @Override
    protected HomeNormContContract.HomeNormContPresenter createPresenter() {
        // Builds HomeNormContPresenterImpl with the same node and isChannel values the adapter and
        // the visibility logic use.
        return new HomeNormContPresenterImpl(this, node, isChannel);
    }
}
