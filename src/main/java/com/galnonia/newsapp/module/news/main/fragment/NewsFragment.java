/*
 * Builds a tabbed news screen in which each news channel becomes one page of a ViewPager, with a
 * sliding tab strip above it. onCreate loads the channel list first, and onCreateView then turns
 * it into page fragments. The channels come from a JSON cache in preferences, then from the local
 * database, and only if both are empty from a network request. The static channels list and the
 * fragments list are shared by the page builder, the tab adapter and the page-change callbacks.
 * Those callbacks keep the tab strip's indicator, scroll position and selection in step with the
 * pager.
 */
package com.galnonia.newsapp.module.news.main.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.db.NewsFrameChannelHelper;
import com.galnonia.newsapp.framework.adapter.HomePagerFragmentAdapter;
import com.galnonia.newsapp.framework.adapter.ScrollingTabsAdapter;
import com.galnonia.newsapp.framework.view.SlidingTabLayout;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeBean;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeChannelBean;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.util.PreferenceStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsFragment extends BaseFragment implements View.OnClickListener, SlidingTabLayout.TabColorizer,
		ViewPager.OnPageChangeListener {
	
	private static final String TAG="NewsFragment";

	public static final int NEWS_SIZE=3;
	/**
	 * Static, so one list is shared by every instance. It is cleared and refilled by
	 * initChannelsData and by the download callback, and it supplies both the page fragments and
	 * the tab titles.
	 */
	private static List<NewsHomeChannelBean> channels=new ArrayList<NewsHomeChannelBean>();
	public static NewsFragment newsFragment;
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static NewsFragment getInstance() {
		if(newsFragment==null){
			newsFragment=new NewsFragment();
		}
		return newsFragment;
	}
	
	// 新闻内容绑定的viewpager
	private ViewPager mPager;
	private ScrollingTabsAdapter mScrollingTabsAdapter;
	private SlidingTabLayout mSlidingTabLayout;
	private HomePagerFragmentAdapter listViewPagerAdapter;
	/**
	 * Holds one page per channel, in channel order. The pager adapter is given this list, so
	 * adding to it and then calling notifyDataSetChanged changes the pages.
	 */
	private List<BaseSectionFragment> fragments=new ArrayList<BaseSectionFragment>();
	private RequestQueue mQueue;
	private Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=getActivity();
		initChannelsData();
	}
	@Override
	public void onDestroy() {
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	private View mView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The inflated view is kept in mView and reused when the view is requested again. It must
		// first be detached from its old parent, because a view that already has a parent cannot
		// be added to another container.
		if(mView!=null){
			if(mView.getParent()!=null){
	            ((ViewGroup)mView.getParent()).removeView(mView);
	        }
			return mView;
		}
		
		mView = inflater.inflate(R.layout.view_pager, null);
		
		mPager = (ViewPager) mView.findViewById(R.id.vp_list);
		mSlidingTabLayout = (SlidingTabLayout)mView.findViewById(R.id.scrollabletabview);
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.indicator));
		mSlidingTabLayout.setDrawIndicatorLine(false);
		mSlidingTabLayout.setCustomTabColorizer(this);
		if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
			mPager.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去掉android本身的ScrollView的上下弹力效果
			mSlidingTabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去掉android本身的ScrollView的上下弹力效果
		}
		listViewPagerAdapter = new HomePagerFragmentAdapter(getChildFragmentManager(),fragments);
		mPager.setAdapter(listViewPagerAdapter);
		mPager.addOnPageChangeListener(NewsFragment.this);
        
        // Uses the channels loaded in onCreate. If none were found, the download callback calls
        // this again once the request finishes.
        initFragmentView();
		return mView;
	}

	private void initFragmentView(){
		for(int i=0;i<channels.size();i++){
			// Channels whose type equals "001" get a NewsHomeFragment and every other channel gets
			// a NewsCommonFragment. Both kinds receive their channel bean.
			if("001".equals(channels.get(i).getType())){
				NewsHomeFragment fragment=new NewsHomeFragment();
				fragment.setNewsHomeChannelBean(channels.get(i));
				fragments.add(fragment);
			}else{
				NewsCommonFragment fragment=new NewsCommonFragment();
				fragment.setNewsHomeChannelBean(channels.get(i));
				fragments.add(fragment);
			}
		}
		listViewPagerAdapter.notifyDataSetChanged();
		initScrollableTabs(mPager);
	}

	/**
	 * Sources are tried in order. The cached JSON string is parsed only when it is non-empty, and
	 * the database is read only when the cache gave no channels. For example, an empty cache plus
	 * three channels in the database leaves channels with three entries and starts no download.
	 */
	private void initChannelsData(){
		channels.clear();
		String jsonBeanStr = PreferenceStore.readString("framework_data_response", "");
		List<NewsHomeChannelBean> jsonChannels=new ArrayList<NewsHomeChannelBean>();
		if(!TextUtils.isEmpty(jsonBeanStr)){
			//从SharedPreferences缓存中获取数据
			NewsHomeBean newsChannelBean=new Gson().fromJson(jsonBeanStr, NewsHomeBean.class);
			jsonChannels=newsChannelBean.getData().getChannels();
		}
		if(jsonChannels.size()==0){
			NewsFrameChannelHelper frameChannelHelper=NewsFrameChannelHelper.open(getActivity());
			//本地数据库中获取数据
			jsonChannels=frameChannelHelper.selectNewsHomeChannelList();
		}
		if(jsonChannels.size()>0)
			channels.addAll(jsonChannels);
		if(channels.size()==0){
			//服务器获取数据
			downloaddata();
		}
	}

	/**
	 * Both the success and the error listener call initFragmentView, so the pages and tabs are
	 * built either way. A response whose code is not "200", or whose channel list is null, leaves
	 * channels unchanged.
	 */
	private void downloaddata() {
		mQueue = Volley.newRequestQueue(mContext);
		JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.GET,"https://xcx.newsportal.example/a/app/home?version=1.0.0.001&from=android",
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(final JSONObject response) {
						NewsHomeBean newsChannelBean=new Gson().fromJson(response.toString(), NewsHomeBean.class);
						if("200".equals(newsChannelBean.getCode())){
							if(newsChannelBean.getData().getChannels()!=null){
								channels.clear();
								channels.addAll(newsChannelBean.getData().getChannels());
							}
						}
                        initFragmentView();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
                         initFragmentView();
					}
				},false);
		mQueue.add(jsonObjRequest);
	}
	
	private void initScrollableTabs(ViewPager pager) {
		mScrollingTabsAdapter=new ScrollingTabsAdapter(getActivity(),channels);
		mSlidingTabLayout.setAdapter(mScrollingTabsAdapter);
		mSlidingTabLayout.setViewPager(pager);
		if(channels.size()>0){
			// With three channels the loop visits indices 0 and 1, selecting tab 0 and clearing
			// tab 1.
			for(int i=0;i<channels.size()-1;i++){
				mSlidingTabLayout.setSelect(i, i==0 ? true : false);
			}
		}
		mSlidingTabLayout.setCustomTabColorizer(this);
	}

	@Override
	public void onClick(View v) {
			
	}

	/**
	 * The last state reported by onPageScrollStateChanged. onPageSelected moves the strip only
	 * when the state is idle, because during a drag onPageScrolled already moves it.
	 */
	private int mScrollState;
	@Override
	public void onPageSelected(int position) {
		if(mSlidingTabLayout==null)
			return;
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
			mSlidingTabLayout.getTabStrip().onViewPagerPageChanged(position, 0f);
			mSlidingTabLayout.scrollToTab(position, 0);
			// The first page's fragment is resumed only while page 0 is shown and is paused
			// otherwise. This requires at least one page to exist.
			if(position==0){
				fragments.get(0).onResume();
			}else{
				fragments.get(0).onPause();
			}
		}
		// Marks the pager's current item as the selected tab and every other index as not
		// selected.
		int size=channels.size();
		for(int i=0;i<size;i++){
			if(mPager.getCurrentItem()==i){
				mSlidingTabLayout.setSelect(position, true);
			}else{
				mSlidingTabLayout.setSelect(i, false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {	
		int tabCount = mSlidingTabLayout.getTabStrip().getChildCount();
        // Skips updates before the tabs exist, or for a position outside the strip.
        if (tabCount == 0 || position < 0 || position >= tabCount) {
            return;
        }
        mSlidingTabLayout.getTabStrip().onViewPagerPageChanged(position, positionOffset);

        View selectedTitle = mSlidingTabLayout.getTabStrip().getChildAt(position);
        // Scrolls part of the way into the tab. For example, an offset of 0.5 on a tab 200 px wide
        // gives 100 px, so the strip sits halfway through that tab.
        int extraOffset = (selectedTitle != null)? (int) (positionOffset * selectedTitle.getWidth()) : 0;
        mSlidingTabLayout.scrollToTab(position, extraOffset);
        
        if(position==0){
        	fragments.get(0).onResume();
		}else{
			fragments.get(0).onPause();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mScrollState = state;
	}
	
	/**
	 * Every tab uses the same indicator color. The divider color 0 is fully transparent as an ARGB
	 * value.
	 */
	@Override  
	public int getIndicatorColor(int position) {  
	    return getResources().getColor(R.color.tab_default);  
	}  
	  
	@Override  
	public int getDividerColor(int position) {  
	    return 0;
	}

}
