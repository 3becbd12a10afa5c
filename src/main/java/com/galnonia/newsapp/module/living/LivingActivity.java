/*
 * Shows a paged news list for one channel, fetched as JSON with Volley and parsed by Gson into
 * LivingNewsBean. The base URL comes from the second stored home label, with a fixed fallback.
 * Refresh and load-more both go through requestData: m_mode (1 for refresh, 2 for load-more) tells
 * the response handler whether to replace or append rows, and m_pageNum advances only on a
 * successful non-empty page. isLoadingMore blocks a second load-more until a response or error
 * arrives. isFistLoading ties the full-screen progress dialog to the first request after onCreate
 * or a reload tap, and the no-content view appears when nothing can be shown.
 */
package com.galnonia.newsapp.module.living;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.db.NewsFrameLabelHelper;
import com.galnonia.newsapp.model.livingnewsmodel.LivingNewsBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.module.living.fragment.LivingAdapter;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.NetStateConect;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class LivingActivity extends BaseActivity implements View.OnClickListener, SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private String url;
    /**
     * Starts as the adapter's backing list, but each successful response reassigns it to the page
     * just received, so the emptiness checks later test that page.
     */
    private List<NewsContentSection> listItems = new ArrayList<>();
    private SwipeRecyclerView mList;// 新闻列表对象
    private LivingAdapter mAdapter;// 新闻数据适配器
    private ImageView titleLeft;
    private TextView headTitle;
    private LinearLayout newsContentHeadBackLayout;
    private RequestQueue mQueue;
    private NewsHomeLabelBean mNewsBean;
    /**
     * Next 1-based page to request; reset to 1 by onRefresh.
     */
    private int m_pageNum = 1;
    private int mPageSize = 15;
    private int m_mode = 0; // 0 is not handling ,1 is refreshing ,2 is loading
    // more
    private boolean isFistLoading = false;// 异步加载数据
    /**
     * start is taken in initView and end on each response, for the load-time log.
     */
    private long start = 0, end = 0;
    /**
     * Set when onLoadMore proceeds and cleared by both callbacks and by the offline path;
     * onRefresh neither checks nor sets it.
     */
    private boolean isLoadingMore = false;// 加载数据接口过于频繁，则用来控制
    private RelativeLayout noContent;
    private ImageView mReLoad;// 重新加载
    private View horizLine;// 横线

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_dispatch_layout);
        // Labels come from the local database; index 1 is read, so at least two labels must be
        // stored.
        List<NewsHomeLabelBean> lableBeanList = NewsFrameLabelHelper.open(getBaseContext()).selectNewsHomeLabelList();
        if (lableBeanList != null && lableBeanList.size() > 1) {
            mNewsBean = lableBeanList.get(1);
            String tempUrl = mNewsBean.getUrl();
            // A fixed column URL is used when the stored label has no URL or fewer than two labels are stored.
            if (!TextUtils.isEmpty(tempUrl)) {
                url = tempUrl;
            } else {
                url = "https://news.example/a/column/getList?channel=szkx";
            }
        } else {
            url = "https://news.example/a/column/getList?channel=szkx";
        }
        // Views must exist before onRefresh, which touches noContent and mList.
        initView();
        initListener();
        // 当重新加载时，需要再次加载数据的话，下面三行代码需要重新加载
        this.isFistLoading = true;
        CustomLoadView.getInstance(mContext).showProgress(" ");
        onRefresh();
    }

    private void initView() {
        start = System.currentTimeMillis();
        mQueue = Volley.newRequestQueue(mContext);
        horizLine = findViewById(R.id.horiz_line);
        noContent= (RelativeLayout) findViewById(R.id.no_content);
        mReLoad= (ImageView) findViewById(R.id.reload);
        mList = (SwipeRecyclerView) findViewById(R.id.dispath_list);
        titleLeft = (ImageView) findViewById(R.id.news_content_head_back);
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setText("上证快讯");
        newsContentHeadBackLayout = (LinearLayout) findViewById(R.id.news_content_head_back_layout);
        mAdapter = new LivingAdapter(mContext, listItems);
        mList.setAdapter(mAdapter);
    }

    public void initListener() {
        mReLoad.setOnClickListener(this);
        mList.setOnRefreshListener(this);
        mList.setOnLoadMoreListener(this);
        titleLeft.setOnClickListener(this);
        newsContentHeadBackLayout.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, 1);
            mList.setRefresh(false);
            // Offline, the first-load dialog is closed, and the empty view is shown only if no
            // rows are held.
            if (isFistLoading) {
                isFistLoading = false;
                CustomLoadView.getInstance(mContext).dismissProgress();
            }
            if (listItems == null || listItems.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The empty view is hidden before the request; the callbacks show it again when the result
        // is empty.
        noContent.setVisibility(View.GONE);
        m_mode = 1;
        m_pageNum = 1;
        requestData(m_pageNum);
    }

    @Override
    public void onLoadMore() {
        // A second load-more gesture while one is still pending is ignored.
        if (!isLoadingMore) {
            isLoadingMore = true;
            if (!NetStateConect.hasNetWorkConection(mContext)) {
                ToastUtil.showToast(R.string.net_error, 1);
                mList.setRefresh(false);
                mList.toggleEmptyFooter(true);
                mList.toggleLoadFooter(false);
                // Cleared here because no callback will run to clear it.
                isLoadingMore = false;
                return;
            }
            mList.setRefresh(false);
            mList.toggleEmptyFooter(false);
            mList.toggleLoadFooter(true);
            m_mode = 2;
            requestData(m_pageNum);
        }
    }

    private void requestData(int pageNum) {
        if (!TextUtils.isEmpty(url)) {
            // Page 3 appends "&pageNo=3&pageSize=15" to the base URL.
            String realUrl = url + String.format("&pageNo=%d&pageSize=%d", pageNum, mPageSize);
            // 第一个参数表示请求类型为get
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, realUrl,null,new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    isLoadingMore = false;// 可以重新请求数据
                    mList.setRefresh(false);
                    Gson gson = new Gson();
                    LivingNewsBean resultBean = gson.fromJson(jsonObject.toString(), LivingNewsBean.class);
                    // The dialog is dismissed for any parsed response, before the code is checked.
                    if (isFistLoading) {
                        isFistLoading = false;
                        CustomLoadView.getInstance(mContext).dismissProgress();
                    }
                    if ("200".equals(resultBean.getCode())) {
                        horizLine.setVisibility(View.VISIBLE);
                        // The received page replaces listItems; in refresh mode it also becomes
                        // the adapter's list.
                        listItems = resultBean.getData().getList();
                        if (listItems != null && listItems.size() > 0) {
                            if (m_mode == 1) {
                                mAdapter.setItemList(listItems);
                            } else if (m_mode == 2) {
                                List<NewsContentSection> temp = mAdapter.getItemList();
                                temp.addAll(listItems);
                                mAdapter.setItemList(temp);
                            }
                            // Only a refresh sets the footers: a first page of 15 or more rows
                            // shows the load footer, while 8 rows show the empty footer.
                            if (m_mode == 1) {
                                mList.toggleEmptyFooter(listItems.size() < mPageSize);
                                mList.toggleLoadFooter(listItems.size() >= mPageSize);
                            }
                            mAdapter.notifyDataSetChanged();
                            // Advanced only after a successful non-empty page, so an empty or
                            // failed page is requested again on the next load-more.
                            m_pageNum++;
                        } else {
                            if (m_mode == 2) {
                                mList.toggleEmptyFooter(true);
                                mList.toggleLoadFooter(false);
                            }
                        }
                    } else {
                        if (m_mode == 2) {
                            mList.toggleEmptyFooter(true);
                            mList.toggleLoadFooter(false);
                        }
                        // With a code other than "200", the empty view appears only if listItems
                        // is an empty list; a null or non-empty list leaves it hidden.
                        if (listItems != null && listItems.size() == 0) {
                            noContent.setVisibility(View.VISIBLE);
                        }
                    }
                    end = System.currentTimeMillis();
                    Calendar mCalendar = Calendar.getInstance();
                    // The elapsed milliseconds are set as a Calendar time and read back as minute,
                    // second and millisecond fields for the log line.
                    mCalendar.setTimeInMillis(end - start);
                    String mins = mCalendar.get(Calendar.MINUTE)+"分";
                    String sec = mCalendar.get(Calendar.SECOND)+"秒";
                    String millis = mCalendar.get(Calendar.MILLISECOND)+" 微秒";
                    System.out.println("livingfragment页面加载耗时: "+mins+" "+sec+" "+millis);
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isLoadingMore = false;// 可以重新请求数据
                    mList.setRefresh(false);
                    if (m_mode == 2) {
                        mList.toggleEmptyFooter(true);
                        mList.toggleLoadFooter(false);
                    }
                    // The horizontal line is hidden on error; a later "200" response shows it
                    // again.
                    horizLine.setVisibility(View.GONE);
                    if (isFistLoading) {
                        isFistLoading = false;
                        CustomLoadView.getInstance(mContext).dismissProgress();
                    }
                    if (listItems != null && listItems.size() == 0) {
                        noContent.setVisibility(View.VISIBLE);
                    }
                }
            },false);
            mQueue.add(jsonObjectRequest);
        }
    }

    @Override
    public void onDestroy() {
        if (mQueue != null) {
            // Every pending request is cancelled before the queue stops, so Volley delivers no
            // callbacks to the destroyed activity.
            mQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back controls close the activity.
            case R.id.news_content_head_back:// 返回主页面
            case R.id.news_content_head_back_layout:// 返回主页面
                finish();
                break;
            case R.id.reload:// 重新加载数据
                // A reload tap repeats the onCreate sequence: set the flag, show the progress
                // dialog, then refresh.
                this.isFistLoading = true;
                CustomLoadView.getInstance(mContext).showProgress(" ");
                onRefresh();
                break;
        }
    }
}
