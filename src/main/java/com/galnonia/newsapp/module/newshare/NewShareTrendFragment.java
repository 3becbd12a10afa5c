/*
 * Shows a paged list of entries in a SwipeRecyclerView, fetched with Volley POST requests whose
 * page number and page size are appended to the URL. Pull-to-refresh and load-more both go through
 * shareTrendRequest, and m_mode acts as a gate: it leaves WAIT when a refresh or load-more starts
 * and returns to WAIT on a handled result or an error, so a gesture that arrives while one is
 * pending is ignored. Replies come back through onResponse(Object, Map), which routes by request
 * type to onShareTrendResult; that method replaces or extends the shown rows and advances
 * m_pageNum. The fragment and its adapter share m_datas, which setData refills in place.
 */
package com.galnonia.newsapp.module.newshare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.net.IMarkedListener;
import com.galnonia.newsapp.net.MarkedJsonObjectRequest;
import com.galnonia.newsapp.net.RequestUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * 新股--->股票池界面
 * */
public class NewShareTrendFragment extends Fragment implements View.OnClickListener, SwipeRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IMarkedListener<JSONObject>, Response.ErrorListener {
    /**
     * Request-type tag set on each outgoing request and matched in onResponse(Object, Map) to pick
     * the handler.
     */
    private static final int REQUEST_SHARE_TREND = 0;

    /**
     * Fetch states held in m_mode; onRefresh and onLoadMore start a request only in WAIT.
     */
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    /**
     * Rows asked for per page; a refresh that returns fewer rows than this shows the empty footer
     * instead of the load footer.
     */
    private static final int PAGE_SIZE = 10;

    private View m_view;
    private Context m_context;
    private ShareTrendAdapter m_adapter;
    private SwipeRecyclerView m_recyclerView;
    /**
     * The adapter holds this same list instance, so setData clears and refills it rather than
     * replacing it.
     */
    private ArrayList<Map<String, Object>> m_datas = new ArrayList<>();
    private int m_mode = WAIT;
    /**
     * Next page to request: starts at 1, is reset to 1 by reload and goes up by one after each
     * successful result, so after the first load it is 2.
     */
    private int m_pageNum = 1;
    private String m_currentUrl;
    private RequestQueue m_queue;

    /**
     * Clears m_datas before copying, so the argument must be a separate list; onShareTrendResult
     * passes a fresh tmpList, which keeps the clear from emptying the source.
     */
    public void setData(ArrayList<Map<String, Object>> datas) {
        m_datas.clear();
        m_datas.addAll(datas);
        m_adapter.setItemList(m_datas);
        m_adapter.notifyDataSetChanged();
    }

    public NewShareTrendFragment() {
        super();
        // The request URL is the third entry of DataList.m_newShareDefaultUrl, and nothing in this
        // class changes it afterwards.
        m_currentUrl = DataList.m_newShareDefaultUrl[2];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Host activity, used to build the adapter and the request queue and to look up strings.
        m_context = getActivity();
    }

    @Override
    public void onDestroy() {
        // Stops pending requests; setting the field to null lets shareTrendRequest build a new
        // queue if it is called again.
        if (m_queue != null) {
            m_queue.stop();
            m_queue = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the already inflated view when the view is recreated: it is detached from its old
        // parent first, since a view can have only one parent, and init is skipped so no second
        // initial request is sent.
        if (m_view != null) {
            if (m_view.getParent() != null)
                ((ViewGroup) m_view.getParent()).removeView(m_view);
            return m_view;
        }
        // Inflated with a null root, so no layout params from the container are applied here.
        m_view = inflater.inflate(R.layout.fragment_new_share2, null);
        init();
        return m_view;
    }

    private void init() {
        initView();
        initListener();
        // Order matters: the adapter and recycler view must exist before listeners are attached
        // and before a request whose result touches m_recyclerView.
        initData();
    }

    private void initView() {
        m_adapter = new ShareTrendAdapter(m_context, m_datas);
        m_recyclerView = (SwipeRecyclerView) m_view.findViewById(R.id.listview);
        m_recyclerView.setAdapter(m_adapter);
        m_recyclerView.toggleLoadFooter(true);
    }

    private void initListener() {
        m_recyclerView.setOnRefreshListener(this);
        m_recyclerView.setOnLoadMoreListener(this);
    }

    private void initData() {
        // The first load runs with m_mode still WAIT, so its result takes neither the REFRESH nor
        // the LOAD_MORE branch: rows are replaced, footers stay as initView set them, and
        // m_pageNum moves from 1 to 2.
        shareTrendRequest();
    }

    private void initTestData() {
    }

    /**
     * The page number is reset before the request so page 1 is what gets sent.
     */
    private void reload() {
        m_mode = REFRESH;
        m_pageNum = 1;
        shareTrendRequest();
    }

    private void loadMore() {
        m_mode = LOAD_MORE;
        shareTrendRequest();
    }

    /**
     * Builds three key/value pairs (a fixed value, the page number and PAGE_SIZE, the numbers
     * turned into strings by concatenation with a DataList entry) and has
     * RequestUtil.addBodyAsPostfix append them to the URL.
     */
    private void shareTrendRequest() {
        String postfix = m_currentUrl;
        HashMap tmpMap = new HashMap();
        tmpMap.put(DataList.m_newShareColumeRequestKey[0],
                DataList.m_newShareColumeRequestValue[0]);
        tmpMap.put(DataList.m_newShareColumeRequestKey[1],
                m_pageNum + DataList.m_numberKeywords[3]);
        tmpMap.put(DataList.m_newShareColumeRequestKey[2],
                PAGE_SIZE + DataList.m_numberKeywords[3]);
        postfix = RequestUtil.addBodyAsPostfix(postfix, tmpMap);
        // The fragment is passed as both result and error listener, so replies arrive in
        // onResponse(Object, Map) or onErrorResponse.
        MarkedJsonObjectRequest jsonObjectRequest = new MarkedJsonObjectRequest(Request.Method.POST, postfix, this, this, true);
        jsonObjectRequest.setRequestType(REQUEST_SHARE_TREND);
        // Builds the RequestQueue once and reuses it on later calls.
        if (m_queue == null)
            m_queue = Volley.newRequestQueue(m_context);
        m_queue.add(jsonObjectRequest);
    }

    private void onShareTrendResult(Map<String, Object> content) {
        m_recyclerView.setRefresh(false);
        // The status under the first response key is parsed as an integer; anything but 200 shows
        // request_failed plus the message under the third key and leaves the rows and m_pageNum
        // unchanged.
        if (Integer.valueOf(content.get(DataList.m_responseKey[0]).toString()) != 200) {
            ToastUtil.showToast(m_context.getString(R.string.request_failed)
                    + content.get(DataList.m_responseKey[2]));
        } else {
            // The rows sit inside the second response key's Gson LinkedTreeMap, under the first
            // key of m_newShareResponseKey[2].
            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((LinkedTreeMap) content
                    .get(DataList.m_responseKey[1]))
                    .get(DataList.m_newShareResponseKey[2][0]);
            ArrayList<Map<String, Object>> tmpList = new ArrayList<>();
            // Example: a REFRESH returning 7 rows (under 10) shows the empty footer and hides the
            // load footer, while 10 rows does the opposite; LOAD_MORE copies the current rows
            // first, so new rows follow old ones, and always shows the empty footer.
            if (m_mode == REFRESH) {
                m_recyclerView.toggleEmptyFooter(list.size() < PAGE_SIZE);
                m_recyclerView.toggleLoadFooter(!(list.size() < PAGE_SIZE));
            } else if (m_mode == LOAD_MORE) {
                tmpList.addAll(m_adapter.getItemList());
                m_recyclerView.toggleEmptyFooter(true);
            }
            tmpList.addAll(list);
            setData(tmpList);
            // Only a successful result advances the page, so a failed page is asked for again next
            // time.
            m_pageNum++;
        }
        // Returned to WAIT after both success and a non-200 status so the next gesture is
        // accepted.
        m_mode = WAIT;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Releases the gate and stops the spinner; m_pageNum is untouched, so a retry asks for the
        // same page.
        m_mode = WAIT;
        m_recyclerView.setRefresh(false);
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void onResponse(JSONObject response) {

    }

    @Override
    public void onResponse(Object requestType, Map<String, Object> response) {
        // A null response is ignored; the request type is converted through toString to an int to
        // pick the handler.
        if (response == null)
            return;
        switch (Integer.valueOf(requestType.toString())) {
            case REQUEST_SHARE_TREND:
                onShareTrendResult(response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // While a request is pending the refresh gesture does nothing.
        if (m_mode == WAIT) {
            m_recyclerView.setRefreshing(true);
            reload();
        }
    }

    @Override
    public void onLoadMore() {
        // Shows the load footer and hides the empty footer before requesting, reversing what a
        // short page left behind.
        if (m_mode == WAIT) {
            m_recyclerView.toggleLoadFooter(true);
            m_recyclerView.toggleEmptyFooter(false);

            loadMore();
        }
    }

}
