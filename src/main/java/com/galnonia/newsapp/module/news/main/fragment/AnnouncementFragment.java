/*
 * Loads a paged list of announcements for one channel from a JSON feed and shows it with
 * pull-to-refresh and load-more. onCreateView builds the view once and calls onRefresh, which
 * resets to page 1. onLoadMore asks for the next page, and requestData's Volley callbacks replace
 * or append rows depending on m_mode, then set the footers, the empty view and the loading dialog.
 * A Handler-driven heartbeat, started in onResume and removed in onPause and onDestroy, keeps
 * redrawing the list. One instance is kept in a static field and handed out again by getInstance.
 */
package com.galnonia.newsapp.module.news.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.livingnewsmodel.LivingNewsBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.module.living.fragment.LivingAdapter;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.NetStateConect;
import com.galnonia.newsapp.util.TimeUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnnouncementFragment extends BaseFragment implements View.OnClickListener,
        SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    private Context mContext;
    private View mView;
    private CustomLoadView mLoading;
    private RequestQueue mQueue;
    private ImageView mReLoad;
    private SwipeRecyclerView mList;
    private RelativeLayout noContent;
    /**
     * Receives listItems at creation and afterwards keeps its own list reference, which load-more
     * appends to.
     */
    private LivingAdapter mAdapter;
    private List<NewsContentSection> listItems = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and advances only after a page arrives with rows.
     */
    private int m_pageNum = 1;
    private int mPageSize = 15;
    private View horizLine;
    /**
     * Tells the response handler whether the pending request came from a refresh (replace rows) or
     * a load-more (append rows).
     */
    private int m_mode = WAIT;
    public static AnnouncementFragment newsFragment;
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    /**
     * True while the full-screen loading dialog is up. Whichever callback finishes first clears it
     * and dismisses the dialog exactly once.
     */
    private boolean isFistLoading = false;
    private NewsHomeLabelBean mNewsBean;
    private String url;
    /**
     * Blocks a second load-more while one is in flight, and is cleared by every response and error
     * path.
     */
    private boolean isLoadingMore = false;
    private Handler mHandler = new Handler();

    /**
     * Reuses the static instance when one exists and only replaces its arguments, so every caller
     * gets the same fragment.
     */
    public static AnnouncementFragment getInstance(NewsHomeLabelBean newsBean) {
        if (newsFragment == null) {
            newsFragment = new AnnouncementFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsBean", newsBean);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle bundle = getArguments();
        // Picks the feed URL from the bean's sign and falls back to a default channel when the
        // sign is empty or the bean is missing. With no arguments at all, url stays null and
        // requestData sends nothing.
        if (bundle != null) {
            mNewsBean = (NewsHomeLabelBean) bundle.getSerializable("newsBean");
            if (mNewsBean != null) {
                if (TextUtils.isEmpty(mNewsBean.getSign())) {
                    url = "https://feed.example/a/column/getList?channel=ggjj";
                } else {
                    url = "https://feed.example/a/column/getList?channel=" + mNewsBean.getSign();
                }
            } else {
                url = "https://feed.example/a/column/getList?channel=ggjj";
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view was built before, it is detached from its old parent so it can be attached
        // again, and is returned without starting another request.
        if(mView != null){
            if (mView.getParent() != null) {
                ((ViewGroup)mView.getParent()).removeView(mView);
            }
            return mView;
        }
        mQueue = Volley.newRequestQueue(mContext);
        mView = inflater.inflate(R.layout.fragment_dispatch_layout, null);
        horizLine = mView.findViewById(R.id.horiz_line);
        noContent = (RelativeLayout)mView.findViewById(R.id.no_content);
        mReLoad = (ImageView)mView.findViewById(R.id.reload);
        mList = (SwipeRecyclerView)mView.findViewById(R.id.dispath_list);

        mAdapter = new LivingAdapter(mContext,listItems);
        mList.setAdapter(mAdapter);
        mReLoad.setOnClickListener(this);
        mList.setOnRefreshListener(this);
        mList.setOnLoadMoreListener(this);
        isFistLoading = true;
        // Sets the first-load flag before showing the dialog, so the offline path, the response or
        // the error will dismiss it.
        CustomLoadView.getInstance(getActivity()).showProgress(" ");
        onRefresh();

        return mView;
    }

    @Override
    public void onRefresh() {
        // Offline: stops the refresh spinner, closes any first-load dialog, and shows the empty
        // view only when no rows have ever been loaded.
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error,1);
            mList.setRefresh(false);
            if (isFistLoading) {
                isFistLoading = false;
                CustomLoadView.getInstance(getActivity()).dismissProgress();
            }
            if (listItems.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
            }
            return;
        }
        noContent.setVisibility(View.GONE);
        m_mode = REFRESH;
        // A refresh always restarts at page 1; the response then replaces the adapter's rows.
        m_pageNum = 1;
        requestData(m_pageNum);

    }


    @Override
    public void onLoadMore() {
        if (isLoadingMore) {
            return;
        } else {
            isLoadingMore = true;
        }
        // Offline: shows the end footer in place of the loading footer and clears the busy flag,
        // so a later scroll can try again.
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error,1);
            mList.setRefresh(false);
            mList.toggleEmptyFooter(true);
            mList.toggleLoadFooter(false);
            isLoadingMore = false;
            return;
        }
        mList.setRefresh(false);
        mList.toggleEmptyFooter(false);
        mList.toggleLoadFooter(true);
        m_mode = LOAD_MORE;
        // Requests m_pageNum, which has already moved past the last page received. For example,
        // after a refresh of page 1 succeeds it is 2, so this asks for page 2.
        requestData(m_pageNum);
    }

    private void requestData(int pageNo) {

        if (!TextUtils.isEmpty(url)) {
            // Adds paging to the channel query, giving for example "&pageNo=2&pageSize=15".
            String requestUrl = url + String.format("&pageNo=%d&pageSize=%d", pageNo, mPageSize);

            JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.GET,
                    requestUrl, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            isLoadingMore = false;
                            mList.setRefresh(false);

                            Gson gson = new Gson();
                            LivingNewsBean newsBeans = gson.fromJson(response.toString(),
                                    LivingNewsBean.class);
                            if (isFistLoading) {
                                isFistLoading = false;
                                CustomLoadView.getInstance(getActivity()).dismissProgress();

                            }
                            // Only code "200" counts as success. The page's rows are then stored
                            // in listItems, which from here on holds just the latest page, while
                            // the adapter keeps the accumulated rows.
                            if ("200".equals(newsBeans.getCode())) {
                                horizLine.setVisibility(View.VISIBLE);

                                listItems = newsBeans.getData().getList();
                                if(listItems != null && listItems.size() > 0) {
                                    if (m_mode == REFRESH) {
                                        mAdapter.setItemList(listItems);
                                    } else if (m_mode == LOAD_MORE) {
                                        // Appends to the adapter's own list object, so rows from
                                        // earlier pages are kept.
                                        List<NewsContentSection> itemList = mAdapter.getItemList();
                                        itemList.addAll(listItems);
                                        mAdapter.setItemList(itemList);
                                    }
                                    if (m_mode == REFRESH) {
                                        // After a refresh, fewer than mPageSize rows shows the end footer
                                        // instead of the loading footer.
                                        mList.toggleEmptyFooter(listItems.size() < mPageSize);
                                        mList.toggleLoadFooter(listItems.size() >= mPageSize);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Advances only when rows arrived, so an empty or failed page
                                    // is asked for again on the next load-more.
                                    m_pageNum++;
                                } else {
                                    // An empty page during load-more means the end of the feed, so
                                    // the end footer replaces the loading footer.
                                    if (m_mode == LOAD_MORE) {
                                        mList.toggleEmptyFooter(true);
                                        mList.toggleLoadFooter(false);
                                    }
                                }
                            } else {
                                if (m_mode == LOAD_MORE) {
                                    mList.toggleEmptyFooter(true);
                                    mList.toggleLoadFooter(false);
                                }
                                // On a failure code, listItems still holds the previous page, so
                                // the empty view appears only when that page was empty.
                                if (listItems != null && listItems.size() == 0) {
                                    noContent.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    isLoadingMore = false;
                    mList.setRefresh(false);
                    if (m_mode == LOAD_MORE) {
                        mList.toggleEmptyFooter(true);
                        mList.toggleLoadFooter(false);
                    }
                    // Hides the divider on any network error, whatever the mode. The empty view
                    // appears only when nothing was loaded before.
                    horizLine.setVisibility(View.GONE);
                    if (isFistLoading) {
                        isFistLoading = false;
                        CustomLoadView.getInstance(getActivity()).dismissProgress();
                    }
                    if (listItems != null && listItems.size() == 0) {
                        noContent.setVisibility(View.VISIBLE);
                    }

                }
            },false);
            mQueue.add(jsonObjectReq);
        } else {
            return;
        }

    }


    @Override
    public void onDestroy() {
        // Stops the heartbeat and releases the static instance only if it is this one, then stops
        // the request queue so pending callbacks do not touch a destroyed view.
        mHandler.removeCallbacks(heartBeatRunnable);
        if (newsFragment == this) {
            newsFragment = null;
        }
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reload) {
            // A manual reload behaves like the first load, with the dialog shown and then cleared
            // by whichever path finishes.
            isFistLoading = true;
            CustomLoadView.getInstance(getActivity()).showProgress(" ");
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onConnected();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    public void onConnected() {
        // Removes any pending heartbeat before posting, so repeated resumes never run two loops at
        // once.
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, 100);
    }

    // Periodically redraws the list while it is idle during trading time.
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Redraws only when the list is idle, the adapter reports that it wants refreshing,
            // and the market is open; the next check then comes after 30 s. Otherwise it checks
            // again after 300 ms during trading time and after 3 s outside it.
            boolean isTradingTime = TimeUtil.canUpdateStock();
            if (mList.getListView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE && mAdapter.isRefresh() &&
                    isTradingTime) {
                mAdapter.notifyDataSetChanged();
                mHandler.postDelayed(this, 1000 * 30);
            }  else {
                if(isTradingTime) {
                    mHandler.postDelayed(this, 300);
                } else {
                    mHandler.postDelayed(this, 1000 * 3);
                }
            }

        }
    };

    /**
     * Ignores visibility hints; loading starts from onCreateView instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
