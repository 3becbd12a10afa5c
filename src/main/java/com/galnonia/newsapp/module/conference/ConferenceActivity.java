/*
 * Shows a conference detail screen for the NewsContentSection passed in the intent extra
 * "ContentSection". It puts the section's title in the header and sends one Volley GET to the
 * section's URL. A response whose code is "200" is parsed with Gson into ConferenceHomeBean, and
 * its data fills three areas: the channel fragments behind a SlidingTabLayout, the top banner
 * pager with its dots, and a video preview that replaces the banner. The bottom bar toggles a
 * local collection record, opens comments or starts sharing. The activity also listens to the
 * channel pager so the tab strip's indicator and selection follow it.
 */
package com.galnonia.newsapp.module.conference;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentUtil;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.db.NewsCollectionHelper;
import com.galnonia.newsapp.framework.adapter.HomePagerFragmentAdapter;
import com.galnonia.newsapp.framework.view.SlidingTabLayout;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.model.conferencemodel.ConferenceChannelsInfor;
import com.galnonia.newsapp.model.conferencemodel.ConferenceHomeBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.conference.adapter.MyFragPageAdapter;
import com.galnonia.newsapp.module.conference.adapter.TopPagerAdapter;
import com.galnonia.newsapp.module.conference.fragment.DescriptionFragment;
import com.galnonia.newsapp.module.conference.fragment.SceneLivingFragment;
import com.galnonia.newsapp.module.conference.fragment.TopicNewsFragment;
import com.galnonia.newsapp.module.conference.fragment.VideoCommentFragment;
import com.galnonia.newsapp.module.news.main.fragment.BaseSectionFragment;
import com.galnonia.newsapp.module.video.FullVideoActivity;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.util.StringUtil;
import com.galnonia.newsapp.view.CustomLoadView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConferenceActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,SlidingTabLayout.TabColorizer{
	private Context mContext ;
	private RequestQueue mQueue;
	private NewsContentSection mNewsContentSection;
	private ImageView newsContentCollectionImge;
	private TextView  newsContentCollectionText;
	private ImageView mBack;
	private LinearLayout newsContentCollection,newsContentComment,newsContentShare;
	private TextView mTitle;
	private RelativeLayout mNoContent;
	private boolean isCollect ;
	private List<BaseSectionFragment> fragments = new ArrayList<BaseSectionFragment>();
	private HomePagerFragmentAdapter listViewPagerAdapter;
	private List<ConferenceChannelsInfor> listItems;
	private ViewPager fragmentViewPager;
	private SlidingTabLayout mSlidingTabLayout;
	private MyFragPageAdapter mScrollingTabsAdapter;

	//顶部滚屏
	private ViewPager mBannerPager;
	private LinearLayout mLayoutDots;
	/**
	 * One dot view per banner page, created by initDots; setCurDot highlights exactly one of them.
	 */
	private View[] mDots;	// dot圆点元素
	private int mCurrentIndex;	// dot圆点坐标
	/**
	 * Last scroll state reported by onPageScrollStateChanged; onPageSelected reads it to tell a
	 * settled selection from one made during a drag.
	 */
	private int mScrollState;
	private TopPagerAdapter mTopAdapter;
	/**
	 * True when the response carried imgArr; onClick opens the full-screen player only while this
	 * is true.
	 */
	private Boolean m_isVideo=false;//是否有视频
	private RelativeLayout m_layoutBanner;//banner布局

	//视频相关
	private RelativeLayout m_layoutVideo;//视频触摸层
	private VideoView m_video;
	private ImageView m_picVideo,m_picVideo2;
	private MediaController m_mc;
	/**
	 * Null when the response had no mp4 address, which also keeps the preview tap from launching
	 * the player.
	 */
	private String m_videoUrl;//视频地址
	private int m_lastPosition=0;//播放的最后点

	/**
	 * 当前是否有视频
	 */
	private void setVideo(Boolean _isVideo){
		m_isVideo=_isVideo;
		// Exactly one of the video layer and the banner layout is visible after each call.
		m_layoutVideo.setVisibility(_isVideo?View.VISIBLE:View.GONE);
		m_layoutBanner.setVisibility(_isVideo?View.GONE:View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conference_layout);
		mContext = this ;
		// This must be read before initView, which uses its title and then its URL and id through
		// requestData.
		mNewsContentSection = (NewsContentSection) getIntent().getSerializableExtra("ContentSection");
		initView();
		// Runs after initView because it attaches listeners to the views that initView looks up.
		initListener();
	}

	private void initView(){
		mQueue = Volley.newRequestQueue(this);
		newsContentCollection = (LinearLayout) this.findViewById(R.id.news_content_collection);
		newsContentComment = (LinearLayout) this.findViewById(R.id.news_content_comment);
		newsContentShare = (LinearLayout) this.findViewById(R.id.news_content_share);
		newsContentCollectionImge = (ImageView) this.findViewById(R.id.news_content_collection_img);
		newsContentCollectionText = (TextView) this.findViewById(R.id.news_content_collection_text);
		mNoContent = (RelativeLayout) this.findViewById(R.id.no_content);
		mBack = (ImageView)findViewById(R.id.news_content_head_back);
		mTitle = (TextView)findViewById(R.id.head_title);
		mTitle.setText(mNewsContentSection.getTitle());

		m_layoutBanner=(RelativeLayout) findViewById(R.id.iv_banner);
		//Banner滚屏
		mBannerPager = (ViewPager) findViewById(R.id.viewpager_top);
		mLayoutDots = (LinearLayout) findViewById(R.id.layout_top_dots);
		mTopAdapter = new TopPagerAdapter(this);
		// The default branch of onClick handles banner taps and casts the clicked view's tag to
		// NewsContentSection.
		mTopAdapter.setListener(this);
		mBannerPager.setAdapter(mTopAdapter);

		fragmentViewPager = (ViewPager)findViewById(R.id.viewpager);
		mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colum_tab_defaulte));
		mSlidingTabLayout.setDrawIndicatorLine(true);
		mSlidingTabLayout.setCustomTabColorizer(this);
		if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.GINGERBREAD){
			fragmentViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
			mSlidingTabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		// The adapter wraps the same fragments list that initFragment fills later, so the pager
		// starts empty until the response arrives.
		listViewPagerAdapter = new HomePagerFragmentAdapter(getSupportFragmentManager() , fragments);
		fragmentViewPager.setAdapter(listViewPagerAdapter);
		fragmentViewPager.addOnPageChangeListener(this);
		// With one fragment for each channel type 201 to 204, all four stay created whichever tab
		// is current.
		fragmentViewPager.setOffscreenPageLimit(3);
		//视频===================
		m_layoutVideo = (RelativeLayout) findViewById(R.id.layout_video);
		m_video=(VideoView) findViewById(R.id.video);
		m_video.setVisibility(View.GONE);
		m_picVideo=(ImageView) findViewById(R.id.pic_video);//展示图
		m_picVideo2= (ImageView) findViewById(R.id.pic_video2);//播放按钮
		// The banner stays visible until the response decides between banner and video.
		setVideo(false);
		// Both the success and the error listener dismiss this progress view.
		CustomLoadView.getInstance(mContext).showProgress();
		requestData();
	}


	@Override
	public void onResume() {
		super.onResume();
		m_isVideo.booleanValue();
	}

	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			// Stops the queue's dispatchers so queued requests do not run after the activity is
			// gone.
			mQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * 请求数据
	 */
	private void requestData(){
		String requestUrl = mNewsContentSection.getUrl() ;
		Map<String , String > params = new HashMap<>();
		params.put("newsId", mNewsContentSection.getId());
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,requestUrl,null,new Response.Listener<JSONObject>(){
			@Override
			public void onResponse(JSONObject response) {
				Gson gson = new Gson();
				ConferenceHomeBean conferenceBean = gson.fromJson(response.toString(),ConferenceHomeBean.class);
				CustomLoadView.getInstance(mContext).dismissProgress();
				// The collection state is refreshed from the local database on every response,
				// including ones whose code is not "200".
				isCollect =isCollect(mNewsContentSection);
				newsContentCollectionImge.setBackgroundResource(isCollect ? R.mipmap.news_content_collectioned : R.mipmap.news_content_collection);
				newsContentCollectionText.setText(isCollect?"取消收藏":"收藏");
				if ("200".equals(conferenceBean.getCode())){
					listItems = conferenceBean.getData().getChannels();
					if (listItems != null && listItems.size() > 0 ){
						initFragment(listItems);
					}
					initDots(conferenceBean.getData().getBanners());

					//如果是视频取得视频地址
					String mp4Url= conferenceBean.getData().getMp4();
					// Only the first imgArr entry is used, and its "imgM" value becomes the
					// preview image. A non-null array switches to the video layer even if it has
					// no mp4 address.
					if (conferenceBean.getData().getImgArr()!=null){
						displayImage(m_picVideo,conferenceBean.getData().getImgArr().get(0).get("imgM"));
						setVideo(true);
					}else
						setVideo(false);

					// With no mp4 address the play button turns INVISIBLE rather than GONE, so the
					// preview layout keeps its space.
					if (!StringUtil.isEmpty(mp4Url)) {
						m_videoUrl=mp4Url;
						m_picVideo2.setVisibility(View.VISIBLE);
					}else {
						m_videoUrl=null;
						m_picVideo2.setVisibility(View.INVISIBLE);
					}
				} else {
					// Any code other than "200" leaves the tabs, banner and video untouched and
					// only shows the empty-content view.
					mNoContent.setVisibility(View.VISIBLE);
				}
			}
		},new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network or parse failure shows the same empty-content view as a non-200 code.
				mNoContent.setVisibility(View.VISIBLE);
				CustomLoadView.getInstance(mContext).dismissProgress();
			}
		}, false);
		mQueue.add(request);
	}

	private void initListener(){
		newsContentCollection.setOnClickListener(this);
		newsContentComment.setOnClickListener(this);
		newsContentShare.setOnClickListener(this);
		newsContentCollectionImge.setOnClickListener(this);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		m_layoutVideo.setOnClickListener(this);
	}

	/**
	 * Maps each channel's type string to a fragment class. Other types add no fragment, but the
	 * tab titles are built from the full listItems, so tabs and pages match only when every type
	 * is one of 201 to 204.
	 */
	private void initFragment(List<ConferenceChannelsInfor> listItems){
		for (int i=0 ; i< listItems.size() ; i++){
			ConferenceChannelsInfor channelsInfor = listItems.get(i);
			if ("201".equals(channelsInfor.getType())){
				DescriptionFragment mainNewsListFragment = DescriptionFragment.newInstance(channelsInfor);
				fragments.add(mainNewsListFragment);
			} else if ("202".equals(channelsInfor.getType())){
				SceneLivingFragment sceneLivingFragment = SceneLivingFragment.newInstance(channelsInfor);
				fragments.add(sceneLivingFragment);
			}  else if ("203".equals(channelsInfor.getType())){
				TopicNewsFragment topicNewsFragment = TopicNewsFragment.newInstance(channelsInfor);
				fragments.add(topicNewsFragment);
			} else if ("204".equals(channelsInfor.getType())){
				VideoCommentFragment videoCommentFragment = VideoCommentFragment.newInstance(channelsInfor);
				fragments.add(videoCommentFragment);
			}
		}
		// The pager adapter is notified before the tabs are bound, so setViewPager sees the new
		// page count.
		listViewPagerAdapter.notifyDataSetChanged();
		initScrollableTabs(fragmentViewPager);
	}

	/**
	 * Binds the tab strip to the channel pager, with tab titles taken from listItems.
	 */
	private void initScrollableTabs(ViewPager viewPager){
		mScrollingTabsAdapter = new MyFragPageAdapter(this,listItems);
		mSlidingTabLayout.setAdapter(mScrollingTabsAdapter);
		mSlidingTabLayout.setViewPager(viewPager);
		if (listItems.size() > 0 ){
			// Marks tab 0 as selected and later tabs, up to but not including the last, as
			// unselected.
			for (int i = 0 ; i < listItems.size() -1 ; i++){
				if (i == 0 ){
					mSlidingTabLayout.setSelect(i,true);
				} else {
					mSlidingTabLayout.setSelect(i,false);
				}
			}
		}
		mSlidingTabLayout.setCustomTabColorizer(this);
	}

	/**
	 * 滚屏圆点初始化
	 */
	private void initDots(List<NewsContentSection> newsContentSections) {
		mTopAdapter.setImages(newsContentSections);
		mTopAdapter.notifyDataSetChanged();

		int size = newsContentSections.size();
		if (size == 1) {
			mLayoutDots.setVisibility(View.GONE);
		} else {
			// Clears dots from an earlier call before adding new ones.
			mLayoutDots.removeAllViews();
			mDots = new View[size];

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// These margins are in pixels, 4 on each side of every dot.
			params.setMargins(4, 0, 4, 0);

			for (int i = 0; i < size; i++) {
				ImageView iv = new ImageView(mContext);
				iv.setBackgroundResource(R.drawable.thumb);// 默认圆点
				iv.setLayoutParams(params);
				mLayoutDots.addView(iv);
				mDots[i] = iv;
				mDots[i].setTag(i);
			}

			mCurrentIndex = 0;
			setCurDot(0);
		}
		mBannerPager.setCurrentItem(0);
		// Keeps the highlighted dot in step with the banner page.
		mBannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setCurDot(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		mBannerPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						break;
					case MotionEvent.ACTION_UP:
						break;
				}
				// Returning false leaves the touch unconsumed, so the banner pager still handles
				// swipes.
				return false;
			}
		});
	}

	private void setCurDot(int posotion) {
		// Positions outside 0 to mDots.length - 1 are ignored, so a page index past the dot count
		// changes nothing.
		if (posotion < 0 || posotion > mDots.length - 1) {
			return;
		}

		// All dots are reset first so that only the new position ends up highlighted.
		for (int i = 0; i < mDots.length; i++) {
			mDots[i].setBackgroundResource(R.drawable.thumb);// 默认圆点
		}
		mDots[posotion].setBackgroundResource(R.drawable.dispath_time_dot);
		mCurrentIndex = posotion;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_video:
			case R.id.video:
				// The full-screen player opens only when the video layer is active and a non-empty
				// mp4 address is stored. The address and the current playback position are passed
				// under the two keys in DataList.m_fullVideoTicket.
				if (m_isVideo)
				if (m_videoUrl!=null && !m_videoUrl.equals("")) {
					Intent intent = new Intent(this,FullVideoActivity.class);
					intent.putExtra(DataList.m_fullVideoTicket[0],m_videoUrl);
					intent.putExtra(DataList.m_fullVideoTicket[1],m_video.getCurrentPosition());
					startActivity(intent);
				}
				break;
			case R.id.news_content_collection:
			case  R.id.news_content_collection_img:
				// The helper is opened and closed within each click, and isCollect is flipped
				// together with the stored record and the button's image and label.
				NewsCollectionHelper mNewsCollectionHelper = new NewsCollectionHelper(this) ;
				mNewsCollectionHelper.open();
				if (isCollect){
					isCollect = false ;
					mNewsCollectionHelper.delete(mNewsContentSection);
					newsContentCollectionImge.setBackgroundResource(R.mipmap.news_content_collection);
					newsContentCollectionText.setText("收藏");
				} else {
					isCollect = true ;
					mNewsCollectionHelper.insertNewsCollectionInfo(mNewsContentSection);
					newsContentCollectionImge.setBackgroundResource(R.mipmap.news_content_collectioned);
					newsContentCollectionText.setText("取消收藏");
				}
				mNewsCollectionHelper.close();
				break;
			case R.id.news_content_comment_img:
			case R.id.news_content_comment:
				// An empty string is passed as the third argument.
				CommentUtil.showComment(this,mNewsContentSection.getId(),"");
				break ;
			case R.id.news_content_share:
			case R.id.news_content_share_img:
				Intent intent = new Intent(mContext , SocialShareActivity.class);
				intent.putExtra("Title",mNewsContentSection.getTitle());
				intent.putExtra("Summary",mNewsContentSection.getDesc());
				intent.putExtra("ShareUrl",mNewsContentSection.getShareUrl());
				intent.putExtra("nid", mNewsContentSection.getId());
				mContext.startActivity(intent);
				break ;
			default://滚屏的点击事件
				// Banner pages reach this branch; a null detail intent means the tapped item has
				// no detail page, and nothing opens.
				Intent detailIntent = ((NewsContentSection)v.getTag()).getDetailPageIntent(mContext);
				if (detailIntent != null)
					startActivity(detailIntent);

		}
	}

	/**
	 * Opens a new helper for each query and closes it before returning the stored result.
	 */
	private boolean isCollect(NewsContentSection newsContentSection){
		boolean flag = false ;
		NewsCollectionHelper mNewsCollectionHelper = new NewsCollectionHelper(this) ;
		mNewsCollectionHelper.open();
		flag = mNewsCollectionHelper.isHasNewsCollectionInfo(newsContentSection);
		mNewsCollectionHelper.close();
		return flag ;
	}

	/**
	 * 显示单个图片
	 */
	private void displayImage(ImageView _view, String _url) {
		Glide.with(this).load(_url).into(_view);
	}

	@Override
	public int getIndicatorColor(int position) {
		return getResources().getColor(R.color.indicator);
	}

	@Override
	public int getDividerColor(int position) {
		// Zero is a fully transparent color value for the tab dividers.
		return 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Moves the tab indicator along with a drag. The guard skips positions that have no tab,
		// such as before the tabs are built. For positionOffset 0.5 and a tab 200 px wide,
		// extraOffset is 100, so the strip scrolls halfway past that tab.
		int tabCount = mSlidingTabLayout.getTabStrip().getChildCount();
		// 越界保护
		if (tabCount == 0 || position < 0 || position >= tabCount) {
			return;
		}
		mSlidingTabLayout.getTabStrip().onViewPagerPageChanged(position, positionOffset);

		View selectedTitle = mSlidingTabLayout.getTabStrip().getChildAt(position);
		int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;

		mSlidingTabLayout.scrollToTab(position, extraOffset);
	}



	@Override
	public void onPageSelected(int position) {
		if (mSlidingTabLayout!=null){
			// During a drag onPageScrolled has already moved the indicator. Only an idle
			// selection, such as a programmatic page change, needs the indicator placed here with
			// zero offset.
			if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
				mSlidingTabLayout.getTabStrip().onViewPagerPageChanged(position, 0f);
				mSlidingTabLayout.scrollToTab(position, 0);
			}

			// Walks every channel index and compares it with the pager's current item: on a match
			// the tab at position is selected, and every other index is deselected.
			int itemPosition = listItems.size();
		      for (int i=0 ; i<itemPosition ; i++){
			      if (fragmentViewPager.getCurrentItem()== i){
				      mSlidingTabLayout.setSelect(position,true);
			      } else {
				      mSlidingTabLayout.setSelect(i,false);
			      }
		      }
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Stored for onPageSelected, which checks it against SCROLL_STATE_IDLE.
		mScrollState = state;
	}
}
