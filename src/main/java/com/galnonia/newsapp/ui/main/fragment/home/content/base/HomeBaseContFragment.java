/*
 * Abstract base for home-feed list fragments that show a ChannelContList for one NodeObject taken
 * from the fragment arguments. initData has to run before the other methods, because it fills node
 * and isChannel and later code dereferences node. Visibility callbacks and a scroll listener pause
 * and resume the adapter's banners, and the visibility callbacks also call PlayerUtils.
 * cachedUserId holds the last AppPrefs.getReadingModel() value, taken when the fragment hides or
 * sets up swipe-back; when it shows again, that value is compared with the current one to decide
 * whether to call onLoadSuccess. contList keeps the latest list passed to setupAdapter or
 * handleData.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment;
import com.galnonia.newsapp.ui.main.common.CommonPresenter;
import com.galnonia.newsapp.ui.main.fragment.home.NewsFlashFragment;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HomeBaseContAdapter;
import com.galnonia.newsapp.util.FlagChecks;
import com.bratetia.player.util.PlayerUtils;
import app.prefs.AppPrefs;

public abstract class HomeBaseContFragment<HA extends HomeBaseContAdapter, HP extends HomeBaseContContract.Presenter>
        extends RecyclerFragment<ChannelContList, HA, HP> implements HomeBaseContContract.View2 {
    /**
     * Required argument; initData throws if it is missing, so it is non-null in every later
     * callback.
     */
    protected NodeObject node;
    /**
     * True when the arguments say so or when FlagChecks marks the node id as special.
     */
    protected boolean isChannel;
    protected ChannelContList contList;
    protected CommonPresenter commonPresenter;
    /**
     * Despite its name, this holds the AppPrefs reading-model value, not a user id.
     */
    protected String cachedUserId;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Banners pause while the user drags and resume once the list is idle; SETTLING matches
        // neither branch, so the banners keep whatever state they had.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter != null) {
                        adapter.resumeBanners();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (adapter != null) {
                        adapter.pauseBanners();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Assumes arguments were set; a null Bundle here throws a NullPointerException before the
        // node check.
        Bundle args = getArguments();
        node = args.getParcelable("key_node_object");
        if (node == null)
            throw new RuntimeException("HomeBaseContFragment getArguments().getParcelable(BundleCommon.Key.KEY_NODE_OBJECT) == null");
        isChannel = args.getBoolean("key_is_channel");
        // A false or absent flag falls back to the node-id check, and the result is written back
        // so later reads of the arguments see the same value.
        if (!isChannel) {
            isChannel = FlagChecks.isSpecialNodeId(node.getNodeId());
            getArguments().putBoolean("key_is_channel", isChannel);
        }
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        // Only fragments nested in a NewsFlashFragment get the onShowContent hook.
        if (isNewsFlashChild())
            onShowContent();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_base_cont;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (adapter != null) {
            adapter.pauseBanners();
        }
        PlayerUtils.focusFragmentVideos(this);
        // Snapshotting the preference while hidden lets refreshIfChanged detect a change made
        // elsewhere before the fragment shows again.
        updateCachedUserId();
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);

        updateCachedUserId();
    }

    // Reloads the list when the stored value changed since it was last cached
    protected void refreshIfChanged() {
        // No reload on a first visit (empty cache) or when the list is empty; for example, cached
        // "A", current "B" and items present means onLoadSuccess runs.
        if (!TextUtils.isEmpty(cachedUserId) && !TextUtils.equals(cachedUserId, AppPrefs.getReadingModel()) && hasItems()) {
            onLoadSuccess();
        }
        // Re-caches on every call, so one change triggers at most one reload.
        cachedUserId = AppPrefs.getReadingModel();
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    protected boolean hasItems() {
        return adapter != null && adapter.getItemCount() != 0;
    }

    @Override
    protected void handleData(boolean isFirstRequest, ChannelContList channelContList) {
        super.handleData(isFirstRequest, channelContList);
        FlagChecks.isSpecialNodeId(node.getNodeId());
        contList = channelContList;
    }

    @Override
    public void setupAdapter(ChannelContList channelContList) {
        super.setupAdapter(channelContList);
        contList = channelContList;
        // Data marked as coming from cache calls onLoadStart when a subclass opts into
        // cache-first, and onLoadSuccess otherwise; fresh data calls neither.
        if (channelContList != null && channelContList.isFromCache()) {
            if (isCacheFirst()) {
                onLoadStart();
            } else {
                onLoadSuccess();
            }
        }
        FlagChecks.isSpecialNodeId(node.getNodeId());
        shouldRefreshOnData();
    }

    protected boolean isCacheFirst() {
        return false;
    }

    protected boolean shouldRefreshOnData() {
        return true;
    }

    @Override
    public void onRefresh() {
        onLoadSuccess();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, but unsubscribed each time the view is destroyed.
        commonPresenter = new CommonPresenter(appContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        commonPresenter.unSubscribe();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (adapter != null) {
            adapter.resumeBanners();
            if (contList != null) {
                shouldRefreshOnData();
            }
        }
        PlayerUtils.blurFragmentVideos(this);
        // Runs after the banner and video calls, so any reload sees the fragment already in its
        // visible state.
        refreshIfChanged();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Short-circuits: if a video was released, the back press is consumed and super is never
        // asked.
        return PlayerUtils.releaseAnyVideo(appContext) || super.onBackPressedSupport();
    }

    /**
     * Override point that defaults to the parent-fragment check.
     */
    protected boolean isNewsFlashChild() {
        return isInNewsFlash();
    }

    protected boolean isInNewsFlash() {
        return getParentFragment() instanceof NewsFlashFragment;
    }

    protected void updateCachedUserId() {
        cachedUserId = AppPrefs.getReadingModel();
    }

    // Hook for subclasses, called when the fragment sits inside NewsFlashFragment
    protected void onShowContent() {
    }
}
