/*
 * Shows the news entries saved in the NewsCollectionHelper database as a list, and reloads them
 * from the database every time the screen resumes. onResume starts a LoadDBDataTask. On the main
 * thread the task shows progress and opens the helper, then it replaces ContentSections in the
 * background. Back on the main thread it toggles the empty-state text, rebuilds the adapter
 * through initView, closes the helper and hides progress. The adapter is handed the same list
 * object, so rows it removes also vanish from ContentSections, which onItemClick indexes into.
 */
package com.galnonia.newsapp.common.collection;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.collection.adapter.NewsCollollectionAdapter;
import com.galnonia.newsapp.db.NewsCollectionHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeChannelBean;
import com.galnonia.newsapp.view.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectionActivity extends BaseActivity implements View.OnClickListener,
        RecyclerItemClickListener.OnItemClickListener {

    private RelativeLayout mLeftBtnLayout;
    private TextView mCollectionTitle;
    private ImageView mLeftTopImg;

    private NewsHomeChannelBean mSection;
    private List<NewsContentSection> ContentSections = new ArrayList<>();

    private RecyclerView mNewsContentListView;
    private boolean mIsLoadingMore;

    private static int mPageNo = 0;

    private static final int MPAGESIZE = 10;

    /**
     * Set at the end of onCreate. LoadDBDataTask's constructor and initView both read it, which
     * works because onResume always runs after onCreate.
     */
    private Context mContext;

    /**
     * Public so that NewsCollollectionAdapter can show or hide it after a deletion changes whether
     * the list is empty.
     */
    public TextView mEmptyView;
    /**
     * Null until the first load that returns items. onPostExecute checks it to decide whether an
     * empty result must replace an existing adapter.
     */
    private NewsCollollectionAdapter newsPreview;


    public void setNewsHomeChannelBean(NewsHomeChannelBean bean) {
        mSection = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_collection);

        mCollectionTitle = (TextView) findViewById(R.id.top_title);
        mCollectionTitle.setText(R.string.collection_title);

        mEmptyView = (TextView) findViewById(R.id.empty_view);

        mLeftBtnLayout = (RelativeLayout) findViewById(R.id.left_top_button);
        mLeftBtnLayout.setOnClickListener(this);

        mLeftTopImg = (ImageView) findViewById(R.id.left_top_img);
        mLeftTopImg.setBackgroundResource(R.drawable.title_back_white);


        mContext = NewsCollectionActivity.this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading on each resume means the list matches the database whenever the screen comes
        // back, not only on first creation.
        downloaddata();
    }

    /**
     * Called only from onPostExecute when the load returned items or an adapter already exists.
     * It builds a new adapter over whatever list ContentSections refers to at that moment.
     */
    private void initView() {
        mNewsContentListView = (RecyclerView) findViewById(R.id.news_content);

        // A new layout manager and adapter are set on every call. The adapter gets the list object
        // itself, so its removals change ContentSections too.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mNewsContentListView.setLayoutManager(layoutManager);
        newsPreview = new NewsCollollectionAdapter(ContentSections, mContext);
        mNewsContentListView.setAdapter(newsPreview);
    }


    private void downloaddata() {

        LoadDBDataTask task = new LoadDBDataTask();
        // Below Honeycomb plain execute() is used. From Honeycomb on, the task runs on
        // AppApplication.FULL_TASK_EXECUTOR instead of AsyncTask's default serial executor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            task.execute();
        } else {
            task.executeOnExecutor(AppApplication.FULL_TASK_EXECUTOR);
        }
    }

    @Override
    public void onClick(final View v) {

        int vid = v.getId();

        if (vid == R.id.left_top_button) {
            finish();
        }


    }


    @Override
    public void onItemClick(View childView, int position) {

        // position indexes ContentSections directly, so it must refer to the current list. A null
        // intent means nothing is started.
        Intent pageIntent = ContentSections.get(position).getDetailPageIntent(mContext);
        if (pageIntent != null) {
            startActivity(pageIntent);
        }
    }

    class LoadDBDataTask extends AsyncTask<String, Void, String> {
        NewsCollectionHelper newsInfoHelper;

        public LoadDBDataTask() {
            // Runs on the thread that creates the task, here the main thread in downloaddata, so
            // mContext is already set.
            newsInfoHelper = new NewsCollectionHelper(mContext);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
            // The helper is opened here before the background query and closed in onPostExecute,
            // so one open/close pair spans the whole load.
            newsInfoHelper.open();
        }

        @Override
        protected String doInBackground(String... params) {

            // Assigns a new list to the field rather than filling the old one. Any existing
            // adapter still points at the old list until initView builds a new adapter.
            ContentSections = newsInfoHelper.selectNewsCollectionInfoList();

            return "";

        }

        @Override

        protected void onPostExecute(String result) {
            // An empty result shows the empty-state text and rebuilds the adapter only if one exists.
            if (ContentSections.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                initView();
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                // With no items and no adapter yet, the list view stays without an adapter. If an
                // adapter exists, it is rebuilt over the empty list so earlier rows disappear.
                if (newsPreview != null) {
                    initView();
                }
            }
            newsInfoHelper.close();
            dismissProgress();

        }
    }


}
