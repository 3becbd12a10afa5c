/*
 * Shows newspaper entries in a pull-to-refresh list paged straight from the network, PAGE_SIZE
 * (20) items per request, with no local cache. onRefresh and onLoadMore set m_mode and request a
 * page. The response returns through afterProxyCallback to onAsyncData, which replaces the list on
 * REFRESH or appends to it on LOAD_MORE and updates the footers. m_pageNum names the next page to
 * ask for, so load-more continues after the last page that arrived. Picking a date in the calendar
 * dialog refreshes the list for that date.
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

@Deprecated
public class NewspaperActivity extends BaseActivity implements IRequester, SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.OnLoadMoreListener, View.OnClickListener {

    /**
     * Besides naming a mode, REFRESH is the tag requestData passes with every request.
     */
    public static final int REFRESH = 1;
    public static final int PAGE_START = 1;
    public static final int PAGE_SIZE = 20;
    public static final int LOAD_MORE = 2;
    public static final int WAIT = 0;
    /**
     * Backing list the adapter was built with; onAsyncData changes it in place and then calls
     * notifyDataSetChanged.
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
     * Set by onRefresh/onLoadMore before each request so onAsyncData knows whether to replace or
     * append; reset to WAIT after each response.
     */
    private int m_mode = WAIT;

    /**
     * Next page to request: reset to 1 by onRefresh and advanced by each response that yields a
     * parsed list. Example: a refresh asks for page 1, its items raise this to 2, and the first
     * load-more then asks for page 2.
     */
    private int m_pageNum = PAGE_START;
    protected RequestProxy m_request;


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_newspaper);
        m_request = new RequestProxy(this);
        initView();
        initListener();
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
     * Every request asks for PAGE_SIZE items of pageNo. The date key is sent only after a date has
     * been picked.
     */
    private void requestData(int pageNo) {
        Map<String, String> params = new HashMap<>();
        if (m_dateString != null && !"".equals(m_dateString)) {
            params.put("date", m_dateString);
        }
        params.put("token", "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("pageNo", pageNo + "");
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
        // Any response ends the pull-to-refresh spinner. On a null response nothing else changes
        // on screen, but afterProxyCallback still resets the mode to WAIT.
        m_list.setRefresh(false);
        if (response == null) {
            return;
        }
        Gson gson = new Gson();
        BaseBean baseBean = gson.fromJson(response.toString(), BaseBean.class);
        // Only code "200" counts as success; any other code goes to the error branch below.
        if ("200".equals(baseBean.getCode())) {
            String date = "";
            ArrayList<NewspaperViewBean> list = null;
            try {
                JSONObject data = response.getJSONObject("data");
                list = gson.fromJson(data.get("list").toString(), new TypeToken<ArrayList<NewspaperViewBean>>() {
                }.getType());
                date = String.valueOf(data.get("date"));

            } catch (Exception e) {
            }
            // When data or list fails to parse, the exception is swallowed and list stays null.
            // Nothing is added, the page counter does not move, and only the empty-view check
            // below runs.
            if (list != null) {
                m_txtDate.setText(date);
                m_adapter.setDate(date);
                // A refresh replaces the list and a load-more appends to it.
                if (REFRESH == m_mode) {
                    m_datas.clear();
                }
                m_datas.addAll(list);
                m_adapter.notifyDataSetChanged();
                m_pageNum++;
                // Only a refresh sets the footers from the result size. Fewer than 20 items means
                // there is no next page, so the end footer shows instead of the load footer.
                // Example: a refresh returning 12 items turns the end footer on.
                if (REFRESH == m_mode) {
                    m_list.toggleEmptyFooter(list.size() < PAGE_SIZE);
                    m_list.toggleLoadFooter(!(list.size() < PAGE_SIZE));
                    m_list.scrollToPosition(0);
                }
            }
            // Shown when a successful response leaves the list empty, such as a refresh that
            // returns no items.
            if (m_datas.size() == 0) {
                m_emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // Error messages are toasted in every mode. During load-more, the end footer also
            // replaces the load footer, so no further page is offered.
            ToastUtil.showToast(baseBean.getMsg());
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
                // The picked date becomes the date parameter, and the list reloads from page 1.
                m_dateString = "" + DateFormat.format("yyyy-MM-dd", calendar);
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
        // Reset after each response, so m_mode only describes a request still in flight.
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
    public void onRefresh() {
        m_emptyView.setVisibility(View.GONE);
        m_mode = REFRESH;
        // Resetting the counter here lets the successful page-1 response move it to 2 for the next
        // load-more.
        m_pageNum = PAGE_START;
        requestData(1);
    }

    @Override
    public void onLoadMore() {
        m_emptyView.setVisibility(View.GONE);
        m_mode = LOAD_MORE;
        // Requests the page after the last one received; on success onAsyncData appends it and
        // advances m_pageNum.
        requestData(m_pageNum);
    }

}
