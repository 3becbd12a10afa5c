/*
 * Shows a paged list of comments fetched by POST through Volley, with pull-to-refresh and loading
 * on scroll. onAttach stores the context and builds the request queue and the version name;
 * onCreateView wires the list, adapter and listeners, then starts a first refresh. Refresh and
 * load-more both check connectivity at once, then after two seconds call getData with the shared
 * page counter. Responses are parsed with Gson and appended to mDatas, the list the adapter was
 * built on, and the queue is stopped in onDestroy.
 */
package com.galnonia.newsapp.module.comment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentDataAdapter;
import com.galnonia.newsapp.model.commentmodel.CommentBean;
import com.galnonia.newsapp.model.commentmodel.CommentDataBean;
import com.galnonia.newsapp.module.comment.OnLoadMoreListener;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 评论页面
 */
public class CommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Sent as the pageSize value with every request.
     */
    private static final String PAGE_SIZE = "10";
    private static final String REQUEST_URL = "http://172.18.24.170:8080/getCommentsList.xhtm";
    private CommentDataAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Runs the two-second delayed refresh and load-more work; the no-argument constructor ties it
     * to the looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Shared with the adapter, so clearing or appending here and then notifying is how the list
     * changes.
     */
    private ArrayList<CommentDataBean> mDatas = new ArrayList<>();
    /**
     * Next page to request: getData reads it while building params and callers advance it
     * afterwards, so a refresh sends 1 and sets 2, and the next load-more sends 2 and sets 3.
     */
    private int page = 1;
    /**
     * Connectivity as it was when refresh or load-more was called; the delayed runnable reads this
     * value rather than checking again two seconds later.
     */
    private boolean hasNetWork = true;
    /**
     * context 上下文
     */
    private Context mContext;
    /**
     * 跳转到评论页面
     */
    private RelativeLayout mIVCommit;
    /**
     * volley 请求方式
     */
    private RequestQueue mQueue;
    /**
     * 版本号
     */
    private String mNowName ;



    @Override
    public void onAttach(Activity activity) {
        // Assigned before initView because initView needs a context for the request queue and the
        // package manager.
        mContext = activity;
        super.onAttach(activity);
        initView();
    }

    @Override
    public void onDestroy() {
        // Null only if onAttach never ran.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment,container,false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.comment_recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mIVCommit = (RelativeLayout) rootView.findViewById(R.id.go_to_comment);
        mIVCommit.setOnClickListener(this);
        mAdapter = new CommentDataAdapter(mContext,mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Routes scroll-triggered loading to this fragment's onLoadMore; the page arguments are
        // ignored because the fragment keeps its own counter.
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMore(int currentPage, int totalItemCount) {
                CommentFragment.this.onLoadMore();
            }
        });
        // Runs after the adapter and the swipe layout are set, so the delayed runnable finds both
        // fields assigned.
        onRefresh();
        return rootView;
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (isNetworkAvailable(mContext)) {
            hasNetWork = true;
        } else {
            hasNetWork = false;
        }
        // The list is emptied and the spinner stopped even when offline, so an offline refresh
        // leaves an empty list with page still at 1.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
                if (!hasNetWork) {
                    return;
                }
                getData();
                // getData has already copied page 1 into its params, so moving to 2 here does not
                // change that request.
                page = 2;
            }
        }, 2000);
    }


    /**
     * 加载更多数据
     */
    public void onLoadMore() {
        Log.i("EasyRecyclerView", "onLoadMore");
        if (isNetworkAvailable(mContext)) {
            hasNetWork = true;
        } else {
            hasNetWork = false;
        }
        // Offline, nothing is requested and page is not advanced, so the next load-more asks for
        // the same page.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasNetWork) {
                    return;
                }
                getData();
                // Responses append in arrival order, whatever page they came from.
                page++;
            }
        }, 2000);
    }

    /**
     * 初始化
     */
    private void initView() {
        // 初始化
        mQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        // 获取版本号
        PackageManager manager = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        PackageInfo info = null;
        try {
            // If the lookup throws, the error is printed and mNowName stays null, which getData
            // then puts as the version value.
            info = manager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            mNowName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求获取评论列表
     */
    private void getData() {
        // When page is 3, for example, the form carries pageNo "3" and pageSize "10".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("version", mNowName);
        params.put("from", "android");
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", PAGE_SIZE);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                REQUEST_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject testData) {
                        // Only a body whose code equals the string "200" is appended; other codes
                        // are dropped without notice.
                        CommentBean commentBean = new Gson().fromJson(testData.toString(), CommentBean.class);
                        if ("200".equals(commentBean.getCode())) {
                            mDatas.addAll(commentBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The caller has already advanced page, so load-more will not ask for the failed
                // page again.
                showToast("联网失败");
            }
        }, false);
        mQueue.add(objectRequest);
    }


    /**
     * 检查网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when a connectivity service exists and reports an active network that
        // is both connected and in the CONNECTED state; any null gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only go_to_comment is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.go_to_comment: // 跳转评论
                goToCommit ();
                break ;
        }
    }

    /**
     * 跳转到评论界面
     */
    private void goToCommit() {

    }
}
