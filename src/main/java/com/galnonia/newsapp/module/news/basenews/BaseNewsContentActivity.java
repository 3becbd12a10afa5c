/*
 * Shows one news article. The body HTML is fetched from the article URL, wrapped and loaded into a
 * WebView, and a second request fills two recommendation lists below it. onCreate reads the
 * serialized NewsContentSection and a type code from the Intent, then starts both requests on the
 * activity's own Volley queue. Nearly every handler reads ContentSection, so it is set before
 * either request starts. Links tapped inside the page go by suffix to a video player, an image
 * viewer, or a JSON lookup that opens another detail page. A bottom bar toggles a database-backed
 * bookmark, opens comments, and shares the article; each successful share posts a statistics
 * event.
 */
package com.galnonia.newsapp.module.news.basenews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseSwipeBackActivity;
import com.galnonia.newsapp.FrameworkActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentUtil;
import com.galnonia.newsapp.bean.ShareInfo;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.db.NewsCollectionHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentLinkInfo;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.news.main.adapter.NewsHomeAdapter;
import com.galnonia.newsapp.module.video.FullVideoActivity;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.StringRequest;
import display.DisplayUtils;
import com.galnonia.newsapp.util.HtmlUtil;
import com.galnonia.newsapp.util.NetUtil;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.StringUtil;
import com.galnonia.newsapp.util.VolleyUtil;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CommomDialog;
import com.galnonia.newsapp.view.CustomLoadView;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * mContext, ContentSection and m_type are protected, so subclasses can read the article and launch
 * type that this class sets in onCreate.
 */
public class BaseNewsContentActivity extends BaseSwipeBackActivity implements
		View.OnClickListener {
	protected Context mContext;
	private RequestQueue mQueue;
	private MyWebViewClient mMyWebViewClient;
	private WebView mWebView;
	private LinearLayout newsContentCollection;
	private LinearLayout newsContentComment;
	private LinearLayout newsContentShare;
	private LinearLayout newsContentHeadBackLayout;
	private ImageView titleLeft;
	private ImageView newsContentCollectionImge;
	private TextView newsContentCollectionText;
	private ImageView newsContentCommentImge;
	private ImageView newsContentShareImge;
	private ImageView actionShareWx;
	private ImageView actionShareWxq;
	private ImageView actionSharesina;
	private SwipeRecyclerView mNewsContentListView;
	private TextView m_txtNewsContent;
	private View m_lineNewsContent;

	private SwipeRecyclerView mNewsContentListView2;
	private TextView m_txtNewsContent2;				
	private View m_lineNewsContent2;

	private NewsHomeAdapter newsHomeAdapter;
	private NewsHomeAdapter newsHomeAdapter2;

	/**
	 * The same list instance is handed to newsHomeAdapter in initView, and requestData clears and
	 * refills it in place; ContentSections2 plays the same role for newsHomeAdapter2.
	 */
	private List<NewsContentSection> ContentSections = new ArrayList<NewsContentSection>();
	private List<NewsContentSection> ContentSections2 = new ArrayList<NewsContentSection>();

	/**
	 * Mirrors whether the article is stored in the collection database. It is read from the
	 * database once the body has loaded, and each click on the collection area flips it.
	 */
	private boolean isCollect;
	protected NewsContentSection ContentSection;
	/**
	 * Comes from the "type" extra and defaults to 0. The values 1005 and 1108 make both back paths
	 * start FrameworkActivity before finishing.
	 */
	protected int m_type;
	private static final String MIMETYPE = "text/html";
	private static final String ENCODING = "utf-8";

	/**
	 * Has the same value as the literal 5 that onActivityResult checks.
	 */
	public static int REQUEST_CODE_SHARE = 5;
	/**
	 * share() sets this and upload_event reads it. It is compared by reference against the
	 * platform Name constants, so it must hold those same constant strings to map to a type code.
	 */
	private String target; // 分享关键字

	@Override
	public void onResume() {
		super.onResume();
		// The static fields of SocialShareActivity act as a handoff. When a share screen leaves a
		// pending email or sms job, this launches the matching system composer and clears hasWork,
		// so the job runs only once. Any other type leaves hasWork set.
		if (SocialShareActivity.hasWork) {
			String tp = SocialShareActivity.type;
			switch (tp) {
			case "email": {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("message/rfc822"); // 设置邮件格式
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_SUBJECT,
						SocialShareActivity.subject); // 主题
				intent.putExtra(Intent.EXTRA_TEXT, SocialShareActivity.content); // 正文
				startActivity(intent);

				SocialShareActivity.hasWork = false;
				return;
			}

			case "sms": {
				// The "smsto:" URI has no number, so the composer opens with no recipient and
				// takes its body from the sms_body extra.
				Intent intent = new Intent(Intent.ACTION_SENDTO,
						Uri.parse("smsto:"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("sms_body", SocialShareActivity.content);
				startActivity(intent);
				SocialShareActivity.hasWork = false;
				return;
			}
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_content_view);
		mContext = this;
		// initView must run before initListener, because the listeners are attached to the views
		// it looks up. Both must run before the requests, whose callbacks update those views and
		// adapters.
		initView();
		initListener();
		Bundle data = getIntent().getExtras();
		if (data != null) {
			ContentSection = (NewsContentSection) data
					.getSerializable("ContentSection");
			m_type = getIntent().getIntExtra("type", 0);
		}
		// 正文加载
		downloaddata(false, ContentSection.getUrl());

		// 相关新闻推荐列表加载
		requestData();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * 获取控件
	 */
	private void initView() {
		// This queue belongs to this activity and is stopped in onDestroy. It carries the body
		// request, the link lookups and the recommendations request.
		mQueue = Volley.newRequestQueue(mContext);
		mMyWebViewClient = new MyWebViewClient();

		mWebView = (WebView) this.findViewById(R.id.webView);
		// The page is served from the WebView cache when a cached copy exists and from the network
		// only otherwise.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
		// 设置Web视图
		mWebView.setWebViewClient(mMyWebViewClient);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.setBackgroundColor(Color.parseColor("#ffffff"));
		mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		WebSettings webSettings = mWebView.getSettings();
		// 如果访问的页面中有Javascript，则WebView必须设置支持Javascript
		webSettings.setJavaScriptEnabled(true);
		// setOverScrollMode exists only from API level 9, hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		newsContentCollection = (LinearLayout) this
				.findViewById(R.id.news_content_collection);
		newsContentComment = (LinearLayout) this
				.findViewById(R.id.news_content_comment);
		newsContentShare = (LinearLayout) this
				.findViewById(R.id.news_content_share);
		newsContentHeadBackLayout = (LinearLayout) this
				.findViewById(R.id.news_content_head_back_layout);
		titleLeft = (ImageView) this.findViewById(R.id.news_content_head_back);
		newsContentCollectionImge = (ImageView) this
				.findViewById(R.id.news_content_collection_img);
		newsContentCollectionText = (TextView) this
				.findViewById(R.id.news_content_collection_text);
		newsContentCommentImge = (ImageView) this
				.findViewById(R.id.news_content_comment_img);
		newsContentShareImge = (ImageView) this
				.findViewById(R.id.news_content_share_img);
		actionShareWx = (ImageView) this.findViewById(R.id.action_share_wx);
		actionShareWxq = (ImageView) this.findViewById(R.id.action_share_wxq);
		actionSharesina = (ImageView) this
				.findViewById(R.id.action_share_sina);

		mNewsContentListView = (SwipeRecyclerView) this
				.findViewById(R.id.dispath_list);
		newsHomeAdapter = new NewsHomeAdapter(ContentSections, mContext);
		mNewsContentListView.setAdapter(newsHomeAdapter);
		// The list does not scroll itself. requestData sets its height explicitly so that every
		// row shows within the outer layout.
		mNewsContentListView.setScrollingEnabled(false);
		m_txtNewsContent = (TextView) this
				.findViewById(R.id.txt_newsContent);
		m_lineNewsContent = this
				.findViewById(R.id.line_newsContent);

		mNewsContentListView2 = (SwipeRecyclerView) this
				.findViewById(R.id.dispath_list2);
		newsHomeAdapter2 = new NewsHomeAdapter(ContentSections2, mContext);
		mNewsContentListView2.setAdapter(newsHomeAdapter2);
		mNewsContentListView2.setScrollingEnabled(false);
		m_txtNewsContent2 = (TextView) this
				.findViewById(R.id.txt_newsContent2);
		m_lineNewsContent2 = this
				.findViewById(R.id.line_newsContent2);


	}

	/**
	 * 添加监听
	 */
	private void initListener() {
		newsContentCollection.setOnClickListener(this);
		newsContentComment.setOnClickListener(this);
		newsContentShare.setOnClickListener(this);
		newsContentHeadBackLayout.setOnClickListener(this);
		titleLeft.setOnClickListener(this);
		newsContentCollectionImge.setOnClickListener(this);
		newsContentCommentImge.setOnClickListener(this);
		newsContentShareImge.setOnClickListener(this);
		actionShareWx.setOnClickListener(this);
		actionShareWxq.setOnClickListener(this);
		actionSharesina.setOnClickListener(this);
	}

	// 拼html内容
	public void fillContent(String mContentBody) {
		// The body is passed in as a string with an empty base URL and no history URL.
		mWebView.loadDataWithBaseURL("", mContentBody, MIMETYPE, ENCODING, null);
	}

	/**
	 * 点击处理
	 */
	@Override
	public void onClick(View v) {
		// Each action is wired to both a layout and its icon, and each pair shares one case, so a
		// tap on either part does the same thing.
		switch (v.getId()) {
		// 正文向上父类布局，返回
		case R.id.news_content_head_back_layout:
		case R.id.news_content_head_back:
			if (1005 == m_type || 1108 == m_type) {
				Intent intent = new Intent(this, FrameworkActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		// 正文收藏
		case R.id.news_content_collection_img:
		case R.id.news_content_collection:
			// The database helper is opened and closed around every toggle. isCollect flips first,
			// then the icon and label are set to match the new state.
			NewsCollectionHelper helper = new NewsCollectionHelper(this);
			helper.open();
			if (isCollect) {
				isCollect = false;
				helper.delete(ContentSection);
				newsContentCollectionImge
						.setBackgroundResource(R.mipmap.news_content_collection);
				newsContentCollectionText.setText("收藏");
			} else {
				isCollect = true;
				helper.insertNewsCollectionInfo(ContentSection);
				newsContentCollectionImge
						.setBackgroundResource(R.mipmap.news_content_collectioned);
				newsContentCollectionText.setText("取消收藏");
			}
			helper.close();
			break;
		// 正文评论
		case R.id.news_content_comment:
		case R.id.news_content_comment_img:
			CommentUtil.showComment(BaseNewsContentActivity.this,
					ContentSection.getId(), "");
			break;
		case R.id.news_content_share_img:
		case R.id.news_content_share:
			// This is a plain startActivity, so no result comes back to onActivityResult from
			// here. A pending email or sms job is picked up in onResume through the static fields
			// of SocialShareActivity.
			Intent shareIntent = new Intent(mContext, SocialShareActivity.class);
			shareIntent.putExtra("Title", ContentSection.getTitle());
			shareIntent.putExtra("Summary", ContentSection.getDesc());
			shareIntent.putExtra("ShareUrl", ContentSection.getShareUrl());
			shareIntent.putExtra("nid", ContentSection.getId());
			shareIntent.putExtra("innerJump", true);
			startActivity(shareIntent);
			break;
		// These three buttons share straight to a platform through share(), with no intermediate
		// screen.
		case R.id.action_share_wx:// 微信
			share(Wechat.Name);
			break;
		case R.id.action_share_wxq: // 微信朋友圈
			share(WechatMoments.Name);
			break;
		case R.id.action_share_sina: // 新浪微博
			share(SinaWeibo.Name);
			break;

		}
	}

	private void VideoActivity(String url) {
		Intent intent = new Intent(mContext, FullVideoActivity.class);
		intent.putExtra("title", ContentSection.getTitle());
		intent.putExtra("url", url);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// The progress view is dismissed before the queue stops, so a request still pending at
		// teardown never delivers a callback to this destroyed screen.
		dismissProgress();
		mQueue.stop();
		super.onDestroy();
	}

	/**
	 * With isLink false, the response is the article's HTML fragment and becomes the page body.
	 * With isLink true, it is JSON describing a tapped link, which is resolved into an Intent for
	 * another detail page.
	 */
	private void downloaddata(final boolean isLink, String url) {
		StringRequest stringRequest = new StringRequest(Request.Method.GET,
				url, null, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						if (!isLink) {
							// The opening tag's class attribute is left unterminated here, so the
							// text from HtmlUtil.getHtmlHead2() must close it and open the body
							// that the trailing "</body></html>" ends.
							String content = "<html class='day Pic"
									+ HtmlUtil.getHtmlHead2() + response
									+ "</body></html>";
							fillContent(content);

							// The bookmark state is checked only after the body arrives, so the
							// icon and label show the saved state once the content is visible.
							isCollect = isCollect(ContentSection);
							newsContentCollectionImge
									.setBackgroundResource(isCollect ? R.mipmap.news_content_collectioned
											: R.mipmap.news_content_collection);
							newsContentCollectionText.setText(isCollect ? "取消收藏"
									: "收藏");
						} else {
							NewsContentLinkInfo linkInfo;
							try {
								linkInfo = new Gson()
										.fromJson(response.toString(),
												NewsContentLinkInfo.class);
							} catch (JsonSyntaxException e) {
								// Malformed JSON is ignored silently and the user stays on the
								// current page.
								return;
							}
							// The code is compared as a string. The lookup opens a page only on
							// "200" and only when getDetailPageIntent returns a non-null Intent.
							if ("200".equals(linkInfo.getCode())) {
								Intent intent = linkInfo.getData()
										.getDetailPageIntent(mContext);
								if (intent != null) {
									mContext.startActivity(intent);
								}
							}
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						System.out.println(volleyError.getMessage());
						// On failure the error message is printed and a toast asks the user to
						// retry. The WebView keeps whatever it already showed.
						showToast("数据拉取失败，请重新尝试");
					}
				}, false);
		mQueue.add(stringRequest);
	}

	private void requestData() {
		String url = "";
		// A typeId of "007" selects the paper endpoint, and any other value selects the column
		// endpoint. Both append the article id and are sent as a POST with a null body.
		if (ContentSection.getTypeId().equals("007")) {
			url = "https://api.newsportal.example/a/paper/getContentJson/"
					+ ContentSection.getId();
		} else {
			url = "https://api.newsportal.example/a/column/getContentJson/"
					+ ContentSection.getId();
		}
		JsonObjectRequest jsArrayRequest = new JsonObjectRequest(
				Request.Method.POST, url, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						if (response != null) {
							// Gson maps untyped JSON objects to LinkedTreeMap, arrays to ArrayList
							// and numbers to Double. The "200" check therefore matches only a code
							// sent as a JSON string, and data.column must be an array of objects.
							Map<String, Object> map = new Gson().fromJson(
									response.toString(),
									new TypeToken<HashMap<String, Object>>() {
									}.getType());

							if ("200".equals(map.get("code"))) {
								LinkedTreeMap dataMap = (LinkedTreeMap) map
										.get("data");
								ArrayList<LinkedTreeMap> sourceList = (ArrayList<LinkedTreeMap>) dataMap
										.get("column");
								// Each column is matched by its cname: "相关新闻" fills the first list
								// and "推荐新闻" fills the second. A list is cleared only when its
								// column is present, so an absent column leaves the list as it
								// was.
								for (LinkedTreeMap column : sourceList) {
									if (column.get("cname").equals("相关新闻")) {
										ArrayList<LinkedTreeMap> sections = (ArrayList<LinkedTreeMap>) column
												.get("list");
										ContentSections.clear();
										for (LinkedTreeMap section : sections) {
											NewsContentSection newsContentSection = NewsContentSection
													.getSection(section);
											ContentSections
													.add(newsContentSection);
										}
									}else if (column.get("cname").equals("推荐新闻")) {
										ArrayList<LinkedTreeMap> sections = (ArrayList<LinkedTreeMap>) column
												.get("list");
										ContentSections2.clear();
										for (LinkedTreeMap section : sections) {
											NewsContentSection newsContentSection = NewsContentSection
													.getSection(section);
											ContentSections2
													.add(newsContentSection);
										}
									}
								}
								if (ContentSections != null && ContentSections.size() > 0) {
									mNewsContentListView.setVisibility(View.VISIBLE);
									m_txtNewsContent.setVisibility(View.VISIBLE);
									m_lineNewsContent.setVisibility(View.VISIBLE);

									newsHomeAdapter
											.setItemList(ContentSections);

									int height = newsHomeAdapter.getItemList()
											.size();
									// The height is one fixed row height times the item count. For
									// example, if dpToPx(90, mContext) returns 270, four items
									// give 1080 pixels. Rows taller than 90dp would be clipped.
									mNewsContentListView.getLayoutParams().height = DisplayUtils
											.dpToPx(90, mContext)
											* newsHomeAdapter.getItemList()
													.size();
									mNewsContentListView.notifyViewChanged();
								}else{
									mNewsContentListView.setVisibility(View.GONE);
									m_txtNewsContent.setVisibility(View.GONE);
									m_lineNewsContent.setVisibility(View.GONE);
								}

								if (ContentSections2 != null && ContentSections2.size() > 0) {
									mNewsContentListView2.setVisibility(View.VISIBLE);
									m_txtNewsContent2.setVisibility(View.VISIBLE);
									m_lineNewsContent2.setVisibility(View.VISIBLE);

									newsHomeAdapter2
											.setItemList(ContentSections2);

									mNewsContentListView2.getLayoutParams().height = DisplayUtils
											.dpToPx(90, mContext)
											* newsHomeAdapter2.getItemList()
											.size();
									mNewsContentListView2.notifyViewChanged();
								}else{
									mNewsContentListView2.setVisibility(View.GONE);
									m_txtNewsContent2.setVisibility(View.GONE);
									m_lineNewsContent2.setVisibility(View.GONE);
								}



							} else {
								mNewsContentListView.setVisibility(View.GONE);
								m_txtNewsContent.setVisibility(View.GONE);
								m_lineNewsContent.setVisibility(View.GONE);
								mNewsContentListView2.setVisibility(View.GONE);
								m_txtNewsContent2.setVisibility(View.GONE);
								m_lineNewsContent2.setVisibility(View.GONE);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						// A network or parse error hides the same six views as a non-200 reply, so
						// no empty headers are left on screen.
						mNewsContentListView.setVisibility(View.GONE);
						m_txtNewsContent.setVisibility(View.GONE);
						m_lineNewsContent.setVisibility(View.GONE);
						mNewsContentListView2.setVisibility(View.GONE);
						m_txtNewsContent2.setVisibility(View.GONE);
						m_lineNewsContent2.setVisibility(View.GONE);
					}
				}, false);
		mQueue.add(jsArrayRequest);
	}

	/**
	 * Opens the collection database for a single lookup and closes it before returning the result.
	 */
	private boolean isCollect(NewsContentSection newsSection) {
		NewsCollectionHelper dbHelper = new NewsCollectionHelper(this);
		dbHelper.open();
		boolean isCollection = dbHelper.isHasNewsCollectionInfo(newsSection);
		dbHelper.close();
		return isCollection;
	}

	/**
	 *
	 * @param platform
	 *            分享平台名称，如 Wechat.Name 微信、WechatMoments.Name 微信朋友圈、
	 *            SinaWeibo.Name 新浪微博
	 */
	private void share(String platform) {
		// target is recorded before sharing so that upload_event can map the platform to its type
		// code when onComplete fires.
		this.target = platform;
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setTitle(ContentSection.getTitle());
		shareInfo.setSummary(ContentSection.getDesc());
		shareInfo.setShareUrl(ContentSection.getShareUrl());

		final ShareParams sp = new ShareParams();
		sp.setTitle(shareInfo.getTitle());
		sp.setText(shareInfo.getSummary());
		// Type 3 is the web-page share, so the platform receives the title, text, URL and the
		// share_log image as a thumbnail.
		sp.setShareType(3); // 网页分享
		sp.setUrl(shareInfo.getShareUrl());
		sp.setImageData(BitmapFactory.decodeResource(getResources(),
				R.mipmap.share_log));
		JShareInterface.share(platform, sp, shareListener);

	}

	/**
	 * Every outcome shows a toast and dismisses the CustomLoadView progress. Only onComplete also
	 * posts the statistics event.
	 */
	private PlatActionListener shareListener = new PlatActionListener() {

		@Override
		public void onError(Platform platform, int action, int errorCode,
				Throwable error) {
			String s = error.getMessage();
			ToastUtil.showToast("分享失败:" + error.getMessage());
			CustomLoadView.getInstance(mContext).dismissProgress();
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> data) {
			ToastUtil.showToast("分享成功");
			upload_event();
			CustomLoadView.getInstance(mContext).dismissProgress();

		}

		@Override
		public void onCancel(Platform platform, int action) {
			ToastUtil.showToast("取消分享");
			CustomLoadView.getInstance(mContext).dismissProgress();

		}
	};

	/**
	 * 正文WebView加载及链接处理
	 */
	class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			dismissProgress();
			findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {
			// The handler is chosen by a suffix check on the full URL. Anything that is not .mp4,
			// .jpg, .jpeg or .png is treated as a link to resolve through downloaddata(true, url).
			if (url.endsWith(".mp4")) {
				// Video plays at once on Wi-Fi or when the netToggle preference is true. Otherwise
				// a dialog asks first, and the video plays only if the user confirms.
				boolean netType = PreferenceStore.readBoolean("netToggle",
						false);
				if (NetUtil.getCurrentNetworkType(mContext).equals("Wi-Fi")
						|| netType) {
					VideoActivity(url);
				} else {
					CommomDialog dialog = new CommomDialog(mContext,
							R.style.dialog, "当前为非Wifi环境，打开视频会消耗流量，是否继续？",
							new CommomDialog.OnCloseListener() {
								@Override
								public void onClick(Dialog dialog,
										boolean confirm) {
									dialog.dismiss();
									if (confirm) {
										VideoActivity(url);
									}
								}
							}).setTitle("提示");
					dialog.show();
				}
			} else if (url.endsWith(".jpg") || url.endsWith(".jpeg")
					|| url.endsWith(".png")) {
				Intent intent = new Intent(mContext,
						AlbumRawImageActivity.class);
				intent.putExtra("extra", url);
				mContext.startActivity(intent);
			} else {
				downloaddata(true, url);
			}
			// Returning true for every URL stops the WebView from ever navigating by itself, so
			// the article stays loaded behind whatever screen is opened.
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same rule as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (1005 == m_type || 1108 == m_type) {
				Intent intent = new Intent(this, FrameworkActivity.class);
				startActivity(intent);
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posts a share event for the current article. It does nothing when the id is empty. The type
	 * code follows target, so share(WechatMoments.Name) sends type "3". A target that matches none
	 * of the branches sends no type parameter.
	 */
	private void upload_event() {
		String nid = ContentSection.getId();
		if (StringUtil.isEmpty(nid)) {
			return;
		}
		// The old line's shared queue on the application context keeps the event request independent
		// of this activity's queue.
		RequestQueue mQueue = VolleyUtil.getQueue();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", nid);
		params.put("subtype", "0");

		if (this.target == Wechat.Name) {
			params.put("type", "2");
		} else if (this.target == WechatMoments.Name) {
			params.put("type", "3");
		} else if (this.target == SinaWeibo.Name) {
			params.put("type", "4");
		} else if (this.target == QZone.Name) {
			params.put("type", "5");
		} else if (this.target == QQ.Name) {
			params.put("type", "6");
		} else if (this.target == "sms") {
			params.put("type", "7");
		} else if (this.target == "email") {
			params.put("type", "8");
		}
		// Both callbacks are empty, so the event is sent and forgotten: failures are neither
		// retried nor reported.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST, "https://api.newsportal.example/a/statistics/event", params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}, false);
		mQueue.add(jsonObjectRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 5 is REQUEST_CODE_SHARE. The "type" extra chooses the composer to launch, and only the
		// email branch also posts a statistics event.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			String type = data.getStringExtra("type");

			String content = data.getStringExtra("content");
			String subject = data.getStringExtra("subject");

			switch (type) {
			case "email": {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("message/rfc822"); // 设置邮件格式
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_SUBJECT, subject); // 主题
				intent.putExtra(Intent.EXTRA_TEXT, content); // 正文
				mContext.startActivity(intent);
				upload_event();
				return;
			}

			case "sms": {
				Intent intent = new Intent(Intent.ACTION_SENDTO,
						Uri.parse("smsto:"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("sms_body", content);
				startActivity(intent);
				return;
			}
			}

		}
	}

}
