/*
 * Shows a paged list of live-scene news for one conference channel, with pull-to-refresh and
 * load-more. onRefresh and onLoadMore check the network, set m_mode and the page, and call
 * requestData. The Volley callback in requestData parses the JSON with Gson and, depending on
 * m_mode, either replaces the adapter's list or adds to it. m_pageNum holds the next page to fetch
 * and moves forward only when a non-empty page arrives. The inflated view is reused when the view
 * is recreated, and the request queue lives from onCreate to onDestroy.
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
import com.galnonia.newsapp.model.livingnewsmodel.LivingNewsBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.conference.adapter.SceneLivingAdapter;
import com.galnonia.newsapp.module.news.main.fragment.BaseSectionFragment;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.NetStateConect;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**现场直播*/
public class SceneLivingFragment extends BaseSectionFragment implements
        View.OnClickListener,
        SwipeRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * These are the values of m_mode, which tells the response callback whether a page replaces
     * the list (REFRESH) or is added to it (LOAD_MORE).
     */
    public static final int WAIT      =  0;//等待
    public static final int REFRESH      =  1;//刷新
    public static final int LOAD_MORE      =  2;//加载更多
    private SwipeRecyclerView mList;
    private View mView;
    private View horizLine;
    /**
     * The items shown on screen. The same list object goes to the adapter when it is built, and
     * the response code later points this field at whatever list the adapter holds.
     */
    private List<NewsContentSection> listItems  =new ArrayList<>();
    private SceneLivingAdapter mAdapter;
    private RequestQueue mQueue;//请求队列
    private Context mContext;
    private ImageView mReLoad;// 重新加载按钮
    private RelativeLayout noContent;//无内容界面

    /**
     * The next page to request, counting from 1. A refresh resets it to 1 and each non-empty page
     * adds one. For example, a refresh loads page 1 and leaves 2, then a load-more asks for page 2
     * and leaves 3.
     */
    private int m_pageNum        = 1;
    /**
     * This size is sent with every request and compared with the page received to decide whether
     * more pages may exist.
     */
    private int mPageSize        = 15;
    private int m_mode           = WAIT; // 对应宏 WAIT,REFRESH,LOAD_MORE

    //会议频道的路径
    private ConferenceChannelsInfor channelsInfor = new ConferenceChannelsInfor();
    public static SceneLivingFragment newInstance(ConferenceChannelsInfor channelsInfor){
        SceneLivingFragment fragment = new SceneLivingFragment();
        Bundle args = new Bundle();
        args.putSerializable("args", channelsInfor);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelsInfor = (ConferenceChannelsInfor) getArguments().getSerializable("args");
        }
        mContext = getActivity();
        // The queue is made once per fragment rather than per view, because the view itself is
        // reused; onDestroy stops it.
        mQueue = Volley.newRequestQueue(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built earlier is detached from its old parent, since a view can have only one
        // parent, and returned as is. This keeps the loaded list and skips the first refresh.
        if (mView != null) {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }

            return mView;
        }

        // The view is inflated without a parent, and the container attaches it when it is
        // returned.
        mView          = inflater.inflate(R.layout.activity_dispatch_layout, null);
        horizLine = mView.findViewById(R.id.horiz_line);
        noContent      = (RelativeLayout) mView.findViewById(R.id.no_content);
        mReLoad        = (ImageView) mView.findViewById(R.id.reload);
        mList          = (SwipeRecyclerView) mView.findViewById(R.id.dispath_list);

        //设置adapter
        mAdapter = new SceneLivingAdapter(mContext, listItems);
        mList.setAdapter(mAdapter);
        mReLoad.setOnClickListener(this);
        mList.setOnRefreshListener(this);
        mList.setOnLoadMoreListener(this);
        // The first page is requested as soon as the view is built.
        onRefresh();
        return mView;
    }

    @Override
    public void onRefresh() {
        // With no network the spinner stops, and the empty screen appears only if nothing is
        // loaded yet, so a list already shown stays visible.
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
            mList.setRefresh(false);
            if (listItems.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The empty screen is hidden before the request; the callbacks show it again if the list
        // is still empty.
        noContent.setVisibility(View.GONE);
        m_mode = REFRESH;
        m_pageNum = 1;
        requestData(1);
    }

    @Override
    public void onLoadMore() {
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
            mList.setRefresh(false);
            // Offline, the empty footer takes the place of the loading footer, which ends this
            // load attempt.
            mList.toggleEmptyFooter(true);
            mList.toggleLoadFooter(false);
            return;
        }
        mList.setRefresh(false);
        mList.toggleEmptyFooter(false);
        mList.toggleLoadFooter(true);
        m_mode = LOAD_MORE;
        // m_pageNum already points past the last page received and is not raised here, so a failed
        // load-more asks for the same page next time.
        requestData(m_pageNum);
    }

    private void requestData(int pageNo) {
        if(!TextUtils.isEmpty(channelsInfor.getUrl())){
            // The paging parameters are added with "&", so they join a query string already in the
            // channel URL. Page 2 adds "&pageNo=2&pageSize=15".
            String url = channelsInfor.getUrl() + String.format("&pageNo=%d&pageSize=%d", pageNo, mPageSize);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    mList.setRefresh(false);
                    //解析json串
                    LivingNewsBean newsBean = new Gson().fromJson(jsonObject.toString(), LivingNewsBean.class);
                    // The code is compared as the string "200", and any other value is handled as
                    // a failure.
                    if("200".equals(newsBean.getCode())){
                        horizLine.setVisibility(View.VISIBLE);
                        // pageItems is the page just received; listItems stays the accumulated
                        // list, so the later footer checks look at this page only.
                        List<NewsContentSection> pageItems = newsBean.getData().getList();
                        if(pageItems!=null && pageItems.size()>0) {
                            if (m_mode == REFRESH) {
                                // A refresh swaps in the received page as the whole list, so
                                // earlier pages are dropped.
                                listItems = pageItems;
                                mAdapter.setItemList(listItems);
                            } else if (m_mode == LOAD_MORE) {
                                // A load-more adds to the adapter's own list in place and points
                                // listItems at that same object.
                                List<NewsContentSection> items = mAdapter.getItemList();
                                items.addAll(pageItems);
                                mAdapter.setItemList(items);
                                listItems = items;
                            }
                            if(m_mode == REFRESH) {
                                // Footers are set from page size only after a refresh: 15 items
                                // show the loading footer and 9 show the empty footer. After a
                                // non-empty load-more page the footers stay as onLoadMore set
                                // them.
                                mList.toggleEmptyFooter(pageItems.size() < mPageSize);
                                mList.toggleLoadFooter(pageItems.size() >= mPageSize);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The page number moves forward only here, after a page with items.
                            m_pageNum++;
                        }else{
                            // An empty page during load-more means there is nothing more, so the
                            // empty footer replaces the loading footer.
                            if(m_mode ==LOAD_MORE) {
                                mList.toggleEmptyFooter(true);
                                mList.toggleLoadFooter(false);
                            }
                        }
                    }else{
                        if(m_mode ==LOAD_MORE) {
                            mList.toggleEmptyFooter(true);
                            mList.toggleLoadFooter(false);
                        }
                        // The empty screen appears only when no items have been loaded at all.
                        if(listItems!=null && listItems.size()==0){
                            noContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // The divider line is hidden on a failed request and shown again by the next
                    // response with code 200.
                    horizLine.setVisibility(View.GONE);
                    mList.setRefresh(false);
                    if(m_mode ==LOAD_MORE) {
                        mList.toggleEmptyFooter(true);
                        mList.toggleLoadFooter(false);
                    }
                    if(listItems!=null &&listItems.size()==0) {
                        noContent.setVisibility(View.VISIBLE);
                    }
                }
            }, false);
            mQueue.add(jsonObjectRequest);
        }
    }

    @Override
    public void onDestroy() {
        if (mQueue != null) {
            // The queue is stopped when the fragment ends, matching its creation in onCreate.
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The body is empty and does not call super, so visibility changes do nothing here; loading
     * starts from onCreateView instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The reload button runs a refresh again, also after an offline or failed first load.
        if(id==R.id.reload){
            onRefresh();
        }
    }
}
