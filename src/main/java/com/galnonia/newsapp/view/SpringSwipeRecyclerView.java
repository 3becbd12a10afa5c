/*
 * Wraps a SpringRecyclerView in a SwipeRefreshLayout with a footer row that shows either a loading
 * indicator or an empty message, and reports when the list comes to rest on its last item.
 * initView builds the list with a LinearLayoutManager, puts the inflated footer in place and
 * registers a scroll listener. That listener records the last visible position on each scroll and
 * calls the load-more listener when scrolling stops there; it also forwards every event to an
 * optional outside listener. The pull gesture is disabled at the end of initView and nothing here
 * turns it back on, so refreshing shows only through setRefreshing or setRefresh.
 */
package com.galnonia.newsapp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnonia.newsapp.R;

public class SpringSwipeRecyclerView extends SwipeRefreshLayout {
    private SpringRecyclerView mListView;
    private TextView mTvEmpty;
    private LinearLayout mLayoutMore;
    private LinearLayoutManager mLayoutManager;
    private RecyclerWrapAdapter mRecyclerAdapter;
    /**
     * Optional; gets each scroll callback after this class's own handling.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Last visible adapter position, updated only in onScrolled and 0 until the first scroll.
     */
    private int mLastVisibleItem;

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public SpringSwipeRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    public SpringSwipeRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setColorSchemeResources(R.color.color_theme, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        mListView = new SpringRecyclerView(context);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLayoutManager = new LinearLayoutManager(context);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutInflater mFooterInflater = LayoutInflater.from(context);
        // Inflated against mListView so the root's layout params resolve; attached below as the
        // list's footer.
        View footer = mFooterInflater.inflate(R.layout.springlistview_blankfooter, mListView, false);
        // Both views sit inside the footer and are switched by toggleLoadFooter and
        // toggleEmptyFooter.
        mLayoutMore = (LinearLayout) footer.findViewById(R.id.layout_more);
        // addFootView keeps a single footer, so this layout replaces the strip SpringRecyclerView
        // added in its constructor.
        mTvEmpty = (TextView) footer.findViewById(R.id.tv_empty);
        // 添加尾部
        mListView.addFootView(footer);

        // 滚动监听
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored here because onScrollStateChanged reads it once the scroll settles.
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 12 items and last visible position 11, 11 + 1 == 12 fires
                // load-more. It fires on every settle at the bottom, whether or not a load is
                // already showing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mRecyclerAdapter != null
                        && mLastVisibleItem + 1 == mRecyclerAdapter.getItemCount()
                        && mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }

                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });

        addView(mListView);
        // Turns off SwipeRefreshLayout's pull gesture for this view.
        setEnabled(false);
    }

    @Override
    public void setBackgroundResource(int id) {
        mLayoutMore.setBackgroundResource(id);
        mTvEmpty.setBackgroundResource(id);
    }

    public void addHeaderView(View header) {
        if (mListView != null) {
            mListView.addHeaderView(header);
        }
    }

    public void setAdapter(RecyclerWrapAdapter adapter) {
        if (mListView != null) {
            // Kept so the scroll listener can read getItemCount and notifyViewChanged can notify
            // it.
            mRecyclerAdapter = adapter;
            mListView.setWrapAdapter(adapter);
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {
        super.setRefreshing(refresh);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(RecyclerItemClickListener onTouchListener) {
        // Each call adds another touch listener instead of replacing the last one.
        mListView.addOnItemTouchListener(onTouchListener);
    }

    /**
     * Needs setAdapter first. The Handler binds to the calling thread's Looper, so call it on the
     * main thread; after 400 ms, refresh resizes the layout to the new children.
     */
    public void notifyViewChanged() {
        mRecyclerAdapter.notifyDataSetChanged();
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, 400);
    }

    /**
     * Sets this layout's height to the sum of the measured heights of the attached children, so
     * rows of 100, 120 and 80 px give 300. Rows that are not attached are left out, and a sum of 0
     * keeps the current height. getLayoutParams must not be null, so the view needs a parent
     * first.
     */
    public void refresh() {
        // 再次动态计算RecyclerView高度
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        int h = 0;
        for (int i = 0; i < mLayoutManager.getChildCount(); i++) {
            h += mLayoutManager.getChildAt(i).getMeasuredHeight();
        }
        if (h > 0) {
            layoutParams.height = h;
            this.setLayoutParams(layoutParams);
            requestLayout();
        }
    }

    public void toggleLoadFooter(boolean isLoadFooter){
        // The loading row stays hidden while a refresh indicator shows, even when asked to show.
        if (isLoadFooter && !isRefreshing()) {
            // 开始加载
            mLayoutMore.setVisibility(VISIBLE);
        } else {
            mLayoutMore.setVisibility(GONE);
        }
    }

    public void toggleEmptyFooter(boolean isEmptyFooter) {
        // True hides the loading row and shows the empty text; false hides only the empty text and
        // leaves the loading row as it was.
        if (isEmptyFooter) {
            //加载完成
            mLayoutMore.setVisibility(GONE);
            mTvEmpty.setVisibility(VISIBLE);
        } else {
            mTvEmpty.setVisibility(GONE);
        }
    }

    public SpringRecyclerView getListView(){
        return mListView;
    }

    private boolean isLoadingMore() {
        return mLayoutMore.getVisibility()==VISIBLE;
    }

    private void delayStopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SpringSwipeRecyclerView.this.setRefreshing(false);
                toggleEmptyFooter(true);
            }
        }, 5500L);
    }

    /**
     * After one second on the calling thread's Looper, stops the refresh indicator and switches
     * the footer to the empty text.
     */
    public void fastDelayStopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SpringSwipeRecyclerView.this.setRefreshing(false);
                toggleEmptyFooter(true);
            }
        }, 1000L);
    }

    public void setRefresh(boolean isRefresh) {
        this.setRefreshing(isRefresh);
    }

    public void scrollToPosition(int pos) {
        mLayoutManager.scrollToPosition(pos);
    }

    public void setScrollingEnabled(boolean enable){
        // Controls whether the inner list passes nested scrolls to enclosing scrolling parents.
        mListView.setNestedScrollingEnabled(enable);
    }
}
