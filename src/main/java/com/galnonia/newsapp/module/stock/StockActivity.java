/*
 * Shows a stock-market screen with six index summary cells above a two-page pager of top-ten
 * lists. On creation it binds every view, attaches listeners, then posts one quote request through
 * a shared Volley queue with this activity as both success and error callback. The reply arrives
 * in the map-based onResponse, which routes it by request tag to onStockResult. That method fills
 * the summary cells through updateTotalValue and setTotalValue and hands the rising and declining
 * lists to the two fragments. Tab-label clicks only move the pager, and onPageSelected then
 * recolours the labels through changeSelection.
 */
package com.galnonia.newsapp.module.stock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.module.search.SearchActivity;
import com.galnonia.newsapp.net.IMarkedJsonListener;
import com.galnonia.newsapp.net.IMarkedListener;
import com.galnonia.newsapp.net.MarkedJsonObjectRequest;
import com.galnonia.newsapp.net.RequestUtil;
import com.galnonia.newsapp.util.VolleyUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity implements every callback it registers itself, so it receives all view clicks, page
 * changes and request results and errors.
 */
@Deprecated
public class StockActivity extends AppCompatActivity implements View.OnClickListener, IMarkedListener<JSONObject>, Response.ErrorListener, ViewPager.OnPageChangeListener, IMarkedJsonListener<JSONObject>{

    /**
     * Tag attached to the quote request and compared again in onResponse to decide that a reply
     * belongs to onStockResult.
     */
    private static final int REQUEST_STOCK = 0;

    private ImageButton m_btnBack;
    private LinearLayout m_btnSearch;

    private TextView m_btnPage0;
    private TextView m_btnPage1;

    /**
     * Each summary cell, suffixed 00 to 12, has a title, a value, two detail texts and an up/down
     * arrow pair; initView later gathers them into m_totalTxtList and m_totalPicList.
     */
    private TextView m_txtTitle00;
    private TextView m_txtValue00;
    private TextView m_txtDetal00;
    private TextView m_txtDetal200;
    private ImageView m_picUp00;
    private ImageView m_picDown00;

    private TextView m_txtTitle01;
    private TextView m_txtValue01;
    private TextView m_txtDetal01;
    private TextView m_txtDetal201;
    private ImageView m_picUp01;
    private ImageView m_picDown01;

    private TextView m_txtTitle02;
    private TextView m_txtValue02;
    private TextView m_txtDetal02;
    private TextView m_txtDetal202;
    private ImageView m_picUp02;
    private ImageView m_picDown02;

    private TextView m_txtTitle10;
    private TextView m_txtValue10;
    private TextView m_txtDetal10;
    private TextView m_txtDetal210;
    private ImageView m_picUp10;
    private ImageView m_picDown10;

    private TextView m_txtTitle11;
    private TextView m_txtValue11;
    private TextView m_txtDetal11;
    private TextView m_txtDetal211;
    private ImageView m_picUp11;
    private ImageView m_picDown11;

    private TextView m_txtTitle12;
    private TextView m_txtValue12;
    private TextView m_txtDetal12;
    private TextView m_txtDetal212;
    private ImageView m_picUp12;
    private ImageView m_picDown12;

    /**
     * Row i holds cell i's views in the order title, value, detail, detail2; setTotalValue indexes
     * it by position in the stockIndex list, so that list is expected to have at most six entries.
     */
    private TextView[][] m_totalTxtList;
    /**
     * Row i holds cell i's up arrow then down arrow; setTotalValue makes at most one of them
     * visible.
     */
    private ImageView[][] m_totalPicList;

    private ViewPager m_viewPager;
    /**
     * The adapter keeps this same list object and swaps in the fragments the pager actually
     * attaches, so reading it in onStockResult reaches the fragments on screen.
     */
    private ArrayList<Fragment> m_pageList;
    private StockTop10PageAdapter m_pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, which calls setOnClickListener on the views it
        // binds, and before initData, whose reply writes into them.
        setContentView(R.layout.activity_stock);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        m_btnBack       = findViewById(R.id.btn_back);
        m_btnSearch     = findViewById(R.id.layout_search);

        m_btnPage0      = findViewById(R.id.txt_label_up);
        m_btnPage1      = findViewById(R.id.txt_label_down);

        m_txtTitle00    = findViewById(R.id.title_total_00);
        m_txtValue00    = findViewById(R.id.value_total_00);
        m_txtDetal00    = findViewById(R.id.detal_total_00);
        m_txtDetal200   = findViewById(R.id.detal2_total_00);
        m_picUp00       = findViewById(R.id.pic_value_up_00);
        m_picDown00     = findViewById(R.id.pic_value_down_00);

        m_txtTitle01    = findViewById(R.id.title_total_01);
        m_txtValue01    = findViewById(R.id.value_total_01);
        m_txtDetal01    = findViewById(R.id.detal_total_01);
        m_txtDetal201   = findViewById(R.id.detal2_total_01);
        m_picUp01       = findViewById(R.id.pic_value_up_01);
        m_picDown01     = findViewById(R.id.pic_value_down_01);

        m_txtTitle02    = findViewById(R.id.title_total_02);
        m_txtValue02    = findViewById(R.id.value_total_02);
        m_txtDetal02    = findViewById(R.id.detal_total_02);
        m_txtDetal202   = findViewById(R.id.detal2_total_02);
        m_picUp02       = findViewById(R.id.pic_value_up_02);
        m_picDown02     = findViewById(R.id.pic_value_down_02);

        m_txtTitle10    = findViewById(R.id.title_total_10);
        m_txtValue10    = findViewById(R.id.value_total_10);
        m_txtDetal10    = findViewById(R.id.detal_total_10);
        m_txtDetal210   = findViewById(R.id.detal2_total_10);
        m_picUp10       = findViewById(R.id.pic_value_up_10);
        m_picDown10     = findViewById(R.id.pic_value_down_10);

        m_txtTitle11    = findViewById(R.id.title_total_11);
        m_txtValue11    = findViewById(R.id.value_total_11);
        m_txtDetal11    = findViewById(R.id.detal_total_11);
        m_txtDetal211   = findViewById(R.id.detal2_total_11);
        m_picUp11       = findViewById(R.id.pic_value_up_11);
        m_picDown11     = findViewById(R.id.pic_value_down_11);

        m_txtTitle12    = findViewById(R.id.title_total_12);
        m_txtValue12    = findViewById(R.id.value_total_12);
        m_txtDetal12    = findViewById(R.id.detal_total_12);
        m_txtDetal212   = findViewById(R.id.detal2_total_12);
        m_picUp12       = findViewById(R.id.pic_value_up_12);
        m_picDown12     = findViewById(R.id.pic_value_down_12);

        // 初始化总览数据
        m_totalTxtList = new TextView[][]{
                {m_txtTitle00, m_txtValue00, m_txtDetal00, m_txtDetal200},
                {m_txtTitle01, m_txtValue01, m_txtDetal01, m_txtDetal201},
                {m_txtTitle02, m_txtValue02, m_txtDetal02, m_txtDetal202},
                {m_txtTitle10, m_txtValue10, m_txtDetal10, m_txtDetal210},
                {m_txtTitle11, m_txtValue11, m_txtDetal11, m_txtDetal211},
                {m_txtTitle12, m_txtValue12, m_txtDetal12, m_txtDetal212},
        };
        m_totalPicList = new ImageView[][]{
                {m_picUp00, m_picDown00},
                {m_picUp01, m_picDown01},
                {m_picUp02, m_picDown02},
                {m_picUp10, m_picDown10},
                {m_picUp11, m_picDown11},
                {m_picUp12, m_picDown12},
        };

        // 初始化viewpager
        m_viewPager = findViewById(R.id.view_pager);
        // Page 0 is the red list and later receives the rising data; page 1 is the green list and
        // receives the declining data, matching the red-up, green-down colouring in setTotalValue.
        m_pageList = new ArrayList<>();
        StockTop10Fragment fragment1 = new StockTop10Fragment();
        fragment1.setType(StockTop10Adapter.TYPE_RED);
        StockTop10Fragment fragment2 = new StockTop10Fragment();
        fragment2.setType(StockTop10Adapter.TYPE_GREEN);
        m_pageList.add(fragment1);
        m_pageList.add(fragment2);
        m_pageAdapter = new StockTop10PageAdapter(getSupportFragmentManager(), m_pageList);
        m_viewPager.setAdapter(m_pageAdapter);
        m_viewPager.setCurrentItem(0);
        // The page-change listener is attached only later in initListener, so the label colours
        // for the starting page are set here directly.
        changeSelection(0);
    }

    private void initListener() {
        m_btnBack.setOnClickListener(this);
        m_btnSearch.setOnClickListener(this);
        m_btnPage0.setOnClickListener(this);
        m_btnPage1.setOnClickListener(this);
        m_viewPager.setOnPageChangeListener(this);
    }

    private void initData() {
        stockRequest();
    }

    /**
     * Fills one summary cell and colours its value and detail texts by the sign of pic, leaving
     * the title colour alone. Positive gives red text with only the up arrow, negative gives green
     * with only the down arrow, and zero gives black with both arrows hidden. Example: pic 1.5
     * makes the cell red and shows the up arrow.
     */
    private void setTotalValue(int index, String label, String value, String outPercent, String detal, Float pic) {
        TextView[] txtList = m_totalTxtList[index];
        ImageView[] picList = m_totalPicList[index];
        txtList[0].setText(label);
        txtList[1].setText(value);
        txtList[2].setText(outPercent);
        txtList[3].setText(detal);
        if (pic > 0) {
            txtList[1].setTextColor(Color.parseColor("#df2d2d"));
            txtList[2].setTextColor(Color.parseColor("#df2d2d"));
            txtList[3].setTextColor(Color.parseColor("#df2d2d"));
            picList[0].setVisibility(View.VISIBLE);
            picList[1].setVisibility(View.INVISIBLE);
        } else if (pic < 0) {
            txtList[1].setTextColor(Color.parseColor("#21b409"));
            txtList[2].setTextColor(Color.parseColor("#21b409"));
            txtList[3].setTextColor(Color.parseColor("#21b409"));
            picList[0].setVisibility(View.INVISIBLE);
            picList[1].setVisibility(View.VISIBLE);
        } else {
            txtList[1].setTextColor(Color.parseColor("#000000"));
            txtList[2].setTextColor(Color.parseColor("#000000"));
            txtList[3].setTextColor(Color.parseColor("#000000"));
            picList[0].setVisibility(View.INVISIBLE);
            picList[1].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tab labels only change the pager's page; their colours are updated afterwards
        // through onPageSelected.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_search:
                intentToSearch();
                break;
            case R.id.txt_label_up:
                m_viewPager.setCurrentItem(0);
                break;
            case R.id.txt_label_down:
                m_viewPager.setCurrentItem(1);
                break;
        }
    }

    private void intentToSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * The body is empty and the request goes out as a POST, on the old line's shared queue.
     */
    private void stockRequest() {
        String postfix = "";
        HashMap<String, Object> body = new HashMap<>();
        postfix = RequestUtil.addBodyAsPostfix("https://xcx.quotes.example/a/hq/getStockIndex", body);
        MarkedJsonObjectRequest request = new MarkedJsonObjectRequest(Request.Method.POST, postfix, this,this, true);
        // The tag set here is what onResponse later compares with REQUEST_STOCK to route the
        // reply.
        request.setRequestType(REQUEST_STOCK);
        RequestQueue requestQueue = VolleyUtil.getQueue();
        requestQueue.add(request);
    }

    /**
     * A code other than 200 shows a toast with the server's msg and leaves the screen unchanged.
     * Otherwise the data object's stockIndex, rising and declining lists are cast to the Gson tree
     * types, so the reply must have been parsed into LinkedTreeMap and ArrayList values.
     */
    private void onStockResult(Map<String, Object> result) {
        if (Integer.valueOf(result.get("code").toString()) != 200) {
            ToastUtil.showToast("请求失败 ~ " + result.get("msg"));
            return;
        }

        LinkedTreeMap<String, Object> resultData = (LinkedTreeMap<String, Object>) result.get("data");
        ArrayList<LinkedTreeMap<String, Object>> stockIndex = (ArrayList<LinkedTreeMap<String, Object>>) resultData.get("stockIndex");
        ArrayList<LinkedTreeMap<String, Object>> rising = (ArrayList<LinkedTreeMap<String, Object>>) resultData.get("rising");
        ArrayList<LinkedTreeMap<String, Object>> declining = (ArrayList<LinkedTreeMap<String, Object>>) resultData.get("declining");
        // The summary cells are filled first, then each fragment gets its list by index in the
        // shared page list.
        updateTotalValue(stockIndex);
        ((StockTop10Fragment) m_pageList.get(0)).setData(rising);
        ((StockTop10Fragment) m_pageList.get(1)).setData(declining);
    }

    /**
     * Entry i fills cell i: name as title, zxj as value, zdf as the percent text and zde as the
     * detail text. zde is also parsed as a Float whose sign picks the colour. Example: zde "-12.3"
     * gives pic -12.3, so the cell turns green and shows the down arrow.
     */
    private void updateTotalValue( ArrayList<LinkedTreeMap<String, Object>> list) {
        for (int i=0; i<list.size(); i++) {
            LinkedTreeMap<String, Object> item = list.get(i);
            setTotalValue(i, String.valueOf(item.get("name")), String.valueOf(item.get("zxj")), String.valueOf(item.get("zdf")), String.valueOf(item.get("zde")), Float.valueOf(item.get("zde").toString()));
        }

    }

    /**
     * A failed request is ignored here, so the cells and lists keep their current content and no
     * message is shown; only a non-200 code in a received reply produces a toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    /* ViewPager */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs both for swipes and for the setCurrentItem calls in onClick, so the label colours
        // follow the visible page either way.
        changeSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows the selected page's label in dark blue and greys the other; positions other than 0 and
     * 1 leave both colours as they were.
     */
    protected void changeSelection(int position) {
        switch (position) {
            case 0:
                m_btnPage0.setTextColor(Color.parseColor("#0a2654"));
                m_btnPage1.setTextColor(Color.parseColor("#cdcdcd"));
                break;
            case 1:
                m_btnPage0.setTextColor(Color.parseColor("#cdcdcd"));
                m_btnPage1.setTextColor(Color.parseColor("#0a2654"));
                break;
        }
    }
    private void resize() {
    }

    /**
     * Serves fragments straight from the list it is given, which is the activity's m_pageList, so
     * both share one list.
     */
    class StockTop10PageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> m_pageList;
        public StockTop10PageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            m_pageList= fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return m_pageList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this position, super returns
            // that one instead of the one built in initView. Writing it back keeps onStockResult's
            // setData calls aimed at the attached fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            m_pageList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return m_pageList != null ? m_pageList.size() : 0;
        }
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        //不用实现
    }

    /**
     * The quote reply arrives through this map-based callback; a null map is dropped with no
     * message.
     */
    @Override
    public void onResponse(Object request, Map<String, Object> response) {
        if (response == null) {
            return;
        }
        // The request argument's string form is parsed as an integer and matched against
        // REQUEST_STOCK; any other tag is ignored.
        if (Integer.valueOf(request.toString()) == REQUEST_STOCK) {
            onStockResult(response);
        }
    }

    @Override
    public void onResponse(JSONObject response) {

    }
}
