/*
 * Shows a stock top-ten table as a grid. setData turns each row map into one header cell (name and
 * code) plus one cell per configured key, and also builds matching lists of page URLs, share URLs
 * and display names for the adapter. Whichever of setData or onCreateView runs first creates the
 * adapter, and the fragment registers itself as the adapter's click and touch listener. A
 * touch-down highlights a row by its code, a click opens LinkTextActivity for that stock, and
 * onResume clears the highlight.
 */
package com.galnonia.newsapp.module.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.StringUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class StockTop10Fragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    static final String	TAG = "StockTop10";
    /**
     * This is the application context, so any activity started from it needs
     * FLAG_ACTIVITY_NEW_TASK, which intentToLinkTextActivity sets.
     */
    private Context m_context = AppApplication.getInstance();
    private GridView m_table0;
    private StockTop10Adapter m_adapter0;
    private View m_view;
    /**
     * This is a private copy of the shared key list, and each key names one value cell per row, so
     * its length sets how many cells follow each header cell.
     */
    private String[] m_keyList = DataList.m_stockTop10KeyList.clone();
    /**
     * The type is stored here because setType may run before the adapter exists; initModel passes
     * the stored value on.
     */
    private int m_type = 0;

    public void setType(int type){
        m_type = type;
        if(m_adapter0 != null){
            m_adapter0.setType(m_type);
        }
    }

    public void clearSelectingColor(){
        if(m_adapter0 != null){
            m_adapter0.changeColor();
        }
    }

    /**
     * This may run before the view is created; the adapter is then built here and attached later
     * in initView. A null or empty list yields one placeholder row: the first placeholder value as
     * the header, then the second placeholder once per key.
     */
    public void setData(ArrayList<LinkedTreeMap<String, Object>> list) {
        if(m_adapter0 == null) initModel();
        if (list == null || list.size() == 0) {
            ArrayList<String> strList = new ArrayList<>();
            strList.add(DataList.m_stockTop10ValueList[0]);
            for(int i = 0; i < m_keyList.length; i++){
                strList.add(DataList.m_stockTop10ValueList[1]);
            }
            m_adapter0.addAll(strList);
        } else {
            ArrayList<String> strList = new ArrayList<>();
            ArrayList<String> urlList = new ArrayList<>();
            ArrayList<String> shareUrlList = new ArrayList<>();
            ArrayList<String> nameList = new ArrayList<>();
            for(int i = 0; i < list.size(); i++){
                LinkedTreeMap<String, Object> item = list.get(i);
                // Each item adds 1 + m_keyList.length cells in a fixed order, so a row lines up
                // with the grid only when that count equals the column count set in initModel.
                strList.add(item.get(DataList.m_stockTop10KeyList2[0]) + "\n" + item.get(DataList.m_stockTop10KeyList2[1]));

                for(int j = 0; j < m_keyList.length; j++){
                    strList.add(String.valueOf(item.get(m_keyList[j])));
                }

                // The URL, share URL and name lists each get one entry per item, so index i in
                // each refers to the same stock as row i.
                urlList.add(String.valueOf(packagingUrl(String.valueOf(item.get(DataList.m_stockTop10KeyList2[2])), String.valueOf(item.get(DataList.m_stockTop10KeyList2[1])))));
                nameList.add(String.valueOf(item.get(DataList.m_stockTop10KeyList2[0]) + DataList.m_stockTop10ValueList[2] + item.get(DataList.m_stockTop10KeyList2[1]) + DataList.m_stockTop10ValueList[3]));
                shareUrlList.add(String.valueOf(packagingShareUrl(String.valueOf(item.get(DataList.m_stockTop10KeyList2[2])), String.valueOf(item.get(DataList.m_stockTop10KeyList2[1])))));
            }
            // The cells are replaced rather than appended, so a refresh shows only the new rows.
            m_adapter0.clearAll();
            m_adapter0.addAll(strList);
            m_adapter0.addUrlList(urlList);
            m_adapter0.addShareUrlList(shareUrlList);
            m_adapter0.addNameList(nameList);
            m_adapter0.notifyDataSetChanged();
        }
        m_adapter0.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; it is first detached from its old
        // parent, because a view that already has a parent cannot be added to another.
        if (m_view != null) {
            if (m_view.getParent() != null) {
                ((ViewGroup) m_view.getParent()).removeView(m_view);
            }
            return m_view;
        }
        m_view = inflater.inflate(R.layout.fragment_stock_top10, null);
//        初始化数据
        init();
        return m_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        clearSelectingColor();
    }

    private void init() {
        // Creation is skipped when setData has already built the adapter, which keeps that
        // adapter's data and type.
        if(m_adapter0 == null) initModel();
        initView();
        initListener();
        initData();
    }

    protected void initView() {
        m_table0 = (GridView) m_view.findViewById(R.id.table_top10);
        if (m_adapter0 != null) {
            m_table0.setAdapter(m_adapter0);
        }
    }
    protected void initModel() {
        m_adapter0 = new StockTop10Adapter(m_context, R.layout.item_txt2);
        m_adapter0.setType(m_type);
        m_adapter0.setListener(this, this);
        m_adapter0.setColNum(4);
    }
    protected void initListener() {

    }
    protected void initData() {
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag is read as name, code and url in that order. The row is highlighted even when
        // name or url is blank, but the activity opens only when both are non-blank.
        String[] info = (String[]) v.getTag();
        if (info != null) {
            String name = info[0];
            String code = info[1];
            String url = info[2];
            m_adapter0.changeColor(code);
            if (!StringUtil.isEmpty(name,true)&&!StringUtil.isEmpty(url,true)) {
                intentToLinkTextActivity(name, code, url);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The row is highlighted on touch-down so feedback shows before the click; returning false
        // lets the click still be delivered.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            String[] info = (String[]) v.getTag();
            String code = info[1];
            m_adapter0.changeColor(code);
        }
        return false;
    }

    /**
     * The extras are keyed by the shared ticket key array, and the fifth extra places the code
     * between two fixed link-text pieces.
     */
    private void intentToLinkTextActivity(String name, String code, String url) {
        Intent intent = new Intent(m_context, LinkTextActivity.class);
        intent.putExtra(DataList.m_linkedTextTicket[0], name);
        intent.putExtra(DataList.m_linkedTextTicket[1], code);
        intent.putExtra(DataList.m_linkedTextTicket[2], 1004);
        intent.putExtra(DataList.m_linkedTextTicket[3], url);
        intent.putExtra(DataList.m_linkedTextTicket[4], DataList.m_linkTextValue[0] + code + DataList.m_linkTextValue[2]);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        m_context.startActivity(intent);
    }

    /**
     * The URL is prefix + type + id + suffix, with prefix and suffix read from preferences. For
     * example, type "x" and id "42" with the default suffix give the prefix followed by
     * "x42.html".
     */
    private String packagingUrl(String type,String id){
        String startUrl = PreferenceStore.readString("stockwapurl_start", "http://m.newsportal.example/stock/");
        String endUrl = PreferenceStore.readString("stockwapurl_end", ".html");
        return (startUrl + type + id + endUrl);
    }

    /**
     * This has the same shape as packagingUrl but reads the share prefix and suffix keys, falling
     * back to the same default values.
     */
    private String packagingShareUrl(String type,String id){
        String startUrl = PreferenceStore.readString("sharewapurl_start", "http://m.newsportal.example/stock/");
        String endUrl = PreferenceStore.readString("sharewapurl_end", ".html");
        return (startUrl + type + id + endUrl);
    }

    private void initTestData() {
    }
}
