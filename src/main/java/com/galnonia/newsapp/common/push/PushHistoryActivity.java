/*
 * Lists past pushed news items from a paged POST endpoint in a pull-to-refresh list that also
 * loads more at its end. A refresh resets to page 1 and replaces the adapter's items. A load-more
 * requests the next page and appends it. Both paths share a single request method, and its
 * callbacks branch on m_mode. On success they advance m_pageNum and set the list's end footers.
 * The first load and each reload tap show a blocking progress dialog, guarded by isFistLoading so
 * it is dismissed once by whichever path finishes.
 */
package com.galnonia.newsapp.common.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.livingnewsmodel.LivingNewsBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.living.fragment.LivingAdapter;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.net.NetStateConect;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;
import com.galnonia.newsapp.view.SwipeRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PushHistoryActivity extends BaseActivity implements View.OnClickListener,SwipeRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
	private Context mContext;
	private SwipeRecyclerView mList;
	private LivingAdapter mAdapter;
	private List<NewsContentSection> listItems = new ArrayList<>();
	private RelativeLayout noContent;
	private ImageView mReLoad;
	private View horizLine;
	private ImageView titleLeft;//左上角返回按钮
	/**
	 * Next page to request. A refresh resets it to 1, and it grows only after a non-empty page
	 * arrives: after page 1 succeeds it is 2, so the next load-more asks for page 2.
	 */
	private int m_pageNum = 1;
	private int mPageSize = 15;
	/**
	 * 1 means refresh and 2 means load more. The response callbacks read it to decide whether to
	 * replace or append.
	 */
	private int m_mode = 0;
	private boolean isFistLoading = false;
	private boolean isLoadingMore = false;//判断是否正在加载更多
	private LinearLayout newsContentHeadBackLayout;
	private static final String url = "https://api.news.example/a/column/getList";
	private RequestQueue mQueue;
	/**
	 * Marks used to log how long the page took from initView to a successful response.
	 */
	private long start, end;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_push_history);
		initView();
		initListener();
		// Set before onRefresh so that even the offline path dismisses the dialog that was just
		// shown.
		isFistLoading = true;
		CustomLoadView.getInstance(mContext).showProgress(" ");
		onRefresh();
	}

	private void initView() {
		start = System.currentTimeMillis();

		//新建一个volley队列
		mQueue = Volley.newRequestQueue(mContext);
		horizLine = findViewById(R.id.push_horiz_line);
		noContent = (RelativeLayout) findViewById(R.id.push_no_content);
		mReLoad = (ImageView) findViewById(R.id.push_reload);
		mList = (SwipeRecyclerView) findViewById(R.id.push_dispath_list);
		titleLeft = (ImageView) findViewById(R.id.news_content_head_back);
		TextView title = (TextView) findViewById(R.id.head_title);
		title.setText("历史推送");
		newsContentHeadBackLayout = (LinearLayout) findViewById(R.id.news_content_head_back_layout);
		mAdapter = new LivingAdapter(mContext, listItems);
		mList.setAdapter(mAdapter);
	}

	public void initListener() {
		mReLoad.setOnClickListener(this);
		mList.setOnRefreshListener(this);//下拉刷新
		mList.setOnLoadMoreListener(this);//上拉加载
		titleLeft.setOnClickListener(this);
		newsContentHeadBackLayout.setOnClickListener(this);
	}

	@Override
	public void onRefresh() {
		if(!NetStateConect.hasNetWorkConection(mContext)){
			ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
			mList.setRefresh(false);// 关闭刷新
			if (isFistLoading) {
				isFistLoading = false;
				CustomLoadView.getInstance(mContext).dismissProgress();
			}
			// Offline, the empty view appears only if nothing was loaded earlier; cached rows stay
			// visible.
			if(listItems.size() == 0){
				noContent.setVisibility(View.VISIBLE);
			}
			return;
		}

		noContent.setVisibility(View.GONE);
		m_mode = 1; //下拉刷新
		m_pageNum = 1; //重置页数
		requestData(m_pageNum);
	}

	@Override
	public void onLoadMore() {
		/*
		* isLoadingMore变量用于标识是否正在上拉获取数据，避免重复请求
		*/
		if(!isLoadingMore) {
			isLoadingMore = true;
			// The flag is cleared again here, or no later load-more could ever start.
			if (!NetStateConect.hasNetWorkConection(mContext)) {
				isLoadingMore = false;
				ToastUtil.showToast(R.string.net_error, Toast.LENGTH_LONG);
				mList.setRefresh(false);// 关闭刷新
				mList.toggleEmptyFooter(true);
				mList.toggleLoadFooter(false);
				return;
			}
			mList.setRefresh(false);
			mList.toggleEmptyFooter(false);
			mList.toggleLoadFooter(true);
			m_mode = 2; //上拉加载
			requestData(m_pageNum);
		}
	}
	
	private void requestData(int pageNum) {
		// 请求接口
		if(TextUtils.isEmpty(url)){
			return;
		}
		//封装自定义参数
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("channel", "ts");
		// Sends the field m_pageNum; both callers pass that same value as pageNum.
		paramsMap.put("pageNo", String.valueOf(m_pageNum));
		paramsMap.put("pageSize", String.valueOf(mPageSize));
		//新建一个请求
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
				url, paramsMap, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				isLoadingMore = false;
				mList.setRefresh(false);// 关闭刷新
				LivingNewsBean newsBean = new Gson().fromJson(response.toString(), LivingNewsBean.class);
				if (isFistLoading) {
					isFistLoading = false;
					CustomLoadView.getInstance(mContext).dismissProgress();
				}
				// The server's code is compared as the string "200"; any other code counts as a
				// failure.
				if ("200".equals(newsBean.getCode())) {
					horizLine.setVisibility(View.VISIBLE);
					// listItems now points at this page's list, so the later emptiness checks look
					// at the last page fetched, not at everything shown.
					listItems = newsBean.getData().getList();
					if(listItems != null && listItems.size() > 0){
						if (m_mode == 1) {//下拉请求
							mAdapter.setItemList(listItems);
						} else if (m_mode == 2) {//上拉请求
							List<NewsContentSection> items = mAdapter.getItemList();
							// Load-more appends to the adapter's current list, then hands it back.
							items.addAll(listItems);
							mAdapter.setItemList(items);
						}
						if (m_mode == 1) {
							// After a refresh, a short page means there is no more: 10 rows < 15
							// shows the empty footer, while a full 15 rows shows the load footer
							// instead.
							mList.toggleEmptyFooter(listItems.size() < mPageSize);
							mList.toggleLoadFooter(listItems.size() >= mPageSize);
						}
						// 刷新列表
						mAdapter.notifyDataSetChanged();
						m_pageNum++;
					}else{
						if (m_mode == 2) {
							mList.toggleEmptyFooter(true);
							mList.toggleLoadFooter(false);
						}
					}
				} else {
					if (m_mode == 2) {
						mList.toggleEmptyFooter(true);
						mList.toggleLoadFooter(false);
					}
					if (listItems != null && listItems.size() == 0) {
						noContent.setVisibility(View.VISIBLE);
					}
				}

				end = System.currentTimeMillis();
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(end-start);
				System.out.println("livingfragment"+"页面加载耗时: "+c.get(Calendar.MINUTE)+"分 "+
						c.get(Calendar.SECOND)+"秒 "+c.get(Calendar.MILLISECOND)+" 微秒");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				isLoadingMore = false;
				mList.setRefresh(false);// 关闭刷新
				if (m_mode == 2) {
					mList.toggleEmptyFooter(true);
					mList.toggleLoadFooter(false);
				}
				horizLine.setVisibility(View.GONE);
				if (isFistLoading) {
					isFistLoading = false;
					CustomLoadView.getInstance(mContext).dismissProgress();
				}
				if (listItems != null && listItems.size() == 0) {
					noContent.setVisibility(View.VISIBLE);
				}
			}
		},false);
		//将请求添加到请求队列里面
		mQueue.add(jsonObjectRequest);

	}
	
	@Override
	public void onDestroy() {
		// Stops the queue's dispatchers before the activity is torn down.
		mQueue.stop();
		super.onDestroy();
	}
	
	// 点击事件的分配
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.push_reload:
			// A reload tap re-arms the dialog flag, so this refresh dismisses the dialog it shows.
			isFistLoading = true;
			CustomLoadView.getInstance(mContext).showProgress(" ");
			onRefresh();
			break;
		case R.id.news_content_head_back_layout:
		case R.id.news_content_head_back:
			finish();
			break;
		default:
			break;
		}
	}

}
