/*
 * Shows a picture-gallery news item as a swipeable pager with a page counter and a caption for
 * each picture, along with collect, comment and share actions. onCreate runs initData first, which
 * reads the serialized "ContentSection" extra and queries the collection database, because
 * initView needs isCollect for the collect button and picturesUrl for the first request.
 * getPictures fetches JSON through a Volley queue and parses it with Gson, and loadPicNews fills
 * the pager. After that, onPageSelected keeps the counter, caption and curPicUrl in step with the
 * pager. showOrhideMessage slides the toolbar and bottom bar out or back in, and animation
 * listeners complete each change.
 */
package com.galnonia.newsapp.common.pictures;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentUtil;
import com.galnonia.newsapp.common.pictures.adapter.PicturePagerAdapter;
import com.galnonia.newsapp.common.pictures.view.PicViewPager;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.db.NewsCollectionHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.picturemodel.PictureInfo;
import com.galnonia.newsapp.model.picturemodel.PictureNews;
import com.galnonia.newsapp.model.picturemodel.Pictures;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class PictureActivity extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	private static final String TAG = "PictureActivity";
	private PicturePagerAdapter mPicturePagerAdapter;
	private PicViewPager mViewPager;
	private TextView mTvPage, mPageNum, mReload, mTvSummary;
	private String mId;
	private String picturesUrl = "";
	private Toolbar toolbar;
	private TranslateAnimation mTitleHideAnimation, mTitleShowAnimation,
			mBottomHideAnimation, mBottomShowAnimation;
	private LinearLayout mLayoutBottom;
	/**
	 * True while the toolbar and bottom bar are hidden; showOrhideMessage reads it to choose a
	 * direction and then inverts it.
	 */
	private boolean hideImgInfo = false;
	/**
	 * Medium-size image URL of the page now on screen, set by loadPicNews for page 0 and by
	 * onPageSelected afterwards.
	 */
	private String curPicUrl;
	private ArrayList<PictureInfo> mList;
	private boolean showMenu = false;
	private NewsContentSection mNewsContentSection;
	private String mTitle;
	/**
	 * Page to open on; while it is 0, loadPicNews leaves the pager on the first picture.
	 */
	private int mPicIndex;
	private String mNewsId;
	private String mShareUrl;
	/**
	 * Mirrors whether the section is stored in the collection database; set once in initData and
	 * inverted by each collect toggle.
	 */
	private boolean isCollect;
	private String mSummary;
	private String mCommentNo, mCommentFlag;
	private boolean mIsPush;
	private LinearLayout newsContentCollection, newsContentComment, newsContentShare;
	private ImageView newsContentCollectionImge, newsContentCommentImge, newsContentShareImge;
	private TextView newsContentCollectionText;
	public static final String FROM_TAG = "fromtag";
	private boolean from = false;
	/**
	 * Created on the first getPictures call, reused by every reload, and stopped in onDestroy.
	 */
	private RequestQueue mRequestQueue;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_picture);
		// Must run before initView, because initView reads isCollect and requests picturesUrl, and
		// both are filled here.
		initData();
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// An empty title keeps the app name from showing over the picture toolbar.
		getSupportActionBar().setTitle("");
		toolbar.setNavigationIcon(R.drawable.ic_arrow_left_white);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		initView();
		initAnimation();
	}

	private void initView() {
		mTvPage = (TextView) findViewById(R.id.page_index);
		mPageNum = (TextView) findViewById(R.id.textview_picture_page);
		mViewPager = (PicViewPager) findViewById(R.id.viewpager_picture);
		mReload = (TextView) findViewById(R.id.textview_no_pictures);
		mTvSummary = (TextView) findViewById(R.id.textview_picture_summary);
		mLayoutBottom = (LinearLayout) findViewById(R.id.pic_bottom_info);
		
		newsContentCollection = (LinearLayout)findViewById(R.id.news_content_collection);
		newsContentComment = (LinearLayout)findViewById(R.id.news_content_comment);
		newsContentShare = (LinearLayout)findViewById(R.id.news_content_share);
		
		newsContentCollectionImge = (ImageView) findViewById(R.id.news_content_collection_img);
		newsContentCollectionText = (TextView)findViewById(R.id.news_content_collection_text);
		newsContentCommentImge = (ImageView) findViewById(R.id.news_content_comment_img);
		newsContentShareImge = (ImageView) findViewById(R.id.news_content_share_img);
		
		// Sets the collect icon and label from the database state read in initData, so they match
		// before the first tap.
		newsContentCollectionImge.setBackgroundResource(isCollect?R.mipmap.news_content_collectioned: R.mipmap.news_content_collection);
		newsContentCollectionText.setText(isCollect?"取消收藏" :"收藏" );

		mViewPager.setOnPageChangeListener(this);
		mReload.setOnClickListener(this);
		// Lets a long caption scroll inside its own TextView; onPageSelected scrolls it back to
		// the top on each page change.
		mTvSummary.setMovementMethod(new ScrollingMovementMethod());
		mReload.setVisibility(View.GONE);
		
		newsContentCollection.setOnClickListener(this);
		newsContentComment.setOnClickListener(this);
		newsContentShare.setOnClickListener(this);
		
		// Both the containers and their icons get the listener, and onClick handles each
		// container/icon pair as one case.
		newsContentCollectionImge.setOnClickListener(this);
		newsContentCommentImge.setOnClickListener(this);
		newsContentShareImge.setOnClickListener(this);
		
	
		// The progress indicator shown here is dismissed in both the success and error callbacks
		// of getPictures.
		showProgress();
		getPictures(picturesUrl);
	}

	/**
	 * Builds four 300 ms vertical slides: the title moves up by head_title_layout_height and the
	 * bottom bar moves down by pic_bottom_bar_height, while the show animations run the same
	 * distances in reverse. For example, a 48 px title bar moves from y=0 to y=-48 when hiding.
	 */
	private void initAnimation() {
		int actionBarHeight = this.getResources().getDimensionPixelSize(
				R.dimen.head_title_layout_height);
		int pictureBarHeight = this.getResources().getDimensionPixelSize(
				R.dimen.pic_bottom_bar_height);
		mTitleHideAnimation = new TranslateAnimation(0, 0, 0, -actionBarHeight);
		mTitleHideAnimation.setDuration(300);
		// Fill-after holds the view at its end offset until the end listener clears the animation.
		mTitleHideAnimation.setFillAfter(true);
		mTitleHideAnimation
				.setInterpolator(new AccelerateDecelerateInterpolator());
		mTitleShowAnimation = new TranslateAnimation(0, 0, -actionBarHeight, 0);
		mTitleShowAnimation.setDuration(300);
		mTitleShowAnimation.setFillAfter(true);
		mTitleShowAnimation
				.setInterpolator(new AccelerateDecelerateInterpolator());

		mBottomHideAnimation = new TranslateAnimation(0, 0, 0, pictureBarHeight);
		mBottomHideAnimation.setDuration(300);
		mBottomHideAnimation.setFillAfter(true);
		mBottomHideAnimation
				.setInterpolator(new AccelerateDecelerateInterpolator());
		mBottomShowAnimation = new TranslateAnimation(0, 0, pictureBarHeight, 0);
		mBottomShowAnimation.setDuration(300);
		mBottomShowAnimation.setFillAfter(true);
		mBottomShowAnimation
				.setInterpolator(new AccelerateDecelerateInterpolator());
		// Only the title animation has listeners, so the bottom bar's state is also settled when
		// the title animation ends. A translation only moves the drawing, so the listener then
		// really hides the action bar and sets the bottom bar to GONE.
		mTitleHideAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				toolbar.clearAnimation();
				getSupportActionBar().hide();
				mLayoutBottom.clearAnimation();
				mLayoutBottom.setVisibility(View.GONE);
			}
		});

		mTitleShowAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				toolbar.clearAnimation();
				getSupportActionBar().show();
				mLayoutBottom.clearAnimation();
				mLayoutBottom.setVisibility(View.VISIBLE);
			}
		});
	}

    /**
     * Requires the "ContentSection" extra; without it, the first getter call dereferences null and
     * onCreate fails.
     */
    private void initData() {
		mNewsContentSection = (NewsContentSection) getIntent().getSerializableExtra("ContentSection");

		mTitle= mNewsContentSection.getTitle();
		mCommentNo= mNewsContentSection.getCommentsNo();
		picturesUrl= mNewsContentSection.getUrl();
		mShareUrl= mNewsContentSection.getShareUrl();
		mNewsId= mNewsContentSection.getId();

		isCollect = isCollect(mNewsContentSection);
	}

    /**
     * Each call alternates between the two branches, because the flag is inverted after either one
     * runs. The first call hides the bars.
     */
    public void showOrhideMessage() {
		if (!hideImgInfo) {
			toolbar.startAnimation(mTitleHideAnimation);
			mLayoutBottom.startAnimation(mBottomHideAnimation);

		} else {
			// The bars are made visible before the show animations start, since a hidden action
			// bar or a GONE layout would not draw the slide-in.
			getSupportActionBar().show();
			mLayoutBottom.setVisibility(View.VISIBLE);
			toolbar.startAnimation(mTitleShowAnimation);
			mLayoutBottom.startAnimation(mBottomShowAnimation);

		}
		hideImgInfo = !hideImgInfo;
	}
	/**
	 * All calls share one Volley queue. The reload label stays hidden while the request is
	 * pending.
	 */
	private void getPictures(String url) {
		mReload.setVisibility(View.GONE);
		JsonObjectRequest picRequest = new JsonObjectRequest(Request.Method.GET,  url,null, 
				new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								dismissProgress();
								Pictures pictures = new Gson().fromJson(response.toString(), Pictures.class);
								// Only a response code of "200" is processed. Any other code just
								// dismisses the progress indicator and leaves the reload label
								// hidden.
								if ("200".equals(pictures.getCode())) {
									PictureNews picNews = pictures.getData();
									if (picNews != null) {
										// showMenu is set and the options menu is invalidated, so
										// the framework rebuilds the menu now that content exists.
										showMenu = true;
										supportInvalidateOptionsMenu();
										loadPicNews(picNews);
									} else {
										ToastUtil.showToast("加载失败");
										mReload.setVisibility(View.VISIBLE);
									}

								}
							}

						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								dismissProgress();
								ToastUtil.showToast("加载失败");
								// The reload label becomes the retry control; tapping it calls
								// getPictures again with the same URL.
								mReload.setVisibility(View.VISIBLE); 
							}
						}, false);

		// The queue is created lazily, so a reload reuses the existing queue instead of starting
		// new dispatchers.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		mRequestQueue.add(picRequest);
	}

	private void loadPicNews(PictureNews picNews) {
		mId = picNews.getId();
		// The share URL from the server response replaces the one from the intent; clickShareMenu
		// reads this field.
		mShareUrl = picNews.getShareUrl();
		mList = picNews.getImgArr();
		// A null or empty image list leaves the pager without an adapter and the counter and
		// caption unchanged.
		if (mList != null && mList.size() > 0) {
			mTvPage.setText("1");
			// The counter is split into two views. With 5 pictures it reads "1" and "/5", and
			// onPageSelected later rewrites only the first part.
			mPageNum.setText("/" + mList.size());
			curPicUrl = mList.get(0).getImgM();
			mTvSummary.setText(mList.get(0).getContent());
			mPicturePagerAdapter = new PicturePagerAdapter(this, mList);
			mViewPager.setAdapter(mPicturePagerAdapter);
			if (mPicIndex != 0) {
				mViewPager.setCurrentItem(mPicIndex);
			}
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, so selecting position 2 shows "3".
		mTvPage.setText(String.valueOf(position + 1));
		curPicUrl = mList.get(position).getImgM();
		mTvSummary.setText(mList.get(position).getContent());
		// The scrollable caption is reset so the new picture's text starts at its first line.
		mTvSummary.scrollTo(0, 0);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.textview_no_pictures:
				showProgress();
				getPictures(picturesUrl);
				break;

			case R.id.news_content_collection:
			case R.id.news_content_collection_img:
				// A new helper is opened and closed around each toggle, so no database connection
				// stays open between taps.
				NewsCollectionHelper newsCollectionHelper  = new NewsCollectionHelper(PictureActivity.this);
				newsCollectionHelper.open();

				// Inverts the flag, then deletes or inserts the section and switches the icon and
				// label to the new state.
				if (isCollect) {
					isCollect = false;
					newsCollectionHelper.delete(mNewsContentSection);
					newsContentCollectionImge.setBackgroundResource(R.mipmap.news_content_collection);
					newsContentCollectionText.setText("收藏");
				} else {
					isCollect = true;
					newsCollectionHelper.insertNewsCollectionInfo(mNewsContentSection);
					newsContentCollectionImge.setBackgroundResource(R.mipmap.news_content_collectioned);
					newsContentCollectionText.setText("取消收藏");

				}

				newsCollectionHelper.close();
				break;
			case R.id.news_content_comment:
			case R.id.news_content_comment_img:
				// Comments are keyed by the id of the section from the intent.
				CommentUtil.showComment(this, mNewsContentSection.getId(), "");
				break;
			case R.id.news_content_share:
			case R.id.news_content_share_img:

				// Sharing uses the title, description and share URL of the intent's section, not
				// the share URL from the server response.
				Intent socailShareIntent=new Intent(PictureActivity.this,SocialShareActivity.class);
				socailShareIntent.putExtra("Title",mNewsContentSection.getTitle());
				socailShareIntent.putExtra("Summary",mNewsContentSection.getDesc());
				socailShareIntent.putExtra("ShareUrl",mNewsContentSection.getShareUrl());
				startActivity(socailShareIntent);


				break;
			default:

				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers when the activity is destroyed.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly and consumes the event, so the superclass never
		// handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	private void clickCommentMenu() {
		CommentUtil.showComment(this, mNewsId, "");
	}

	/**
	 * Sends the intent's title with mShareUrl, which loadPicNews may have replaced, plus the news
	 * id as "nid".
	 */
	private void clickShareMenu() {
		Intent socailShareIntent=new Intent(this,SocialShareActivity.class);
		socailShareIntent.putExtra("Title",mTitle);
		socailShareIntent.putExtra("ShareUrl",mShareUrl);
		socailShareIntent.putExtra("nid",mNewsId);
		startActivity(socailShareIntent);

	}
	/**
	 * Same database toggle as the collect button, but it updates only the flag and the stored row,
	 * not the icon or label.
	 */
	private void clickCollectionMenu() {
		NewsCollectionHelper newsCollectionHelper  = new NewsCollectionHelper(PictureActivity.this);
		newsCollectionHelper.open();

		if (isCollect) {
			isCollect = false;
			newsCollectionHelper.delete(mNewsContentSection);
		} else {
			isCollect = true;
			newsCollectionHelper.insertNewsCollectionInfo(mNewsContentSection);
		}

		newsCollectionHelper.close();
	}



	/**
	 * Opens a helper, asks whether the section is already stored, and closes the helper before
	 * returning.
	 */
	private boolean isCollect(NewsContentSection newsPic) {
        NewsCollectionHelper newsCollectionHelper  = new NewsCollectionHelper(PictureActivity.this);
		newsCollectionHelper.open();
		boolean innews = newsCollectionHelper.isHasNewsCollectionInfo(newsPic);
		newsCollectionHelper.close();

		return  innews;
	}

}
