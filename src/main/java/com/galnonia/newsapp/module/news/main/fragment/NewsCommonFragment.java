/*
 * Lists one channel's news page by page, fetching from the channel's URL with Volley and falling
 * back to rows cached in a local database when the request for the first page fails with an error.
 * The channel comes from setNewsHomeChannelBean. A first-page load starts when the page becomes
 * visible, on pull-to-refresh or when the empty view is tapped, while load-more advances mPageNo.
 * The callbacks in downloaddata use mPageNo to choose between replacing and appending
 * ContentSections, and they roll the counter back after an empty or failed later page. After a
 * successful first page, a copy of the list is written to the database on a background thread.
 */
package com.galnonia.newsapp.module.news.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.db.NewsHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentInfo;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeChannelBean;
import com.galnonia.newsapp.module.news.main.adapter.NewsHomeAdapter;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.util.ErrorUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 栏目新闻列表，失败时使用本地缓存数据
 */
public class NewsCommonFragment extends BaseSectionFragment implements SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout
        .OnRefreshListener {
    /**
     * Page size sent with every request, and also the threshold that tells a full page from the
     * last one.
     */
    private static final int MPAGESIZE = 10;
    //开始的页码是1
    private static final int START_PAGE_NO = 1;
    /**
     * Each NewsCommonFragment instance keeps its own page counter.
     * START_PAGE_NO (1) marks a first-page load, which replaces the list.
     */
    private int mPageNo = START_PAGE_NO;
    private SwipeRecyclerView mNewsContentListView;
    private RequestQueue mQueue;
    /**
     * Set through setNewsHomeChannelBean; if it is missing or has no URL, downloaddata sends
     * nothing.
     */
    private NewsHomeChannelBean mSection;
    private NewsHomeAdapter newsHomeAdapter;
    /**
     * The adapter and each first-page clear use this same list object; the cache write uses a copy.
     */
    private List<NewsContentSection> ContentSections = new ArrayList<NewsContentSection>();

    private TextView mEmptyView;
    /**
     * Guards against overlapping load-more requests; both callbacks clear it.
     */
    private boolean mIsLoadingMore;
    /**
     * Loading indicator shown when the view is built and hidden when either callback finishes.
     */
    private LinearLayout isLoading;
    private View layoutView;

    public void setNewsHomeChannelBean(NewsHomeChannelBean section) {
        mSection = section;
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment; mSection is not
     * restored, so it has to be set again through setNewsHomeChannelBean.
     */
    public NewsCommonFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue lives from onCreate until onDestroy stops it, so it outlives any single view.
        mQueue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused: a later call detaches it from its old parent,
        // since a view that has a parent cannot be added again, and skips initView.
        if (layoutView != null) {
            if (layoutView.getParent() != null) {
                ((ViewGroup) layoutView.getParent()).removeView(layoutView);
            }
            return layoutView;
        }
        // Set before initView, which passes mContext to the adapter; the database helpers use it
        // later.
        mContext = getActivity();
        layoutView = inflater.inflate(R.layout.fragment_news_common, container, false);
        initView();
        return layoutView;
    }

    private void initView() {
        mEmptyView = (TextView) layoutView.findViewById(R.id.empty_view);
        isLoading = (LinearLayout) layoutView.findViewById(R.id.layout_isloading);
        isLoading.setVisibility(View.VISIBLE);
        mNewsContentListView = (SwipeRecyclerView) layoutView.findViewById(R.id.news_content);
        // The adapter is built on ContentSections itself, so clearing and appending that list
        // changes what it shows.
        newsHomeAdapter = new NewsHomeAdapter(ContentSections, mContext);
        mNewsContentListView.setAdapter(newsHomeAdapter);
        initListener();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, a request for the first page is sent. It is
        // posted to the looper so it runs after this callback returns.
        if (isVisibleToUser) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mPageNo = START_PAGE_NO;
                    downloaddata();
                }
            });
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    //下拉刷新
    private void initListener() {

        mNewsContentListView.setOnRefreshListener(this);
        mNewsContentListView.setOnLoadMoreListener(this);
        // Tapping the empty view hides it and calls onRefresh 500 ms later, which turns the
        // spinner on and requests page 1.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyView.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);

            }
        });
    }

    private void downloaddata() {
        if (mSection != null && mSection.getUrl() != null) {
            String str_url;
            // Paging is appended to the channel URL with &; e.g. page 2 adds
            // &pageNo=2&pageSize=10.
            str_url = mSection.getUrl() + String.format("&pageNo=%d&pageSize=%d", mPageNo, MPAGESIZE);
            JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, str_url, null, new Response
                    .Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mIsLoadingMore = false;
                    mNewsContentListView.setRefreshing(false);
                    NewsContentInfo object = null;
                    // The lazy pattern matches up to the first }] after imgArr, so
                    // "imgArr":[{"a":1},{"b":2}] becomes "imgArr":[], and Gson then sees an empty
                    // image array; JSONObject.toString gives a single line, so . never stops at a
                    // line break.
                    String jsonObject = response.toString();

                    //解析前将 imgArr 中的对象数组替换为空数组
                    jsonObject = jsonObject.replaceAll("\"imgArr\":\\[\\{(.*?)\\}\\]", "\"imgArr\":\\[\\]");
                    object = new Gson().fromJson(jsonObject, NewsContentInfo.class);
                    // Only the string "200" counts as success.
                    String code = object.getCode();
                    if ("200".equals(code)) {
                        List<NewsContentSection> list = object.getData().getList();
                        mNewsContentListView.setVisibility(View.VISIBLE);
                        if (list !=null &&list.size() > 0) {
                            int count = list.size();
                            // On page 1 the list is emptied first so the new page replaces it;
                            // later pages are appended to the same list.
                            if (mPageNo == START_PAGE_NO) {
                                ContentSections.clear();
                            }
                            ContentSections.addAll(object.getData().getList());

                            newsHomeAdapter.setItemList(ContentSections);
                            // Only first-page results set the footers, e.g. 10 items show the load
                            // footer and 7 show the empty footer. They also scroll back to the top
                            // and refresh the cache.
                            if (mPageNo == START_PAGE_NO) {
                                mNewsContentListView.toggleLoadFooter(count >= MPAGESIZE);
                                mNewsContentListView.toggleEmptyFooter(!(count >= MPAGESIZE));
                                mNewsContentListView.scrollToPosition(0);
                                updateLocalNewsContent();
                            }
                            newsHomeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 shows the data-error text in the empty view and
                            // hides the list; on a later page this branch only undoes the
                            // increment from onLoadMore.
                            ToastUtil.showToast(R.string.no_more);
                            mNewsContentListView.toggleEmptyFooter(true);
                            if (mPageNo == START_PAGE_NO) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mEmptyView.setText(R.string.data_error);
                                mNewsContentListView.setVisibility(View.GONE);
                            } else {
                                --mPageNo;
                            }
                        }

                    } else {
                        // The list already on screen stays; only a later page's counter is rolled
                        // back.
                        showToast("数据拉取失败，使用本地数据.");
                        if (mPageNo > START_PAGE_NO) {
                            --mPageNo;
                        }
                    }
                    isLoading.setVisibility(View.GONE);
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mIsLoadingMore = false;
                    mNewsContentListView.setRefreshing(false);
                    // For page 1, this channel's cached rows replace the list, using the same
                    // footer rule as a fresh first page; if there are no cached rows, the empty
                    // view takes the list's place.
                    if (mPageNo == START_PAGE_NO) {
                        // getLocalNewsContent reads the database synchronously on the thread
                        // running this callback.
                        List<NewsContentSection> sections = getLocalNewsContent();
                        if (sections.size() > 0) {
                            ContentSections.clear();
                            ContentSections.addAll(sections);
                            newsHomeAdapter.setItemList(ContentSections);
                            mNewsContentListView.toggleLoadFooter(!(sections.size() < MPAGESIZE));
                            mNewsContentListView.toggleEmptyFooter(sections.size() < MPAGESIZE);
                            mNewsContentListView.scrollToPosition(0);
                            newsHomeAdapter.notifyDataSetChanged();
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mNewsContentListView.setVisibility(View.GONE);
                        }

                    } else {
                        // A failed later page keeps the list visible and undoes the counter
                        // increment from onLoadMore.
                        mEmptyView.setVisibility(View.GONE);
                        mNewsContentListView.setVisibility(View.VISIBLE);
                        --mPageNo;
                    }
                    // ErrorUtil states 0 and 1 share the network-error toast, 2 gets the
                    // data-error toast, and any other value shows none.
                    switch (ErrorUtil.VolleyErrorState(volleyError)) {
                        case 0:
                        case 1:
                            ToastUtil.showToast(R.string.net_error);
                            break;
                        case 2:
                            ToastUtil.showToast(R.string.data_error);
                            break;
                    }
                    isLoading.setVisibility(View.GONE);
                }

            }, false);
            mQueue.add(mRequest);
        }

    }

    //将当前栏目的新闻内容保存在本地数据库中
    private void updateLocalNewsContent() {
        // Each item is stamped with the channel id before saving, so the cached rows can later be
        // selected by CHANNEL_ID.
        for (NewsContentSection section : ContentSections) {
            section.setCId(mSection.getId());
        }
        // The background thread gets a copy of the list, so later clears and appends on
        // ContentSections do not change what it writes; the items themselves are shared.
        final List<NewsContentSection> sections = new ArrayList<NewsContentSection>(ContentSections);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The helper is opened, used and closed inside the thread, so this database write
                // runs off the calling thread.
                NewsHelper helper = NewsHelper.open(mContext);
                helper.insertAllNewsInfos(sections, "CHANNEL_ID=?", mSection.getId());
                helper.close();
            }
        }).start();
    }

    //获取当前栏目的新闻内容本地数据库中保存的数据
    private List<NewsContentSection> getLocalNewsContent() {
        // Returns whatever the helper selects for this channel's id; the error callback uses its
        // size directly.
        NewsHelper helper = NewsHelper.open(mContext);
        List<NewsContentSection> db_sections = helper.selectNewsInfoList("CHANNEL_ID=?", mSection.getId());
        helper.close();
        return db_sections;
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on for calls that do not come from a pull gesture, such as the
        // empty-view tap.
        if (!mNewsContentListView.isRefreshing()) {
            mNewsContentListView.setRefreshing(true);
        }
        mPageNo = START_PAGE_NO;
        downloaddata();
    }

    @Override
    public void onLoadMore() {
        // A call made while a load-more is still waiting for its response returns at once, so the
        // page counter advances only once per request.
        if (mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = true;
        // The page number is advanced before the request and is rolled back when that page
        // fails or comes back empty.
        ++mPageNo;
        mNewsContentListView.toggleLoadFooter(true);
        mNewsContentListView.toggleEmptyFooter(false);
        downloaddata();
    }
}
