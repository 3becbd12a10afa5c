/*
 * Shows one newspaper page, identified by a date and a node, as a cover image, a date, a page
 * label and its list of articles. The data comes from a list endpoint through RequestProxy or from
 * a static in-memory cache keyed by node. m_mode records why a request was made and decides
 * whether the cache is skipped, whether old rows are cleared, and whether the response is passed
 * on. A fragment that refreshes hands its response to sibling fragments in FOLLOW_BROTHER mode and
 * reports the previous, current and next node ids to an IGroupListener. After each response is
 * handled, afterProxyCallback sets the mode back to WAIT.
 */
package com.galnonia.newsapp.module.newspaper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.BaseBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.net.IRequester;
import com.galnonia.newsapp.net.RequestProxy;
import com.galnonia.newsapp.util.GlideUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SpringSwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewspaperContentFragment extends BaseFragment implements IRequester, SwipeRefreshLayout.OnRefreshListener {

    public static final boolean MEMORY_CACHE = true;

    /**
     * Values of m_mode. Requests made in REFRESH skip the cache, and requests in any other mode
     * try it first; REFRESH, FOLLOW_REFRESH and FOLLOW_BROTHER replace the list, while the other
     * modes append to it.
     */
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    public static final int FOLLOW_REFRESH = 3;
    public static final int FOLLOW_BROTHER = 4;


    /**
     * A response with at least PAGE_SIZE rows turns the load-more footer on; PAGE_START is the
     * page value that fresh loads pass to requestData.
     */
    public static final int PAGE_SIZE = 20;
    public static final int PAGE_START = 1;

    // 缓存相关
    // 此缓存不进行数据库持久化，缓存在内存之中
    public static HashMap<String, JSONObject> s_cache = new HashMap<String, JSONObject>();
    public static String s_cacheKey = "";

    private Context m_context;
    private Bundle m_bundle;
    protected RequestProxy m_request;

    private View m_view;

    private String m_url = "https://news.example/a/paper/getList";

    private SpringSwipeRecyclerView m_list;
    private NewspaperContentAdapter m_adapter;
    private List<NewsContentSection> m_datas = new ArrayList<NewsContentSection>();
    private ImageView m_pic;
    private TextView m_txtDate;
    private TextView m_txtNodeName;

    /**
     * Notified only after a REFRESH succeeds, with three entries: the previous, current and next
     * node ids.
     */
    private IGroupListener m_groupListener;

    public interface IGroupListener{
        void onLeaderResult(ArrayList<String> nodes);
    }

    public void setGroupListener(IGroupListener l){
        m_groupListener = l;
    }

    /**
     * Siblings registered here receive this fragment's response when their own mode is
     * FOLLOW_BROTHER; see callBrothers.
     */
    public void addBrother( NewspaperContentFragment brother){
        m_brothers.add(brother);
    }

    public ArrayList<NewspaperContentFragment> getBrothers(){
        return m_brothers;
    }

    public String m_currentDate = "";
    public String m_currentNode = "";
    public String m_nextNode = "";
    public String m_prevNode = "";

    /**
     * Public and read by other instances in callBrothers, so a sibling's mode decides whether it
     * is sent forwarded data.
     */
    public int m_mode = WAIT;
    private ArrayList<NewspaperContentFragment> m_brothers = new ArrayList<>();

    /**
     * Null arguments keep the previous value, so either field can be updated alone; nothing is
     * requested here.
     */
    public void setData(String date, String node){
        if(date != null){
            m_currentDate = date;
        }
        if(node != null){
            m_currentNode = node;
        }
    }

    /**
     * Does nothing while m_nextNode is empty, as it is before any response and after a response
     * that lacked nextNode or nodeName. The old rows are dropped first, so if the mode is WAIT,
     * which appends, the screen still shows only the new page.
     */
    public void changeToNextPage(){
        if(!"".equals(m_nextNode)){
            m_currentNode = m_nextNode;
            m_datas.clear();
            requestData(PAGE_START);
        }
    }

    /**
     * Works like changeToNextPage, using m_prevNode.
     */
    public void changeToPrevPage(){
        if(!"".equals(m_prevNode)){
            m_currentNode = m_prevNode;
            m_datas.clear();
            requestData(PAGE_START);
        }
    }

    public static NewspaperContentFragment newInstance(){
        return new NewspaperContentFragment();
    }

    /**
     * Needs the view; m_list is only set once onCreateView has run.
     */
    public void reset(){
        m_list.scrollToPosition(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context outlives the fragment and is also handed to the adapter, which
        // is why the adapter adds FLAG_ACTIVITY_NEW_TASK when it opens a detail page.
        m_context = AppApplication.getInstance();
        m_request = new RequestProxy(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflat and return the layout
        if (m_view != null) {
            // The kept view may still be attached to the previous container, and Android throws
            // IllegalStateException when a view that has a parent is added again, so it is
            // detached before being returned.
            ViewGroup parent = (ViewGroup) m_view.getParent();
            if (parent != null)
                parent.removeView(m_view);
            return m_view;
        }

        // Built once per fragment instance; later calls reuse it, so initView, initListener and
        // initData run only on this first inflation.
        m_view = inflater.inflate(R.layout.fragment_newspaper_content, null);

        initView();
        initListener();
        initData();

        return m_view;
    }

    private void initView() {
        m_pic = (ImageView)m_view.findViewById(R.id.pic);
        m_txtDate = (TextView)m_view.findViewById(R.id.txt_date);
        m_txtNodeName = (TextView)m_view.findViewById(R.id.txt_nodename);

        m_list = (SpringSwipeRecyclerView) m_view.findViewById(R.id.list_body);
        m_adapter = new NewspaperContentAdapter(m_datas, m_context);
        m_list.setAdapter(m_adapter);
        m_list.toggleLoadFooter( false ); // 默认不加载更多
        m_list.toggleEmptyFooter( true );  // 默认列表为空
    }

    private void initListener() {
        m_list.setOnRefreshListener(this);  // 下拉刷新
    }

    /**
     * Loads only if a REFRESH is already pending when the view is first built; in any other mode
     * the list starts empty, with the empty footer showing.
     */
    private void initData() {
        if(m_mode == REFRESH)
            refresh();
    }

    /**
     * Unlike refresh, this mode may be answered from the cache, and a progress indicator appears
     * only when the network is used.
     */
    public void followRefresh(){
        m_mode = FOLLOW_REFRESH;
        requestData(PAGE_START);
    }

    public void refresh() {
        showProgress();
        m_mode = REFRESH;
        requestData(PAGE_START);
    }

    private void requestData(int page) {

        if(m_mode != REFRESH) {
            // A cache hit calls afterProxyCallback synchronously and skips beforeProxyCallback, so
            // on this path no progress indicator is shown or dismissed.
            JSONObject jsonObj = readCache(m_currentNode);
            if (jsonObj != null) {
                afterProxyCallback(m_url, jsonObj);
                return;
            }
        }

        showProgress();

        String token = "";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("date", m_currentDate);
        params.put("node", m_currentNode);

        if(m_request != null) {
            m_request.requestData(1, m_url, params);
        }
    }

    /**
     * Only a code of "200" counts as success; anything else shows the response's msg as a toast
     * and leaves the screen unchanged.
     */
    protected void onAsyncData( String url, JSONObject data){
        if(data == null){
            return;
        }

        Gson gson = new Gson();
        BaseBean bean = gson.fromJson(data.toString(), BaseBean.class);
        String code = bean.getCode();

        if("200".equals(code)){

            String date = "";
            String nodeName = "";
            String cover = "";
            String nextNode = "";
            String prevNode = "";
            ArrayList<NewsContentSection> section_list = null;

            // If data.list cannot be read, section_list stays null and the whole response is
            // ignored. If a header field fails, the list is kept along with every field read
            // before the missing one.
            try{
                JSONObject jsonObject = data.getJSONObject("data");
                Object listObj = jsonObject.get("list");
                section_list = gson.fromJson(listObj.toString(), new TypeToken<ArrayList<NewsContentSection>>(){}.getType());

                try {
                    date = String.valueOf(jsonObject.get("dateStr"));
                    cover = String.valueOf(jsonObject.get("cover"));
                    Object order = jsonObject.get("nodeOrder");
                    String nodetitle = String.valueOf(jsonObject.get("nodeTitle"));
                    // For nodeOrder 3 and nodeTitle "Sports" this gives "3版" on one line and
                    // "Sports" on the next.
                    nodeName = order + "版\n" + nodetitle;

                    // 缺少该字段时不读取前后版
                    jsonObject.get("nodeName");

                    // Reached only when nodeName exists, because org.json's get throws on a
                    // missing key; otherwise both neighbours stay empty and page navigation does
                    // nothing.
                    if(jsonObject.has("nextNode"))
                        nextNode = String.valueOf(jsonObject.get("nextNode"));

                    if(jsonObject.has("prevNode"))
                        prevNode = String.valueOf(jsonObject.get("prevNode"));
                }catch (Exception e){
                }
            }catch (Exception e) {
            }

            if (section_list != null) {
                // A forwarded response belongs to the leader's node, so storing it under this
                // fragment's own m_currentNode would file it under the wrong key.
                if(m_mode != FOLLOW_BROTHER) {
                    saveCache(m_currentNode, data);
                }

                m_txtDate.setText(date);
                m_txtNodeName.setText(nodeName);
                m_prevNode = prevNode;
                m_nextNode = nextNode;

                // An empty cover leaves the previous image in place; a non-empty one is loaded
                // with the Authorization header from getHeaderUrl.
                if(!"".equals(cover)) {
                    GlideUtil.getInstance().glideLoad(m_context,
                            getHeaderUrl(cover), m_pic);
                }

                // 新请求的，清除之前数据
                if (REFRESH == m_mode || FOLLOW_REFRESH == m_mode || FOLLOW_BROTHER ==m_mode) {
                    m_datas.clear();
                }

                // 更新数据
                m_datas.addAll(section_list);
                m_adapter.notifyDataSetChanged(); // 结束后数据更新到列表

                // 新请求的，设置加载更多、回到列表首行
                if (REFRESH == m_mode || FOLLOW_REFRESH == m_mode || FOLLOW_BROTHER ==m_mode) {
                    m_list.toggleEmptyFooter( true );  // 默认列表为空
                    // For example, 20 rows turn the load-more footer on and 19 turn it off.
                    m_list.toggleLoadFooter( section_list.size() >= PAGE_SIZE );
                    /* 定位到起点 */
                    m_list.scrollToPosition(0);
                }

                // Entries may be empty strings when the response named no neighbour on that side.
                if(REFRESH == m_mode && m_groupListener != null){
                    ArrayList<String> nodes = new ArrayList<>();
                    nodes.add(m_prevNode);
                    nodes.add(m_currentNode);
                    nodes.add(m_nextNode);
                    m_groupListener.onLeaderResult(nodes);
                }
            }

            if(m_datas.size() > 0){

            }
            else{
            }
        }else{
            ToastUtil.showToast(bean.getMsg());
        }
    }

    /**
     * HashMap stores the response object itself, so later cache hits get the same JSONObject
     * instance.
     */
    private static void saveCache( String key, JSONObject data){
        if(MEMORY_CACHE)
            s_cache.put(key, data);
    }

    private static JSONObject readCache( String key){
        if(MEMORY_CACHE){
            if(s_cache.containsKey(key))
                return s_cache.get(key);
        }

        return null;
    }

    /**
     * Empties the whole cache whatever the key, then records the key in s_cacheKey.
     */
    public static void clearCache(String key){
        if(MEMORY_CACHE){
            s_cache.clear();
            s_cacheKey = key;
        }
    }

    /**
     * Dismisses the progress indicator before a proxied response is handled.
     */
    @Override
    public final void beforeProxyCallback() {
        dismissProgress();
    }

    /**
     * callBrothers reads m_mode, so it must run before the mode is reset to WAIT. A sibling that
     * receives forwarded data runs this same method in FOLLOW_BROTHER mode, where callBrothers
     * does nothing, so forwarding stops after one level.
     */
    @Override
    public final void afterProxyCallback( String url, JSONObject data) {
        onAsyncData(url, data);
        callBrothers(url, data);
        m_mode = WAIT;
    }

    private void callBrothers(String url, JSONObject data){
        // Forwards only from REFRESH or FOLLOW_REFRESH, and only to siblings whose mode is
        // FOLLOW_BROTHER; each of them ends in WAIT afterwards.
        if(m_mode == REFRESH || m_mode == FOLLOW_REFRESH) {
            for (int i = 0; i < m_brothers.size(); i++) {
                NewspaperContentFragment item = m_brothers.get(i);
                if (item.m_mode == FOLLOW_BROTHER) {
                    item.afterProxyCallback(url, data);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; no request is made.
        m_list.setRefresh( false );
    }

    //设置图片参数
    public GlideUrl getHeaderUrl(String url) {

        // Returns null for a null or empty address; otherwise wraps it with an Authorization
        // header that LazyHeaders adds when Glide makes the request.
        return TextUtils.isEmpty(url) ? null : new GlideUrl(url,
                new LazyHeaders.Builder()
                        .addHeader("Authorization", "YOUR_AUTHORIZATION_TOKEN")
                        .build());
    }

    public void NewspaperContentFragment() {
    }
}
