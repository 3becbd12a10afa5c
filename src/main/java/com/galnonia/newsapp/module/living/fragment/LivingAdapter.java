/*
 * Binds a time-ordered feed of NewsContentSection items to RecyclerView rows. Each row shows its
 * time, a date header when the day differs from the previous item, the text, a comment count,
 * share and comment buttons, and an optional grid of related stocks. Binding a row with stocks
 * also sends a POST for fresh quotes on those stocks; the response replaces both the grid's list
 * and the item's stock list, then redraws the grid. Requests go through one lazily created Volley
 * queue held in mQueue. The item list must be set through the constructor or setItemList before
 * any binding or getItemCount call, since both read mListItems directly.
 */
package com.galnonia.newsapp.module.living.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentUtil;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSectionRelateStock;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeStockPriceLimitInfo;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.news.view.StockGridView;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.TimeUtil;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.codeboy.android.aligntextview.AlignTextView;

import org.json.JSONObject;

public class LivingAdapter extends RecyclerWrapAdapter {
	private Context mContext;
	private List<NewsContentSection> mListItems;
	/**
	 * date holds the day string of the last row that showed a date header.
	 */
	private String date, hour;
	private boolean mIsRefresh =  false;
	private RequestQueue mQueue;

	public boolean isRefresh() {
		return mIsRefresh;
	}

	public LivingAdapter(Context context) {
		this.mContext = context;
	}

	public LivingAdapter(Context context, List<NewsContentSection> list) {
		this.mContext = context;
		this.setItemList(list);
	}

	/**
	 * Looks up every child view once at creation; each holder owns its own GridViewAdapter, so
	 * binding only swaps that adapter's list.
	 */
	public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
		RelativeLayout layout_content = (RelativeLayout) findView(R.id.dispatch_layout);
		RelativeLayout layout_date = (RelativeLayout) findView(R.id.date_layout);
		StockGridView mStockGridView = (StockGridView) findView(R.id.dispatch_stock);
		GridViewAdapter mStockGridAdapter;
		TextView mDate = (TextView) findView(R.id.dispatch_date);
		TextView mTime = (TextView) findView(R.id.dispatch_time);
		AlignTextView mContent = (AlignTextView) findView(R.id.dispatch_content);
		TextView mComment = (TextView) findView(R.id.dispatch_comment);
		TextView mShare = (TextView) findView(R.id.dispatch_share);

		protected ViewHolder(View itemView) {
			super(itemView);
			mStockGridAdapter = new GridViewAdapter(mContext);
			mStockGridView.setAdapter(mStockGridAdapter);
		}

	}

	@Override
	public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.dispatch_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// A non-recyclable holder is not reused for other positions, so a quote response that
		// arrives after binding updates a grid still tied to this row.
		holder.setIsRecyclable(false);
		final ViewHolder vh = ((ViewHolder) holder);
		final NewsContentSection info = mListItems.get(position);
		// The pattern has a single space between day and clock time, so sps[0] is the day part and
		// sps[1] the HH:mm part.
		String time = TimeUtil.timeStamp2Date(info.getTime(), "yyyy年MM月dd日 HH:mm");
		String sps[] = time.split(" ");
		vh.mTime.setText(sps[1]);
		// The first row always shows a date header; later rows show one only when their day
		// differs from the previous item's, e.g. two items on one day and a third on the next give
		// headers on rows 0 and 2 only.
		if (position == 0) {
			date = sps[0];
			vh.layout_date.setVisibility(View.VISIBLE);
			vh.mDate.setText(date);
		} else if(position < mListItems.size()){
			String preTime = TimeUtil.timeStamp2Date(mListItems.get(position - 1).getTime(), "yyyy年MM月dd日 HH:mm");
			String pres[] = preTime.split(" ");
			if (!sps[0].equals(pres[0])) {
				date = sps[0];
				vh.mDate.setText(date);
				vh.layout_date.setVisibility(View.VISIBLE);
			}else {
				vh.layout_date.setVisibility(View.GONE);
			}
		}

		// With stocks, the grid first shows the item's own list, then updateStockData requests
		// fresh quotes for the same codes; rows without stocks hide the grid.
		if (info.getStock() != null && info.getStock().size() > 0) {
			vh.mStockGridView.setVisibility(View.VISIBLE);
			vh.mStockGridAdapter.setList(info.getStock());
			updateStockData(info.getStock(), vh.mStockGridAdapter, position);
			vh.mStockGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
					// Reads from info's list at click time, which may by then be the refreshed
					// list stored by requestStockData.
					NewsContentSectionRelateStock bean = (NewsContentSectionRelateStock) info.getStock().get(index);
					String urlStart = PreferenceStore.readString("stockwapurl_start", "http://m.newsapp.example/stock/");
					String urlEnd = PreferenceStore.readString("stockwapurl_end","http://m.newsapp.example/stock/");
					String shareURlStart = PreferenceStore.readString("sharewapurl_start", "http://m.newsapp.example/stock/");
					String shareURlEnd = PreferenceStore.readString("sharewapurl_end","http://m.newsapp.example/stock/");
					// Both URLs are built as prefix + sc + code + suffix, with prefixes and
					// suffixes read from PreferenceStore keys that fall back to the given
					// defaults.
					String url = urlStart + bean.getSc() + bean.getCode() + urlEnd;
					String shareUrl = shareURlStart + bean.getSc() + bean.getCode() + shareURlEnd;
					String title = bean.getName() + " （" + bean.getCode() + "）";
					Intent intent = new Intent();
					intent.setClass(mContext, LinkTextActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("shareUrl", shareUrl);
					intent.putExtra("title", title);
					intent.putExtra("type", 1004);
					mContext.startActivity(intent);
				}
			});
		} else {
			vh.mStockGridView.setVisibility(View.GONE);
		}

		// A non-empty color string goes through Color.parseColor, which throws
		// IllegalArgumentException on a format it cannot parse; otherwise the resource color is
		// used.
		if (!TextUtils.isEmpty(info.getColor())) {
			vh.mContent.setTextColor(Color.parseColor(info.getColor()));
		} else {
			vh.mContent.setTextColor(mContext.getResources().getColor(R.color.dispath_content));
		}
		// desc is preferred as the row text; title is used only when desc is null or empty.
		if (!TextUtils.isEmpty(info.getDesc())) {
			vh.mContent.setText(info.getDesc());
		} else {
			vh.mContent.setText(info.getTitle());
		}
		// The count string is parsed with Integer.valueOf, so it must be numeric; a count of zero
		// or less shows a single space so the label stays blank.
		if (Integer.valueOf(info.getCommentsNo()) > 0) {
			vh.mComment.setText(info.getCommentsNo());
		} else {
			vh.mComment.setText(" ");
		}

		vh.layout_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getDetailPageIntent may return null, in which case the click does nothing.
				Intent intent = info.getDetailPageIntent(mContext);
				if (intent != null) {
					mContext.startActivity(intent);
				}
			}
		});

		vh.mShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent shareIntent = new Intent(mContext, SocialShareActivity.class);
				// The share title adds the weekday pattern E, unlike the row's own time text.
				shareIntent.putExtra("Title", TimeUtil.timeStamp2Date(info.getTime(), "yyyy年MM月dd日 E HH:mm"));
				// The summary is the shown text plus the source in full-width parentheses, unless
				// the source is null, empty, the literal "null" or one of two fixed site names;
				// then a usable author is appended after 作者, else the text goes alone.
				if (info.getSource() != null && !"".equals(info.getSource()) && !"样例资讯站".equals(info.getSource()) && !"样例日刊".equals(info.getSource()) &&
						!"null".equals(info.getSource())) {
					shareIntent.putExtra("Summary", vh.mContent.getText().toString() + "（"
							+ info.getSource() + "）");
				} else if (info.getAuthor() != null && !"".equals(info.getAuthor()) && !"null".equals(info.getAuthor())) {
					shareIntent.putExtra("Summary", vh.mContent.getText().toString() + "（作者 " + info.getAuthor() + "）");
				} else {
					shareIntent.putExtra("Summary", vh.mContent.getText().toString());
				}
				shareIntent.putExtra("ShareUrl", info.getShareUrl());
				shareIntent.putExtra("shareImg", true);
				shareIntent.putExtra("nid", info.getId());
				// textColor is passed only when the item carries its own color string.
				if (!TextUtils.isEmpty(info.getColor())) {
					shareIntent.putExtra("textColor", info.getColor());
				}
				mContext.startActivity(shareIntent);
			}
		});

		vh.mComment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CommentUtil.showComment(mContext, info.getId(),"");
				}
		});

	}

	@Override
	public int getItemCount() {
		// Header and footer rows from the wrapper base class are counted on top of the items, so
		// mListItems must be non-null here.
		return getHeadersCount() + getFootersCount() + mListItems.size();
	}


	/**
	 * Keeps the caller's list by reference without notifying; callers refresh the RecyclerView
	 * themselves.
	 */
	public void setItemList(List<NewsContentSection> itemList) {
        this.mListItems = itemList;
    }

    public List<NewsContentSection> getItemList() {
        return mListItems;
    }

	//获取股票数据
	public void updateStockData(List<NewsContentSectionRelateStock> list , GridViewAdapter adapter, final int position) {
		// Joins the stock codes with commas, e.g. codes A, B, C build "A,B,C," and the trailing
		// comma is cut before the request; a null or empty list sends nothing.
		if (list != null && list.size() > 0) {
			final StringBuilder sb = new StringBuilder();
			int size = list.size();
			for (int i = 0; i < size; i++) {
				sb.append(list.get(i).getCode());
				sb.append(",");
			}
			requestStockData(sb.toString().substring(0, sb.toString().length() - 1), adapter, position);
		}
	}

	private void requestStockData(String scode, final GridViewAdapter adapter, final int position) {
		// The item is captured by index before the request runs; an index past the list end leaves
		// it null, so only the grid is updated.
		final NewsContentSection item = position < mListItems.size() ? mListItems.get(position) : null;
		HashMap<String, String> params = new HashMap<String, String>();
		// Every code goes to the server in one comma-separated stock parameter.
		params.put("stock", scode);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://xcx.newsapp.example/a/hq/getHq", params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Gson maps the whole body; only code "200" with a non-empty stock list
						// changes anything, so any other reply or a network error leaves the grid
						// showing the item's earlier stocks.
						NewsHomeStockPriceLimitInfo info = new Gson().fromJson(response.toString(), NewsHomeStockPriceLimitInfo.class);
						if ("200".equals(info.getCode())) {
							List<NewsContentSectionRelateStock> stocks = info.getData().getStockList();
							if (stocks != null && stocks.size() > 0) {
								adapter.setList(info.getData().getStockList());
								// The feed list may have changed while the request was running, so
								// the item the request was made for is updated, not the current index.
								if (item != null) {
									item.setStock(info.getData().getStockList());
								}
								adapter.notifyDataSetChanged();
							}
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}, false);
		getRequestQueue().add(jsonObjectRequest);
	}


	/**
	 * The queue is created once, from the application context. Every call then starts it and
	 * enqueues a ClearCacheRequest on a DiskBasedCache over the volley folder in the cache
	 * directory, before the caller adds its own request.
	 */
	private RequestQueue getRequestQueue() {
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(mContext.getApplicationContext());
		}
		File mCacheDir = new File(mContext.getCacheDir(), "volley");
		DiskBasedCache mDiskBasedCache = new DiskBasedCache(mCacheDir);
		mQueue.start();
		mQueue.add(new ClearCacheRequest(mDiskBasedCache, null));
		return mQueue;
	}

}
