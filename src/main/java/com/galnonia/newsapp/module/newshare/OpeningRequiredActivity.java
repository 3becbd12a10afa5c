/*
 * Screen listing NewsContentSection entries fetched page by page with a fixed channel and page
 * size. Refresh and load-more gestures reach shareTrendRequest only while m_mode is WAIT; the
 * anonymous success listener parses the reply with Gson into NewsContentInfo, replaces or extends
 * the adapter's list and sets the next page number, and both listeners return m_mode to WAIT and
 * stop the refresh indicator. The back button closes the activity.
 */
package com.galnonia.newsapp.module.newshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newshomemodel.NewsContentInfo;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.util.ErrorUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.util.VolleyUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OpeningRequiredActivity extends BaseActivity implements View.OnClickListener,
        SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Fetch states held in m_mode; refresh and load-more only start from WAIT.
     */
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    private static final int PAGE_SIZE = 10;

    private Context m_context;
    /**
     * Initial list handed to the adapter; after a successful reply the adapter holds the parsed
     * list instead, because setItemList swaps the reference.
     */
    private List<NewsContentSection> ContentSections = new ArrayList<>();
    private OpeningRequiredAdapter m_adapter;
    private SwipeRecyclerView m_recyclerView;
    private LinearLayout m_btnBack;

    private int m_mode = WAIT;
    /**
     * Next page for load-more: set to 2 after a first page or refresh, then raised by one after
     * each successful load-more.
     */
    private int m_pageNum = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_context = this;

        setContentView(R.layout.activity_opening_required);
        init();
    }


    private void init() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        m_adapter = new OpeningRequiredAdapter(m_context, ContentSections);
        m_recyclerView = findViewById(R.id.listview);
        m_recyclerView.setAdapter(m_adapter);
        m_recyclerView.toggleLoadFooter(true);

        m_btnBack = findViewById(R.id.btn_back);
    }

    private void initListener() {
        m_recyclerView.setOnRefreshListener(this);
        m_recyclerView.setOnLoadMoreListener(this);

        m_btnBack.setOnClickListener(this);
    }

    private void initData() {
        // The first request runs in WAIT mode, so pageNo is m_pageNum (1), the result replaces the
        // list, and m_pageNum becomes 2.
        shareTrendRequest();
    }

    /**
     * m_pageNum is left alone here; shareTrendRequest sends page 1 because m_mode is REFRESH.
     */
    private void reload() {
        m_mode = REFRESH;
        ContentSections.clear();
        shareTrendRequest();
    }

    private void loadMore() {
        m_mode = LOAD_MORE;
        shareTrendRequest();
    }

    private void shareTrendRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "kpbd");
        params.put("pageSize", "10");
        // pageNo is 1 on refresh and m_pageNum otherwise; the literal pageSize "10" matches
        // PAGE_SIZE.
        params.put("pageNo", (m_mode == REFRESH ? 1 : m_pageNum) + "");
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST,
                        "https://api.newsapp.example/a/column/getList", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            // Any exception while parsing or reading data and list is caught and
                            // printed, leaving the shown list as it was, while the lines after the
                            // catch still reset m_mode and the indicator.
                            NewsContentInfo info = gson.fromJson(response.toString(),NewsContentInfo.class);
                            List<NewsContentSection> list = info.getData().getList();
                            if(m_mode == LOAD_MORE){
                                // Prior items are inserted at the front so order stays old then
                                // new; e.g. 10 shown plus 10 fetched gives 20.
                                list.addAll(0,m_adapter.getItemList());
                            }
                            m_adapter.setItemList(list);
                            m_adapter.notifyDataSetChanged();
                            // Example: after a refresh m_pageNum is 2; a load-more then requests
                            // page 2 and on success sets it to 3.
                            m_pageNum = m_mode == LOAD_MORE ? m_pageNum + 1 : 2;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        m_mode = WAIT;
                        m_recyclerView.setRefresh(false);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        m_mode = WAIT;
                        m_recyclerView.setRefresh(false);
                        // ErrorUtil.VolleyErrorState classifies the error: states 0 and 1 show
                        // net_error, 2 shows data_error, any other shows no toast.
                        switch (ErrorUtil.VolleyErrorState(error)) {
                            case 0:
                            case 1:
                                ToastUtil.showToast(R.string.net_error);
                                break;
                            case 2:
                                ToastUtil.showToast(R.string.data_error);
                                break;
                            default:
                                break;
                        }
                    }
                },false);
        // Requests go to the app-wide queue from VolleyUtil rather than one owned by this
        // activity.
        VolleyUtil.getQueue().add(jsonObjectRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh gesture during a pending request is ignored.
        if (m_mode == WAIT) {
            reload();
        }

    }

    @Override
    public void onLoadMore() {
        if (m_mode == WAIT) {
            loadMore();
        }
    }
}
