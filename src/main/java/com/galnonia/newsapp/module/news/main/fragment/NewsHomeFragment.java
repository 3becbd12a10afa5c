/*
 * Shows the news home screen for one channel: a header with an image carousel, shortcut buttons,
 * an optional quote ticker and a pinned "topline" list, above a paged news list. Pages are fetched
 * from the channel URL through Volley. Each response is deduplicated and appended, page 1 replaces
 * the list and is cached in the local database, and a failed page 1 falls back to that cache.
 * setNewsHomeChannelBean must run before any load, because every request and cache key reads the
 * static mSection. Many fields are static, so the page number, adapters and views are shared by
 * all instances, and the last view created wins. onResume refreshes when more than five minutes
 * have passed since the last request, otherwise it only redraws the carousel and the top images.
 */
package com.galnonia.newsapp.module.news.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.db.NewsFrameButtonHelper;
import com.galnonia.newsapp.db.NewsHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentInfo;
import com.galnonia.newsapp.model.newshomemodel.NewsContentPool;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeButtonBean;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeChannelBean;
import com.galnonia.newsapp.model.newshomemodel.ToplineBannerDTO;
import com.galnonia.newsapp.module.living.LivingActivity;
import com.galnonia.newsapp.module.news.activity.FastAnnouncementActivity;
import com.galnonia.newsapp.module.news.activity.FourHourListActivity;
import com.galnonia.newsapp.module.news.main.adapter.NewsHomeAdapter;
import com.galnonia.newsapp.module.news.main.adapter.NewsHomeToplineAdapter;
import com.galnonia.newsapp.module.newshare.NewShareActivity;
import com.galnonia.newsapp.module.newshare.OpeningRequiredActivity;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.util.ErrorUtil;
import com.galnonia.newsapp.util.GlideUtil;
import cn.bratetia.android.util.PreferenceStore;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.GlideImageLoader;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.galnonia.newsapp.view.UpDownAnimationLayout;
import com.galnonia.newsapp.view.banner.Banner;
import com.galnonia.newsapp.view.banner.OnBannerListener;
import com.galnonia.newsapp.view.banner.transformer.DepthPageTransformer;
import com.galnonia.newsapp.view.nest.StoneRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页面
 */
public class NewsHomeFragment extends BaseSectionFragment implements SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static view and adapter references are overwritten each time a view is created, and the
     * response callbacks always act on the latest ones.
     */
    private static LayoutInflater mInflater;
    private static SwipeRecyclerView mNewsContentListView;
    private static Banner mImageCycleView;
    /**
     * Starts at 0, so the first onResume always sees more than five minutes elapsed and triggers a
     * refresh.
     */
    private long lastupdatetime = 0;


    private View layoutView;
    private View layoutHeaderView;//头布局View
    /**
     * Replaced on every successful response; its indexes match carousel positions so a click can
     * look up the tapped item.
     */
    List<NewsContentSection> banners = new ArrayList<NewsContentSection>();// 广告数据
    private static NewsHomeAdapter newsHomeAdapter;//首页RecyclerViewAdapter
    /**
     * Backing list of the main adapter: cleared when page 1 arrives, appended to on later pages.
     */
    List<NewsContentSection> ContentSections = new ArrayList<NewsContentSection>();
    private TextView mEmptyView;
    private static final int MPAGESTART = 1;
    /**
     * Sent as pageSize; a page 1 with fewer items than this shows the empty footer instead of the
     * load footer.
     */
    private static final int MPAGESIZE = 10;
    /**
     * Reset to 1 by onRefresh, incremented by onLoadMore before the request, and decremented when
     * a later page fails so the next load-more asks for the same page again.
     */
    private static int mPageNo = 1; // 当前页码
    private RequestQueue mQueue;
    private LinearLayout isLoading;
    private LinearLayout szhours;
    private LinearLayout industry;
    private LinearLayout new_stock;
    private LinearLayout notice;
    private LinearLayout opening_required;
    private static List<NewsHomeButtonBean> newsHomeButtonBeens;
    /**
     * Blocks a second onLoadMore until the pending response or error clears it, so mPageNo is not
     * advanced twice for one request.
     */
    private boolean mIsLoadingMore; // 标记是否正在加载更多

    /**
     * Set to null when the "hashq" preference is off, so onResume and onPause skip starting and
     * stopping it.
     */
    private UpDownAnimationLayout UpDownStockView;

    private StoneRecyclerView m_xi;//西资讯
    private static NewsHomeToplineAdapter m_xiAdapter;
    private ImageView m_picXiZhiDing;
    private ImageView m_picXiShadow;
    /**
     * Items of the pinned topline list; they are replaced only from page-1 responses whose topline
     * is non-null.
     */
    private List<NewsContentSection> m_xiDatas = new ArrayList<NewsContentSection>();

    /**
     * Kept so onResume can reload the header and bottom images without a new request.
     */
    ToplineBannerDTO m_topbanner;
    /**
     * Supplies the request URL and the channel id that keys the local cache, for every instance.
     */
    private static NewsHomeChannelBean mSection;

    /**
     * Writes the static field, so the channel applies to every instance and must be set before
     * onResume or onRefresh first calls downloaddata.
     */
    public void setNewsHomeChannelBean(NewsHomeChannelBean mSection) {
        NewsHomeFragment.mSection = mSection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue per fragment instance; onDestroy stops it so no further queued requests are
        // dispatched.
        mQueue = Volley.newRequestQueue(AppApplication.getInstance());
    }

    @Override
    public void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = AppApplication.getInstance();
        layoutView = inflater.inflate(R.layout.fragment_news_home, container, false);
        isLoading = layoutView.findViewById(R.id.layout_isloading);
        isLoading.setVisibility(View.VISIBLE);
        mEmptyView = layoutView.findViewById(R.id.empty_view);

        // The button list is static and loaded once per process; it must be present before
        // initView, which reads its size.
        if (newsHomeButtonBeens == null) {
            getButtonDataFromDB();
        }

        initView();
        initListener();

        return layoutView;
    }


    private void initView() {
        if (mInflater == null) {
            mInflater = (LayoutInflater) AppApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The header is inflated without a parent and attached to the list with addHeaderView
        // below, so it scrolls with the news items.
        layoutHeaderView = mInflater.inflate(R.layout.fragment_news_home_header, null);
        //新闻首页banner下面的四个按钮
        szhours = (LinearLayout) layoutHeaderView.findViewById(R.id.sz4hours);
        industry = (LinearLayout) layoutHeaderView.findViewById(R.id.industry);
        new_stock = (LinearLayout) layoutHeaderView.findViewById(R.id.new_stock);
        opening_required = (LinearLayout) layoutHeaderView.findViewById(R.id.new_read);
        notice = layoutHeaderView.findViewById(R.id.notice);

        UpDownStockView = layoutHeaderView.findViewById(R.id.news_home_stockindex);
        // Defaults to false: unless the preference is set, the ticker and its divider are hidden.
        boolean hashq = PreferenceStore.readBoolean("hashq", false);
        if (!hashq) {
            layoutHeaderView.findViewById(R.id.news_home_bottom_spilt_line1).setVisibility(View.GONE);
            UpDownStockView.setVisibility(View.GONE);
            UpDownStockView = null;
        }
        /********轮播图初始化*********/
        mImageCycleView = (Banner) layoutHeaderView.findViewById(R.id.news_banner);

        //设置图片加载器
        mImageCycleView.setImageLoader(new GlideImageLoader(AppApplication.getInstance()));
        //设置轮播样式
        mImageCycleView.setBannerStyle(5);
        //设置轮播动画效果
        mImageCycleView.setBannerAnimation(DepthPageTransformer.class);
        mImageCycleView.isAutoPlay(true);
        //设置轮播图片间隔时间
        mImageCycleView.setDelayTime(3500);
        mImageCycleView.setIndicatorGravity(7);
        //end 轮播图初始化

        //recyclerview初始化
        mNewsContentListView = (SwipeRecyclerView) layoutView.findViewById(R.id.news_content);
        // The adapter holds ContentSections; later code mutates that list and calls
        // notifyDataSetChanged.
        newsHomeAdapter = new NewsHomeAdapter(ContentSections, mContext);

        mNewsContentListView.addHeaderView(layoutHeaderView);
        mNewsContentListView.setAdapter(newsHomeAdapter);

        //新股监听
        new_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calendarIntent = new Intent(mContext, NewShareActivity.class);
                calendarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(calendarIntent);
            }
        });

        opening_required.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OpeningRequiredActivity.class);
                startActivity(intent);
            }
        });
        //其他4个按钮
        if (newsHomeButtonBeens.size() == 4) {
            if (newsHomeButtonBeens.get(0).getUrl() != null) {
                szhours.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LivingActivity.class);
                        startActivity(intent);
                    }
                });
            }
            if (newsHomeButtonBeens.get(1).getUrl() != null) {
                industry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("title", mContext.getResources().getString(R.string.four_hour_title));
                        intent.putExtra("isShare", true);
                        intent.setClass(mContext, FourHourListActivity.class);
                        startActivity(intent);

                    }
                });
            }
            if (newsHomeButtonBeens.get(3).getUrl() != null) {
                notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("title", mContext.getResources().getString(R.string.announcement_title));
                        intent.putExtra("isShare", true);
                        intent.setClass(mContext, FastAnnouncementActivity.class);
                        startActivity(intent);

                    }
                });
            }
        }

        //top widget
        m_xi = layoutHeaderView.findViewById(R.id.xi);//列表
        m_xiAdapter = new NewsHomeToplineAdapter(m_xiDatas, mContext);
        m_xi.setAdapter(m_xiAdapter);
        m_xi.setLayoutManager(new LinearLayoutManager(mContext));

        m_picXiZhiDing = layoutHeaderView.findViewById(R.id.pic_xi_zhiding);//置顶图
        m_picXiShadow = layoutHeaderView.findViewById(R.id.pic_xi_shadow);//阴影

    }

    private void initListener() {

        mNewsContentListView.setOnRefreshListener(this);
        mNewsContentListView.setOnLoadMoreListener(this);

        mImageCycleView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // With no banner data the carousel shows one default image while banners is empty,
                // so position 0 fails this check and the tap does nothing.
                if (position < banners.size()) {
                    Intent intent = banners.get(position).getDetailPageIntent(mContext);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }


    private void getButtonDataFromDB() {
        newsHomeButtonBeens = NewsFrameButtonHelper.open(AppApplication.getInstance()).selectNewsHomeChannelList();
    }

    /**
     * The time is stamped when the request is sent, not when it answers, which is what onResume's
     * five-minute check measures. The page parameters are appended with "&", so the channel URL is
     * expected to already carry a query string; for example page 3 adds "&pageNo=3&pageSize=10".
     */
    private void downloaddata() {
        lastupdatetime=System.currentTimeMillis();
        String url = mSection.getUrl();
        String url_last = url + String.format("&pageNo=%d&pageSize=%d", mPageNo, MPAGESIZE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url_last, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mIsLoadingMore = false;
                        mNewsContentListView.setRefreshing(false);
                        isLoading.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        NewsContentInfo newsHomeText = gson.fromJson(response.toString(), NewsContentInfo.class);
                        // Only code "200" with a non-null list counts as success; anything else
                        // shows a toast and the empty footer, and leaves the list and banners
                        // unchanged.
                        if ("200".equals(newsHomeText.getCode()) && newsHomeText.getData().getList() != null) {
                            List<NewsContentSection> data = newsHomeText.getData().getList();
                            for (NewsContentSection newsContentSection : data) {
                                // Every received item goes into the shared pool before any
                                // deduplication, so duplicates are put there too.
                                NewsContentPool.getInstance().putNews(newsContentSection);
                            }
                            mNewsContentListView.setVisibility(View.VISIBLE);
                            if (data != null && data.size() > 0) {
                                int responseDataLen = data.size();//本次从服务端获取到的数据条数
                                List<NewsContentSection> tmp = newsHomeText.getData().getList();
                                //去重并保持顺序
                                List<NewsContentSection> res = new ArrayList<>();
                                if (mPageNo == 1) {
                                    ContentSections.clear();//mPageNo==1时，其实时刷新，所以要清除掉原有数据
                                }

                                // First pass keeps the first occurrence of each id plus typeId
                                // pair within this response; for example [A/1, B/1, A/1] becomes
                                // [A/1, B/1].
                                boolean isExist = false;
                                for (NewsContentSection curVal : tmp) {
                                    isExist = false;
                                    for (NewsContentSection item : res) {
                                        if (curVal.getId().equals(item.getId())
                                                && curVal.getTypeId().equals(item.getTypeId())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                    if (!isExist) {
                                        res.add(curVal);
                                    }
                                }
                                // tmp is the same list object the response model returned, so the
                                // model's list is rewritten in place with the deduplicated items.
                                tmp.clear();
                                tmp.addAll(res);//这个数据是去重后的数据

                                res.clear();//清空，重新使用
                                //剔除掉重复的项目
                                for (NewsContentSection origVal :
                                        ContentSections) {
                                    for (NewsContentSection curVal :
                                            tmp) {
                                        if (curVal.getId().equals(origVal.getId())) {
                                            res.add(curVal);
                                        }
                                    }
                                }
                                tmp.removeAll(res);

                                ContentSections.addAll(tmp);

                                newsHomeAdapter.setItemList(ContentSections);

                                if (mPageNo == 1) {
                                    // responseDataLen counts items before deduplication; for
                                    // example a page 1 of 7 items (7 < 10) hides the load footer
                                    // and shows the empty footer.
                                    boolean hasLoadFooter = responseDataLen >= MPAGESIZE;
                                    boolean hasEmptyFooter = responseDataLen < MPAGESIZE;
                                    mNewsContentListView.toggleLoadFooter(hasLoadFooter);
                                    mNewsContentListView.toggleEmptyFooter(hasEmptyFooter);
                                    mNewsContentListView.scrollToPosition(0);
                                    // Only page 1 is written to the local cache, so the cache
                                    // holds the first page of this channel.
                                    updateLocalNewsContent();//更新本地数据
                                }
                                newsHomeAdapter.notifyDataSetChanged();
                                // The topline list and its images come only from page 1; when
                                // topline is null the previous topline views are left as they
                                // were.
                                if (mPageNo == 1 ) {
                                    m_topbanner = newsHomeText.getData().toplinebanner;
                                    List<NewsContentSection> top = newsHomeText.getData().topline;

                                    if (m_topbanner != null) {
                                        GlideUtil.getInstance().glideLoadAdaption(getActivity(), m_topbanner.header, m_picXiZhiDing);
                                        GlideUtil.getInstance().glideLoadAdaption(getActivity(), m_topbanner.bottom, m_picXiShadow);
                                    }

                                    if (top != null) {

                                        if(top.size()>0){
                                            m_xi.setVisibility(View.VISIBLE);
                                            m_picXiZhiDing.setVisibility(View.VISIBLE);
                                            m_picXiShadow.setVisibility(View.VISIBLE);
                                        }else{
                                            m_xi.setVisibility(View.GONE);
                                            m_picXiZhiDing.setVisibility(View.GONE);
                                            m_picXiShadow.setVisibility(View.GONE);
                                        }

                                        m_xiDatas.clear();
                                        m_xiDatas.addAll(top);
                                        m_xiAdapter.setItemList(m_xiDatas);
                                        m_xiAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else {
                                // A successful but empty page shows "no more" and the empty
                                // footer, and on page 1 also hides the list.
                                ToastUtil.showToast(R.string.no_more);//加载全部数据
                                mNewsContentListView.toggleEmptyFooter(true);
                                if (mPageNo == 1) {
                                    mNewsContentListView.setVisibility(View.GONE);
                                }
                            }

                            // Banners are replaced from every successful response, including later
                            // pages, and the carousel is rebuilt and restarted.
                            banners = newsHomeText.getData().getBanners();
                            initBanner();// 初始化广告数据
                        } else {
                            showToast("newshomefragment 数据拉取失败.");
                            mNewsContentListView.toggleEmptyFooter(true);
                        }
                        mIsLoadingMore = false;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mIsLoadingMore = false;
                mNewsContentListView.setRefreshing(false);
                // A failed page 1 shows the cached items of this channel, with the same footer
                // rule as a live page 1, or the empty view when the cache has none.
                if (mPageNo == 1) {
                    List<NewsContentSection> data = getLocalNewsContent();
                    if (data.size() > 0) {//有数据，进行页面展示
                        ContentSections.clear();
                        ContentSections.addAll(data);
                        newsHomeAdapter.setItemList(ContentSections);
                        mNewsContentListView.toggleLoadFooter(data.size() >= MPAGESIZE);
                        mNewsContentListView.toggleEmptyFooter(data.size() < MPAGESIZE);
                        mNewsContentListView.scrollToPosition(0);
                        newsHomeAdapter.notifyDataSetChanged();
                        // Rebuilds the carousel from whatever banners hold from the last success,
                        // or the default image if there are none.
                        initBanner();
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mNewsContentListView.setVisibility(View.GONE);
                    }
                } else {
                    // Undoes onLoadMore's increment so the failed page is requested again next
                    // time.
                    mPageNo--;
                    mEmptyView.setVisibility(View.GONE);
                    mNewsContentListView.setVisibility(View.VISIBLE);
                }
                // Codes 0 and 1 show the network error, 2 shows the data error, and any other code
                // shows no toast.
                int errCode = ErrorUtil.VolleyErrorState(error);
                if (errCode == 0 || errCode == 1) {
                    ToastUtil.showToast(R.string.net_error);
                } else if (errCode == 2) {
                    ToastUtil.showToast(R.string.data_error);
                }
                isLoading.setVisibility(View.GONE);
            }
        },false);
        mQueue.add(jsonObjectRequest);
    }

    /**
     * Each item is stamped with the channel id before saving. The write is posted to the current
     * thread's looper, so it runs after this response callback returns, and it saves
     * ContentSections as it is at that moment.
     */
    private void updateLocalNewsContent() {
        for (NewsContentSection item :
                ContentSections) {
            item.setCId(mSection.getId());
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                NewsHelper newsHelper = NewsHelper.open(AppApplication.getInstance());
                newsHelper.insertAllNewsInfos(ContentSections, "CHANNEL_ID=?", mSection.getId());

                newsHelper.close();
            }
        });
    }

    /**
     * Reads the cache on the calling thread; the error callback uses the result's size directly.
     */
    private List<NewsContentSection> getLocalNewsContent() {
        NewsHelper newsHelper = NewsHelper.open(AppApplication.getInstance());
        List<NewsContentSection> newsContentSections = newsHelper.selectNewsInfoList("CHANNEL_ID=?", mSection.getId());
        newsHelper.close();
        return newsContentSections;
    }

    /**
     * Builds three index-aligned lists for the carousel: image, title and typeId. With no banners
     * it shows a single default resource image with empty title and id.
     */
    private void initBanner() {

        List<String> urls = new ArrayList<String>();
        List<String> titles = new ArrayList<String>();
        List<String> ids = new ArrayList<String>();

        if (banners == null || banners.size() == 0) {
            List<Object> images = new ArrayList<Object>();
            images.add(R.mipmap.news_banner_default_image);
            titles.add("");
            ids.add("");
            mImageCycleView.update(images, titles, ids);
        } else {//描述和图片一一对应

            List<Object> images = new ArrayList<Object>();
            for (int i = 0; i < banners.size(); i++) {
                NewsContentSection item = banners.get(i);
                images.add(item.getImgL());
                titles.add(item.getTitle());
                ids.add(item.getTypeId());
            }
            mImageCycleView.update(images, titles, ids);
        }
        // 开始自动滚动
        mImageCycleView.startAutoPlay();
    }

    @Override
    public void onRefresh() {
        // Sets the spinner only when it is not already showing, because onRefresh is called both
        // by the swipe gesture and by onResume.
        if (!mNewsContentListView.isRefreshing()) {
            mNewsContentListView.setRefreshing(true);
        }
        mPageNo = 1;
        // Autoplay stays stopped until initBanner restarts it, after a successful response or a
        // page-1 fallback to the cache.
        mImageCycleView.stopAutoPlay();
        downloaddata();
    }

    @Override
    public void onLoadMore() {
        if (!mIsLoadingMore) {
            mIsLoadingMore = true;
            mPageNo++;
            // While the next page loads, the load footer is shown and the empty footer hidden; the
            // response or error sets them again.
            mNewsContentListView.toggleLoadFooter(true);
            mNewsContentListView.toggleEmptyFooter(false);
            mImageCycleView.stopAutoPlay();
            downloaddata();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImageCycleView != null) {
            // 开始自动滚动
            mImageCycleView.startAutoPlay();
        }
        if (UpDownStockView != null) {
            // 开始自动获取行情数据
            UpDownStockView.startAutoGetData();
        }
        // 5*60*1000 is 300000 ms; for example 301000 ms after the last request, resuming triggers
        // a full refresh from page 1.
        if(System.currentTimeMillis()-lastupdatetime>5*60*1000){
            onRefresh();
        }else {
            // Inside the window, resuming reuses the data already held: it rebuilds the carousel
            // and reloads the pinned images.
            initBanner();
            if (m_topbanner != null) {
                GlideUtil.getInstance().glideLoadAdaption(getActivity(), m_topbanner.header, m_picXiZhiDing);
                GlideUtil.getInstance().glideLoadAdaption(getActivity(), m_topbanner.bottom, m_picXiShadow);
            }
        }
    }

    @Override
    public void onPause() {
        // Stops the ticker polling and the carousel while hidden; onResume restarts both.
        super.onPause();
        if (UpDownStockView != null) {
            UpDownStockView.stopAutoGetData();
        }
        if (mImageCycleView != null) {
            // 停止自动滚动
            mImageCycleView.stopAutoPlay();
        }
    }

}
