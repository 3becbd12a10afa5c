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
import cn.bratetia.android.toast.ToastUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新股申购 - 近日上市 碎片层
 */
public class NewShareRecentFragment
        extends Fragment implements
            View.OnClickListener, IMarkedListener<JSONObject>, Response.ErrorListener, View.OnTouchListener {
    // Log
    static final String TAG = "NewShareRecentFragment";
    // 请求类型
    private static final int REQUEST_RECENTLY = 0;
    // 碎片类型，0代表“今日申购”，1代表“近日上市”，2代表“中签走势”
    public static final int TYPE_TODAY = 0;
    /**
     * The type constants are duplicated from NewShareTodayFragment, and nothing shown reads them or
     * m_type.
     */
    public static final int TYPE_RECENTLY = 1;
    public static final int TYPE_TREND = 2;

    // 总的布局
    private View m_view;

    // 上下文
    private Context m_context;

    // 适配器
    private TodayApplyAdapter m_adapter0;

    // 表格
    private GridView m_table0;

    // 图片
    private ImageView m_pic0;

    // 碎片类型
    private int m_type;

    // 是否已创建
    private Boolean m_created;

    // 表格的关键字列表
    private String[] m_keyList;

    // 当前的url
    private String m_currentUrl;

    // 构造器
    public NewShareRecentFragment() {

        // 第一次创建布局
        m_created = false;

        // 赋值
        m_keyList = DataList.m_newShareKeyList[3].clone();
        // The key list above is a copy of DataList's shared array, so changes to it here stay
        // local. This fragment uses key list 3 and the second default URL.
        m_currentUrl = DataList.m_newShareDefaultUrl[1];
    }

    /**
     * 消除子选项的选中颜色
     */
    public void clearSelectingColor() {

        // 选中颜色
        if (m_adapter0 != null) {
            // Clears the highlight. The null check allows this call before onCreateView has run.
            m_adapter0.changeColor();
        }
    }

    /**
     * 设置数据（无数据显示默认）
     * @param dataList
     */
    public void setData(ArrayList<LinkedTreeMap<String, Object>> dataList) {

        // 判断数据列表是否为空
        if (dataList != null && dataList.size() != 0) {

            // 数据列表
            ArrayList<String> dataTemp = new ArrayList<>();

            // 附加数据：包括链接url、标的名和分享所需内容
            ArrayList<String>   urlList = new ArrayList<>();
            // These lists only get an entry for rows that contain the m_newShareKeyList2[2] key,
            // so their positions can drift from the row positions in dataTemp.
            ArrayList<String>   nameList = new ArrayList<>();
            ArrayList<String>   shareList = new ArrayList<>();

            // 添加数据和链接url
            for (int i = 0; i < dataList.size(); i++) {

                // 添加数据
                for (int j = 0; j < m_keyList.length; j++) {
                    // One flat cell per key per row. A key missing from a row adds the text
                    // "null".
                    dataTemp.add(String.valueOf(dataList.get(i).get(m_keyList[j])));
                }

                // 添加链接url
                if (dataList.get(i).containsKey(DataList.m_newShareKeyList2[2])) {
                    urlList.add(String.valueOf(dataList.get(i).get(DataList.m_newShareKeyList2[2])));

                    // 添加标的名
                    nameList.add(String.valueOf(dataList.get(i).get(DataList.m_newShareKeyList2[0]) + DataList.m_stockTop10ValueList[2] +
                            dataList.get(i).get(DataList.m_newShareKeyList2[1]) + DataList.m_stockTop10ValueList[3]));

                    // 分享链接
                    shareList.add(String.valueOf(dataList.get(i).get(DataList.m_newShareKeyList2[4])));
                }
            }

            // 填充至适配器
            m_adapter0.addAll(dataTemp);
            // This method never clears the adapter, so the effect of a second call depends on
            // TodayApplyAdapter.
            m_adapter0.addUrlList(urlList);
            m_adapter0.addNameList(nameList);
            m_adapter0.addShareUrlList(shareList);

            // 更新
            m_adapter0.notifyDataSetChanged();
        }

        // 显示默认
        else {

            // 数据列表
            ArrayList<String> dataTemp = new ArrayList<>();

            // 显示默认信息
            for (int i = 0; i < m_keyList.length; i++) {

                // 填充第一列，包括代码和名称
                if (m_keyList[i].equals(DataList.m_newShareKeyList2[0]))
                    dataTemp.add(DataList.m_newShareValueList[0]);

                // 填充其他列
                else
                    dataTemp.add(DataList.m_newShareValueList[1]);
            }

            // 添加至适配器
            m_adapter0.addAll(dataTemp);

            // 更新
            m_adapter0.notifyDataSetChanged();
        }
    }

    /**
     * onCreate
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is kept as the context for the adapter, requests and navigation.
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
            // The cached view is reused so init() and the request run only once per instance. It
            // must be detached from its old parent before it is returned for re-adding.
            if (m_view.getParent() != null) {
                ((ViewGroup)m_view.getParent()).removeView(m_view);
            }
            return m_view;
        }

        // 加载布局
        m_view = inflater.inflate(R.layout.fragment_new_share1, null);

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
        // Removes a highlight left by onTouch before the user navigated away.
        super.onResume();

        // 消除子选项的选中颜色
        clearSelectingColor();
    }

    /**
     * 初始化
     */
    private void init() {
        // initView must run first because initModel sets the adapter on m_table0, and initData's
        // response fills that adapter.
        initView();
        initListener();
        initModel();
        initData();
    }

    /**
     * 初始化界面组件
     */
    protected void initView() {

        // 表格
        m_table0 = (GridView)m_view.findViewById(R.id.table_apply);
        m_pic0 = (ImageView)m_view.findViewById(R.id.pic_apply);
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

        // 适配器
        m_adapter0 = new TodayApplyAdapter(m_context, R.layout.item_txt_newshare);
        // Unlike NewShareTodayFragment, this fragment never calls setIndex, and it ignores the index
        // in its tag.
        m_table0.setAdapter(m_adapter0);
        m_adapter0.setListener(this, this);
        m_adapter0.setColNum(4);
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

        // 近日上市
        recentlyStockRequest();
    }

    /**
     * 根据系统url跳转至链接文章页面
     */
    private void intentToLinkTextActivity(String code, String name, String url) {

        // Same extras as NewShareTodayFragment, but every row here goes through the non-table-2 path.
        Intent intent = new Intent(m_context, LinkTextActivity.class);

        // 标的代码
        intent.putExtra(DataList.m_linkedTextTicket[0], code);

        // 标的名
        intent.putExtra(DataList.m_linkedTextTicket[1], name);

        // 频道、数据类型，固定为1007
        int channelId = 1007;
        // Channel 1007, the same as tables 0 and 1 in NewShareTodayFragment.
        intent.putExtra(DataList.m_linkedTextTicket[2], channelId);

        // 链接url
        intent.putExtra(DataList.m_linkedTextTicket[3], url);

        // 分享文本，预制语句+标的名+后缀
        String shareUrl = DataList.m_linkTextValue[0] + name + DataList.m_linkTextValue[1];
        // Uses suffix m_linkTextValue[1], the same as the non-table-2 rows in NewShareTodayFragment.
        intent.putExtra(DataList.m_linkedTextTicket[4], shareUrl);

        // 跳转
        m_context.startActivity(intent);
    }

    /**
     * 近期新股请求
     */
    private void recentlyStockRequest() {

        //构造Map数据
        Map<String, String> params = new HashMap<>();

        //拼接请求url
        String url = RequestUtil.addBodyAsPostfix(m_currentUrl, params);

        //建立请求
        MarkedJsonObjectRequest request = new MarkedJsonObjectRequest(Request.Method.POST,
                url, this, this,true);

        // 设置请求类型
        request.setRequestType(REQUEST_RECENTLY);

        //提交请求
        RequestQueue mQueue = VolleyUtil.getQueue();
        // This fragment shows no progress indicator, so neither response callback dismisses one.
        mQueue.add(request);
    }

    /**
     * 近期新股请求结果
     */
    private void onRecentlyResult(Map<String, Object> response) {

        // 判断状态
        int status = Integer.valueOf(response.get(DataList.m_responseKey[0]).toString());
        // A non-200 status shows a toast and leaves the table unchanged.
        if (status != 200) {
            ToastUtil.showToast(m_context.getString(R.string.request_failed) + response.get(DataList.m_responseKey[2]));
        } else {

            // 提取数据内容
            LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>)response.get(DataList.m_responseKey[1]);

            //新股内容
            ArrayList<LinkedTreeMap<String, Object>> stockContent = (ArrayList<LinkedTreeMap<String, Object>>)data.get(DataList.m_newShareResponseKey[1][0]);

            // 填充数据
            setData(stockContent);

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
            // Only code, name and URL are read. tag[2] is not used here.
            String code = tag[0];
            String name = tag[1];
            String url = tag[3];

            // 合法的
            if (!StringUtil.isEmpty(code, true)) {

                // 跳转至链接文字页面
                intentToLinkTextActivity(code, name, url);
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

            // This requires every view using this listener to carry a String[] tag of at least
            // three entries, with tag[2] parsing as an integer. Unlike NewShareTodayFragment, there is
            // no null check.
            String name = tag[1];
            int index = Integer.valueOf(tag[2]);

            // 设置选中颜色
            m_adapter0.changeColor(name);
        }

        // Returning false leaves the event unconsumed, so onClick still fires after the highlight.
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

    }

    /**
     * onResponse
     * @param requestType
     * @param response
     */
    @Override
    public void onResponse(Object requestType, Map<String, Object> response) {

        // 数据为空，直接返回
        if (response == null) return;

        // 近日上市
        if (Integer.valueOf(requestType.toString()) == REQUEST_RECENTLY) {
            // Only REQUEST_RECENTLY is ever sent, so other types are ignored.
            onRecentlyResult(response);
        }
    }
}
