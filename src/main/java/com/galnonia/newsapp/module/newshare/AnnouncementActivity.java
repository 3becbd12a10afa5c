/*
 * Shows a paged list of announcements from the URL passed in the launching intent, with
 * pull-to-refresh and load-more. Each fetch goes through announcementRequest, which posts the
 * current page number and PAGE_SIZE on a lazily created Volley queue. The reply returns through
 * onResponse, tagged REQUEST_ANNOUNCEMENT, to onAnnouncementResult. m_mode records which kind of
 * fetch is pending, and refresh and load-more are ignored unless it is WAIT. m_datas is the very
 * list the adapter holds, and m_pageNum advances after each successful page.
 */
package com.galnonia.newsapp.module.newshare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.net.IMarkedListener;
import com.galnonia.newsapp.net.MarkedJsonObjectRequest;
import com.galnonia.newsapp.net.RequestUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnnouncementActivity extends BaseActivity implements View.OnClickListener,SwipeRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IMarkedListener<JSONObject>, Response.ErrorListener {
    /**
     * Fetch states kept in m_mode: WAIT means no refresh or load-more is pending, and the first
     * fetch from initData also runs in WAIT.
     */
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;

    /**
     * Tag set on each request and matched in onResponse to route the reply.
     */
    private static final int REQUEST_ANNOUNCEMENT		= 0;
    private static final int PAGE_SIZE = 10;

    private SwipeRecyclerView m_recyclerView;
    private ArrayList<Map<String,Object>> m_datas = new ArrayList<>();
    private AnnouncementAdapter m_adapter;

    private ImageButton m_btnBack;

    private int m_mode = WAIT;
    private RequestQueue m_requestQueue;
    /**
     * 1-based page number sent with each request; reload resets it to 1 and each successful page
     * raises it by one.
     */
    private int m_pageNum = 1;
    private String m_currentUrl = "https://xcx.galnonia.com/a/column/getList?channel=ggjj";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);

        initView();
        initListener();
        initData();

    }

    private void initView(){
        m_btnBack   = (ImageButton)findViewById(R.id.btn_back);

        m_adapter = new AnnouncementAdapter(this, m_datas);
        m_recyclerView = (SwipeRecyclerView)findViewById(R.id.listview);
        m_recyclerView.setAdapter(m_adapter);
        m_recyclerView.toggleLoadFooter(true);
    }
    private void initListener(){
        m_btnBack.setOnClickListener(this);
        m_recyclerView.setOnRefreshListener(this);
        m_recyclerView.setOnLoadMoreListener(this);

    }
    private void initData(){
        Intent intent =getIntent();
        NewsHomeLabelBean label = new NewsHomeLabelBean();
        String url = label.getUrl();
        if (url!= null && !url.equals("")){
            m_currentUrl = url;
        }
        // The "url" extra replaces whatever value was chosen above, so the launching intent
        // decides the address of every request.
        m_currentUrl = intent.getStringExtra("url");
        // This first fetch runs with m_mode still WAIT, so its result replaces the list without
        // touching the footers.
        announcementRequest();
    }

    private void reload(){
        m_mode = REFRESH;
        m_pageNum = 1;
        announcementRequest();
    }

    private void loadMore(){
        m_mode = LOAD_MORE;
        announcementRequest();
    }

    /**
     * 请求公告数据
     */
    private void announcementRequest(){
        String url = m_currentUrl;
        Map<String, Object> params	= new HashMap<String, Object>();
        params.put(DataList.m_announcementRequestKey[0],DataList
                .m_announcementRequestValue[0]);
        // Page number and PAGE_SIZE become strings by concatenation with a DataList keyword; the
        // URL returned by addBodyAsPostfix is the one the POST is sent to.
        params.put(DataList.m_announcementRequestKey[1],m_pageNum+DataList
                .m_numberKeywords[3]);
        params.put(DataList.m_announcementRequestKey[2],PAGE_SIZE+DataList
                .m_numberKeywords[3]);
        url = RequestUtil.addBodyAsPostfix(url,params);
        MarkedJsonObjectRequest markedJsonObjectRequest =
                new MarkedJsonObjectRequest(Request.Method.POST,
                url, this, this,
                true);
        markedJsonObjectRequest.setRequestType(REQUEST_ANNOUNCEMENT);
        // The queue is created on first use and reused; onDestroy stops it and clears the field.
        if (m_requestQueue == null) {
            m_requestQueue = Volley.newRequestQueue(this);
        }
        m_requestQueue.add(markedJsonObjectRequest);
    }

    private void onAnnouncementResult(Map<String, Object> response){
        //避免停留在刷新页面
        m_recyclerView.setRefresh(false);
        // The status code is parsed from its text; anything other than 200 only shows a toast with
        // the message entry, leaving list, page number and footers as they were.
        int code = Integer.valueOf(response
                .get(DataList
               .m_responseKey[0]).toString());
        if(code != 200){
            ToastUtil.showToast(getString(R.string
                    .request_failed)+response.get(DataList
                    .m_responseKey[2]));
        }else{
            LinkedTreeMap data = (LinkedTreeMap)response.get(DataList
                    .m_responseKey[1]);
            ArrayList<Map<String,Object>> listMaps = (ArrayList<Map<String,Object>>)data.get(DataList
                    .m_announcementesponseKey[0]);

            ArrayList<Map<String,Object>> newDatas = new ArrayList<>();

            // REFRESH keeps only the new page: a short page such as 7 of 10 items shows the empty
            // footer and hides the load footer, while a full page of 10 does the reverse.
            if(m_mode == REFRESH){
                //真正的刷新页面
                m_recyclerView.toggleEmptyFooter(listMaps.size()<PAGE_SIZE);
                m_recyclerView.toggleLoadFooter(listMaps.size()>=PAGE_SIZE);
            }else if(m_mode == LOAD_MORE){
                //数据加载完成
                newDatas.addAll(m_adapter.getItemList());
                // After any load-more the empty footer is shown, whatever the size of the page.
                m_recyclerView.toggleEmptyFooter(true);
            }
            newDatas.addAll(listMaps);
            m_datas.clear();
            m_datas.addAll(newDatas);
            m_adapter.setItemList(m_datas);
            m_adapter.notifyDataSetChanged();
            // Example: a refresh fetches page 1 and sets m_pageNum to 2, so the next load-more
            // asks for page 2.
            m_pageNum += 1;
        }
        // Reset after every reply with a map, success or not, so the next refresh or load-more is
        // accepted.
        m_mode = WAIT;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //避免停留在刷新页面
        m_recyclerView.setRefresh(false);
        // The page number is left as it was, so a retry asks for the same page.
        m_mode = WAIT;
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    protected void onDestroy() {
        if (m_requestQueue != null) {
            m_requestQueue.stop();
            m_requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResponse(JSONObject response) {

    }

    @Override
    public void onResponse(Object requestType, Map<String, Object> response) {
        // Replies are dispatched by the tag set in announcementRequest; a null map is ignored.
        if (response == null) {

        } else {
            int type = Integer.valueOf(requestType.toString());
            switch (type) {
                case REQUEST_ANNOUNCEMENT:
                    onAnnouncementResult(response);
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id  = v.getId();
        switch (id){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh or load-more is pending; the progress indicator is shown before
        // reload resets the page to 1.
        if (m_mode == WAIT) {
            m_recyclerView.setRefreshing(true);// 开始出现刷新进度条
            reload();
        }
    }

    @Override
    public void onLoadMore() {
        if (m_mode == WAIT) {
            // Footers switch to the loading state before the next page is requested.
            m_recyclerView.toggleLoadFooter(true);
            m_recyclerView.toggleEmptyFooter(false);
            loadMore();
        }
    }
}
