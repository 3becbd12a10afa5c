/*
 * Shows a pull-to-refresh, load-more list of comments for a video. onCreateView inflates the
 * layout once, then init wires the views, then the listeners, then the data, in that order. Each
 * comment is a HashMap in m_datas shown through VideoCommentAdapter, filled here with generated
 * sample entries.
 */
package com.galnonia.newsapp.module.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <b>classname</b>:VideoCommentFragment
 * <br>description: 视频评论Page
 */
public class VideoCommentFragment extends Fragment implements View.OnClickListener, SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    static final String TAG = "VideoCommentFragment";
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;

    private Context m_context;
    private View m_view;
    private SwipeRecyclerView m_recyclerView;
    private VideoCommentAdapter m_adapter;
    /**
     * Each map holds the "name", "content" and "time" strings of one comment; this same list
     * object is handed to the adapter in initView.
     */
    private ArrayList<HashMap<String, Object>> m_datas = new ArrayList<>();
    private int m_mode = WAIT;//当前处理模式,WAIT:等待,REFRESH:刷新,LOAD_MORE:加载更多

    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        m_context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned again; inflation and init run only on the first call.
        if (null != m_view) {  //说明已经初始化过一次了，则无需重新加载了
            if (m_view.getParent() != null) {
                ((ViewGroup) m_view.getParent()).removeView(m_view);
            }
            return m_view;
        }
        // Inflated with a null root so it is not attached here; the fragment manager adds the
        // returned view to the container.
        m_view = inflater.inflate(R.layout.fragment_video_comment, null);
        init();
        return m_view;
    }

    private void init(){
        initView();
        initListener();
        initData();
    }

    private void initView(){
        m_adapter = new VideoCommentAdapter(m_context, m_datas);
        m_recyclerView = m_view.findViewById(R.id.listview);
        m_recyclerView.setAdapter(m_adapter);
    }

    private void initListener() {
        m_recyclerView.setOnRefreshListener(this);
        m_recyclerView.setOnLoadMoreListener(this);
    }

    private void initData(){
        initTestData();
    }

    /** 测试数据 */
    private void initTestData(){
        // count lies in [0, 10000), so count%10 lies in [0, 10) and size ranges from 6 to 15; for
        // example count 4237.8 gives 7.8, then 13.8, then 13 comments.
        double count = Math.random() * 10000;
        int size = (int)(6 + count%10);
        // Entries are appended to the list the adapter was given in initView, after that adapter
        // was built.
        for(int i = 0; i < size; i++){
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "用户名用户名" + i);
            map.put("content", "\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9");
            map.put("time", "14212年6月22日 15:28_" + i);
            m_datas.add(map);
        }
    }

    @Override
    public void onClick(View v){
        v.getId();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onLoadMore() {
        // Takes the list out of its refreshing state and swaps the empty footer for the loading
        // footer before loadMore is called.
        m_recyclerView.setRefresh(false);
        m_recyclerView.toggleEmptyFooter(false);
        m_recyclerView.toggleLoadFooter(true);
        loadMore();
    }

    /** 刷新 */
    private void reload(){

    }

    /** 加载更多 */
    private void loadMore(){

    }
}
