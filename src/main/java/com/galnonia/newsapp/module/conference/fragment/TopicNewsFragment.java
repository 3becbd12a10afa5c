/*
 * Shows a paged list of topic news for one conference channel, with pull-to-refresh and load-more
 * on a SwipeRecyclerView. onRefresh and onLoadMore check the network, set m_mode and the page, and
 * call requestData. Its Volley callback parses the JSON into NewsContentInfo with Gson, replaces
 * or extends the adapter's list according to m_mode, and then sets m_mode back to WAIT. The view,
 * adapter and request queue are rebuilt every time onCreateView runs, while mDataList and
 * m_pageNum stay with the fragment.
 */
package com.galnonia.newsapp.module.conference.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.conferencemodel.ConferenceChannelsInfor;
import com.galnonia.newsapp.model.newshomemodel.NewsContentInfo;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.conference.adapter.TopicNewsAdapter;
import com.galnonia.newsapp.module.news.main.fragment.BaseSectionFragment;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.NetStateConect;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 专题新闻
 */
public class TopicNewsFragment extends BaseSectionFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeRecyclerView.OnLoadMoreListener,
        View.OnClickListener{
    /**
     * This inflater is made from the activity context in onCreate; onCreateView uses its own
     * parameter of the same name, which hides this field.
     */
    private LayoutInflater inflater;
    private RelativeLayout noContent;// 无新闻提示界面
    private SwipeRecyclerView recyclerView;
    private TopicNewsAdapter mAdapter;
    public static final int WAIT      =  0;//等待
    public static final int REFRESH      =  1;//刷新
    public static final int LOAD_MORE      =  2;//加载更多
    private Context mContext     = null;
    // 重新加载按钮
    private ImageView mReLoad;
    // 请求队列
    private RequestQueue mQueue;
    //会议频道的路径
    private ConferenceChannelsInfor channelsInfor = new ConferenceChannelsInfor();

    /**
     * The Bundle key that newInstance and onCreate share.
     */
    private static final String ARG_NAME = "TopicNewsFragment";
    /**
     * The list is kept by the fragment and given to each new adapter, so a rebuilt view first
     * shows the items already loaded until its refresh replaces them.
     */
    private List<NewsContentSection> mDataList = new ArrayList<>();
    /**
     * It starts as WAIT (0) and goes back to WAIT after every response or error.
     */
    private int m_mode = 0;
    /**
     * The next page to request, counting from 1. A refresh resets it to 1 and each non-empty page
     * adds one. For example, after a refresh it is 2, so the first load-more asks for page 2.
     */
    private int m_pageNum = 1;
    private int pageSize = 15;
    public static TopicNewsFragment newInstance(ConferenceChannelsInfor channelsInfor){
        TopicNewsFragment fragment = new TopicNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_NAME, channelsInfor);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelsInfor = (ConferenceChannelsInfor) getArguments().getSerializable(ARG_NAME);
        }
        mContext = getActivity();
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_columns_layout, container,false);
        // A new queue is made for each view and stopped in onDestroyView.
        mQueue = Volley.newRequestQueue(mContext);
        recyclerView = ((SwipeRecyclerView) view.findViewById(R.id.columns_list));

        mAdapter = new TopicNewsAdapter(mContext,mDataList);
        recyclerView.setAdapter(mAdapter);
        noContent = (RelativeLayout) view.findViewById(R.id.no_content);
        mReLoad   = (ImageView) view.findViewById(R.id.reload);
        // The listeners are attached only after mReLoad and recyclerView are found, and onRefresh
        // comes last because it uses noContent.
        initListener();
        onRefresh();
        return view;
    }
    private void initListener(){
        mReLoad.setOnClickListener(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }
    @Override
    public void onRefresh() {
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
            recyclerView.setRefresh(false);
            // With no network the spinner stops, and the empty screen appears only if nothing is
            // loaded yet.
            if (mDataList.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
            }
            return;
        }
        noContent.setVisibility(View.GONE);
        m_mode = REFRESH;
        m_pageNum = 1;
        requestData(1);
    }

    @Override
    public void onLoadMore() {
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
            recyclerView.setRefresh(false);
            // Offline, the empty footer replaces the loading footer, which ends this load attempt.
            recyclerView.toggleEmptyFooter(true);
            recyclerView.toggleLoadFooter(false);
            return;
        }
        recyclerView.setRefresh(false);
        recyclerView.toggleEmptyFooter(false);
        recyclerView.toggleLoadFooter(true);
        m_mode = LOAD_MORE;
        // The page number is not raised here, so a failed load-more asks for the same page again.
        requestData(m_pageNum);
    }
    private void requestData(int pageNo) {
        if(!TextUtils.isEmpty(channelsInfor.getUrl())) {
            // The parameters are added with "&" to the query already in the channel URL. Page 1
            // adds "&pageNo=1&pageSize=15".
            String url = channelsInfor.getUrl() + String.format("&pageNo=%d&pageSize=%d", pageNo, pageSize);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    recyclerView.setRefresh(false);
                    NewsContentInfo entity = new Gson().fromJson(jsonObject.toString(), NewsContentInfo.class);
                    // Only the string code "200" counts as success.
                    if("200".equals(entity.getCode())){
                        // pageList holds only the page just received, and the size checks
                        // below refer to that page.
                        List<NewsContentSection> pageList = entity.getData().getList();
                        if(pageList!=null && pageList.size()>0) {
                            if (m_mode == REFRESH) {
                                // A refresh makes the received page the whole list, so earlier
                                // pages are dropped.
                                mDataList = pageList;
                                mAdapter.setItemList(mDataList);
                            } else if (m_mode == LOAD_MORE) {
                                // A load-more adds to the adapter's list in place, and mDataList
                                // then points at that same object.
                                List<NewsContentSection> items = mAdapter.getItemList();
                                items.addAll(pageList);
                                mAdapter.setItemList(items);
                                mDataList = items;
                            }
                            if(m_mode == REFRESH) {
                                // After a refresh, a full page of 15 shows the loading footer and
                                // 10 items show the empty footer. A non-empty load-more page
                                // leaves the footers as onLoadMore set them.
                                recyclerView.toggleEmptyFooter(pageList.size()<pageSize);
                                recyclerView.toggleLoadFooter(pageList.size()>=pageSize);
                                // After a refresh the list jumps back to the top, so the new first
                                // page is seen from its start.
                                recyclerView.scrollToPosition(0);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The page number moves forward only after a page with items.
                            m_pageNum++;
                        }else{
                            if(m_mode ==LOAD_MORE) {
                                recyclerView.toggleEmptyFooter(true);
                                recyclerView.toggleLoadFooter(false);
                            }
                        }
                    }else{
                        if(m_mode ==LOAD_MORE) {
                            recyclerView.toggleEmptyFooter(true);
                            recyclerView.toggleLoadFooter(false);
                        }
                        if(mDataList!=null && mDataList.size()==0){
                            noContent.setVisibility(View.VISIBLE);
                        }
                    }
                    // WAIT marks that no request is running; onRefresh or onLoadMore sets the mode
                    // again before the next request.
                    m_mode = WAIT;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    recyclerView.setRefresh(false);
                    if(m_mode ==LOAD_MORE) {
                        recyclerView.toggleEmptyFooter(true);
                        recyclerView.toggleLoadFooter(false);
                    }
                    if(mDataList!=null && mDataList.size()==0){
                        noContent.setVisibility(View.VISIBLE);
                    }
                    // The mode is reset on failure too, so a later response never sees a stale
                    // mode.
                    m_mode = WAIT;
                }
            }, false);
            mQueue.add(jsonObjectRequest);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops the queue made in this view's onCreateView, so no more requests for the old
        // view are processed.
        mQueue.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This only passes the hint on to the base class; loading starts from onCreateView.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The reload button runs a refresh again, for example after an offline start.
        if(id==R.id.reload){
            onRefresh();
        }
    }

}
