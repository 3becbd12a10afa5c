/*
 * Loads the new-share lists for today and fills three grid tables from a single POST response.
 * onCreateView inflates the layout only once; init then runs initView, initListener, initModel and
 * initData in that order, and initData shows the host activity's progress indicator before queuing
 * the request. onResponse hides the progress and passes the map to onTodayRemindResult, which sets
 * the two date labels, calls setData once per table and picks between the body and empty layouts.
 * Touch and click handlers read the String[] tag of a cell view to highlight it in its own adapter
 * or to open LinkTextActivity.
 */
package com.galnonia.newsapp.module.newshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.util.VolleyUtil;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.net.IMarkedListener;
import com.galnonia.newsapp.net.MarkedJsonObjectRequest;
import com.galnonia.newsapp.net.RequestUtil;
import com.galnonia.newsapp.util.StringUtil;
import com.galnonia.newsapp.util.TimeUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新股申购 - 今日申购 碎片层
 */
public class NewShareTodayFragment
        extends Fragment implements
            View.OnClickListener, IMarkedListener<JSONObject>, Response.ErrorListener, View.OnTouchListener {
    // Log
    static final String TAG = "NewShareTodayFragment";
    // 请求类型
    private static final int REQUEST_TODAY_REMIND = 0;
    // 碎片类型，0代表“今日申购”，1代表“近日上市”，2代表“中签走势”
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_RECENTLY = 1;
    public static final int TYPE_TREND = 2;

    // 总的布局
    private View m_view;

    // 上下文
    private Context m_context;

    // 适配器集合
    private TodayApplyAdapter[] m_adapterList;

    // 适配器
    private TodayApplyAdapter m_adapter0;
    /**
     * m_adapterList holds these same three adapters at positions 0, 1 and 2, so setData and
     * onTouch can reach a table by its number.
     */
    private TodayApplyAdapter m_adapter1;
    private TodayApplyAdapter m_adapter2;

    // 表格
    private GridView m_table0;
    private GridView m_table1;
    private GridView m_table2;

    // 日期文本
    private TextView m_txtDate0;
    private TextView m_txtDate1;

    // 布局
    private RelativeLayout m_layoutBody;
    /**
     * Shown in place of m_layoutBody only when m_isNullLayoutOn is true and all three response
     * lists are empty.
     */
    private RelativeLayout m_layoutNull;

    // 图片
    private ImageView m_pic0;

    // 碎片类型
    private int m_type;

    // 表格的关键字列表
    private String[][] m_keyList;

    // 当前的url
    private String m_currentUrl;

    // 是否启动空布局，默认关闭
    private boolean m_isNullLayoutOn;

    // 构造器
    public NewShareTodayFragment() {

        // 赋值
        m_keyList = new String[][] {
                    DataList.m_newShareKeyList[0].clone(),
                    DataList.m_newShareKeyList[1].clone(),
                    DataList.m_newShareKeyList[2].clone()
        };

        m_currentUrl = DataList.m_newShareDefaultUrl[0];
        // While this is false, onTodayRemindResult always shows the body and hides the empty
        // layout, even when every list is empty.
        m_isNullLayoutOn = false;
    }

    /**
     * 消除子选项的选中颜色
     */
    public void clearSelectingColor() {

        // 选中颜色
        if (m_adapter0 != null) {
            m_adapter0.changeColor();
        }
        // The null checks let this public method run before the first onCreateView, when initModel
        // has not yet created the adapters.
        if (m_adapter1 != null) {
            m_adapter1.changeColor();
        }
        if (m_adapter2 != null) {
            m_adapter2.changeColor();
        }
    }

    /**
     * 设置数据（无数据显示默认）
     * @param tableIndex
     * @param dataList
     */
    public void setData(int tableIndex, ArrayList<LinkedTreeMap<String, Object>> dataList) {

        // 判断数据列表是否为空 & 索引
        if ((dataList != null && dataList.size() != 0) &&
                (tableIndex >= 0 && tableIndex < 3)) {

            // 数据列表
            ArrayList<String> dataTemp = new ArrayList<>();

            // 附加数据：包括链接url、标的名和分享所需内容
            ArrayList<String>   urlList = new ArrayList<>();
            // Only indexes 0 to 2 reach either branch; any other index changes nothing, and a null
            // or empty list in range adds one placeholder row, the first-column key getting
            // m_newShareValueList[0] and every other column m_newShareValueList[1].
            ArrayList<String>   nameList = new ArrayList<>();
            ArrayList<String>   shareList = new ArrayList<>();

            // 添加数据和链接url
            for (int i = 0; i < dataList.size(); i++) {

                // 添加数据
                for (int j = 0; j < m_keyList[tableIndex].length; j++) {
                    // Cells are added row by row in key order; for example 2 rows and 4 keys give
                    // 8 strings, and a key the row lacks becomes the text "null".
                    dataTemp.add(String.valueOf(dataList.get(i).get(m_keyList[tableIndex][j])));
                }

                // 添加链接url
                if (dataList.get(i).containsKey(DataList.m_newShareKeyList2[2])) {
                    // The url, name and share lists only grow for rows holding the url key, so
                    // when a row lacks it their positions no longer line up with the rows in
                    // dataTemp.
                    urlList.add(String.valueOf(dataList.get(i).get(DataList.m_newShareKeyList2[2])));

                    // 添加标的名
                    nameList.add(String.valueOf(dataList.get(i).get(DataList.m_newShareKeyList2[0]) + DataList.m_stockTop10ValueList[2] +
                            dataList.get(i).get(DataList.m_newShareKeyList2[1]) + DataList.m_stockTop10ValueList[3]));

                    // 分享链接
                    shareList.add(String.valueOf(dataList.get(i).get(DataList.m_newShareKeyList2[4])));
                }
            }

            // 填充至适配器
            m_adapterList[tableIndex].addAll(dataTemp);
            m_adapterList[tableIndex].addUrlList(urlList);
            m_adapterList[tableIndex].addNameList(nameList);
            m_adapterList[tableIndex].addShareUrlList(shareList);
            // 更新
            m_adapterList[tableIndex].notifyDataSetChanged();
        }

        // 显示默认
        else if (tableIndex >= 0 && tableIndex < 3) {

            // 数据列表
            ArrayList<String> dataTemp = new ArrayList<>();

            // 显示默认信息
            for (int i = 0; i < m_keyList[tableIndex].length; i++) {

                // 填充第一列，包括代码和名称
                if (m_keyList[tableIndex][i].equals(DataList.m_newShareKeyList2[0]))
                    dataTemp.add(DataList.m_newShareValueList[0]);

                // 填充其他列
                else
                    dataTemp.add(DataList.m_newShareValueList[1]);
            }

            // 添加至适配器
            m_adapterList[tableIndex].addAll(dataTemp);

            // 更新
            m_adapterList[tableIndex].notifyDataSetChanged();
        }
    }

    /**
     * onCreate
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // m_context is the host activity; initData and the response handlers cast it to
        // NewShareActivity, so hosting this fragment anywhere else throws ClassCastException.
        super.onCreate(savedInstanceState);

        // 初始化上下文
        m_context = getActivity();
    }

    /**
     * onCreateView
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 防止重复生成子布局
        if (m_view != null) {
            // A view can have only one parent, so the cached view is detached before being
            // returned again; init is skipped, so no second request is sent.
            if (m_view.getParent() != null) {
                ((ViewGroup)m_view.getParent()).removeView(m_view);
            }
            return m_view;
        }

        // 加载布局
        m_view = inflater.inflate(R.layout.fragment_new_share0, null);

        // 初始化
        init();

        // 返回布局
        return m_view;
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        // Clears any highlight left from a touch before the user left for LinkTextActivity.
        super.onResume();

        // 消除子选项的选中颜色
        clearSelectingColor();
    }

    /**
     * 初始化
     */
    private void init() {
        // initView must come before initModel because the adapters are set on the grids it finds,
        // and initModel before initData because the response fills m_adapterList.
        initView();
        initListener();
        initModel();
        initData();
    }

    /**
     * 初始化界面组件
     */
    protected void initView() {

        // 图片、布局
        m_pic0 = (ImageView)m_view.findViewById(R.id.pic_null);
        m_layoutBody = (RelativeLayout)m_view.findViewById(R.id.layout_body);
        m_layoutNull = (RelativeLayout)m_view.findViewById(R.id.layout_null);

        // 表格0、1、2
        m_table0 = (GridView)m_view.findViewById(R.id.table_apply);
        m_table1 = (GridView)m_view.findViewById(R.id.table_pay);
        m_table2 = (GridView)m_view.findViewById(R.id.table_on);

        // 日期文本0、1
        m_txtDate0 = (TextView)m_view.findViewById(R.id.txt_date0);
        m_txtDate1 = (TextView)m_view.findViewById(R.id.txt_date1);

        // 赋值日期
        m_txtDate0.setText(TimeUtil.getCurrentDate());
        // These local dates stay only until a successful response replaces them with the server's
        // dates.
        m_txtDate1.setText(TimeUtil.getTomorrowDate());
    }

    /**
     * 初始化监听
     */
    protected void initListener() {

    }

    /**
     * 初始化数据模型
     */
    protected void initModel() {

        // 适配器0
        m_adapter0 = new TodayApplyAdapter(m_context, R.layout.item_txt_newshare);
        m_adapter0.setListener(this, this);
        // This index is compared against the tag index in intentToLinkTextActivity; onTouch uses
        // the tag index to pick an entry in m_adapterList.
        m_adapter0.setIndex(0);
        m_adapter0.setColNum(4);
        m_table0.setAdapter(m_adapter0);

        // 适配器1
        m_adapter1 = new TodayApplyAdapter(m_context, R.layout.item_txt_newshare2);
        m_table1.setAdapter(m_adapter1);
        m_adapter1.setIndex(1);
        m_adapter1.setListener(this, this);
        // Table 1 uses its own item layout and three columns, while tables 0 and 2 use four.
        m_adapter1.setColNum(3);

        // 适配器2
        m_adapter2 = new TodayApplyAdapter(m_context, R.layout.item_txt_newshare);
        m_table2.setAdapter(m_adapter2);
        m_adapter2.setIndex(2);
        m_adapter2.setColNum(4);
        m_adapter2.setListener(this, this);

        // 整合适配器
        m_adapterList = new TodayApplyAdapter[3];
        // The array order must match each adapter's setIndex value, since onTouch looks up
        // m_adapterList by the parsed tag index.
        m_adapterList[0] = m_adapter0;
        m_adapterList[1] = m_adapter1;
        m_adapterList[2] = m_adapter2;
    }

    /**
     * 初始化测试数据
     */
    private void initTestData() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {
        ((NewShareActivity)m_context).showProgress();

        // 今日申购
        todayRemindRequest();
    }

    /**
     * 根据系统url跳转至链接文章页面
     */
    private void intentToLinkTextActivity(String code, String name, String index, String url) {

        Intent intent = new Intent(m_context, LinkTextActivity.class);

        // 标的代码
        intent.putExtra(DataList.m_linkedTextTicket[0], code);

        // 标的名
        intent.putExtra(DataList.m_linkedTextTicket[1], name);

        // 频道、数据类型，第三个表格为1004，其他为1007
        int channelId;
        // The string form of table 2's index plus m_numberKeywords[3] is compared with the tag
        // index; a match gives channel 1004, any other row gives 1007.
        if (index.equals(m_adapter2.getIndex() + DataList.m_numberKeywords[3])) {
            channelId = 1004;
        } else {
            channelId = 1007;
        }
        intent.putExtra(DataList.m_linkedTextTicket[2], channelId);

        // 链接url
        intent.putExtra(DataList.m_linkedTextTicket[3], url);

        // 分享文本，预制语句+标的名+后缀
        String shareUrl;
        if (index.equals(m_adapter2.getIndex() + DataList.m_numberKeywords[3])) {
            // Table 2 rows use suffix m_linkTextValue[2]; rows from the other tables use
            // m_linkTextValue[1].
            shareUrl = DataList.m_linkTextValue[0] + name + DataList.m_linkTextValue[2];
        } else {
            shareUrl = DataList.m_linkTextValue[0] + name + DataList.m_linkTextValue[1];
        }
        intent.putExtra(DataList.m_linkedTextTicket[4], shareUrl);

        // 跳转
        m_context.startActivity(intent);
    }

    /**
     * 今日申购请求
     */
    private void todayRemindRequest() {

        //构造Map数据
        Map<String, String> params = new HashMap<>();

        //拼接请求url
        String url = RequestUtil.addBodyAsPostfix(m_currentUrl, params);

        //建立请求
        MarkedJsonObjectRequest request = new MarkedJsonObjectRequest(Request.Method.POST,
                url, this, this,true);

        // 设置请求类型
        request.setRequestType(REQUEST_TODAY_REMIND);

        //提交请求
        RequestQueue mQueue = VolleyUtil.getQueue();
        // Volley sends this asynchronously; the result comes back through onResponse(Object, Map)
        // with REQUEST_TODAY_REMIND as its type, or through onErrorResponse.
        mQueue.add(request);
    }

    /**
     * 今日申购请求结果
     */
    private void onTodayRemindResult(Map<String, Object> response) {

        // 判断状态
        int status = Integer.valueOf(response.get(DataList.m_responseKey[0]).toString());
        // The status value must parse as an integer; on anything but 200 a toast shows
        // request_failed plus the message field, and no table or date is updated.
        if (status != 200) {
            ToastUtil.showToast(m_context.getString(R.string.request_failed) + response.get(DataList.m_responseKey[2]));
        } else {

            // 提取数据内容
            LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>)response.get(DataList.m_responseKey[1]);

            // 日期和三个表格的内容
            String reportDate0 = String.valueOf(data.get(DataList.m_newShareResponseKey[0][0]));
            String reportDate1 = String.valueOf(data.get(DataList.m_newShareResponseKey[0][1]));
            // A list key missing from the data gives null here, which setData treats like an empty
            // list and shows a placeholder row for.
            ArrayList<LinkedTreeMap<String, Object>> reportContent0 = (ArrayList<LinkedTreeMap<String, Object>>)data.get(DataList.m_newShareResponseKey[0][2]);
            ArrayList<LinkedTreeMap<String, Object>> reportContent1 = (ArrayList<LinkedTreeMap<String, Object>>)data.get(DataList.m_newShareResponseKey[0][3]);
            ArrayList<LinkedTreeMap<String, Object>> reportContent2 = (ArrayList<LinkedTreeMap<String, Object>>)data.get(DataList.m_newShareResponseKey[0][4]);

            // 赋值
            m_txtDate0.setText(reportDate0);
            m_txtDate1.setText(reportDate1);

            // 填充数据
            setData(0, reportContent0);
            setData(1, reportContent1);
            setData(2, reportContent2);

            // 判断当前是否有数据，如果有数据显示列表，否则显示为空
            if (m_isNullLayoutOn) {
                // The empty layout appears only when all three lists are empty; a single row in
                // any table keeps the body visible.
                if (reportContent0.size() == 0 && reportContent1.size() == 0 && reportContent2.size() == 0) {
                    m_layoutNull.setVisibility(View.VISIBLE);
                    m_layoutBody.setVisibility(View.INVISIBLE);
                } else {
                    m_layoutNull.setVisibility(View.INVISIBLE);
                    m_layoutBody.setVisibility(View.VISIBLE);
                }
            } else {
                m_layoutNull.setVisibility(View.INVISIBLE);
                m_layoutBody.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * onClick
     * @param v
     */
    @Override
    public void onClick(View v) {

        // id
        int id = v.getId();

        // 标的名、代码、索引和链接url，我们设置为标签
        String[] tag = (String[]) v.getTag();

        // 合法的标签
        if (tag != null) {
            // Clicks need a tag of at least four entries; a code that StringUtil.isEmpty rejects
            // opens nothing.
            String code = tag[0];
            String name = tag[1];
            String index = tag[2];
            String url = tag[3];

            // 合法的
            if (!StringUtil.isEmpty(code, true)) {

                // 跳转至链接文字页面
                intentToLinkTextActivity(code, name, index, url);
            }
        }
    }

    /**
     * onTouch
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // 按下
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 标的名、代码、索引和链接url，我们设置为标签
            String[] tag = (String[]) v.getTag();

            // 合法的标签
            if (tag != null) {
                String name = tag[1];
                // tag[2] must parse as an integer from 0 to 2 to pick an adapter in m_adapterList.
                int index = Integer.valueOf(tag[2]);

                // 设置选中颜色
                m_adapterList[index].changeColor(name);
            }
        }


        // Returning false leaves the touch unconsumed, so the view still gets its click and
        // onClick runs after the highlight is set.
        return false;
    }

    /**
     * onResponse
     * @param response
     */
    @Override
    public void onResponse(JSONObject response) {

    }

    /**
     * onErrorResponse
     * @param error
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ((NewShareActivity)m_context).dismissProgress();
    }

    /**
     * onResponse
     * @param requestType
     * @param response
     */
    @Override
    public void onResponse(Object requestType, Map<String, Object> response) {

        // 关闭进度条
        ((NewShareActivity)m_context).dismissProgress();

        // 数据为空，直接返回
        if (response == null) return;

        // 今日申购
        if (Integer.valueOf(requestType.toString()) == REQUEST_TODAY_REMIND) {
            // The request type is matched through its string form, so any object whose toString
            // gives "0" routes here.
            onTodayRemindResult(response);
        }
    }

}
