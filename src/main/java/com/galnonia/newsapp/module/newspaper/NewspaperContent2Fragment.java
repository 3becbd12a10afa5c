/*
 * Shows one newspaper page (a node on a given date). It loads the page from the network or from a
 * process-wide cache of raw JSON responses, renders the cover, date, page name and section list,
 * and keeps the previous and next node ids. m_mode tells each response how to be handled: whether
 * to clear the list, whether to cache it, whether to report the neighbouring nodes to the group
 * listener, and whether to forward it to paired "brother" fragments waiting in FOLLOW_BROTHER
 * mode. A load starts from refresh(), followRefresh() or a page change and ends in
 * afterProxyCallback, which puts the mode back to WAIT.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.BaseBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.view.SpringRecyclerView;
import com.galnonia.newsapp.net.IRequester;
import com.galnonia.newsapp.net.RequestProxy;
import cn.bratetia.android.toast.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NewspaperContent2Fragment extends BaseFragment implements IRequester,SwipeRefreshLayout.OnRefreshListener{

    /**
     * Load modes held in m_mode; every completed load resets it to WAIT, so any other value means
     * a load is still pending.
     */
    public static final int WAIT                     = 0;
    public static final int REFRESH                  = 1;
    public static final int LOAD_MORE                = 2;
    public static final int FOLLOW_REFRESH           = 3;
    public static final int FOLLOW_BROTHER           = 4;

    public static final int PAGE_START  = 1;
    public static final int PAGE_SIZE  = 20;

    /**
     * When true, responses this fragment loads for itself (not ones forwarded from a brother) are
     * stored in s_cache.
     */
    public static final boolean MEMORY_CACHE = true;
    /**
     * Static, so every instance shares it: maps a node id to the full JSON response last shown for
     * it, and nothing is evicted until clearCache.
     */
    public static HashMap<String, JSONObject> s_cache = new HashMap<>();
    /**
     * Records the date given to the last clearCache call; the cache itself is keyed by node only.
     */
    public static String   s_cacheKey = "";
    private Context        m_context;
    private View           m_view;
    private Bundle         m_bundle;
    private ImageView      m_pic;
    private TextView       m_txtDate;
    private TextView       m_txtNodeName;
    private SpringRecyclerView      m_list;
    private NewspaperContent2Adapter     m_adapter;

    private String       m_url = "https://api.example/a/paper/getList";
    /**
     * The adapter holds this same list, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<NewsContentSection>  m_datas = new ArrayList<>(); // 主数据

    protected RequestProxy     m_request;

    public String m_currentDate = "";
    public String m_currentNode = "";
    /**
     * An empty string means there is no page in that direction, and changeToNextPage or
     * changeToPrevPage then does nothing.
     */
    public String m_nextNode = "";
    public String m_prevNode = "";

    public int m_mode   = WAIT;   // 当前加载模式
    private NewspaperContent2Fragment.IGroupListener   m_groupListener ;

    /**
     * Fragments that mirror this one: when this fragment finishes a REFRESH or FOLLOW_REFRESH
     * load, each brother currently in FOLLOW_BROTHER mode gets the same response.
     */
    private ArrayList<NewspaperContent2Fragment>  m_brothers = new ArrayList<>();

    public interface IGroupListener {
        /**
         * Receives the prev, current and next node ids in that order after a REFRESH load
         * succeeds; a missing neighbour is an empty string.
         */
        void onLeaderResult(ArrayList<String> nodes);
    }

    public void setGroupListener(NewspaperContent2Fragment.IGroupListener listener){
        m_groupListener = listener;
    }

    public void addBrother(NewspaperContent2Fragment brother){
        m_brothers.add(brother);
    }

    public ArrayList<NewspaperContent2Fragment> getBrothers(){
        return m_brothers;
    }

    // 设置数据
    public void setData(String date, String node){
        // A null argument leaves the current value unchanged, so setData(date, null) sets only the
        // date.
        if (date != null){
            m_currentDate = date;
        }
        if (node != null){
            m_currentNode = node;
        }
    }

    public void changeToNextPage(){ // 下一页面
         // The mode is left as it is, so in WAIT a cached copy of the node is used if one exists;
         // the list is cleared first because a WAIT-mode response appends rather than replaces.
         if (!"".equals(m_nextNode)){
             m_currentNode = m_nextNode;
             m_datas.clear();
             requestData(PAGE_START);
         }
    }

    public void changeToPrevPage(){ // 上一页面
        if (!"".equals(m_prevNode)){
            m_currentNode = m_prevNode;
            m_datas.clear();
            requestData(PAGE_START);
        }
    }


    public static NewspaperContentFragment newInstance() {
        return new NewspaperContentFragment();
    }

    @Override public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.m_context = getActivity();
        this.m_request = new RequestProxy(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept for the fragment's lifetime. A kept view must be detached from its old
        // parent before it is returned again, and it is not rebuilt or reloaded.
        if (this.m_view != null){
            if (this.m_view.getParent()!= null){
                ((ViewGroup)this.m_view.getParent()).removeView(this.m_view);
            }
        }else {
            this.m_view = inflater.inflate(R.layout.fragment_newspaper_content2, null);
            initView();
            initListener();
            initData();
        }
        return m_view;
    }

    private void initView(){
        m_pic  =  m_view.findViewById(R.id.pic);
        m_txtDate = m_view.findViewById(R.id.txt_date);
        m_txtNodeName = m_view.findViewById(R.id.txt_nodename);
        // 列表
        m_list = m_view.findViewById(R.id.list_body);
        m_list.setLayoutManager(new LinearLayoutManager(m_context));
        m_adapter = new NewspaperContent2Adapter(m_datas, m_context);

        m_list.setAdapter(m_adapter);
    }

    private void initListener(){
    }

    /**
     * Only a fragment already set to REFRESH loads when its view is first created; the others wait
     * for followRefresh or for a brother's forwarded response.
     */
    private void initData(){
        if (m_mode == REFRESH){
            refresh();
        }
    }

    /**
     * Loads the current node as the leading half of a pair: the cache is checked first, and the
     * result is passed on to brothers in FOLLOW_BROTHER mode.
     */
    public void followRefresh(){
        m_mode = FOLLOW_REFRESH;
        this.requestData(PAGE_START);
    }

    @Override
    public void onRefresh() {
    }

    public void NewspaperContentFragment(){
    }

    /**
     * REFRESH skips the cache and always goes to the network; afterwards the neighbour nodes are
     * reported to the group listener.
     */
    public void refresh() {
        showProgress();
        m_mode = REFRESH;
        requestData(PAGE_START);
    }

    private void requestData(int startPage){
        // In any mode other than REFRESH, a node found in s_cache is served from there. The cached
        // JSON goes through afterProxyCallback at once, so brother forwarding and the mode reset
        // work as they do for a network reply.
        if (m_mode != REFRESH){ // 非首先打开时候
            JSONObject fromCacheData = readCache(m_currentNode);
            if (fromCacheData != null){
                afterProxyCallback(m_url,fromCacheData);
                return;
            }
        }
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("token","");
        params.put("date",m_currentDate);
        params.put("node",m_currentNode);
        // The reply arrives later through beforeProxyCallback and afterProxyCallback.
        m_request.requestData(PAGE_START, m_url, params);
    }

    protected void onAsyncData(String url, JSONObject json){
        // A null response is ignored, leaving the list and the node ids unchanged.
        if (json == null){
            return;
        }
        Gson gson = new Gson();
        BaseBean bBean = gson.fromJson(json.toString(), BaseBean.class);
        // Only the string code "200" counts as success; any other code shows the server message as
        // a toast.
        if ("200".equals(bBean.getCode())){

            ArrayList<NewsContentSection> list = null;
            String dateStr = "";
            String cover = "";
            String nodeName = "";
            String nextNode = "";
            String prevNode = "";

            // Any parse failure is swallowed. If it happens before list is set, nothing is
            // rendered; otherwise the fields read so far keep their values and the later ones stay
            // empty.
            try{
                // 数据
                JSONObject jData = json.getJSONObject("data");
                list = gson.fromJson(jData.get("list").toString(), new TypeToken<ArrayList<NewsContentSection>>() {
                }.getType());
                dateStr = String.valueOf(jData.get("dateStr"));
                cover  = String.valueOf(jData.get("cover"));
                nodeName  = String.valueOf(jData.get("nodeName"));
                // A missing neighbour key leaves the empty string, which marks the end of the
                // paper in that direction.
                if (jData.has("nextNode")){
                    nextNode  = String.valueOf(jData.get("nextNode"));
                }
                if (jData.has("prevNode")){
                    prevNode  = String.valueOf(jData.get("prevNode"));
                }

            }catch (Exception ee){}
            if (list != null){
                // Forwarded responses are not stored again, because the fragment that loaded them
                // has already cached them under its own node.
                if (m_mode != FOLLOW_BROTHER && MEMORY_CACHE){
                    saveCache(m_currentNode,json);
                }
                // 基本信息
                m_txtDate.setText(dateStr);
                m_txtNodeName.setText(nodeName);
                m_prevNode = prevNode;
                m_nextNode = nextNode;
                if (!"".equals(cover)){
                    Glide.with(m_context).load(getHeaderUrl(cover)).into(m_pic);
                }
                // REFRESH, FOLLOW_REFRESH and FOLLOW_BROTHER replace the list; WAIT and LOAD_MORE
                // append to it.
                if (REFRESH == m_mode) { // 首次请求
                    m_datas.clear();
                }else if (FOLLOW_REFRESH == m_mode) {
                    m_datas.clear();
                }else if (FOLLOW_BROTHER == m_mode) {
                    m_datas.clear();
                }
                m_datas.addAll(list);  // 插入数据
                m_adapter.notifyDataSetChanged();
                // Only a REFRESH load reports. For example, a page with prev "A3", node "A4" and
                // no next node sends ["A3", "A4", ""].
                if (REFRESH == m_mode && m_groupListener != null){
                    ArrayList<String> result = new ArrayList<>();
                    result.add(m_prevNode);
                    result.add(m_currentNode);
                    result.add(m_nextNode);
                    m_groupListener.onLeaderResult(result);
                }
            }

            int size = m_datas.size();

        }else{
            ToastUtil.showToast(bBean.getMsg());
        }
    }

    private static void saveCache(String node,JSONObject data){
        s_cache.put(node,data);
    }

    /**
     * Returns null when the node was never cached, which sends requestData to the network.
     */
    private static JSONObject readCache(String node){
        if (s_cache.containsKey(node)){
            return s_cache.get(node);
        }
        return null;
    }

    /**
     * The date is only recorded in s_cacheKey; all entries are dropped whatever date they belong
     * to.
     */
    public static void clearCache(String date){
        s_cache.clear();
        s_cacheKey = date;
    }

    @Override
    public final void beforeProxyCallback() {
        dismissProgress();
    }

    @Override
    public final void afterProxyCallback(String url, JSONObject json) {
        onAsyncData(url, json);
        callBrothers(url, json);
        m_mode = WAIT;
    }

    private void callBrothers(String url, JSONObject json){
        // Forwarding only from REFRESH or FOLLOW_REFRESH keeps a brother that is only following
        // from passing the response on again.
        if (m_mode == REFRESH || m_mode == FOLLOW_REFRESH){
            for (int i = 0;i < m_brothers.size();i++){
                NewspaperContent2Fragment brother = m_brothers.get(i);
                if (brother.m_mode == FOLLOW_BROTHER){
                    brother.afterProxyCallback(url, json);
                }
            }
        }
    }

    /**
     * Cover images are fetched with an Authorization header attached; an empty url gives null.
     */
    public GlideUrl getHeaderUrl(String url){
        return !TextUtils.isEmpty(url) ? new GlideUrl(url,new LazyHeaders.Builder().addHeader("Authorization","AUTHORIZATION_TOKEN_PLACEHOLDER").build()): null;
    }
}
