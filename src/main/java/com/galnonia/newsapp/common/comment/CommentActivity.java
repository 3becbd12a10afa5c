/*
 * Shows paged comments for the item whose id arrives as the "id" intent extra, and lets the user
 * post new comments. onCreate wires the views, creates the Volley queue in initView and starts the
 * first load through onRefresh. Both refresh and scroll-driven onLoadMore check connectivity
 * first. They then post a Runnable that calls getData for the current page and advances the page
 * counter. getData sends id, pageNo and pageSize, appends the returned comments to mDatas, turns
 * on the adapter footer after a full page and toggles the empty view, while its error path rolls
 * the counter back. A successful sentComment hides the input box and reloads from page one.
 */
package com.galnonia.newsapp.common.comment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.BaseBean;
import com.galnonia.newsapp.model.commentmodel.CommentBean;
import com.galnonia.newsapp.model.commentmodel.CommentDataBean;
import com.galnonia.newsapp.module.comment.OnLoadMoreListener;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private CommentDataAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Handler mHandler = new Handler();
    private ArrayList<CommentDataBean> mDatas = new ArrayList<>();
    /**
     * The page number the next getData call sends. Refresh sets it to 1 and then 2 once the
     * request is queued, and each load-more adds one.
     */
    private int page = 1;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sampled on the calling thread just before the posted Runnable reads it.
     */
    private boolean hasNetWork = true;
    private Context mContext;
    private static final String REQUEST_URL = "https://api.newsportal.example/a/column/getComment";
    /**
     * Sent as pageSize. The response handler compares against a literal 10, so the two values have
     * to stay equal.
     */
    private static final String PAGE_SIZE = "10";
    private RequestQueue mQueue;
    private String mNowName;
    private TextView mEmptyView;
    private EditText mInputEt;
    private TextView mInputLength;
    private ImageView mSendCommentBtn;
    private RelativeLayout mInputView;
    private RelativeLayout mIVCommit;
    private RelativeLayout mLeftBtnLayout;
    private TextView mCommentTitle;
    private ImageView mLeftTopImg;
    private String mId;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_comment);

        mContext = this;

        // May be null if the extra is missing. It goes into both requests' parameter maps
        // unchanged.
        mId = getIntent().getStringExtra("id");

        mCommentTitle = (TextView) findViewById(R.id.top_title);
        mCommentTitle.setText(R.string.comment_title);

        mLeftBtnLayout = (RelativeLayout) findViewById(R.id.left_top_button);
        mLeftBtnLayout.setOnClickListener(this);

        mLeftTopImg = (ImageView) findViewById(R.id.left_top_img);
        mLeftTopImg.setBackgroundResource(R.drawable.title_back_white);

        mEmptyView = (TextView) findViewById(R.id.empty_view);
        mInputLength = (TextView) findViewById(R.id.input_length);
        // Uses the same format as afterTextChanged, so the counter starts at 0 of 200.
        mInputLength.setText("(0/200)");

        mRecyclerView = (RecyclerView) findViewById(R.id.comment_recyclerView);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mInputView = (RelativeLayout) findViewById(R.id.input_view);
        mInputEt = (EditText) findViewById(R.id.input_et);
        mInputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole text after every edit. For example, typing a fifth
                // character shows (5/200).
                mInputLength.setText("(" + s.length() + "/" + 200 + ")");
            }
        });


        mSendCommentBtn = (ImageView) findViewById(R.id.send_comment);
        mSendCommentBtn.setOnClickListener(this);

        mIVCommit = (RelativeLayout) findViewById(R.id.go_to_comment);
        mIVCommit.setOnClickListener(this);


        // The adapter holds mDatas itself, so clear and addAll below change what it shows once it
        // is notified.
        mAdapter = new CommentDataAdapter(CommentActivity.this, mDatas);

        // The footer stays hidden until a response returns a full page.
        mAdapter.m_isfooterShow = false;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);

        mRecyclerView.addItemDecoration(divider);

        final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoadMore(int currentPage, int totalItemsCount) {
                // currentPage and totalItemsCount are ignored; the activity's own page field
                // decides which page is requested.
                CommentActivity.this.onLoadMore();
            }
        };

        mRecyclerView.addOnScrollListener(onLoadMoreListener);
        // Must run before onRefresh because getData adds requests to mQueue, which initView
        // creates.
        initView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(false);
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // mQueue exists from onCreate on, since initView creates it there.
        mQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

        // Reset before posting so the Runnable's request asks for page 1.
        page = 1;

        if (isNetworkAvailable(mContext)) {
            hasNetWork = true;
        } else {
            hasNetWork = false;
        }

        // The Runnable runs on a later main-thread turn. It clears the list and notifies even when
        // offline, so a refresh without network leaves an empty list and only stops the spinner.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();

                if (!hasNetWork) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                getData();
                // Advanced as soon as the request is queued, not when it completes. A load-more
                // that starts before the response therefore asks for page 2, and the error handler
                // in getData undoes this step.
                page = 2;
            }
        });

    }


    /**
     * Does nothing when offline. Otherwise it requests the current page and then advances the
     * counter: with page at 2 it fetches page 2 and leaves page at 3.
     */
    public void onLoadMore() {
        Log.i("EasyRecyclerView", "onLoadMore");

        if (isNetworkAvailable(mContext)) {
            hasNetWork = true;
        } else {
            hasNetWork = false;
        }


        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasNetWork) {
                    return;
                }
                getData();
                page++;
            }
        });
    }
//获取App版本名称
    private void initView() {
        // Creates the one queue that both getData and sentComment add to; onDestroy stops it.
        mQueue = Volley.newRequestQueue(mContext);

        PackageManager packageManager = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        try {
            // If reading the package info fails, the exception is printed and mNowName stays null.
            PackageInfo packInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_CONFIGURATIONS);
            mNowName = packInfo.versionName;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mId);
        params.put("pageNo", String.valueOf(page));
        // Captured so the error handler can tell whether page was advanced for this very request.
        final int requestedPage = page;
        params.put("pageSize", PAGE_SIZE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                REQUEST_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        dismissProgress();
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Gson parses the whole response text into CommentBean. Items are added
                        // only when the code is "200" and the list is non-empty.
                        CommentBean bean = new Gson().fromJson(response.toString(),
                                CommentBean.class);
                        if ("200".equals(bean.getCode())) {


                            List<CommentDataBean> temp_list = bean.getList();
                            if (temp_list != null && temp_list.size() > 0) {
                                mDatas.addAll(temp_list);
                                // A page of 10 or more shows the footer. A shorter page leaves the
                                // flag as it was, so after pages of 10 and then 4 the footer stays
                                // on.
                                if (temp_list.size() >= 10) {
                                    mAdapter.m_isfooterShow = true;
                                }
                                mAdapter.notifyDataSetChanged();
                            }


                        }

                        // Follows the whole list, not just this page, so an empty later page keeps
                        // earlier comments visible.
                        if (mDatas.size() == 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                // Rolls back only if page still equals the value advanced for this request. For
                // example, a failed request for page 3 while page is 4 resets page to 3, but a
                // counter already reset by a refresh is left alone.
                if (page == requestedPage + 1) {
                    page = requestedPage;
                }
                showToast("联网失败");
            }

        }, false
        );

        mQueue.add(request);
    }

    /**
     * 判断当前是否有网络连接
     *
     * @param context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {


        // Returns true only when a ConnectivityManager is available and the active network both
        // reports isConnected and is in State.CONNECTED. No active network gives false.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isConnected()) {

                if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_top_button:
                finish();
                break;

            case R.id.send_comment:
                // Whitespace-only input is not sent. Any other input is sent untrimmed, as read in
                // sentComment.
                if (!TextUtils.isEmpty(mInputEt.getText().toString().trim())) {
                    sentComment();
                }

                break;

            case R.id.go_to_comment:
                goToCommit();
                break;
        }
    }


    private void goToCommit() {
        // Shows the input box, focuses the field and toggles the soft keyboard, which opens it if
        // it is hidden.
        mInputView.setVisibility(View.VISIBLE);
        mInputEt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void sentComment() {
        // Progress is shown before the request and dismissed in both callbacks.
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("id", mId);

            params.put("content", mInputEt.getText().toString());

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    "https://api.newsportal.example/a/column/setComment", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {


                            dismissProgress();
                            // The input box is hidden and the server message shown whatever the
                            // code is. Only code "200" reloads comments from page one.
                            mInputView.setVisibility(View.GONE);

                            BaseBean bean = new Gson().fromJson(response.toString(), BaseBean.class);
                            showToast(bean.getMsg());
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                            if ("200".equals(bean.getCode())) {
                                onRefresh();
                            }


                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissProgress();
                    // On failure the input box stays open, so the same text can be sent again.
                    showToast("联网失败");
                }

            }, false
            );

            mQueue.add(request);
        }
    }
