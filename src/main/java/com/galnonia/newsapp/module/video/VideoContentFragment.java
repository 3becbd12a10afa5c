/*
 * Shows a pull-to-refresh, load-more list of video content entries with a date label. onCreateView
 * inflates the layout once and runs init. init finds the views and creates an adapter with no
 * list, registers the fragment for refresh and load-more, then fills sample entries. The entries
 * live in m_datas, go to the adapter through setItemList and appear after notifyDataSetChanged.
 * reload and loadMore are reached from the list's callbacks.
 */
package com.galnonia.newsapp.module.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <b>classname</b>:VideoContentFragment
 * <br>description: 视频内容Page
 */
public class VideoContentFragment extends Fragment implements View.OnClickListener, SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    static final String TAG = "VideoSummaryFragment";
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;

    private Context m_context;
    private View m_view;
    private SwipeRecyclerView m_recyclerView;
    private TextView m_txtDate;//日期
    private VideoContentAdapter m_adapter;
    /**
     * Each map holds "title", "content", "time" and "commentCount" strings, the keys
     * VideoContentAdapter reads when binding.
     */
    private ArrayList<HashMap<String, Object>> m_datas = new ArrayList<>();
    private int m_mode = WAIT;//当前处理模式,WAIT:等待,REFRESH:刷新,LOAD_MORE:加载更多

    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        m_context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is detached from its previous parent, because a view can belong to only
        // one, and then returned without running init again.
        if (null != m_view) {  //说明已经初始化过一次了，则无需重新加载了
            if (m_view.getParent() != null) {
                ((ViewGroup) m_view.getParent()).removeView(m_view);
            }
            return m_view;
        }
        m_view = inflater.inflate(R.layout.fragment_video_content, null);
        init();
        return m_view;
    }

    private void init(){
        initView();
        initListener();
        initData();
    }

    private void initView(){
        m_txtDate = m_view.findViewById(R.id.txt_date);
        m_recyclerView = m_view.findViewById(R.id.listview);
        // Created without a list; initTestData supplies m_datas later through setItemList.
        m_adapter = new VideoContentAdapter(m_context);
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
        double count = Math.random() * 10000;
        // count lies in [0, 10000), so size ranges from 6 to 15; for example count 512.3 gives
        // 2.3, then 8.3, then 8 entries.
        int size = (int)(6 + count%10);
        for(int i = 0; i < size; i++){
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", "\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898\u6807\u9898" + i);
            map.put("content", "\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9");
            map.put("time", "15:28");
            // The count grows with the index, so entry 0 shows 6 and entry 7 shows 13.
            map.put("commentCount", "" + (i + 6));
            m_datas.add(map);
        }
        // The adapter keeps this list by reference, and notifyDataSetChanged redraws the rows now
        // that the entries are in it.
        m_adapter.setItemList(m_datas);
        m_adapter.notifyDataSetChanged();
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
