/*
 * Shows newspaper entries in a pull-to-refresh list. Each network request fetches CACHE_PAGE_SIZE
 * (60) items into the static s_cache, and the screen reveals them PAGE_SIZE (20) at a time through
 * m_datas, the adapter's list. A refresh or date pick resets the counters and requests the first
 * network page. afterProxyCallback hands the response to onAsyncData, which fills s_cache, and
 * then rebuilds or extends the visible list according to m_mode. onLoadMore shows the next cached
 * slice and requests the following network page once 20 or fewer cached items remain unshown.
 */
package com.galnonia.newsapp.module.newspaper;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.BaseBean;
import com.galnonia.newsapp.model.newspapermodel.NewspaperViewBean;
import com.galnonia.newsapp.net.IRequester;
import com.galnonia.newsapp.net.RequestProxy;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class Newspaper2Activity extends BaseActivity implements  IRequester, SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.OnLoadMoreListener, View.OnClickListener {

    /**
     * Besides naming a mode, REFRESH is the tag requestData passes with every request, whatever
     * the mode.
     */
    public static final int REFRESH = 1;
    public static final int PAGE_START = 1;
    public static final int PAGE_SIZE = 20;
    public static final boolean MEMORY_CACHE = true;
    /**
     * Items asked for per network request: three display slices of PAGE_SIZE.
     */
    public static final int CACHE_PAGE_SIZE = 60;
    public static final int LOAD_MORE = 2;
    public static final int LOAD_MORE_EMPTY = 3;
    public static final int WAIT = 0;
    /**
     * Visible items, which the adapter was built with; viewLoad copies consecutive slices of
     * s_cache into it, so it stays a prefix of the cache.
     */
    private List<NewspaperViewBean> m_datas = new ArrayList<>();
    private NewspaperViewAdapter m_adapter;
    private SwipeRecyclerView m_list;
    private TextView m_txtTitle;
    private TextView m_emptyView;
    private ImageButton m_btnCalendar;
    private ImageView m_btnBack;
    private TextView m_txtDate;

    private String m_url = "https://xcx.newsapp.example/a/paper/getNode?auth=YOUR_AUTH_KEY&version=2.0.0";
    private String m_dateString;
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Set by onRefresh/onLoadMore before a request. onAsyncData and afterProxyCallback read it to
     * decide how to treat the response, and afterProxyCallback sets it back to WAIT.
     */
    private int m_mode = WAIT;

    /**
     * Counts slices moved from the cache to the screen; reset on refresh.
     */
    private int m_pageNum = PAGE_START;
    /**
     * Static, so fetched items outlive this activity instance and are shared by every instance; a
     * response in REFRESH mode clears it before adding.
     */
    public static List<NewspaperViewBean> s_cache = new ArrayList<>();
    protected RequestProxy m_request;
    /**
     * Next network page to request: reset to PAGE_START on refresh and advanced only when a
     * response yields a parsed list.
     */
    private int m_cachePageNum=PAGE_START;


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_newspaper);
        m_request = new RequestProxy(this);
        initView();
        initListener();
        // Loads the first page at start-up. It runs after the views and listeners are set up,
        // because the response path touches m_list and the adapter.
        onRefresh();
    }

    private void initView() {
        m_btnBack = (ImageView) findViewById(R.id.left_top_img);
        m_txtTitle = (TextView) findViewById(R.id.top_title);
        m_btnCalendar = (ImageButton) findViewById(R.id.right_top_button);
        m_txtTitle.setText(R.string.newspaper_title);
        m_btnBack.setBackgroundResource(R.drawable.title_back_white);
        m_btnCalendar.setScaleType(ImageView.ScaleType.CENTER);
        m_btnCalendar.setImageResource(R.drawable.icon_calendar);
        m_list = (SwipeRecyclerView) findViewById(R.id.list_body);
        m_emptyView = (TextView) findViewById(R.id.txt_empty);
        m_adapter = new NewspaperViewAdapter(m_datas, this);
        m_txtDate = (TextView) findViewById(R.id.txt_date);
        m_list.setAdapter(m_adapter);

    }

    private void initListener() {
        m_btnBack.setOnClickListener(this);
        m_btnCalendar.setOnClickListener(this);
        m_list.setOnLoadMoreListener(this);
        m_list.setOnRefreshListener(this);
    }

    /**
     * The page number sent comes from m_cachePageNum and the page size from pageSize. No date key
     * is sent until a date has been picked.
     */
    private void requestData(int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        if (m_dateString != null && !"".equals(m_dateString)) {
            params.put("date", m_dateString);//格式为：2016-01-01
        }
        params.put("token", "");
        params.put("pageSize", pageSize + "");
        params.put("pageNo", m_cachePageNum + "");
        m_request.requestData(REFRESH, m_url, params);
    }

    private void testData() {
        NewspaperViewBean temp = new NewspaperViewBean();
        temp.setCover("http://paper.newsapp.example/images_new/3/2018-04/25/1/201804251_brief.jpg");
        temp.setNode("node_700");
        temp.setNodeName("1\\uff1a\\u5c01\\u9762");
        temp.setShareUrl("http:\\/\\/paper.newsapp.example\\/html\\/2018-04\\/25\\/node_700.htm");
        m_datas.add(temp);
        m_adapter.setItemList(m_datas);
        m_adapter.notifyDataSetChanged();
    }

    //处理网络层业务的逻辑
    protected void onAsyncData(String tag, JSONObject response) {
        // Ends the refresh spinner for any response. A null response shows the load footer and
        // already sets WAIT here, so afterProxyCallback then skips both viewLoad and viewRefresh.
        m_list.setRefresh(false);
        if (response == null) {
            m_list.toggleLoadFooter(true);
            m_mode=WAIT;
            return;
        }
        Gson gson = new Gson();
        BaseBean baseBean = gson.fromJson(response.toString(), BaseBean.class);
        if ("200".equals(baseBean.getCode())) {
            String date = "";
            String dateString = "";
            ArrayList<NewspaperViewBean> list = null;
            try {
                JSONObject data = response.getJSONObject("data");
                list = gson.fromJson(data.get("list").toString(), new TypeToken<ArrayList<NewspaperViewBean>>() {
                }.getType());
                date = String.valueOf(data.get("date"));
                dateString = String.valueOf(data.get("dateStr"));

            } catch (Exception e) {
            }
            // If data or list cannot be read, the exception is swallowed, list stays null and
            // s_cache keeps its previous contents. In REFRESH mode, afterProxyCallback still
            // rebuilds the screen from that old cache.
            if (list != null) {
                // The header shows dateStr, while the adapter receives date.
                m_txtDate.setText(dateString);
                m_adapter.setDate(date);
                if (REFRESH == m_mode) {
                    s_cache.clear();
                }
                s_cache.addAll(list);
                m_cachePageNum++;
            }
        } else {
            // Server errors are toasted only when the user is waiting for items to appear (a
            // refresh or an exhausted cache). A background LOAD_MORE prefetch instead marks the
            // list as ended with the end footer.
            if (m_mode == REFRESH || m_mode == LOAD_MORE_EMPTY) {
                ToastUtil.showToast(baseBean.getMsg());
            }
            if (m_mode == LOAD_MORE) {
                m_list.toggleEmptyFooter(true);
                m_list.toggleLoadFooter(false);
            }
        }
    }

    private void showDateDialog() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker and Calendar both number months from 0, so month is stored unchanged;
                // the calendar keeps the pick, so the dialog reopens on it.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Picking a date reloads from the first network page for that date.
                m_dateString = "" + DateFormat.format("yyyy-MM-dd", calendar);//格式为：2016-01-01
                onRefresh();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        datePickerDialog.show();
    }

    @Override
    final public void beforeProxyCallback() {
        dismissProgress();
    }

    @Override
    final public void afterProxyCallback(String aS, JSONObject aJsonObject) {
        onAsyncData(aS, aJsonObject);
        // Display step after onAsyncData has filled the cache. LOAD_MORE_EMPTY shows the slice
        // that was missing when onLoadMore found the cache used up, and REFRESH replaces the list.
        // A LOAD_MORE prefetch shows nothing now; its items appear on later onLoadMore calls.
        if(m_mode==LOAD_MORE_EMPTY){
            viewLoad();
        }else if(m_mode==REFRESH){
            viewRefresh();
        }
        m_mode = WAIT;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_top_img:
                finish();
                break;
            case R.id.right_button:
            case R.id.right_top_button:
                showDateDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(){
        m_emptyView.setVisibility(View.GONE);
        m_mode = REFRESH;
        m_pageNum = PAGE_START;
        m_cachePageNum=PAGE_START;
        requestData(PAGE_START, CACHE_PAGE_SIZE);//一次性拉取60条缓存下来
    }

    @Override
    public void onLoadMore(){
        m_emptyView.setVisibility(View.GONE);
        m_mode = LOAD_MORE;
        // viewLoad shows the next cached slice at once and returns how many cached items remain
        // unshown. Example: 60 cached and 20 shown gives 40 shown and diff = 20, so the next 60
        // are prefetched quietly in LOAD_MORE mode. With 60 cached and 60 shown, the slice is
        // empty and diff = -1, so the mode becomes LOAD_MORE_EMPTY and the response is displayed
        // when it arrives.
        int diff = viewLoad();
        if (diff <= PAGE_SIZE) {
            if (diff < 0) {
                m_mode = LOAD_MORE_EMPTY;
            }
            modelLoad();
        }
    }

    private void modelLoad() {
        requestData(m_cachePageNum, CACHE_PAGE_SIZE);
    }

    // 从缓存中取下一页显示，返回缓存中剩余条数，缓存已取完时返回-1
    private int viewLoad() {
        // Clamped to the cache size. subList throws if m_datas is longer than s_cache, so m_datas
        // must remain a prefix of the cache.
        int toIndex = m_datas.size() + PAGE_SIZE;
        if (toIndex >= s_cache.size()) {
            toIndex = s_cache.size();
        }
        List<NewspaperViewBean> subList = s_cache.subList(m_datas.size(), toIndex);
        // Nothing left to show. On REFRESH this means an empty result, so the cleared list is
        // redrawn and the empty view and end footer appear. Otherwise the caller gets -1 and
        // fetches more.
        if (subList.size() == 0) {
            if (REFRESH == m_mode) {
                m_adapter.notifyDataSetChanged();
                m_list.toggleEmptyFooter(true);
                m_list.toggleLoadFooter(false);
                m_emptyView.setVisibility(View.VISIBLE);
            }
            return -1;
        }
        m_datas.addAll(subList);
        m_adapter.notifyDataSetChanged();
        m_pageNum++;
        if (REFRESH == m_mode) {
            // After a refresh, a first slice shorter than 20 means the whole cache fit on screen,
            // so the end footer replaces the load footer. Example: 15 cached gives 15 shown and
            // the end footer on.
            m_list.toggleEmptyFooter(subList.size() < PAGE_SIZE);
            m_list.toggleLoadFooter(!(subList.size() < PAGE_SIZE));
            m_list.scrollToPosition(0);
        }
        if (m_datas.size() == 0) {
            m_emptyView.setVisibility(View.VISIBLE);
        }
        // Unshown cached items; 0 when everything cached is visible.
        return s_cache.size() - m_datas.size();
    }

    /**
     * Clearing first makes viewLoad start again from index 0 of the refilled cache.
     */
    private void viewRefresh(){
        m_datas.clear();
        viewLoad();
    }

}
