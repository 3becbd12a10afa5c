/*
 * Shows a paged list of comments for the conference channel passed in through the fragment
 * arguments, fetched as JSON with Volley and parsed by Gson. Pull-to-refresh and load-more
 * callbacks from the SwipeRecyclerView both go through requestData, which appends pageNo and
 * pageSize to the channel URL. The shared m_mode field tells the response handler whether to
 * replace the adapter's rows or append to them, and is reset to WAIT after every response or
 * error. m_pageNum is reset to 1 by refresh and advances only after a successful non-empty page,
 * so load-more asks for the next page not yet shown.
 */
package com.galnonia.newsapp.module.conference.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.commentmodel.CommentBean;
import com.galnonia.newsapp.model.commentmodel.CommentDataBean;
import com.galnonia.newsapp.model.conferencemodel.ConferenceChannelsInfor;
import com.galnonia.newsapp.module.conference.adapter.VideoCommentAdapter;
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
 * Acts as its own listener for the list's refresh and load-more gestures.
 */
public class VideoCommentFragment extends BaseSectionFragment implements View.OnClickListener, SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    static final String TAG = "VideoCommentFragment";

    private View mView;
    private SwipeRecyclerView mRecyclerView;
    private VideoCommentAdapter mAdapter;
    private RequestQueue mQueue;
    private Context mContext;

    /**
     * Next 1-based page to request; set to 1 by onRefresh and incremented only after a successful,
     * non-empty page.
     */
    private int m_pageNum = 1;
    /**
     * Sent to the server and also used as the threshold for whether another page may exist after a
     * refresh.
     */
    private int pageSize = 15;
    private int mMode = WAIT;
    /**
     * Values compared against m_mode inside the Volley callbacks.
     */
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;

    /**
     * Starts as an empty instance and is replaced in onCreate by the channel read from the
     * arguments; its URL is the base of every request.
     */
    private ConferenceChannelsInfor channelsInfor = new ConferenceChannelsInfor();

    /**
     * Backing list handed to the adapter when it is created; later pages reach the adapter through
     * setItemList.
     */
    private ArrayList<CommentDataBean> mDatas = new ArrayList<>();
    private int m_mode = 0; //0 is not handling ,1 is refreshing , 2 is loading more

    /**
     * Stores the channel under the "args" key that onCreate reads back, so the system can recreate
     * the fragment from its arguments.
     */
    public static VideoCommentFragment newInstance(ConferenceChannelsInfor data) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("args", data);
        fragment.setArguments(args);
        return fragment;
    }

    public VideoCommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           channelsInfor = (ConferenceChannelsInfor) getArguments().getSerializable("args");
        }
        // The queue is built from the activity context and is stopped in onDestroy.
        mContext = getActivity();
        mQueue = Volley.newRequestQueue(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept and reused. It is detached from its old parent first, because
        // adding a view that still has a parent throws. The early return also skips a second
        // first-page load.
        if (mView != null) {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_video_comment, null);
        init();
        // Must follow init, because onRefresh uses mRecyclerView.
        onRefresh();
        return mView;
    }


    private void init() {
        initView();
        initListener();
    }

    private void initView() {
        mAdapter = new VideoCommentAdapter(mContext,mDatas);
        mRecyclerView = mView.findViewById(R.id.listview);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner is stopped and no request is made; mode and page number stay as
        // they were.
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, 1);
            mRecyclerView.setRefresh(false);
            return;
        }
        // Mode is set before the request so the response handler replaces rows rather than
        // appending them.
        m_mode = REFRESH;
        m_pageNum = 1;
        requestData(m_pageNum);
    }

    @Override
    public void onLoadMore() {
        if (!NetStateConect.hasNetWorkConection(mContext)) {
            ToastUtil.showToast(R.string.net_error, 1);
            mRecyclerView.setRefresh(false);
            mRecyclerView.toggleEmptyFooter(true);
            mRecyclerView.toggleLoadFooter(false);
            return;
        }
        // Shows the loading footer while the next page is fetched.
        mRecyclerView.setRefresh(false);
        mRecyclerView.toggleEmptyFooter(false);
        mRecyclerView.toggleLoadFooter(true);
        m_mode = LOAD_MORE;
        // Uses m_pageNum as it stands, since the previous successful response has already advanced
        // it.
        requestData(m_pageNum);
    }
    private void requestData(int pageNum) {
        if (!TextUtils.isEmpty(channelsInfor.getUrl())) {
            // For page 2 this appends "&pageNo=2&pageSize=15"; the leading & means the base URL is
            // expected to carry its own query part.
            String url = channelsInfor.getUrl() + String.format("&pageNo=%d&pageSize=%d", pageNum,pageSize);
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    mRecyclerView.setRefresh(false);
                    Gson gson = new Gson();
                    // The JSON object is turned back into a string and mapped onto CommentBean;
                    // only a code of "200" counts as success.
                    CommentBean resultBean = gson.fromJson(jsonObject.toString(), CommentBean.class);
                    if ("200".equals(resultBean.getCode())) {
                        List<CommentDataBean> dataBeanList = resultBean.getList();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            if (m_mode == REFRESH) {
                                mAdapter.setItemList(dataBeanList);
                            } else if (m_mode == LOAD_MORE) {
                                // Load-more appends the new rows to the adapter's current list and
                                // sets that list back.
                                List<CommentDataBean> temp = mAdapter.getItemList();
                                temp.addAll(dataBeanList);
                                mAdapter.setItemList(temp);
                            }
                            // Only a refresh decides the footers and scrolls to the top: a refresh
                            // returning 9 rows (fewer than 15) shows the empty footer, while 15
                            // rows show the load footer. After load-more the footers stay as
                            // onLoadMore set them.
                            if (m_mode == REFRESH) {
                                mRecyclerView.toggleEmptyFooter(dataBeanList.size() < pageSize);
                                mRecyclerView.toggleLoadFooter(dataBeanList.size() >= pageSize);
                                mRecyclerView.scrollToPosition(0);
                            }
                            mAdapter.notifyDataSetChanged();
                            // Advanced only here, so a page that came back empty or failed is
                            // requested again on the next load-more.
                            m_pageNum ++;
                        } else {
                            // An empty page during a refresh leaves the rows and footers as they
                            // were; during load-more it marks the end of the list.
                            if (m_mode == LOAD_MORE) {
                                mRecyclerView.toggleEmptyFooter(true);
                                mRecyclerView.toggleLoadFooter(false);
                            }
                        }

                    } else {
                        if (m_mode == LOAD_MORE) {
                            mRecyclerView.toggleEmptyFooter(true);
                            mRecyclerView.toggleLoadFooter(false);
                        }
                    }
                    // Back to WAIT once the response is handled, whatever its outcome.
                    m_mode = WAIT;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A failed request stops the refresh spinner and changes the load-more footer. Rows already shown stay.
                    mRecyclerView.setRefresh(false);
                    if (m_mode == LOAD_MORE) {
                        mRecyclerView.toggleEmptyFooter(true);
                        mRecyclerView.toggleLoadFooter(false);
                    }
                    m_mode = WAIT;
                }
            }, false);
            // Volley delivers both listeners on the main thread, so they can update views
            // directly.
            mQueue.add(jsonRequest);
        }
    }
    @Override
    public void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
