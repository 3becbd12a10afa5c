/*
 * Shows a stock screen that polls a server URL: six summary cells sit above a two-page pager whose
 * pages get the up and down lists. onCreateView inflates the layout once, and init finds the
 * views, wires the tab and pager listeners, and starts a background HandlerThread. Each message on
 * that thread sends one request and, while the polling flag is set, posts the next message 30
 * seconds later. onResume starts this cycle, onPause stops it and cancels requests tagged with
 * this fragment, and onDestroy quits the thread and drops the cached instance. A reply goes
 * through onResponse to onStockResult, which fills the summary cells and hands one list to each
 * StockTop10Fragment page.
 */
package com.galnonia.newsapp.module.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.util.VolleyUtil;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.module.search.SearchActivity;
import com.galnonia.newsapp.net.IMarkedJsonListener;
import com.galnonia.newsapp.net.IMarkedListener;
import com.galnonia.newsapp.net.MarkedJsonObjectRequest;
import com.galnonia.newsapp.net.RequestUtil;
import com.galnonia.newsapp.util.StringUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StockFragment extends BaseFragment implements View.OnClickListener, IMarkedListener<JSONObject>, Response.ErrorListener, ViewPager.OnPageChangeListener, IMarkedJsonListener<JSONObject> {

    static final String TAG = "StockFragment";
    /**
     * Set as the request type in stockRequest and matched again in onResponse, so a reply with
     * this type goes to onStockResult.
     */
    private static final int REQUEST_STOCK = 0;
    /**
     * handleMessage never checks msg.what, so this value matters only for matching in
     * sendEmptyMessage, sendEmptyMessageDelayed and removeMessages.
     */
    private static final int MSG_UPDATE_INFO = 0x110;

	private View m_view;
	/**
	 * Taken from getActivity in onCreate and used for the failure toast text and the search
	 * intent.
	 */
	private Context m_context;

    // 顶栏组件
    private TextView m_btnPage0, m_btnPage1;        // 顶栏导航按键
    private ImageButton m_btnBack;                     // 返回按键

    private LinearLayout m_btnSearch;               // 搜索按键

    // total显示组件
    private TextView
            m_txtTitle00, m_txtTitle01, m_txtTitle02, m_txtTitle10, m_txtTitle11, m_txtTitle12,
            m_txtValue00, m_txtValue01, m_txtValue02, m_txtValue10, m_txtValue11, m_txtValue12,
            m_txtDetal00, m_txtDetal01, m_txtDetal02, m_txtDetal10, m_txtDetal11, m_txtDetal12,
            m_txtDetal200, m_txtDetal201, m_txtDetal202, m_txtDetal210, m_txtDetal211, m_txtDetal212;
    private ImageView
            m_picUp00, m_picUp01, m_picUp02, m_picUp10, m_picUp11, m_picUp12,
            m_picDown00, m_picDown01, m_picDown02, m_picDown10, m_picDown11, m_picDown12;
    /**
     * Built in initView as six rows indexed by rank 0 to 5, for grid cells 00, 01, 02, 10, 11, 12
     * in that order. Each text row holds title, value, detail and second detail. Each picture row
     * in m_totalPicList holds the up arrow, then the down arrow.
     */
    private TextView[][] m_totalTxtList;
    private ImageView[][] m_totalPicList;

    private ViewPager m_viewPager;  // 切换涨跌分页
    /**
     * Page 0 is the red-typed fragment and receives upList; page 1 is green-typed and receives
     * downList. The pager adapter holds this same list object, so list indexes equal pager
     * positions.
     */
    private ArrayList<Fragment> m_pageList;
    private StockTop10PageAdapter m_pageAdapter;

    private int m_type = 0; // type用于区别涨跌

    /**
     * Starts as the first default URL. getInstance replaces it with the bean's URL when that URL
     * is not empty, and every poll reads it again.
     */
    private String m_currentUrl = DataList.m_stockDefaultUrl[0];


    // 轮询机制相关对象
    private HandlerThread thread;
    public Handler handler;
    /**
     * Written on the main thread by the lifecycle methods and initData, and read on the polling
     * thread in handleMessage to decide whether to schedule another poll.
     */
    private Boolean m_isPollingOn = false;      // 是否需要轮询的标志

    /**
     * Set by getInstance and cleared in onDestroy, so a screen opened after a destroy gets a fresh
     * fragment and a fresh URL.
     */
    private static StockFragment m_instance;

    /**
     * The bean is read only on the first call, which then needs a non-null bean. Later calls
     * return the same instance and ignore their argument, so the URL cannot change afterwards,
     * until the instance is destroyed and the next call builds a new one.
     */
    public static StockFragment getInstance(NewsHomeLabelBean bean) {
        if(m_instance == null) {
            m_instance = new StockFragment();
            if(!StringUtil.isEmpty(bean.getUrl())) {
                m_instance.m_currentUrl = bean.getUrl();
            }
        }
        return m_instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view kept from an earlier pass is detached from its old parent before it is returned,
        // because a view can have only one parent and the container adds it again.
        if (m_view != null) {
            if (m_view.getParent() != null) {
                ((ViewGroup) m_view.getParent()).removeView(m_view);
            }
            return m_view;
        } else m_view = inflater.inflate(R.layout.activity_stock, container, false);

        // Runs only on first inflation, so views, listeners and the polling thread are created
        // once per instance. A later onCreateView returns the same view with its handler still
        // attached.
        init();

        return m_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        m_isPollingOn = false;
        // Quits the polling looper. Any delayed MSG_UPDATE_INFO still queued is dropped with it. A
        // page restored into a rebuilt screen and closed before it showed never started one.
        if (thread != null) thread.quit();
        m_instance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops a handleMessage that is already running from rescheduling, and
        // removeMessages drops the one already waiting. A request still out is cancelled, so its
        // answer never reaches a page that is gone; onResume sends a new one.
        m_isPollingOn = false;
        handler.removeMessages(MSG_UPDATE_INFO);
        VolleyUtil.getQueue().cancelAll(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        m_isPollingOn = true;
        // Setting the flag before sending lets this immediate poll schedule the next one. The
        // handler exists here because onCreateView runs init before the fragment resumes.
        handler.sendEmptyMessage(MSG_UPDATE_INFO);
    }


    private void init() {
        // initView must run first, because initListener attaches listeners to the views it finds.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        m_btnBack = (ImageButton) m_view.findViewById(R.id.btn_back);
        m_btnSearch = (LinearLayout) m_view.findViewById(R.id.layout_search);

        m_btnPage0 = (TextView) m_view.findViewById(R.id.txt_label_up);
        m_btnPage1 = (TextView) m_view.findViewById(R.id.txt_label_down);

        m_txtTitle00 = (TextView) m_view.findViewById(R.id.title_total_00);
        m_txtValue00 = (TextView) m_view.findViewById(R.id.value_total_00);
        m_txtDetal00 = (TextView) m_view.findViewById(R.id.detal_total_00);
        m_txtDetal200 = (TextView) m_view.findViewById(R.id.detal2_total_00);
        m_picUp00 = (ImageView) m_view.findViewById(R.id.pic_value_up_00);
        m_picDown00 = (ImageView) m_view.findViewById(R.id.pic_value_down_00);

        m_txtTitle01 = (TextView) m_view.findViewById(R.id.title_total_01);
        m_txtValue01 = (TextView) m_view.findViewById(R.id.value_total_01);
        m_txtDetal01 = (TextView) m_view.findViewById(R.id.detal_total_01);
        m_txtDetal201 = (TextView) m_view.findViewById(R.id.detal2_total_01);
        m_picUp01 = (ImageView) m_view.findViewById(R.id.pic_value_up_01);
        m_picDown01 = (ImageView) m_view.findViewById(R.id.pic_value_down_01);

        m_txtTitle02 = (TextView) m_view.findViewById(R.id.title_total_02);
        m_txtValue02 = (TextView) m_view.findViewById(R.id.value_total_02);
        m_txtDetal02 = (TextView) m_view.findViewById(R.id.detal_total_02);
        m_txtDetal202 = (TextView) m_view.findViewById(R.id.detal2_total_02);
        m_picUp02 = (ImageView) m_view.findViewById(R.id.pic_value_up_02);
        m_picDown02 = (ImageView) m_view.findViewById(R.id.pic_value_down_02);

        m_txtTitle10 = (TextView) m_view.findViewById(R.id.title_total_10);
        m_txtValue10 = (TextView) m_view.findViewById(R.id.value_total_10);
        m_txtDetal10 = (TextView) m_view.findViewById(R.id.detal_total_10);
        m_txtDetal210 = (TextView) m_view.findViewById(R.id.detal2_total_10);
        m_picUp10 = (ImageView) m_view.findViewById(R.id.pic_value_up_10);
        m_picDown10 = (ImageView) m_view.findViewById(R.id.pic_value_down_10);

        m_txtTitle11 = (TextView) m_view.findViewById(R.id.title_total_11);
        m_txtValue11 = (TextView) m_view.findViewById(R.id.value_total_11);
        m_txtDetal11 = (TextView) m_view.findViewById(R.id.detal_total_11);
        m_txtDetal211 = (TextView) m_view.findViewById(R.id.detal2_total_11);
        m_picUp11 = (ImageView) m_view.findViewById(R.id.pic_value_up_11);
        m_picDown11 = (ImageView) m_view.findViewById(R.id.pic_value_down_11);

        m_txtTitle12 = (TextView) m_view.findViewById(R.id.title_total_12);
        m_txtValue12 = (TextView) m_view.findViewById(R.id.value_total_12);
        m_txtDetal12 = (TextView) m_view.findViewById(R.id.detal_total_12);
        m_txtDetal212 = (TextView) m_view.findViewById(R.id.detal2_total_12);
        m_picUp12 = (ImageView) m_view.findViewById(R.id.pic_value_up_12);
        m_picDown12 = (ImageView) m_view.findViewById(R.id.pic_value_down_12);

        m_totalTxtList = new TextView[][]{
                new TextView[]{m_txtTitle00, m_txtValue00, m_txtDetal00, m_txtDetal200},
                new TextView[]{m_txtTitle01, m_txtValue01, m_txtDetal01, m_txtDetal201},
                new TextView[]{m_txtTitle02, m_txtValue02, m_txtDetal02, m_txtDetal202},
                new TextView[]{m_txtTitle10, m_txtValue10, m_txtDetal10, m_txtDetal210},
                new TextView[]{m_txtTitle11, m_txtValue11, m_txtDetal11, m_txtDetal211},
                new TextView[]{m_txtTitle12, m_txtValue12, m_txtDetal12, m_txtDetal212}};
        m_totalPicList = new ImageView[][] {
                new ImageView[]{m_picUp00, m_picDown00},
                new ImageView[]{m_picUp01, m_picDown01},
                new ImageView[]{m_picUp02, m_picDown02},
                new ImageView[]{m_picUp10, m_picDown10},
                new ImageView[]{m_picUp11, m_picDown11},
                new ImageView[]{m_picUp12, m_picDown12}};

        m_viewPager = (ViewPager) m_view.findViewById(R.id.view_pager);
        m_pageList = new ArrayList<>();
        StockTop10Fragment fragment0 = new StockTop10Fragment();
        fragment0.setType(StockTop10Adapter.TYPE_RED);
        StockTop10Fragment fragment1 = new StockTop10Fragment();
        fragment1.setType(StockTop10Adapter.TYPE_GREEN);
        m_pageList.add(fragment0);
        m_pageList.add(fragment1);
        // This fragment's child fragment manager holds both pages. FragmentPagerAdapter keeps page
        // fragments alive once created.
        m_pageAdapter = new StockTop10PageAdapter(getChildFragmentManager(), m_pageList);
        m_viewPager.setAdapter(m_pageAdapter);

        m_viewPager.setCurrentItem(0);  // 默认进入之后是up

        // Marks tab 0 as selected at setup. After this, onPageSelected keeps the tab colors in
        // step with the pager.
        changeSelection(0);
    }


    private void initListener() {
        m_btnBack.setOnClickListener(this);
        m_btnSearch.setOnClickListener(this);

        m_btnPage0.setOnClickListener(this);
        m_btnPage1.setOnClickListener(this);

        // Taps on either tab label and swipes both end in onPageSelected, so the tab colors follow
        // either kind of change.
        m_viewPager.setOnPageChangeListener(this);
    }

    private void initData() {
        // HandlerThread订阅轮询数据机制
        thread = new HandlerThread("check-message-coming");
        thread.start();

        // The handler is bound to the background looper, so handleMessage runs off the main
        // thread. It only builds a request and adds it to the Volley queue.
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {

                // sending request
                stockRequest();
                // For example, resume at 0 s sends a request at once and posts the next for 30 s,
                // then 60 s, and so on. onPause clears the flag and removes the pending message,
                // and that ends the chain.
                if(m_isPollingOn) {
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_INFO, 30 * 1000);
                }
            }
        };
        m_isPollingOn = true;
    }

    // 更新total
    private void setTotalValue(int rank, String title, String value, String valueDetal, String valueDetal2, Float detal) {
        // rank must be 0 to 5, because each array has six rows.
        TextView[] totalTextViews = m_totalTxtList[rank];
        ImageView[] totalPictures = m_totalPicList[rank];

        totalTextViews[0].setText(title);
        totalTextViews[1].setText(value);
        totalTextViews[2].setText(valueDetal);
        totalTextViews[3].setText(valueDetal2);
        // The sign of detal picks the style. For 1.25, the three value texts turn red and only the
        // up arrow shows. For -0.8, they turn green and only the down arrow shows. For exactly 0,
        // they turn black and both arrows are hidden.
        if (detal > 0) {
            totalTextViews[1].setTextColor(getContext().getResources().getColor(R.color.stock_red));
            totalTextViews[2].setTextColor(getContext().getResources().getColor(R.color.stock_red));
            totalTextViews[3].setTextColor(getContext().getResources().getColor(R.color.stock_red));
            totalPictures[0].setVisibility(View.VISIBLE);
            totalPictures[1].setVisibility(View.INVISIBLE);
        } else if (detal < 0) {
            totalTextViews[1].setTextColor(getContext().getResources().getColor(R.color.stock_green));
            totalTextViews[2].setTextColor(getContext().getResources().getColor(R.color.stock_green));
            totalTextViews[3].setTextColor(getContext().getResources().getColor(R.color.stock_green));
            totalPictures[0].setVisibility(View.INVISIBLE);
            totalPictures[1].setVisibility(View.VISIBLE);
        } else {
            totalTextViews[1].setTextColor(getContext().getResources().getColor(R.color.stock_black));
            totalTextViews[2].setTextColor(getContext().getResources().getColor(R.color.stock_black));
            totalTextViews[3].setTextColor(getContext().getResources().getColor(R.color.stock_black));
            totalPictures[0].setVisibility(View.INVISIBLE);
            totalPictures[1].setVisibility(View.INVISIBLE);
        }
    }

    private void resize() {

    }

    // highlight the selected tab
    protected void changeSelection(int tab) {
        // Besides recoloring the labels, it clears the row highlight on the page being left. Any
        // tab value other than 0 or 1 changes nothing.
        switch(tab) {
            case 0:
                m_btnPage0.setTextColor(getContext().getResources().getColor(R.color.tab_selected));
                m_btnPage1.setTextColor(getContext().getResources().getColor(R.color.tab_common));
                // and cancel the selection color of another fragment
                ((StockTop10Fragment)m_pageList.get(1)).clearSelectingColor();
                break;
            case 1:
                m_btnPage0.setTextColor(getContext().getResources().getColor(R.color.tab_common));
                m_btnPage1.setTextColor(getContext().getResources().getColor(R.color.tab_selected));
                // and cancel the selection color of another fragment
                ((StockTop10Fragment)m_pageList.get(0)).clearSelectingColor();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The tab labels only move the pager; the label colors then change through onPageSelected.
        // Clicks on any other view fall through to default.
        switch (view.getId()) {
            case R.id.layout_search:
                intentToSearch();
                break;

            case R.id.txt_label_up:
                m_viewPager.setCurrentItem(0);
                break;

            case R.id.txt_label_down:
                m_viewPager.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    private void intentToSearch() {
        Intent i = new Intent(m_context, SearchActivity.class);
        // Passes the enum constant's name as a string under the "mode" extra.
        i.putExtra("mode", SearchActivity.MODE.STOCK.name());
        startActivity(i);
    }

    private void stockRequest() {
        String url = m_currentUrl;
        // POST with an empty parameter map appended to the URL, on the old line's shared queue.
        MarkedJsonObjectRequest request = new MarkedJsonObjectRequest(Request.Method.POST, RequestUtil.addBodyAsPostfix(url, new HashMap<String, String>()), this, this, true);
        request.setRequestType(REQUEST_STOCK);
        // The tag lets cancelAll(this) in onPause find and cancel this request.
        request.setTag(this);
        VolleyUtil.getQueue().add(request);
    }

    private void onStockResult(Map<String, Object> response) {
        // The status field is read through its string form, so it must be integer text. Any status
        // other than 200 shows a toast with the response's message field and leaves the screen
        // unchanged.
        int status = Integer.valueOf(response.get(DataList.m_responseKey[0]).toString());
        if(status != 200) {
            ToastUtil.showToast(m_context.getString(R.string.request_failed) + response.get(DataList.m_responseKey[2]));
            return;
        }

        // The results map holds three lists: summary entries, the up list and the down list, read
        // by the first three stock response keys.
        Map<String, Object> results = (LinkedTreeMap<String, Object>)response.get(DataList.m_responseKey[1]);
        ArrayList<LinkedTreeMap<String, Object>> totalList = (ArrayList<LinkedTreeMap<String, Object>> )( results.get(DataList.m_stockResponseKey[0]));
        ArrayList<LinkedTreeMap<String, Object>> upList = (ArrayList<LinkedTreeMap<String, Object>> )( results.get(DataList.m_stockResponseKey[1]));
        ArrayList<LinkedTreeMap<String, Object>> downList = (ArrayList<LinkedTreeMap<String, Object>> )( results.get(DataList.m_stockResponseKey[2]));

        // The summary cells are filled before the lists are passed to the pages.
        updateTotalValue(totalList);

        ((StockTop10Fragment)m_pageList.get(0)).setData(upList);
        ((StockTop10Fragment)m_pageList.get(1)).setData(downList);
    }

    private void updateTotalValue(ArrayList<LinkedTreeMap<String, Object>> totalList) {
        // The list index becomes the rank, so at most six summary entries fit. The four text
        // fields go through String.valueOf, so a missing key shows as "null". The last field is
        // parsed with Float.valueOf, so "-1.32" becomes -1.32 and the row turns green.
        for(int i = 0; i < totalList.size(); i++) {
            LinkedTreeMap<String, Object> totalMap = totalList.get(i);
            setTotalValue(i,
                    String.valueOf(totalMap.get(DataList.m_stockKeyList[0])),
                    String.valueOf(totalMap.get(DataList.m_stockKeyList[1])),
                    String.valueOf(totalMap.get(DataList.m_stockKeyList[2])),
                    String.valueOf(totalMap.get(DataList.m_stockKeyList[3])),
                    Float.valueOf(totalMap.get(DataList.m_stockKeyList[4]).toString())
            );
        }
    }

    //-----------------------------接口回调---------------------------------
    @Override
    public void onResponse(Object requestType, Map<String, Object> response) {
        // A null reply is ignored. The request type is compared through its string form, so type 0
        // set in stockRequest arrives as REQUEST_STOCK.
        if(response == null) return;
        int type = Integer.valueOf(requestType.toString());
        switch (type) {
            case REQUEST_STOCK:
                onStockResult(response);
                break;
            default:
                break;
        }
    }

    /**
     * A failed request changes nothing on screen. While polling is on, the next message 30 seconds
     * later sends a new request.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }


    // MARK -- ViewPager切换事件回调
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int tab) {
        // Called for both swipes and tab taps, so the label colors and the other page's highlight
        // stay in step with the current page.
        changeSelection(tab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        // do nothing
    }

    @Override
    public void onResponse(JSONObject response) {
        // do nothing
    }

    class StockTop10PageAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> m_pageList;

        public StockTop10PageAdapter(FragmentManager fragmentManager,
                                    ArrayList<Fragment> list) {
            super(fragmentManager);
            // Holds the outer fragment's list object itself, so both classes index the same two
            // pages.
            m_pageList = list;
        }

        @Override
        public Fragment getItem(int index) {
            // Returns the already built page for this index, so the pages passed to setData in
            // onStockResult are the ones the pager shows.
            return m_pageList.get(index);
        }

        @Override
        public int getCount() {
            // Reports no pages when the list is null, and otherwise the list's size.
            return m_pageList != null ? m_pageList.size() : 0;
        }
    }
}
