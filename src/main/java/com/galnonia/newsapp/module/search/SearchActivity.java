/*
 * Drives a search screen with two modes, news and stock, switched by a radio group. A news search
 * sends a paged Volley request: refresh resets the page to 1 and replaces the list, load-more asks
 * for the next page and appends it, and every reply that reaches the listener stores the keyword
 * in the history database. A stock search queries a local quotation database on an AsyncTask,
 * usually after a 500 ms delay on an executor that acts only if the box still holds the same text.
 * When the box is empty, or gets focus in news mode, history rows are read on a background task
 * into a temp list and then shaped into the visible list with a trailing action row. The fields
 * m_mode, m_pageNum, mMode, currentSearchTip and displayPartHistory carry state between these
 * paths.
 */
package com.galnonia.newsapp.module.search;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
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
import com.galnonia.newsapp.db.SearchHistoryHelper;
import com.galnonia.newsapp.db.StockQuotationHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.searchmodel.SearchNewsBean;
import com.galnonia.newsapp.model.searchmodel.StockInfor;
import com.galnonia.newsapp.module.search.adapter.NewsAdapter;
import com.galnonia.newsapp.module.search.adapter.SearchContentAdapter;
import com.galnonia.newsapp.module.search.adapter.StockAdapter;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.NetStateConect;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.galnonia.newsapp.view.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Values of m_mode: the reply handler reads it to choose between replacing and appending
     * results, then sets it back to WAIT.
     */
    public static final int WAIT = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;

    /**
     * Tags given to SearchHistoryHelper so that news and stock history rows are stored, read and
     * batch-deleted separately.
     */
    public static final String DB_NEW_FALGE = "NEWS";
    public static final String DB_STOCK_FALGE = "STOCK";
    private Context mContext;
    private RadioButton mRBNews;
    private RadioButton mRBMarket;

    /**
     * Sent as pageSize and compared with the reply size to pick the footer: a reply of 15 rows
     * shows the load footer, a reply of 9 shows the end footer.
     */
    private int mPageSize = 15;
    /**
     * Next page to request: onRefresh resets it to 1 and each non-empty reply adds one, so after
     * two good pages a load-more asks for page 3.
     */
    private int m_pageNum = 1;
    //WAIT:0 等待 REFRESH:1刷新 LOAD_MORE:2加载更多
    private int m_mode = WAIT;

    /**
     * True shows at most three history rows plus the show-all row; false, set by
     * displayAllNewsHistory, shows all rows read plus the clear row. It also picks a read limit of
     * 4 or 10 in deleteSingHistory.
     */
    private boolean displayPartHistory = false;
    private boolean isSearch = false;
    /**
     * Latest trimmed text from the watcher; SearchTipThread compares against it, so a delayed
     * lookup for outdated text does nothing.
     */
    private String currentSearchTip;//当前新闻搜索提示关键词

    private SearchView mSearchView;
    private ImageView mSearch;
    private ImageView mBack;
    private TextView mTitle;

    /**
     * Same list instance the history adapter was built with, including the trailing action row, so
     * changes here show after notifyDataSetChanged.
     */
    private List<String> mNewsHistoryList = new ArrayList<>(); //历史搜索纪录
    /**
     * Raw rows from the database before displayHistoryView trims them; displayHistoryView may
     * append the clear row to it.
     */
    private List<String> mNewsHistoryListTemp = new ArrayList<>(); //历史搜索纪录
    /**
     * Replaced as a whole by each stock lookup task.
     */
    private List<StockInfor> mStockInfos = new ArrayList<>();//股票搜索数据源
    private SearchContentAdapter mHistoryNewsAdapter;

    private WrapRecyclerView mHistoryNewsView;

    private RecyclerView.LayoutManager mLayoutManager;

    private String mKeywords;
    private EditText mEditText;//搜索框
    /**
     * Runs the delayed lookups; shutdownNow in onDestroy drops any still waiting.
     */
    private ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(10);
    private StockAdapter mStockAdapter;
    private NewsAdapter mNewsAdapter;
    private RelativeLayout mResultView;
    private RadioGroup mRadioGroup;
    private SwipeRecyclerView mNewsList;
    private SwipeRecyclerView mStocksList;
    /**
     * Replaced by the list of each news reply; the adapter gets the new rows through setItemList.
     */
    private List<NewsContentSection> mSearchNewsList = new ArrayList<>();//新闻搜索数据源
    private RequestQueue mQueue;//volley请求队列

    /**
     * Names must match the "mode" intent extra, because initData converts it with valueOf.
     */
    public enum MODE {
        NEWS, STOCK
    }

    //当前模式是：单选股票 or 单选文章
    private MODE mMode = MODE.NEWS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initLisenter, which attaches to the views it finds, and
        // initData comes last because checking a radio button there fires the listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        mContext = this;
        initView();
        initLisenter();
        initData();
    }

    @Override
    public void onDestroy() {
        // Cancels pending delayed lookups and stops the request queue before the activity is torn
        // down.
        scheduledExecutor.shutdownNow();
        mQueue.stop();
        super.onDestroy();
    }

    private void initView() {
        mQueue = Volley.newRequestQueue(mContext);
        mRadioGroup = findViewById(R.id.radio_group);
        mRBNews = findViewById(R.id.btn_news);
        mRBMarket = findViewById(R.id.btn_market);
        // Checked before the group listener is attached, so startup does not trigger
        // refreshModeView.
        mRBNews.setChecked(true);

        mNewsList = findViewById(R.id.listview_search_news);
        mStocksList = findViewById(R.id.listview_search_stock);
        mNewsAdapter = new NewsAdapter(mContext, mSearchNewsList);
        mStockAdapter = new StockAdapter(mContext, mStockInfos);
        mStocksList.setAdapter(mStockAdapter);
        mNewsList.setAdapter(mNewsAdapter);
        // Both result lists start disabled and hidden; a result path makes one visible when data
        // arrives.
        mStocksList.setEnabled(false);
        mNewsList.setEnabled(false);

        mResultView = findViewById(R.id.list_result);
        mHistoryNewsView = findViewById(R.id.news_searchview);
        mLayoutManager = new LinearLayoutManager(mContext);
        mHistoryNewsView.setLayoutManager((LinearLayoutManager) mLayoutManager);
        // The adapter shares mNewsHistoryList, so displayHistoryView can rebuild that list in
        // place.
        mHistoryNewsAdapter = new SearchContentAdapter(mContext, mNewsHistoryList);
        mHistoryNewsView.setAdapter(mHistoryNewsAdapter);

        mEditText = findViewById(R.id.search_edittext);
        mSearch = findViewById(R.id.search_go);
        mBack = findViewById(R.id.title_back);
        mTitle = findViewById(R.id.tv_title);
        mTitle.setText(getResources().getString(R.string.search_activity_title));
        mStocksList.setVisibility(View.GONE);
        mNewsList.setVisibility(View.GONE);
        mHistoryNewsView.setVisibility(View.GONE);

    }

    private void initLisenter() {
        mNewsList.setOnRefreshListener(this);
        mNewsList.setOnLoadMoreListener(this);
        mStocksList.setOnRefreshListener(this);
        mStocksList.setOnLoadMoreListener(this);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Captures the box text before switching, so refreshModeView reruns it in the new
                // mode; for example, switching to stock with "600" typed queries the stock
                // database for "600".
                mKeywords = mEditText.getText().toString().trim();
                if (i == mRBNews.getId()) {
                    mMode = MODE.NEWS;
                    refreshModeView();
                } else if (i == mRBMarket.getId()) {
                    mMode = MODE.STOCK;
                    refreshModeView();
                }
            }
        });

        mEditText.addTextChangedListener(watcher);//搜索框文字改变监听
        mEditText.setOnEditorActionListener(editor);//输入法搜索监听
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mMode == MODE.NEWS) {
                        //显示历史纪录
                        mNewsList.setVisibility(View.GONE);
                        mResultView.setVisibility(View.GONE);
                        // 4 is the history read limit; with more than three rows,
                        // displayHistoryView then shows three rows plus the show-all row.
                        new getNewsHistoryListTask().execute(new Integer[]{4});
                        displayPartHistory = true;
                    }
                }
            }
        });

        mHistoryNewsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // The last row is the action row appended by displayHistoryView, so it starts no
                // search here.
                if (position < mNewsHistoryList.size() - 1)//如果不是最后一行
                {
                    // History entries are stored as the keyword followed by "| ", so "gold| "
                    // splits into "gold" and " ", and the first part is the keyword.
                    String[] split = mNewsHistoryList.get(position).split("\\|");
                    mKeywords = split[0];
                    if (mMode == MODE.NEWS) {
                        onRefresh();
                    }
                    mEditText.setText(mKeywords);
                    mEditText.setSelection(mKeywords.length());
                    mHistoryNewsView.setVisibility(View.GONE);

                }
            }
        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeywords = mEditText.getText().toString().trim();
                // A stock search goes through the same delayed check as typing and runs only if
                // currentSearchTip still equals the keyword 500 ms later.
                if (mMode == MODE.STOCK) {
                    schedule(new SearchTipThread(mKeywords), 500L);
                } else if (mMode == MODE.NEWS) {
                    mHistoryNewsView.setVisibility(View.GONE);
                    // Old results are cleared before the refresh so they don't stay on screen
                    // while the request is in flight.
                    mNewsAdapter.clearData();
                    mNewsAdapter.notifyDataSetChanged();
                    onRefresh();
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private TextView.OnEditorActionListener editor = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is handled; returning false leaves the event to the
            // default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mKeywords = mEditText.getText().toString().trim();
                if (mMode == MODE.STOCK) {
                    //延时搜索股票行情
                    schedule(new SearchTipThread(mKeywords), 500L);

                } else if (mMode == MODE.NEWS) {
                    //显示新闻
                    mHistoryNewsView.setVisibility(View.GONE);
                    mNewsAdapter.clearData();
                    mNewsAdapter.notifyDataSetChanged();
                    onRefresh();
                }
            }
            return false;
        }
    };


    private void initData() {
        // Any non-empty valid value ends in stock mode, because checking the market button fires
        // the group listener, which sets STOCK. A name not in MODE makes valueOf throw.
        String mode = getIntent().getStringExtra("mode");
        if (mode != null && !"".equals(mode))
        {
            mMode = MODE.valueOf(mode);
            mRBMarket.setChecked(true);
        }
    }

    /**
     * Hides every result and history view, then either reruns the current keywords in the selected
     * mode or shows the short history for that mode.
     */
    private void refreshModeView() {
        if (MODE.NEWS == mMode) {
            //显示新闻
            mRBNews.setTextColor(getResources().getColor(R.color.search_check_color));
            mRBMarket.setTextColor(getResources().getColor(R.color.search_uncheck_color));
            mNewsList.setVisibility(View.GONE);
            mStocksList.setVisibility(View.GONE);
            mResultView.setVisibility(View.GONE);
            mHistoryNewsView.setVisibility(View.GONE);
            // Non-empty keywords rerun the news search from page 1 through onRefresh.
            if (!TextUtils.isEmpty(mKeywords)) {
                onRefresh();
            } else {
                //无输入内容，显示历史搜索
                new getNewsHistoryListTask().execute(new Integer[]{4});
                displayPartHistory = true;
            }

        } else if (MODE.STOCK == mMode) {
            mRBNews.setTextColor(getResources().getColor(R.color.search_uncheck_color));
            mRBMarket.setTextColor(getResources().getColor(R.color.search_check_color));
            mNewsList.setVisibility(View.GONE);
            mStocksList.setVisibility(View.GONE);
            mResultView.setVisibility(View.GONE);
            mHistoryNewsView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mKeywords)) {
                // Stock mode queries the local database at once, with no delay and no comparison
                // against currentSearchTip.
                new getStockQuotationListTask().execute(mKeywords);
            } else {
                //无输入内容，显示历史搜索
                new getNewsHistoryListTask().execute(new Integer[]{4});
                displayPartHistory = true;
            }
        }
    }


    @Override
    public void onLoadMore() {
        // Stock results come from a single local query with no paging, so load-more only shows the
        // end footer.
        if (mMode == MODE.STOCK) {
            mStocksList.setRefresh(false);
            mStocksList.toggleEmptyFooter(true);
            mStocksList.toggleLoadFooter(false);
        } else if (mMode == MODE.NEWS) {
            // With no connection, the spinner stops and the end footer replaces the load footer.
            if (!NetStateConect.hasNetWorkConection(SearchActivity.this)) {
                ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
                mNewsList.setRefresh(false);
                mNewsList.toggleEmptyFooter(true);
                mNewsList.toggleLoadFooter(false);
            } else {
                mNewsList.setRefresh(false);
                mNewsList.toggleEmptyFooter(false);
                mNewsList.toggleLoadFooter(true);
                // LOAD_MORE makes the reply handler append; m_pageNum already points to the next
                // page.
                m_mode = LOAD_MORE;
                requestNewsData(mKeywords, m_pageNum);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (mMode == MODE.NEWS) {
            if (!NetStateConect.hasNetWorkConection(SearchActivity.this)) {
                ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
                mNewsList.setRefresh(false);
            } else {
                m_mode = REFRESH;
                // Page 1 with REFRESH makes the handler replace the list and reset the footers and
                // scroll position.
                m_pageNum = 1;
                if (!TextUtils.isEmpty(mKeywords)) {
                    requestNewsData(mKeywords, m_pageNum);
                } else {
                    showToast("请输入搜索内容！");
                }
            }
        } else if (mMode == MODE.STOCK) {
            // Stock lookups are started by typing or the search action, so a pull-to-refresh in
            // stock mode only stops the spinner.
            mStocksList.setRefresh(false);
        }
    }

    private void requestNewsData(final String mKey, int pageNum)  {
        // Query parameters pageNo, pageSize and keyword are passed as a map to the project's
        // JsonObjectRequest with GET.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(mPageSize));
        map.put("keyword", mKey);
        String url  = "https://api.example/a/column/search";
        // History entry format is the keyword plus "| ", which the history click handler splits
        // on.
        final String temp = mKey + "| ";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                    mNewsList.setRefresh(false);
                    mNewsList.setVisibility(View.VISIBLE);
                    mResultView.setVisibility(View.VISIBLE);
                    // Every reply that reaches this listener is saved to news history (mode 1),
                    // whatever its code, before the code is checked.
                    saveHistory(temp, 1);
                    Gson gson = new Gson();
                    SearchNewsBean param = gson.fromJson(object.toString(), SearchNewsBean.class);
                    // The reply code is compared as the string "200"; any other value takes the
                    // message branch.
                    if ("200".equals(param.getCode()))
                    {
                        // A null or empty list is treated as no more data.
                        mSearchNewsList = param.getList();
                        if (mSearchNewsList != null && mSearchNewsList.size() > 0) {
                            mNewsAdapter.setKeyWords(mKey);
                            if (m_mode == REFRESH) {
                                mNewsAdapter.clearData();
                                mNewsAdapter.setItemList(mSearchNewsList);
                            } else if (m_mode == LOAD_MORE) {
                                // Load-more appends the new page to the adapter's current list and
                                // hands the combined list back.
                                List<NewsContentSection> mTempSearchNewsList = mNewsAdapter.getItemList();
                                mTempSearchNewsList.addAll(mSearchNewsList);
                                mNewsAdapter.setItemList(mTempSearchNewsList);
                            }
                            // Footers are reset only on refresh; on load-more the load footer set
                            // in onLoadMore stays until an empty page or an error.
                            if (m_mode == REFRESH) {
                                mNewsList.toggleEmptyFooter(mSearchNewsList.size() < mPageSize);//不足mPageSize条时显示加载完footer
                                mNewsList.toggleLoadFooter(mSearchNewsList.size() >= mPageSize);//满mPageSize条时显示加载footer
                                mNewsList.scrollToPosition(0);
                            }
                            mNewsAdapter.notifyDataSetChanged();
                            // The page advances only after a non-empty page, so an empty or failed
                            // page is asked for again next time.
                            m_pageNum++;
                        } else {
                            showToast("没有更多数据");
                            if (m_mode == LOAD_MORE) {
                                mNewsList.toggleEmptyFooter(true);
                                mNewsList.toggleLoadFooter(false);
                            }
                        }
                    } else {
                        showToast(param.getMsg());
                        //显示空
                        if (m_mode == LOAD_MORE) {
                            mNewsList.toggleEmptyFooter(true);
                            mNewsList.toggleLoadFooter(false);
                        }
                        if (m_mode == REFRESH) {
                            mResultView.setVisibility(View.GONE);
                        }

                    }
                    // Returns to WAIT after every handled reply.
                    m_mode = WAIT;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showToast("数据加载失败");
                //显示空
                if (m_mode == LOAD_MORE) {
                    mNewsList.toggleEmptyFooter(true);
                    mNewsList.toggleLoadFooter(false);
                }
                if (m_mode == REFRESH) {
                    mResultView.setVisibility(View.GONE);
                }
                m_mode = WAIT;
            }
        }, false);
        mQueue.add(request);
    }


    /**
     * Reads matching quotations on a background thread into mStockInfos, then on the main thread
     * shows the list, or clears and hides it when nothing matches.
     */
    class getStockQuotationListTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String keywords = strings[0];
            // A helper is opened for each query and closed after it; the result travels through
            // the field, so the returned string is empty.
            StockQuotationHelper mdb = new StockQuotationHelper(mContext);
            mdb.open();
            mStockInfos = mdb.selectStockInforList(keywords);
            mdb.close();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (mStockInfos.size() > 0) {
                mStockAdapter.setItemList(mStockInfos);
                mStockAdapter.notifyDataSetChanged();
                mStocksList.setVisibility(View.VISIBLE);
            } else {
                mStockAdapter.clearData();
                mStockAdapter.notifyDataSetChanged();
                mStocksList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the task on an executor thread after delay milliseconds; the callers in this class
     * ignore the returned future.
     */
    public ScheduledFuture<?> schedule(Runnable task, long delay) {
        return scheduledExecutor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 删除单行来源历史纪录
     */
    public void deleteSingHistory(final int viewType, String historyContent) {
        // Removes the display row at index viewType, deletes the matching database row by its
        // content, then reloads and redisplays the history.
        mNewsHistoryList.remove(viewType);
        SearchHistoryHelper searchHistoryHelper = new SearchHistoryHelper(mContext);
        searchHistoryHelper.open();
        searchHistoryHelper.delete(historyContent);
        // The full view re-reads 10 rows and the short view re-reads 4, so displayHistoryView can
        // still tell whether more than three exist.
        if (!displayPartHistory) {
            readHistoryList(10);
            displayHistoryView();
        } else {
            //显示部分数据
            readHistoryList(4);
            displayHistoryView();
        }
        mHistoryNewsAdapter.setDataList(mNewsHistoryList);
        mHistoryNewsAdapter.notifyDataSetChanged();
        searchHistoryHelper.close();
    }

    /**
     * @desc 删除所有来源历史纪录
     */
    public void deleteAllHistory() {
        // Clears the display list and deletes every history row carrying the current mode's tag,
        // then refreshes the adapter, which now shows no rows.
        mNewsHistoryList.clear();
        SearchHistoryHelper searchHistoryHelper = new SearchHistoryHelper(mContext);
        searchHistoryHelper.open();
        if (mMode == MODE.NEWS) {
            searchHistoryHelper.batchDelete(DB_NEW_FALGE);
        } else if (mMode == MODE.STOCK) {
            searchHistoryHelper.batchDelete(DB_STOCK_FALGE);
        }
        searchHistoryHelper.close();
        mHistoryNewsAdapter.notifyDataSetChanged();
    }


    /**
     * The integer argument is the row limit; rows are read into the temp list off the main thread,
     * and displayHistoryView shapes and shows them in onPostExecute.
     */
    class getNewsHistoryListTask extends AsyncTask<Integer, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... editContents) {
            int readMode = editContents[0];
            readHistoryList(readMode);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            displayHistoryView();

        }
    }

    public void displayAllNewsHistory() {
        // When called on the main thread, the flag is set to false before onPostExecute can run
        // there, so displayHistoryView shows the full list.
        new getNewsHistoryListTask().execute(new Integer[]{10});
        displayPartHistory = false;
    }

    /**
     * Mode 1 stores under the news tag and 2 under the stock tag; any other value writes nothing.
     */
    public void saveHistory(String keyWord, int mode) {
        SearchHistoryHelper searchHistoryHelper = new SearchHistoryHelper(mContext);
        searchHistoryHelper.open();
        if (mode == 1) {
            searchHistoryHelper.insertSearchInfo(keyWord, DB_NEW_FALGE);
        } else if (mode == 2) {
            searchHistoryHelper.insertSearchInfo(keyWord, DB_STOCK_FALGE);
        }
        searchHistoryHelper.close();
    }

    /**
     * editContents is the row limit passed to selectNewsInforList; the adapter mode is set to 1
     * for news or 2 for stock.
     */
    public void readHistoryList(int editContents) {
        SearchHistoryHelper searchHistoryHelper = new SearchHistoryHelper(mContext);
        searchHistoryHelper.open();
        if (mMode == MODE.NEWS) {
            mNewsHistoryListTemp = searchHistoryHelper.selectNewsInforList(editContents, DB_NEW_FALGE);
            mHistoryNewsAdapter.setMode(1);
        } else {
            mNewsHistoryListTemp = searchHistoryHelper.selectNewsInforList(editContents, DB_STOCK_FALGE);
            mHistoryNewsAdapter.setMode(2);
        }
        searchHistoryHelper.close();
    }


    /**
     * For example: 2 rows become those 2 plus the clear row; 4 rows in the short view become the
     * first 3 plus the show-all row; 4 rows in the full view become all 4 plus the clear row. No
     * rows hides the view.
     */
    public void displayHistoryView() {
        if (mNewsHistoryListTemp.size() > 0) {
            // The display list is cleared first because the adapter shares it, so the old rows
            // would otherwise remain.
            mNewsHistoryList.clear();
            if (mNewsHistoryListTemp.size() <= 3) {
                // Appended to the temp list so the action row lands last after addAll.
                mNewsHistoryListTemp.add("清除搜索记录");
                mNewsHistoryList.addAll(mNewsHistoryListTemp);
            } else {
                if (displayPartHistory) {
                    //显示部分数据
                    for (int i = 0; i < 3; i++) {
                        mNewsHistoryList.add(mNewsHistoryListTemp.get(i));
                    }
                    mNewsHistoryList.add("全部搜索记录");
                } else {
                    mNewsHistoryListTemp.add("清除搜索记录");
                    mNewsHistoryList.addAll(mNewsHistoryListTemp);
                }
            }
            mHistoryNewsAdapter.setDataList(mNewsHistoryList);
            mHistoryNewsAdapter.notifyDataSetChanged();
            mHistoryNewsView.setVisibility(View.VISIBLE);
        } else {
            mHistoryNewsView.setVisibility(View.GONE);
        }
    }

    /**
     * Delayed lookup, run on the executor after 500 ms: it acts only if the box text is still the
     * same and non-empty. For example, typing "60" then "600" within 500 ms makes the "60" task do
     * nothing.
     */
    class SearchTipThread implements Runnable {
        String newText;

        public SearchTipThread(String newText) {
            this.newText = newText;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(currentSearchTip) && currentSearchTip.equals(newText)) {
                if (mMode == MODE.STOCK) {
                    new getStockQuotationListTask().execute(newText);
                } else if (mMode == MODE.NEWS) {
                    // In news mode a matching tip shows the short history instead of running a
                    // search.
                    new getNewsHistoryListTask().execute(4);
                    displayPartHistory = true;
                }
            }
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the box rather than s and trims it, then records it as the latest tip so
            // pending lookups can compare against it.
            String newText = mEditText.getText().toString().trim();
            currentSearchTip = newText;
            // Non-empty text in news mode does nothing here; the search waits for the search
            // action or the search button.
            if (newText != null && newText.length() > 0) {

                if (mMode == MODE.STOCK) {
                    //快速自动显示所有股票
                    mHistoryNewsView.setVisibility(View.GONE);
                    mResultView.setVisibility(View.GONE);
                    // Each keystroke schedules one lookup, and only the one whose text matches the
                    // final tip proceeds.
                    schedule(new SearchTipThread(newText), 500L);
                }

            } else//无输入关键字
            {
                if (mMode == MODE.STOCK) {
                    //显示历史记录
                    mStocksList.setVisibility(View.GONE);
                    new getNewsHistoryListTask().execute(4);
                    displayPartHistory = true;

                } else if (mMode == MODE.NEWS) {
                    //显示历史记录
                    new getNewsHistoryListTask().execute(4);
                    displayPartHistory = true;
                    mNewsList.setVisibility(View.GONE);
                    mResultView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


}
