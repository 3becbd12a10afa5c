/*
 * A base list screen that connects a RecyclerView, a SmartRefreshLayout and a StateSwitchLayout to
 * a RecyclerPresenter created in onCreate. setupSwipeBack sets up the state layout, the refresh
 * layout, the list and the tiny video, then loads the first page unless loading waits for
 * onLazyInitView. Pulling down calls presenter.loadMore(), which replaces the data; pulling up or
 * the adapter's preload calls presenter.refresh(), which appends the next page. Results come back
 * through setupAdapter, showData and handleData, and the shared loading flag keeps a second append
 * from starting while one is pending. setFooterState swaps the footer between the content footer
 * and an EmptyFooterView as the next-page key appears or runs out.
 */
package com.galnonia.newsapp.ui.base.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.toast.ToastUtil;

import app.cache.RxCacheHelper;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.galnonia.newsapp.smartrefresh.footer.EmptyFooterView;
import com.galnonia.newsapp.smartrefresh.footer.PaperClassicsFooter;
import com.galnonia.newsapp.smartrefresh.header.EmptyHeaderView;
import com.galnonia.newsapp.smartrefresh.header.PaperClassicsHeader;
import com.galnonia.newsapp.ui.base.ListStateCallback;
import com.galnonia.newsapp.ui.base.recycler.adapter.EmptyAdapter;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.util.ui.VideoTinyUtils;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.view.PPAutoTinyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import listener.LoadMoreListener;

/** 列表Fragment基类 */
public abstract class RecyclerFragment<B extends BaseInfo, A extends RecyclerAdapter<B>, P extends RecyclerContract.RecyclerPresenter>
        extends BaseFragment
        implements RecyclerContract.RecyclerListView<B>,
                   ListStateCallback,
                   LoadMoreListener {

    /**
     * Set in bindViews; initStateLayout, initRefreshLayout and initRecyclerView use these views
     * without null checks, so they can only run after binding.
     */
    public  RecyclerView           recyclerView;
    public  SmartRefreshLayout     refreshLayout;
    public  StateSwitchLayout      stateLayout;
    /** 列表适配器 */
    protected    A                 adapter;
    /** 列表逻辑层 */
    protected    P                 presenter;
    /** 布局管理器 */
    protected    LinearLayoutManager layoutManager;
    /** 空View适配器 */
    protected    EmptyAdapter      emptyAdapter;
    /** 内容尾部Footer */
    private      RefreshFooter     footer;
    /** 空View尾部footer */
    private      RefreshFooter     emptyFooter;
    /** 页面处于暂停状态 */
    private      boolean           paused;
    /** 数据正在加载中 */
    protected    boolean           loading;

    /**
     * 页面未暂停时刷新当前内容的视频播放
     */
    private void refreshOnResume() {
        // paused is true between onPause and onResume, and this runs 100 ms after
        // onSupportVisible, so a screen paused in that window keeps its tiny video playing.
        if (!paused) {
            refreshPlayerView();
        }
    }

    // 将列表中的小窗视频挂到列表父布局上
    private void attachTinyView() {
        PPAutoTinyView tinyView = PlayerUtils.findAutoTinyView(recyclerView);
        if (tinyView == null || recyclerView == null) {
            return;
        }
        // The RecyclerView's parent is passed to VideoTinyUtils as the header container for the
        // tiny video view.
        ViewParent headerContainer = recyclerView.getParent();
        VideoTinyUtils.attachTinyViewToHeader(headerContainer, tinyView);
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        recyclerView = rootView.findViewById(R.id.qe);
        refreshLayout = rootView.findViewById(R.id.ve);
        stateLayout = rootView.findViewById(R.id.rg);
    }

    /** 初始化列表 */
    protected void initRecyclerView() {
        // Kept in a field because scrollTo positions items through scrollToPositionWithOffset on
        // this manager.
        layoutManager = new FocusForbidLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // 设置animation时间为0，去掉item刷新动画
        animator.setChangeDuration(0L);
        // With change animations off, setData rebinds items in place; this also makes it less
        // likely that isAnimating() blocks scrollTo when ignoreAni is false.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
    }

    @Override
    public void onLoadStart() {
        // With no error view shown, this waits 800 ms through presenter.delayRun and then runs
        // scrollToTop(true), which calls autoRefresh 50 ms after the jump; with the error view
        // shown, the first page is loaded again with its loading state.
        if (stateLayout == null || !stateLayout.isErrorShown()) {
            // 延迟回到顶部并刷新
            presenter.delayRun(800L, this::reloadWithRefresh);
        } else {
            // 重新订阅数据
            presenter.doSubscribe();
        }
    }

    /**
     * 初始化刷新组件
     */
    protected void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up: offline, it closes the footer as failed with the l4 toast; online and
                // not loading, it sets loading and fetches the next page, which handleData closes
                // through its wasLoading branch. If loading is already true nothing happens, and
                // the footer waits for the pending result.
                if (!App.isNetConnected()) {
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.show(R.string.l4);
                } else if (!loading) {
                    loading = true;
                    presenter.refresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads the first page with no loading guard; the result comes back as
                // showData(true, ...) and finishRefresh closes the header.
                if (!App.isNetConnected()) {
                    refreshLayout.finishRefresh(false);
                    ToastUtil.show(R.string.l4);
                } else {
                    presenter.loadMore();
                }
            }
        });
        refreshLayout.setHeaderHeight(50f);
        refreshLayout.setFooterHeight(50f);
        // Auto load-more follows isRefreshEnabled here, in setLoadMoreListener and in
        // setFooterState, where it also needs a next-page key.
        refreshLayout.setEnableAutoLoadMore(isRefreshEnabled());
        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());
    }

    /**
     * Subclasses override this to turn off automatic load-more; it has no effect on pull-down
     * refresh.
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /** 初始化空布局切换组件 */
    protected void initStateLayout() {
        // Only with usesOwnAdapter() does stateLayout get an empty-view click; otherwise
        // setupAdapter installs emptyAdapter, which handles that click. The error and
        // server-message clicks are set in both cases.
        if (usesOwnAdapter()) {
            // 使用自身适配器时，空View由stateLayout处理
            if (isEmptyInteractive()) {
                // 整个空View可点击
                stateLayout.setEmptyClickListener(createEmptyClickListener());
            } else {
                // 仅空View中的指定控件可点击
                stateLayout.setViewClickListener(R.id.s3, createEmptyClickListener());
            }
        }
        stateLayout.setErrorClickListener(createErrorClickListener());
        stateLayout.setSvrMsgClickListener(createServerMsgClickListener());
    }

    @Override
    public void onLoadSuccess() {
        // The same as onLoadStart but with no delay: scrollToTop(true) scrolls and then refreshes,
        // unless scrollTo drops the call because a load is running.
        if (stateLayout == null || !stateLayout.isErrorShown()) {
            scrollToTop(true);
        } else {
            presenter.doSubscribe();
        }
    }

    @Override
    public void onLoadFailed() {
        if (stateLayout == null || !stateLayout.isErrorShown()) {
            // Scrolls to the top without starting a refresh.
            scrollToTop(false);
        } else {
            presenter.doSubscribe();
        }
    }

    @Override
    public void onSupportVisible() {
        // The 100 ms delay means the paused check in refreshOnResume sees the state at the time
        // the post runs, not at the time of this callback.
        super.onSupportVisible();
        // 延迟刷新列表视频
        RxCacheHelper.postMillis(100L, this::refreshOnResume);
    }

    /**
     * 处理获取到的数据
     * @param isRefresh 是否是刷新
     * @param data 获取到的数据
     */
    protected void handleData(boolean isRefresh, B data) {
        // The refresh branch leaves loading unchanged; only the append branch below and the
        // failure paths in showData and onRefreshComplete clear it.
        if (isRefresh) {
            // 刷新数据，重置数据
            if (adapter != null) {
                // 更新数据后停止列表视频
                adapter.setData(data);
                refreshPlayerView();
            }
            refreshLayout.finishRefresh(true);
        } else {
            // Capture the flag before clearing it. Appends started from onLoadMore(int) or the onLoadMore
            // handler set loading and take the finishLoadMore(90, true, false) branch; any other append takes finishLoadMore(true).
            boolean wasLoading = loading;
            loading = false;
            // 加载数据，追加数据
            if (adapter != null) {
                adapter.appendData(data);
            }
            if (!wasLoading) {
                // Immediate success close for appends that did not come through a guarded entry
                // point.
                refreshLayout.finishLoadMore(true);
            } else {
                // SmartRefreshLayout's finishLoadMore(delayed, success, noMoreData): it closes
                // after 90 ms as a success and does not mark the end of the data; setFooterState
                // handles that by swapping footers.
                refreshLayout.finishLoadMore(90, true,false);
            }
        }
    }

    @Override
    public final void showData(boolean refresh, @Nullable B data) {
        if (data != null) {// 有数据
            handleData(refresh, data);
        } else {
            if (refresh) {// 刷新
                ToastUtil.show(R.string.j4);
                refreshLayout.finishRefresh(false);
            } else {// 加载更多
                loading = false;
                ToastUtil.show(R.string.j4);
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * 滚动到指定位置
     *
     * @param pos 滚动至的指定位置
     * @param needRefresh 滚动后是否自动刷新
     * @param ignoreAni {@code true}忽略当前recyclerView动画状态, {@code false}需要当前recyclerView
     *         没有动画执行
     */
    protected void scrollTo(int pos, boolean needRefresh, boolean ignoreAni) {
        if (adapter != null) {
            // Ignores the call while the header or footer is opening or an append is pending, and
            // with needRefresh this also skips the refresh. For example, onLoadSuccess during an
            // append leaves the list where it is.
            if (refreshLayout.getState().isOpening || loading) {
                // 页面正处于刷新或加载状态，此时不需要进行滚动，直接忽略
                return;
            }
            if (!ignoreAni && recyclerView.isAnimating()) {
                // 如果列表正处于动画执行状态，则不在进行滚动，直接return；
                return;
            }
            // stopScroll ends any fling first, so the jump is not carried further; an offset of 0
            // puts item pos at the top edge.
            recyclerView.stopScroll();
            layoutManager.scrollToPositionWithOffset(pos, 0);
            if (needRefresh) {
                // 延迟触发自动刷新
                postDelayedIfAdded(new Runnable() {
                    @Override
                    public void run() {
                        refreshFromScroll();
                    }
                }, 50L);
            }
        }
    }

    /**
     * 滚动到指定位置，不刷新
     * @param pos 指定位置
     * @param ignoreAni 是否忽略当前列表动画状态
     */
    protected void scrollToItem(int pos,boolean ignoreAni) {
        scrollTo(pos, false, ignoreAni);
    }

    /**
     * 滚动到列表顶部
     * @param needRefresh 滚动后是否刷新
     */
    protected void scrollToTop(boolean needRefresh) {
        // ignoreAni is false, so a running item animation makes the scroll and the refresh not
        // happen.
        scrollTo(0, needRefresh, false);
    }

    /**
     * 滚动到指定位置，不刷新
     * @param pos 指定位置
     */
    protected void scrollToPosition(int pos) {
        scrollTo(pos, false, false);
    }

    @Override
    public void onLoadMore(int position) {
        // The adapter calls this as its LoadMoreListener from setupAdapter. With a
        // BetterSmartRefreshLayout, preloading happens only when isStuckEnabled(); a plain
        // SmartRefreshLayout skips this check.
        if (refreshLayout instanceof BetterSmartRefreshLayout) {
            if (!((BetterSmartRefreshLayout) refreshLayout).isStuckEnabled()) {
                return;
            }
        }
        // 如果正在展开状态，则不允许加载
        if (refreshLayout.getState().isOpening) {
            return;
        }
        // 允许加载数据，而且当前页面没有正处于数据加载状态，则拉取数据
        if (!loading) {
            // Posted to the RecyclerView, so network and loading are checked again when it runs;
            // offline, this path does nothing and shows no toast, unlike pull-up.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // 再做一次判断
                    if (App.isNetConnected() && !loading) {
                        loading = true;
                        presenter.refresh();
                    }
                }
            });
        }
    }

    /**
     * 设置刷新监听事件
     * @param listener 刷新事件监听
     */
    @Override
    public void setRefreshListener(OnRefreshListener listener) {
        // Replaces the refresh listener and installs a PaperClassicsHeader; showEmptyHeader undoes
        // both.
        refreshLayout.setOnRefreshListener(listener);
        refreshLayout.setRefreshHeader(new PaperClassicsHeader(getContext()));
    }

    /**
     * 设置加载更多监听
     * @param listener 加载更多事件监听
     */
    @Override
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        // Installs a new PaperClassicsFooter; setFooterState keeps whatever footer is installed at
        // its first call as the content footer.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(listener);
        refreshLayout.setEnableAutoLoadMore(isRefreshEnabled());
        refreshLayout.setRefreshFooter(new PaperClassicsFooter(getContext()));
    }


    @Override
    public void setupAdapter(B data) {
        // 设置adapter ,刷新显示数据源
        if (adapter == null) {
            // This runs only on the first successful first-page load; createAdapter must return
            // non-null because the adapter is used right away. With usesOwnAdapter() true,
            // emptyAdapter stays null, and showLoadError relies on that null.
            adapter = createAdapter(data);
            adapter.setLoadMoreListener(this);
            if (!usesOwnAdapter()) {
                // 未使用自身适配器时，用空View适配器包装
                // 创建空View Adapter,设置空View点击事件
                emptyAdapter = createEmptyAdapter(getContext());
                // 把原adapter 包装在空adapter内部
                emptyAdapter.setWrappedAdapter(adapter);
                emptyAdapter.setEmptyClickListener(
                        isEmptyInteractive(),
                        createEmptyClickListener()
                );
            }
            // The list gets either the adapter itself or emptyAdapter wrapping it, never both.
            recyclerView.setAdapter(usesOwnAdapter() ? adapter : emptyAdapter);
        } else {
            adapter.setData(data);
            refreshPlayerView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every presenter call in this class depends on this assignment, so createPresenter must
        // not return null.
        presenter = createPresenter();
    }

    protected abstract A createAdapter(B data);

    @Override
    public int getPreloadThreshold() {
        return 5;
    }

    @Override
    public boolean hasMoreData() {
        // Preloading stops once the presenter holds no next-page key (null or empty).
        return presenter.hasCache();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Q0;
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        // The views are configured before the first load starts. With the default isAutoLoad()
        // true, that load waits for onLazyInitView.
        super.setupSwipeBack(savedInstanceState);
        // 设置切换Switch页面状态布局
        initStateLayout();
        // 初始化刷新组件, 添加组件监听事件
        initRefreshLayout();
        // 初始化Recyclerview,动画等设置
        initRecyclerView();
        // 挂载小窗视频
        attachTinyView();
        if (!isAutoLoad()) {
            // 非懒加载时立即加载首次数据
            loadInitialData();
        }
    }

    protected void loadInitialData() {
        presenter.doSubscribe();
    }

    protected boolean isAutoLoad() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are dropped before the views go, so no result reaches a destroyed view.
        presenter.unSubscribe();
        super.onDestroyView();
    }

    protected void showLoadError() {
        // Always closes the footer as failed; the toast depends on network and list state, as
        // described below.
        if (!App.isNetConnected()) {
            ToastUtil.show(R.string.l4);
        } else {
            // The u4 toast appears only when stateLayout.isEmptyShown() is false and the list already has
            // items; offline gets the l4 toast instead.
            if (!stateLayout.isEmptyShown() && adapter != null && (emptyAdapter == null
                                                                || !emptyAdapter.isWrappedAdapterEmpty())) {
                ToastUtil.show(R.string.u4);
            }
        }
        refreshLayout.finishLoadMore(false);
    }

    protected void refreshFromScroll() {
        // Starts the refresh animation and calls whichever refresh listener is registered; by
        // default that is the pull-down handler, which calls presenter.loadMore().
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }


    @Override
    public void setFooterState(boolean open, boolean delay) {
        // The first call keeps the installed footer (or a new PaperClassicsFooter if there is
        // none) as the content footer and creates one EmptyFooterView; both are reused after that.
        // open selects the content footer, and !open selects the empty one.
        RefreshFooter realEmptyFooter = refreshLayout.getRefreshFooter();
        if (footer == null || emptyFooter == null) {
            footer = realEmptyFooter == null ? new PaperClassicsFooter(getContext()) : realEmptyFooter;
            emptyFooter = new EmptyFooterView(getContext(), this);
        }
        refreshLayout.setEnableAutoLoadMore(isRefreshEnabled() && open);
        boolean footerChanged = false;
        RefreshFooter targetFooter = open ? footer : this.emptyFooter;
        int footerHeight = footer.getView().getHeight();
        // A footer that has not been laid out reports height 0, which becomes WRAP_CONTENT.
        if (footerHeight == 0) {
            footerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (targetFooter != realEmptyFooter) {
            footerChanged = true;
        }
        // The footer is swapped only when the target differs from the installed one. An append
        // (delay true) waits 300 ms, past the 90 ms delayed finishLoadMore in handleData; reloads
        // swap at once. For example, a last page with no key installs the empty footer 300 ms
        // later.
        if (footerChanged) {
            final RefreshFooter finalTargetFooter = targetFooter;
            final int finalFooterHeight = footerHeight;
            refreshLayout.postDelayed(() -> openFooter(finalTargetFooter,
                                                       -1,
                                                       finalFooterHeight), delay ? 300L : 0L);
        }
    }

    private void openFooter(RefreshFooter targetFooter,int offset,int height) {
        // SmartRefreshLayout takes the second argument as the footer width; -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT.
        refreshLayout.setRefreshFooter(targetFooter, offset, height);
    }

    @Override
    public void disableLoadMore() {
        // Turns off manual and automatic load-more and installs a new EmptyFooterView made with
        // the single-argument constructor.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(null);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshFooter(new EmptyFooterView(getContext()));
    }

    @Override
    public void onRefreshComplete() {
        // The presenter calls this when there is no next-page key; clearing loading lets
        // onLoadMore(int) try again later.
        loading = false;
        // 处于加载更多状态时，结束加载并提示
        if (refreshLayout.getState().isFooter) {
            // Called when refresh() finds no key. isFooter holds while the footer is open, so a
            // pull-up that finds no next page closes as failed; with the footer closed, only
            // loading is cleared.
            showLoadError();
        }
    }

    /**
     * 内容更新时,刷新播放视图
     */
    protected final void refreshPlayerView() {
        //列表视频停止
        PlayerUtils.stopTinyVideo(recyclerView);
    }

    /**
     * 空View是否整体可点击
     * @return true 整个空View可点击
     */
    protected boolean isEmptyInteractive() {
        // Read by both initStateLayout and setupAdapter: true makes the whole empty view
        // clickable, false makes only R.id.s3 clickable.
        return false;
    }

    /**
     * 是否直接使用列表适配器，不包装空View适配器
     * @return true 表示直接使用列表适配器
     */
    protected boolean usesOwnAdapter() {
        // Read at three separate moments (initStateLayout, setupAdapter, switchState), so
        // overrides have to return the same value every time.
        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes a tiny video if one is showing, and only falls through to the default
        // handling if it doesn't.
        return VideoTinyUtils.closeVideoIfShowing(appContext) || super.onBackPressedSupport();
    }

    protected EmptyAdapter createEmptyAdapter(Context ctx) {
        return new EmptyAdapter(ctx);
    }

    @Override
    public void onPause() {
        super.onPause();
        // refreshOnResume reads this.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    protected abstract P createPresenter();

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstance) {
        super.onLazyInitView(savedInstance);
        // With isAutoLoad() true this is where the first load happens; otherwise setupSwipeBack
        // already did it. A constant return value means exactly one of the two loads.
        if (isAutoLoad()) {
            loadInitialData();
        }
    }

    @Override
    public void showEmptyHeader() {
        // Removes the refresh listener, so pull-down and autoRefresh call nothing from this class.
        refreshLayout.setOnRefreshListener(null);
        refreshLayout.setRefreshHeader(new EmptyHeaderView(getContext()));
    }

    @Override
    public void switchState(int state, Object param) {
        super.switchState(state, param);
        // State 3 comes from the presenter when isEmpty is true. Without its own adapter,
        // stateLayout gets 4 instead and the list content is left to emptyAdapter.
        if (state == 3) {
            if (usesOwnAdapter()) {
                // 使用自身适配器时，由stateLayout处理列表视图
                stateLayout.setContentView(recyclerView);
            } else {
                // 否则内容由空View适配器显示
                state = 4;
            }
        }
        // Other values from the presenter pass straight through: 1 before a first-page request, 2
        // for non-API errors, 5 for API errors.
        stateLayout.showState(state);
        // 服务端消息状态时，设置错误信息
        if (state == 5 && param instanceof Throwable) {
            // For state 5 the param is the ApiException from loadFirstPage, and its message is
            // shown.
            stateLayout.setSvrMsgContent(((Throwable) param).getMessage());
        }
    }

    private void onEmptyClick(View v) {
        // An empty-view click reloads the first page, and the result comes back through
        // showData(true, ...), not setupAdapter.
        presenter.loadMore();
    }

    protected View.OnClickListener createEmptyClickListener() {
        return this::onEmptyClick;
    }

    protected View.OnClickListener createErrorClickListener() {
        // Reloads through loadFirstPage, which switches to state 1 first; with an adapter already
        // in place, setupAdapter only resets its data.
        return v -> presenter.doSubscribe();
    }

    protected View.OnClickListener createServerMsgClickListener() {
        return v -> presenter.doSubscribe();
    }

    private void reloadWithRefresh() {
        // Scrolls to the top and, 50 ms later, triggers the refresh, subject to scrollTo's guards.
        scrollToTop(true);
    }

    public A getAdapter() {
        // Null until the first successful first-page load.
        return adapter;
    }
}
