/*
 * Binds news search results into a RecyclerView that has header and footer support. Each row shows
 * the item's title, or its description when the title is empty, with every occurrence of each
 * search keyword coloured, plus a formatted time. Tapping a row opens the news content screen with
 * the item passed as an extra. Callers supply the list through a constructor or setItemList, and
 * must call setKeyWords before rows bind, because binding reads the keyword array.
 */
package com.galnonia.newsapp.module.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.util.TimeUtil;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsAdapter extends RecyclerWrapAdapter {
	protected LayoutInflater m_listContainer;
	protected List<NewsContentSection> mListItems;
	/**
	 * Filled by setKeyWords, which splits on single spaces; "stock market" gives {"stock",
	 * "market"}.
	 */
	private String[] mKeyWords;
	private Context mContext;


	public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
		RelativeLayout layout_content;
		TextView tvTitle;
		TextView tvTime;

		protected ViewHolder(View itemView) {
			super(itemView);
			layout_content = (RelativeLayout) findView(R.id.layout);
			tvTitle = (TextView) findView(R.id.textview_search_news_title);
			tvTime = (TextView) findView(R.id.textview_search_news_time);
		}
	}
	
	public NewsAdapter(Context context, List<NewsContentSection> list) {
		this.mContext = context;
		m_listContainer = LayoutInflater.from(mContext);
		setItemList(list);
	}

	public NewsAdapter(Context context) {
		this.mContext = context;
		m_listContainer = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_search_news, viewGroup, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void dealBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;

		final NewsContentSection infor = mListItems.get(position);
		String title = null;
		// Falls back to the description when the title is null or empty; if both are empty, the
		// title view is not set in this method.
		if(!TextUtils.isEmpty(infor.getTitle()))
		{
			title = infor.getTitle();
		}
		else
		{
			title = infor.getDesc();
		}
		if (!TextUtils.isEmpty(title)) {
			boolean flag = false;
			SpannableString msp = new SpannableString(title);
			for(int i = 0;i<mKeyWords.length;i++)
			{
				// Pattern.quote makes each keyword match literally, so "." or "+" in a query is
				// not read as regex syntax. Each match gets its own span; for the title "A to A"
				// and the keyword "A", spans cover 0–1 and 5–6.
				Pattern p = Pattern.compile(Pattern.quote(mKeyWords[i]));     
				Matcher m = p.matcher(msp);
				 while(m.find()){     
					 int start = m.start();     
					 int end = m.end();     
					 msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_text_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);     
					 flag = true;
				 } 
			}
			// flag records whether any keyword matched, so a plain String is set when there is
			// nothing to highlight.
			if(flag)
			{
				viewHolder.tvTitle.setText(msp);
			}
			else
			{
				viewHolder.tvTitle.setText(title);
			}
		}
		String time = TimeUtil.timeStamp2Date(infor.getTime(), "yyyy年MM月dd日 HH:mm");
		viewHolder.tvTime.setText(time);
		viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("ContentSection", infor);
				intent.setClass(mContext, BaseNewsContentActivity.class);
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		// Adds header and footer rows to the data items; mListItems must already be set through
		// the list constructor or setItemList.
		return  getHeadersCount() + getFootersCount() + mListItems.size();
	}

	public void setKeyWords(String keyWords) {
		// Each call replaces the whole keyword array.
		mKeyWords = keyWords.split(" ");
	}

	/**
	 * @Description 设置资讯信息集合
	 */
	public void setItemList(List<NewsContentSection> dList) {
		mListItems = dList;
	}

	/**
	 * @Description 得到资讯信息集合
	 */
	public List<NewsContentSection> getItemList() {
		return mListItems;
	}

	public void clearData() {
		mListItems.clear();
	}

	/**
	 * Applies the same keyword highlighting as binding, but with the fixed Color.RED instead of
	 * the colour resource.
	 */
	private SpannableString changeColor(String text) {
		SpannableString msp = new SpannableString(text);
		for(int i = 0;i<mKeyWords.length;i++)
		{
			Pattern p = Pattern.compile(Pattern.quote(mKeyWords[i]));     
			Matcher m = p.matcher(msp);
			 while(m.find()){     
				 int start = m.start();     
				 int end = m.end();     
				 msp.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);     
			 } 
		}
		return msp;
	}
}
