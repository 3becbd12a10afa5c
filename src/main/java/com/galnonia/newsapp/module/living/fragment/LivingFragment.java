/*
 * Fragment that shows a paged news list for one channel, fetched as JSON with Volley and parsed
 * with Gson. onCreate picks the base URL from the bean in the arguments. onCreateView builds the
 * list once and starts the first refresh. onRefresh and onLoadMore set m_mode and call
 * requestData, whose listener either replaces or extends the adapter's list according to that
 * mode. While the fragment is resumed, a handler loop keeps redrawing the list, and onPause and
 * onDestroy stop that loop.
 */
package com.galnonia.newsapp.module.living.fragment;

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

public class LivingFragment extends BaseFragment implements View.OnClickListener,
        SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private View mView;
    private SwipeRecyclerView mList;

    /**
     * Holds the instance most recently built by getInstance, shared across all instances.
     */
    public static LivingFragment newsFragment;
    /**
     * The adapter
     */
    private LivingAdapter mAdapter;

    /**
     * REFRESH, LOAD_MORE and WAIT are values of m_mode, which tells the response listener whether
     * to replace the adapter's list or append to it.
     */
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    public static final int WAIT = 0;
    /**
     * Starts as the list handed to the adapter, but each successful response reassigns it to the
     * page just received, so later emptiness checks look at the last page only.
     */
    private List<NewsContentSection> listItems = new ArrayList<>();

    private CustomLoadView mLoading;
    /**
     * Next page to request; reset to 1 by onRefresh and incremented after every non-empty page.
     */
    private int m_pageNum = 1;
    private int mPageSize = 15;
    private int m_mode = WAIT;
    private RelativeLayout noContent;
    private ImageView mReLoad;
    /**
     * True while the full-screen progress from onCreateView or onClick is showing, so exactly one
     * later outcome dismisses it.
     */
    private boolean isFistLoading = false;
    /**
     * Blocks a second load-more from starting while one is in flight; each response, error or
     * offline path clears it.
     */
    private boolean isLoadingMore = false;
    private View horizLine;

    private RequestQueue mQueue;
    private Context mContext;
    private NewsHomeLabelBean mNewsBean;
    private String url;

    /**
     * Bound to the looper of the thread that creates the fragment, and used only for the heartbeat
     * loop.
     */
    private Handler mHandler = new Handler();
    private static int count = 0;

    /**
     * Each call creates a new instance whose arguments hold the bean, which decides the channel
     * when onCreate runs.
     */
    public static LivingFragment getInstance(NewsHomeLabelBean newsBean) {
        newsFragment = new LivingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsBean", newsBean);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mQueue = Volley.newRequestQueue(mContext);

        // Without arguments url stays null, and requestData then sends nothing.
        Bundle arguments = getArguments();
        if (null != arguments) {
            mNewsBean = (NewsHomeLabelBean) arguments.getSerializable("newsBean");

            if (mNewsBean != null) {
                // A non-empty sign wins and becomes the channel parameter; otherwise the bean's
                // own URL is used, falling back to the default channel when that is empty too.
                if (TextUtils.isEmpty(mNewsBean.getSign())) {
                    String url = mNewsBean.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        this.url = url;
                    } else {
                        this.url = "https://xcx.newsportal.example/a/column/getList?channel=szkx";
                    }
                } else {
                    this.url = "https://xcx.newsportal.example/a/column/getList?channel=" + mNewsBean.getSign();
                }
            } else {
                this.url = "https://xcx.newsportal.example/a/column/getList?channel=szkx";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the already built view is reused: it is detached from its old parent
        // first, because a view can have only one parent, and no new load starts.
        if (mView != null) {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            return mView;
        }

        // Inflating with a null root gives a view that is attached to no parent yet.
        mView = inflater.inflate(R.layout.fragment_dispatch_layout, null);
        horizLine = mView.findViewById(R.id.horiz_line);
        noContent = mView.findViewById(R.id.no_content);
        mReLoad = mView.findViewById(R.id.reload);

        mList = mView.findViewById(R.id.dispath_list);
        mAdapter = new LivingAdapter(mContext, listItems);
        mList.setAdapter(mAdapter);

        mReLoad.setOnClickListener(this);
        mList.setOnRefreshListener(this);
        mList.setOnLoadMoreListener(this);

        isFistLoading = true;
        CustomLoadView.getInstance(getActivity()).showProgress(" ");
        // The first load goes through onRefresh, so the offline check and page reset apply to it
        // as well.
        onRefresh();

        return mView;
    }

    /**
     * The body is empty, so visibility changes start nothing; loading is driven by onCreateView,
     * onClick and onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onRefresh() {
        // When offline, no request is sent, so this branch must itself stop the spinner, clear the
        // first-load progress and show the empty view if nothing is listed.
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, 1);
            mList.setRefresh(false);

            if (isFistLoading) {
                isFistLoading = false;
                CustomLoadView.getInstance(getActivity()).dismissProgress();
            }
            if (listItems != null && listItems.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
            }
            return;
        }
        noContent.setVisibility(View.GONE);
        m_mode = REFRESH;
        m_pageNum = 1;

        requestData(m_pageNum);
    }

    @Override
    public void onLoadMore() {
        // The flag is set before the network check so that a repeated scroll callback cannot start
        // a second request.
        if (!isLoadingMore) {
            isLoadingMore = true;
            if (!NetStateConect.hasNetWorkConection(mContext)) {
                isLoadingMore = false;
                ToastUtil.showToast(R.string.net_error, 1);
                mList.setRefresh(false);
                mList.toggleEmptyFooter(true);
                mList.toggleLoadFooter(false);
                return;
            }
            mList.setRefresh(false);
            mList.toggleEmptyFooter(false);
            mList.toggleLoadFooter(true);
            m_mode = LOAD_MORE;

            // Requests the current m_pageNum, which a successful page has already advanced: after
            // page 1 returns 15 items, m_pageNum is 2 and this asks for pageNo=2.
            requestData(m_pageNum);
        }
    }

    private void requestData(final int page) {
        if (!TextUtils.isEmpty(url)) {
            // The channel URLs built in onCreate already carry a query, so paging follows with &;
            // for example page 2 appends "&pageNo=2&pageSize=15".
            String addUrl = String.format("&pageNo=%d&pageSize=%d", page, mPageSize);
            String newUrl = url + addUrl;

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    newUrl,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Whatever the outcome, the load guard and pull-to-refresh spinner are
                            // cleared before the body is parsed.
                            isLoadingMore = false;
                            mList.setRefresh(false);
                            LivingNewsBean livingNewsBean = new Gson().fromJson(response.toString(), LivingNewsBean.class);

                            if (isFistLoading) {
                                isFistLoading = false;
                                CustomLoadView.getInstance(getActivity()).dismissProgress();
                            }

                            // The code field is compared as a string; any other value is treated
                            // like an empty result.
                            if ("200".equals(livingNewsBean.getCode())) {
                                horizLine.setVisibility(View.VISIBLE);

                                // On refresh the adapter gets this page as its whole list; on
                                // load-more the page is appended to the adapter's current list.
                                listItems = livingNewsBean.getData().getList();
                                if (listItems != null && listItems.size() > 0) {
                                    if (m_mode == REFRESH) {
                                        count++;
                                        mAdapter.setItemList(listItems);
                                    } else if (m_mode == LOAD_MORE) {
                                        List<NewsContentSection> itemList = mAdapter.getItemList();
                                        itemList.addAll(listItems);
                                        mAdapter.setItemList(itemList);
                                    }

                                    if (m_mode == REFRESH) {
                                        // Only a refresh sets the footers from the page size: 10
                                        // items (fewer than 15) shows the end footer, while a full
                                        // 15 shows the loading footer.
                                        mList.toggleEmptyFooter(listItems.size() < mPageSize);
                                        mList.toggleLoadFooter(listItems.size() >= mPageSize);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Advanced only when the page had items, so an empty page is
                                    // asked for again on the next load-more.
                                    m_pageNum++;
                                } else {
                                    // An empty load-more page marks the end of the list; an empty
                                    // refresh leaves the footers unchanged.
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
                                if (listItems != null && listItems.size() == 0) {
                                    noContent.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            isLoadingMore = false;
                            mList.setRefresh(false);
                            if (m_mode == LOAD_MORE) {
                                mList.toggleEmptyFooter(true);
                                mList.toggleLoadFooter(false);
                            }
                            // A failed request also hides the divider line, which only a
                            // successful response shows again.
                            horizLine.setVisibility(View.GONE);
                            if (isFistLoading) {
                                isFistLoading = false;
                                CustomLoadView.getInstance(getActivity()).dismissProgress();
                            }
                            if (listItems != null && listItems.size() == 0) {
                                noContent.setVisibility(View.VISIBLE);
                            }
                        }
                    }, false);

            mQueue.add(request);
        }
    }

    private NewsContentSection getFakeArticle() {
        // Math.random gives a value in [0, 1), so common falls in 0 to 9999; for example 0.42371
        // gives 4237.1, truncated to 4237, which is then placed in the title, description and id.
        double value = Math.random() * (10000);
        int common = (new Double(value)).intValue();
        NewsContentSection mFackArticle = new NewsContentSection();
        mFackArticle.setCommentsNo("0");
        mFackArticle.setDate("02-25 10:37");
        mFackArticle.setDesc("这是一条假数据" + common + "【医疗美容概念股走高 朗姿股份涨停 】2月25日，医疗美容概念股盘中走高，截至10:35，朗姿股份涨停，昊海生科、爱美客、奥园美谷、漱玉平民等涨超7%。");
        mFackArticle.setId(common + "_h1_news_d2_newsportal_d2_example_l3_news,bwkx-202202-4833708_d2_htm");
        mFackArticle.setIsCover("0");
        mFackArticle.setIsHot("0");
        mFackArticle.setShareUrl("http://news.newsportal.example/news,bwkx-202202-4833708.htm");
        mFackArticle.setSource("示例财经网");
        mFackArticle.setTime("1645756621");
        mFackArticle.setTitle("这是一条假数据" + common);
        mFackArticle.setTypeId("001");
        mFackArticle.setTypeName("普通");
        mFackArticle.setUrl("https://xcx.newsportal.example/a/column/getContent/_h1_news_d2_newsportal_d2_example_l3_news,bwkx-202202-4833708_d2_htm");

        return mFackArticle;
    }

    @Override
    public void onDestroy() {
        // Cancels the pending heartbeat and stops the queue's dispatchers, so neither keeps
        // running once the fragment is destroyed.
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reload) {
            // Retrying sets the same first-load state as onCreateView, so the progress dialog is
            // shown and later dismissed in the same way.
            isFistLoading = true;
            CustomLoadView.getInstance(getActivity()).showProgress(" ");
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the heartbeat, and onPause cancels it.
        onConnected();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    public void onConnected() {
        // Removing the pending callback first leaves at most one queued run of the loop, so
        // repeated resumes cannot stack parallel loops.
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, 300);
    }

    // Periodically redraws the list while stock data may update and the list is idle
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Three delays follow from this check: 30 seconds after a redraw, 300 ms when updates
            // are allowed but the list is scrolling or the adapter declines, and 3 seconds when
            // updates are not allowed.
            boolean canUpdateStock = TimeUtil.canUpdateStock();
            if ((mList.getListView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE && mAdapter.isRefresh()) && canUpdateStock) {
                mAdapter.notifyDataSetChanged();
                mHandler.postDelayed(this, 30000);
            } else if (canUpdateStock) {
                mHandler.postDelayed(this, 300);
            } else {
                mHandler.postDelayed(this, 3000);
            }
        }
    };

}
