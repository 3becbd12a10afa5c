/*
 * Displays one four-hour article in detail. The article passed in the launching intent supplies an
 * id, which is used to fetch the full article through Volley, and the response fills the title,
 * date, summary, image, related-stock grid and block grid. When the article lists stocks, a second
 * request posts their codes and refreshes the stock grid with the returned list. The bottom bar
 * toggles a local collection record, opens comments or a share screen, and three icons share
 * directly through JShare. Tapping the summary opens another screen chosen by the fetched
 * article's type id.
 */
package com.galnonia.newsapp.module.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentUtil;
import com.galnonia.newsapp.common.pictures.PictureActivity;
import com.galnonia.newsapp.bean.ShareInfo;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.db.NewsCollectionHelper;
import com.galnonia.newsapp.model.newshomemodel.FourHourContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSectionRelateStock;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeStockPriceLimitInfo;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.conference.ConferenceActivity;
import com.galnonia.newsapp.module.living.fragment.GridViewAdapter;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.module.news.main.adapter.BlockGridViewAdapter;
import com.galnonia.newsapp.module.news.view.BlockGridView;
import com.galnonia.newsapp.module.news.view.StockGridView;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.util.PreferenceStore;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 四小时详情页
 */
public class FourHourContentActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds this activity. It is the Context used for adapters, Glide, resources, toasts and every
	 * startActivity call.
	 */
	private Context mContext;
	private LinearLayout mBackLayout;
	
	private ImageView mNewsImg;
	private TextView mNewsTitle;
	private TextView mNewsDate;
	private TextView mNewsContent;
	private TextView mStockTitle;
	private TextView mNotice;
	private View mStockTitleLine;
	private TextView mBlockTitle;
	private View mBlockTitleLine;
	private ImageView mShareToWX;
	private ImageView mShareToPYQ;
	private ImageView mShareToWB;
	private LinearLayout mBottomLinearLayout;
	private RelativeLayout mMainView;
	private LinearLayout newsContentCollection;
	private LinearLayout newsContentComment;
	private LinearLayout newsContentShare;
	private LinearLayout newsContentHeadBackLayout;
	
	/**评论、收藏、分享等*/
	private ImageView newsContentCollectionImge,newsContentCommentImge,newsContentShareImge;
	private TextView newsContentCollectionText;
	/**四小时文章详情*/
	private NewsContentSection mFourHourContentSection;
	/**页面传入的新闻数据*/
	private NewsContentSection mNewsContentSection;
	
	/**
	 * Shown when the article request fails or returns a code other than "200".
	 */
	private ImageView mEmptyView;
	
	private StockGridView mStockGridView;
	private BlockGridView mBlockGridView;
	
	/**
	 * Receives a list twice: first the stocks embedded in the article, then the list from the
	 * stock request if one comes back.
	 */
	private GridViewAdapter mStockGridAdapter;
	private BlockGridViewAdapter mBlockGridAdapter;
	/**
	 * Cached collection state. It is set from the database after the article loads and flipped in
	 * onClick, so the icon and label follow it without querying again.
	 */
	private boolean isCollect;
	/**
	 * Created in initData only when intent data exists, so it stays null otherwise. onDestroy
	 * checks for null before stopping it.
	 */
	private RequestQueue mQueue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_four_hour_content);
		mContext = this;
		// Views must be bound before initListener attaches listeners to them. initData comes last
		// because it starts the request whose callbacks write into those views.
		initView();
		initListener();
		initData();
	}

	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			// Stopping the queue halts its dispatchers, so queued requests are no longer processed
			// once the screen is gone.
			mQueue.stop();
		}
		super.onDestroy();
	}
	
	private void initData() {
		// The launcher must pass the article as a Serializable extra under "ContentSection". Its
		// id builds the request URL.
		mNewsContentSection = (NewsContentSection) getIntent().getSerializableExtra("ContentSection");
		if (mNewsContentSection == null) {
			// Without data, only a toast is shown. No queue is created and no request is made.
			ToastUtil.makeTextAndShow("数据出错，请返回重试");//四小时页面，缺少必要数据
		} else {
			mQueue = Volley.newRequestQueue(mContext);
			requestFourHourContentData();
		}
	}

	private void initView() {
		// Uses the same view id as newsContentHeadBackLayout, so both fields refer to one layout
		// and both listener registrations set the same handler.
		mBackLayout = (LinearLayout) findViewById(R.id.news_content_head_back_layout);
		mNewsTitle = (TextView) findViewById(R.id.title);
		mNewsDate = (TextView) findViewById(R.id.date);
		mNewsImg = (ImageView) findViewById(R.id.title_img);
		mNewsContent = (TextView) findViewById(R.id.content);
		mStockGridView = (StockGridView) findViewById(R.id.dispatch_stock);
		mBlockGridView = (BlockGridView) findViewById(R.id.dispatch_block);
		// Adapters are attached empty here and filled later by the request callbacks.
		mStockGridAdapter = new GridViewAdapter(mContext);
		mStockGridView.setAdapter(mStockGridAdapter);
		mBlockGridAdapter = new BlockGridViewAdapter(mContext);
		mBlockGridView.setAdapter(mBlockGridAdapter);
		mStockTitle = (TextView) findViewById(R.id.stock_title);
		mStockTitleLine = findViewById(R.id.stock_title_line);
		mBlockTitle = (TextView) findViewById(R.id.block_title);
		mBlockTitleLine = findViewById(R.id.block_title_line);
		mNotice = (TextView) findViewById(R.id.notice);
		
		newsContentCollection = (LinearLayout)this.findViewById(R.id.news_content_collection);
		newsContentComment = (LinearLayout)this.findViewById(R.id.news_content_comment);
		newsContentShare = (LinearLayout)this.findViewById(R.id.news_content_share);
		newsContentHeadBackLayout = (LinearLayout) this.findViewById(R.id.news_content_head_back_layout);

		newsContentCollectionImge = (ImageView) this.findViewById(R.id.news_content_collection_img);
		newsContentCollectionText = (TextView) this.findViewById(R.id.news_content_collection_text);
		newsContentCommentImge = (ImageView) this.findViewById(R.id.news_content_comment_img);
		newsContentShareImge = (ImageView) this.findViewById(R.id.news_content_share_img);
		
		mShareToWX = (ImageView) findViewById(R.id.share_wx);
		mShareToPYQ = (ImageView) findViewById(R.id.share_pyq);
		mShareToWB = (ImageView) findViewById(R.id.share_wb);
		mBottomLinearLayout = (LinearLayout) findViewById(R.id.news_content_bottom);
		mMainView = (RelativeLayout) findViewById(R.id.main_view);
		mEmptyView = (ImageView) findViewById(R.id.empty_view);
	}

	
	private void initListener() {
		// Every view listed here is sent to onClick, which dispatches on view id. The bottom bar's
		// case does nothing, but registering a listener makes the bar clickable, so it takes
		// touches itself.
		mBackLayout.setOnClickListener(this);
		newsContentCollection.setOnClickListener(this);
		newsContentComment.setOnClickListener(this);
		newsContentShare.setOnClickListener(this);
		newsContentHeadBackLayout.setOnClickListener(this);
		
		newsContentCollectionImge.setOnClickListener(this);
		newsContentCommentImge.setOnClickListener(this);
		newsContentShareImge.setOnClickListener(this);
		
		mShareToWX.setOnClickListener(this);
		mShareToPYQ.setOnClickListener(this);
		mShareToWB.setOnClickListener(this);
		mNewsContent.setOnClickListener(this);
		mBottomLinearLayout.setOnClickListener(this);
		// The back layout is made focusable and asked for focus, so it holds the initial focus
		// when the screen opens.
		mBackLayout.setFocusable(true);
		mBackLayout.setFocusableInTouchMode(true);
		mBackLayout.requestFocus();
	}
	
	private void requestFourHourContentData() {
		// The progress shown here is dismissed in both the success and the error callback.
		showProgress();
		// The intent article's id is appended directly to the path. For example, id 123 becomes
		// ".../getFourHour/123".
		String url = "https://xcx.newsapp.example/a/column/getFourHour/" + mNewsContentSection.getId();
		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Only a code equal to the string "200" counts as success. Any other code shows
				// the empty view instead.
				FourHourContentSection fourHourContentSection =  new Gson().fromJson(response.toString(), FourHourContentSection.class);
				if ("200".equals(fourHourContentSection.getCode())) {
					// The bottom bar and main view are made visible only on a successful load.
					mBottomLinearLayout.setVisibility(View.VISIBLE);
					mMainView.setVisibility(View.VISIBLE);
					mFourHourContentSection = fourHourContentSection.getData().getArticle();
					mNewsTitle.setText(mFourHourContentSection.getTitle());
					// The date is followed by three spaces and the date_end string.
					mNewsDate.setText(mFourHourContentSection.getDate()+ "   " + mContext.getResources().getString(R.string.date_end));
					mNewsContent.setText(desc(mFourHourContentSection.getDesc()));
					// The image loads only when customIsDestroyed reports false for this activity,
					// because a response can arrive after the screen has closed.
					if(!customIsDestroyed(FourHourContentActivity.this)) {
						Glide.with(mContext)
							.load(mFourHourContentSection.getImgL())
							.into(mNewsImg);
					}
					// Collection state is read with the intent copy, which is the same record the
					// collect button later inserts or deletes.
					isCollect = isCollect(mNewsContentSection);
					newsContentCollectionImge.setBackgroundResource(isCollect ? R.mipmap.news_content_collectioned : R.mipmap.news_content_collection);
					newsContentCollectionText.setText(isCollect ? "取消收藏" : "收藏");
					// If the stock list is null or empty, the grid, title, divider and notice are
					// hidden together. Otherwise all four are shown, the grid is filled with the
					// article's stocks, and a second request is sent for those codes.
					if (mFourHourContentSection.getStock() != null && mFourHourContentSection.getStock().size() > 0) {
						mStockGridView.setVisibility(View.VISIBLE);
						mStockTitle.setVisibility(View.VISIBLE);
						mStockTitleLine.setVisibility(View.VISIBLE);
						mNotice.setVisibility(View.VISIBLE);
						mStockGridAdapter.setList(mFourHourContentSection.getStock());
						updateStockData(mFourHourContentSection.getStock());
						mStockGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// The position indexes the article's own stock list, not the
								// adapter's list that requestStockData may have replaced. The
								// click therefore relies on both lists being in the same order.
								NewsContentSectionRelateStock stock = mFourHourContentSection.getStock().get(position);
								// Each prefix and suffix is read from stored preferences, falling
								// back to a default. The page URL is prefix + getSc() + getCode()
								// + suffix; for example, getSc() "ab" and code "600000" give
								// prefix + "ab600000" + suffix. The share URL is built the same
								// way from its own pair.
								String wapUrlStart = PreferenceStore.readString("stockwapurl_start", "http://m.newsapp.example/stock/");
								String wapUrlEnd = PreferenceStore.readString("stockwapurl_end", "http://m.newsapp.example/stock/");
								String shareWapUrlStart = PreferenceStore.readString("sharewapurl_start", "http://m.newsapp.example/stock/");
								String shareWapUrlEnd = PreferenceStore.readString("sharewapurl_end", "http://m.newsapp.example/stock/");
								String url = wapUrlStart + stock.getSc() + stock.getCode() + wapUrlEnd;
								String shareUrl = shareWapUrlStart + stock.getSc() + stock.getCode() + shareWapUrlEnd;
								// The link title is the name followed by the code in full-width
								// parentheses, for example "Name （600000）".
								String summary = stock.getName() + " （" + stock.getCode() + "）";
								Intent intent = new Intent();
								intent.setClass(mContext, LinkTextActivity.class);
								intent.putExtra("url", url);
								intent.putExtra("shareUrl", shareUrl);
								intent.putExtra("title", summary);
								// This path passes type 1004, while the summary link in onClick
								// passes 1001.
								intent.putExtra("type", 1004);
								mContext.startActivity(intent);
							}
						});
					} else {
						mStockGridView.setVisibility(View.GONE);
						mStockTitle.setVisibility(View.GONE);
						mStockTitleLine.setVisibility(View.GONE);
						mNotice.setVisibility(View.GONE);
					}
					// Follows the same rule as the stock section: a null or empty block list hides
					// the grid, title and divider.
					if(mFourHourContentSection.getBlock() != null && mFourHourContentSection.getBlock().size() > 0) {
						mBlockGridView.setVisibility(View.VISIBLE);
						mBlockTitle.setVisibility(View.VISIBLE);
						mBlockTitleLine.setVisibility(View.VISIBLE);
						mBlockGridAdapter.setList(mFourHourContentSection.getBlock());
						mBlockGridAdapter.notifyDataSetChanged();
					} else {
						mBlockGridView.setVisibility(View.GONE);
						mBlockTitle.setVisibility(View.GONE);
						mBlockTitleLine.setVisibility(View.GONE);
					}
				} else {
					mEmptyView.setVisibility(View.VISIBLE);
				}
				dismissProgress();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgress();
				// Volley errors show only the empty view. No retry is made.
				mEmptyView.setVisibility(View.VISIBLE);
			}
		}, false);
		mQueue.add(request);
	}
	
	/**
	 * 是否收藏
	 * @param newsSection
	 * @return
	 */
	private boolean isCollect(NewsContentSection newsSection) {
		// Opens a helper, checks for a stored record matching the article, and closes the helper
		// before returning.
		NewsCollectionHelper helper = new NewsCollectionHelper(FourHourContentActivity.this);
		helper.open();
		boolean isCollect = helper.isHasNewsCollectionInfo(newsSection);
		helper.close();
		return isCollect;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_content_head_back_layout:
			finish();// 关闭界面
			break;
		
		case R.id.news_content_collection:
		case R.id.news_content_collection_img: //收藏
			// The cached isCollect decides whether to delete or insert the intent article. The
			// icon and label are then switched to match, with the helper opened and closed around
			// the single write.
			NewsCollectionHelper helper = new NewsCollectionHelper(FourHourContentActivity.this);
			helper.open();
			if(isCollect){
				isCollect = false;
				helper.delete(mNewsContentSection);
				newsContentCollectionImge.setBackgroundResource(R.mipmap.news_content_collection);
				newsContentCollectionText.setText("收藏");
			}else{
				isCollect = true;
				helper.insertNewsCollectionInfo(mNewsContentSection);
				newsContentCollectionImge.setBackgroundResource(R.mipmap.news_content_collectioned);
				newsContentCollectionText.setText("取消收藏");
			}
			helper.close();
			break;
			
		case R.id.news_content_comment: //评论
		case R.id.news_content_comment_img:
			// Comments are keyed by the fetched article's id.
			CommentUtil.showComment(mContext, mFourHourContentSection.getId(), "");
			break;
			
		case R.id.news_content_share://分享 
		case R.id.news_content_share_img://分享 
			// The share screen receives the intent article's title, summary, share URL and id.
			Intent shareIntent = new Intent(mContext,SocialShareActivity.class);
			shareIntent.putExtra("Title", mNewsContentSection.getTitle());
			shareIntent.putExtra("Summary",mNewsContentSection.getDesc());
			shareIntent.putExtra("ShareUrl", mNewsContentSection.getShareUrl());
			shareIntent.putExtra("nid", mNewsContentSection.getId());
			mContext.startActivity(shareIntent);
			break;
			
		case R.id.share_wx : //微信
			share(Wechat.Name);
			break;			
			
		case R.id.share_pyq : //朋友圈
			share(WechatMoments.Name);
			break;
			
		case R.id.share_wb: //分享到新浪微博
			share(SinaWeibo.Name);
			break;
			
		case R.id.content: //点击详情内容，进入详情页
			// The target depends on the fetched article's type id. "001" and "003" open
			// BaseNewsContentActivity, "002" opens PictureActivity, and "004", "009" and "101"
			// open LinkTextActivity with url, title, summary, share URL and id. "100" opens
			// ConferenceActivity, and "102" opens a new instance of this activity.
			Intent intent = new Intent();
			if ("001".equals(mFourHourContentSection.getTypeId())){
				intent.setClass(mContext, BaseNewsContentActivity.class);
				intent.putExtra("ContentSection", mFourHourContentSection);
			} else if("002".equals(mFourHourContentSection.getTypeId())){ //图片
				intent.setClass(mContext, PictureActivity.class);
				intent.putExtra("ContentSection", mFourHourContentSection);
			} else if("003".equals(mFourHourContentSection.getTypeId())){
				intent.setClass(mContext, BaseNewsContentActivity.class);
				intent.putExtra("ContentSection", mFourHourContentSection);
			} else if("004".equals(mFourHourContentSection.getTypeId()) || "009".equals(mFourHourContentSection.getTypeId()) || "101".equals(mFourHourContentSection.getTypeId())){ //链接
				intent.setClass(mContext, LinkTextActivity.class);
				intent.putExtra("url", mFourHourContentSection.getUrl());
				intent.putExtra("title", mFourHourContentSection.getTitle());
				intent.putExtra("wapSummary", mFourHourContentSection.getDesc());
				intent.putExtra("type", 1001);
				intent.putExtra("shareUrl", mFourHourContentSection.getShareUrl());//设置shareUrl
				intent.putExtra("nid", mFourHourContentSection.getId());//id
			} else if("100".equals(mFourHourContentSection.getTypeId())){
				intent.setClass(mContext, ConferenceActivity.class);
				intent.putExtra("ContentSection", mFourHourContentSection);
			} else if("102".equals(mFourHourContentSection.getTypeId())){ //四小时
				intent.setClass(mContext, FourHourContentActivity.class);
				intent.putExtra("ContentSection", mFourHourContentSection);
			}
			// A type id outside these cases leaves the intent without a component, so nothing is
			// started.
			if (intent.getComponent() != null) {
				mContext.startActivity(intent);
			}
			break;
			
		case R.id.news_content_bottom:
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Joins every code with a comma and drops the trailing comma. For example, codes 600000 and
	 * 000001 become "600000,000001". A null or empty list sends no request.
	 */
	public void updateStockData(List<NewsContentSectionRelateStock> stocks){
		if (stocks != null && stocks.size() > 0) {
			StringBuilder sb = new StringBuilder();
			int size = stocks.size();
			for (int i = 0; i < size; i++) {
				sb.append(stocks.get(i).getCode());
				sb.append(",");
			}
			requestStockData(sb.toString().substring(0, sb.toString().length()-1));
		}
	}
	
	private void requestStockData(String stocks){
		// The joined codes are sent as the "stock" POST parameter.
		HashMap<String, String> mparams = new HashMap<String, String>();
		mparams.put("stock", stocks);
		JsonObjectRequest stockrequest = new JsonObjectRequest(JsonObjectRequest.Method.POST, "https://xcx.newsapp.example/a/hq/getHq", mparams, new Response.Listener<JSONObject>() {
			public void onResponse(JSONObject response) {
				NewsHomeStockPriceLimitInfo stockSection =  new Gson().fromJson(response.toString(), NewsHomeStockPriceLimitInfo.class);
				if ("200".equals(stockSection.getCode())) {
					List<NewsContentSectionRelateStock> stockList = stockSection.getData().getStockList();
					// Only a "200" code with a non-empty list replaces the adapter's data.
					// Otherwise the article's own stock list stays on screen.
					if (stockList != null && stockList.size() > 0) {
						mStockGridAdapter.setList(stockSection.getData().getStockList());
						mStockGridAdapter.notifyDataSetChanged();
					}
				}
			}
		}, new Response.ErrorListener() {
			// A failed stock request changes nothing, so the grid keeps the article's stocks.
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, false);
		mQueue.add(stockrequest);
	}

	/**
	 * 简介
	 * @param desc
	 * @return
	 */
	private Spanned desc(String desc) {
		// Renders the summary as HTML with the total_content string appended in a blue font tag.
		// Markup inside the summary text is interpreted as well.
		return Html.fromHtml(desc+ "<font color=#5886bc>"+mContext.getResources().getString(R.string.total_content)+"</font>");
	}
	
	/**
	 * 分享
	 * @param typeName
	 */
	private void share(String typeName) {
		// Takes its fields from the intent article. It builds ShareParams as a web share with the
		// share_log image attached, and reports the result through shareListener.
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setTitle(mNewsContentSection.getTitle());
		shareInfo.setSummary(mNewsContentSection.getDesc());
		shareInfo.setShareUrl(mNewsContentSection.getShareUrl());
		final ShareParams sp = new ShareParams();
		sp.setTitle(shareInfo.getTitle());
		sp.setText(shareInfo.getSummary());
		sp.setShareType(3); // 网页分享
		sp.setUrl(shareInfo.getShareUrl());
		Bitmap bit = BitmapFactory.decodeResource(getResources(), R.mipmap.share_log);
		sp.setImageData(bit);
		JShareInterface.share(typeName, sp, shareListener);
	}
	
	/**
	 * Every outcome shows a toast and then dismisses the CustomLoadView progress for this context.
	 */
	private PlatActionListener shareListener = new PlatActionListener() {
		@Override
		public void onError(Platform platform, int action, int errorCode, Throwable error) {
			error.getMessage();
			ToastUtil.showToast("分享失败:"+error.getMessage());
			CustomLoadView.getInstance(mContext).dismissProgress();
		}
		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> data) {
			ToastUtil.showToast("分享成功");
			CustomLoadView.getInstance(mContext).dismissProgress();
		}
		@Override
		public void onCancel(Platform platform, int action) {
			ToastUtil.showToast("取消分享");
			CustomLoadView.getInstance(mContext).dismissProgress();
		}
	};
	
	/*按键返回*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and consumes the event. Other keys fall through to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
