/*
 * Shows a paged list of news items for the channel passed in the arguments, loaded with Volley.
 * onCreate builds the base URL from the bean's sign. onCreateView inflates the view once, wires
 * the refresh, load-more and reload listeners and starts the first refresh, and requestData adds
 * the paging parameters and sends the request. The response and error callbacks share m_mode,
 * m_pageNum, isFistLoading and isLoadingMore with those listeners to decide whether to replace or
 * append items, which footer to show and when to hide the full-screen progress. Both the view and
 * the fragment instance are reused across calls.
 */
package com.galnonia.newsapp.module.news.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.fourhourmodel.FourHourNewsBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.module.news.main.adapter.FourHourListAdapter;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.NetStateConect;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 四小时快讯页面
 */

public class FourHourListFragment  extends BaseFragment implements View.OnClickListener, SwipeRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate from getActivity and used for the request queue, the adapter and every
     * network check.
     */
    private Context mContext;
    private View mView;
    private NewsHomeLabelBean mNewsBean;
    private String url;
    private SwipeRecyclerView mList;
    private ImageView mReLoad;
    private RelativeLayout noContent;
    private RequestQueue mQueue;
    private CustomLoadView mLoading;
    private View horizLine;
    private FourHourListAdapter mAdapter;
    /**
     * Starts as the empty list given to the adapter; each successful response replaces this field
     * with the page just received, so it holds the last page rather than everything shown.
     */
    private List<NewsContentSection> listItems = new ArrayList<>();

    /**
     * There is one shared instance: getInstance returns it on every call until it is destroyed
     * and only swaps its arguments.
     */
    public static FourHourListFragment newsFragment;
    /**
     * Values stored in m_mode; WAIT is only the initial value, and neither branch of the response
     * callback acts on it.
     */
    public static final int WAIT = 0;
    //刷新  加载更多标记
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a non-empty successful
     * page, so a failed or empty load-more asks for the same page again next time.
     */
    private int m_pageNum = 1;// 当前获取的页码
    private int mPageSize = 15;// 每页结果的数目
    private int m_mode = WAIT;// 刷新还是加载更多
    /**
     * True while the full-screen progress from onCreateView or the reload button is showing;
     * whichever of the offline path, the response or the error callback finishes first clears it
     * and dismisses the progress exactly once.
     */
    private boolean isFistLoading = false;
    /**
     * Blocks overlapping load-more requests; both callbacks clear it, and so does the offline path
     * in onLoadMore.
     */
    private boolean isLoadingMore = false;

    /**
     * Because the instance is shared, each call replaces its arguments, but the new bean only
     * changes the URL when onCreate runs again.
     */
    public static FourHourListFragment getInstance(NewsHomeLabelBean newsBean) {
        if(newsFragment == null){
            newsFragment = new FourHourListFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsBean",newsBean);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle bundle = getArguments();
        // Without arguments url stays null, and requestData then sends nothing.
        if(bundle != null){
            mNewsBean = (NewsHomeLabelBean) bundle.getSerializable
                    ("newsBean");
            if(mNewsBean != null) {
                // An empty sign, or a null bean, falls back to a fixed channel value in the query.
                if (TextUtils.isEmpty(mNewsBean.getSign())){
                    url = "https://api.newsapp.example/a/column/getList?channel=szsxs";
                }else {
                    url = "https://api.newsapp.example/a/column/getList?channel=" + mNewsBean.getSign();
                }
            }else {
                url = "https://api.newsapp.example/a/column/getList?channel=szsxs";
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's life: a later call detaches it from its old
        // parent, because a view that still has a parent cannot be added again, and returns it
        // without re-wiring listeners or refetching.
        if (mView != null) {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            return mView;
        }
        // Created only on first inflation, so the queue lives until onDestroy stops it.
        mQueue = Volley.newRequestQueue(mContext);
        mView = inflater.inflate(R.layout.fragment_four_hour_layout,null);
        horizLine = mView.findViewById(R.id.horiz_line);
        noContent = (RelativeLayout) mView.findViewById(R.id.no_content);
        mReLoad = (ImageView) mView.findViewById(R.id.reload);
        mList = (SwipeRecyclerView) mView.findViewById(R.id.dispath_list);
        mAdapter = new FourHourListAdapter(mContext,listItems);
        mList.setAdapter(mAdapter);
        mReLoad.setOnClickListener(this);
        mList.setOnRefreshListener(this);
        mList.setOnLoadMoreListener(this);
        // Marks the first load so that whichever path ends this refresh dismisses the progress
        // shown next.
        isFistLoading = true;
        CustomLoadView.getInstance(getActivity()).showProgress(" ");
        onRefresh();
        return mView;
    }

    @Override
    public void onDestroy() {
        // Only the shared instance clears the static field, so destroying any other instance
        // leaves getInstance's cached fragment in place.
        if (newsFragment == this) {
            newsFragment = null;
        }
        if (mQueue != null) {
            // Stopping the queue halts its dispatcher threads, so no further requests from this
            // fragment are processed.
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // With a connection the mode and page are reset and page 1 is requested; offline, the
        // spinner and progress are cleared, no request is sent, and the no-content view appears
        // only if nothing has been received yet.
        if (NetStateConect.hasNetWorkConection(mContext)) {
            noContent.setVisibility(View.GONE);
            m_mode = REFRESH;
            m_pageNum = 1;
        } else {
            ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
            mList.setRefresh(false);
            if (isFistLoading) {
                isFistLoading = false;
                CustomLoadView.getInstance(getActivity()).dismissProgress();
            }
            if (listItems == null || listItems.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
            }
            return;
        }
        requestData(m_pageNum);
    }

    @Override
    public void onLoadMore() {
        // A second scroll to the end while a page is still in flight returns here without sending
        // a request.
        if (isLoadingMore){
            return;
        }
        isLoadingMore = true;
        if (NetStateConect.hasNetWorkConection(mContext)) {
            mList.setRefresh(false);
            mList.toggleEmptyFooter(false);
            mList.toggleLoadFooter(true);
            // Requests the current m_pageNum, which the last successful page already advanced;
            // e.g. after page 1 loads, this asks for page 2.
            m_mode = LOAD_MORE;
            requestData(m_pageNum);
        } else {
            isLoadingMore = false;
            ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
            mList.setRefresh(false);
            mList.toggleEmptyFooter(true);
            mList.toggleLoadFooter(false);
            return;
        }
    }

    private void requestData(int pageIndex) {
        String str_url;
        if (!TextUtils.isEmpty(url)) {
            // Paging goes in the query string; e.g. page 2 appends &pageNo=2&pageSize=15.
            str_url = url + String
                    .format("&pageNo=%d&pageSize=%d",pageIndex,mPageSize);
            JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST,str_url,null,new
                    Response.Listener<JSONObject>(){
                @Override
                public void onResponse(JSONObject response) {
                    isLoadingMore = false;
                    mList.setRefresh(false);
                    FourHourNewsBean jsonBean = new Gson().fromJson(response.toString(),FourHourNewsBean.class);
                    if (isFistLoading){
                        isFistLoading = false;
                        CustomLoadView.getInstance(getActivity()).dismissProgress();
                    }
                    if("200".equals(jsonBean.getCode())){
                        // The divider line is shown on any response whose code is the string
                        // "200", and the error callback hides it again.
                        horizLine.setVisibility(View.VISIBLE);
                        // The received page replaces listItems before the mode check, so the size
                        // tests below measure this page only.
                        listItems = jsonBean.getData().getList();
                        if (listItems != null && listItems.size() > 0) {
                            // REFRESH hands the new page to the adapter as its whole list;
                            // LOAD_MORE appends it to the adapter's current list and sets that
                            // list back.
                            if (m_mode == REFRESH) {
                                mAdapter.setItemList(listItems);
                            } else if (m_mode == LOAD_MORE){
                                List<NewsContentSection> itemList = mAdapter.getItemList();
                                itemList.addAll(listItems);
                                mAdapter.setItemList(itemList);
                            }
                            // Footers change only on refresh: a full page of 15 shows the load
                            // footer, while a shorter one, e.g. 9 items, shows the empty footer as
                            // the end of the list. During load-more the load footer turned on in
                            // onLoadMore stays on.
                            if (m_mode == REFRESH) {
                                mList.toggleEmptyFooter((listItems.size() < mPageSize));
                                mList.toggleLoadFooter((listItems.size() >= mPageSize));
                            }
                            mAdapter.notifyDataSetChanged();
                            // Advanced only here, after a non-empty page has been shown.
                            m_pageNum++;
                        } else {
                            // An empty page during load-more marks the end of the list; on refresh
                            // the list and its footers are left as they were.
                            if (m_mode == LOAD_MORE) {
                                mList.toggleEmptyFooter(true);
                                mList.toggleLoadFooter(false);
                            }
                        }
                    } else {
                        // A non-200 code ends load-more the same way; the no-content view appears
                        // only when listItems is an empty list, not when it is null.
                        if (m_mode == LOAD_MORE) {
                            mList.toggleEmptyFooter(true);
                            mList.toggleLoadFooter(false);
                        }
                        if (listItems != null && listItems.size() == 0) {
                            noContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Errors turn the load footer off without showing the empty footer, hide the
                    // divider line, and show the no-content view only when listItems is empty.
                    isLoadingMore = false;
                    mList.setRefresh(false);
                    mList.toggleLoadFooter(false);
                    horizLine.setVisibility(View.GONE);
                    if (isFistLoading){
                        isFistLoading = false;
                        CustomLoadView.getInstance(getActivity()).dismissProgress();
                    }
                    if(listItems != null && listItems.size() == 0){
                        noContent.setVisibility(View.VISIBLE);
                    }
                }
            },false);
            mQueue.add(mRequest);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Retrying from the reload image shows the full-screen progress again and then runs
            // the same path as a pull-to-refresh.
            case R.id.reload:
                isFistLoading = true;
                CustomLoadView.getInstance(getActivity()).showProgress(" ");
                onRefresh();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Left empty, so pager visibility changes start no load here; loading begins in onCreateView
     * and in the listeners.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
