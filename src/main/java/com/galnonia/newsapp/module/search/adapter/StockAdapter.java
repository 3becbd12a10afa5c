/*
 * Lists stock search results by name and code. A tap on the row or on its enter label opens a web
 * quote page in LinkTextActivity and records the stock in search history. Both handlers build the
 * same extras: a quote URL and a share URL assembled from prefix and suffix values in stored
 * preferences, a title made of name and code, and type 1004. The context must be a SearchActivity,
 * because the handlers cast it to call saveHistory. The list must be supplied before binding or
 * counting.
 */
package com.galnonia.newsapp.module.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.searchmodel.StockInfor;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.search.SearchActivity;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.List;

public class StockAdapter extends RecyclerWrapAdapter {
	private LayoutInflater m_listContainer;
	private List<StockInfor> mListItems;
	
	private Context mContext;


	public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
		RelativeLayout layout_content;
		TextView tvName;
		TextView tvCode;
		TextView tvEnter;

		protected ViewHolder(View itemView) {
			super(itemView);
			layout_content = (RelativeLayout) findView(R.id.rel_layout);
			tvName = (TextView) findView(R.id.name);
			tvCode = (TextView) findView(R.id.code);
			tvEnter = (TextView) findView(R.id.enter);
		}
	}
	
	public StockAdapter(Context context, List<StockInfor> list) {
		this.mContext = context;
		m_listContainer = LayoutInflater.from(mContext);
		setItemList(list);
	}

	public StockAdapter(Context context) {
		this.mContext = context;
		m_listContainer = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_search_stock, viewGroup, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void dealBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		final StockInfor infor = mListItems.get(position);
		viewHolder.tvName.setText(infor.getName());
		viewHolder.tvCode.setText(infor.getCode());
		
		viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// All four parts fall back to the same default when nothing is stored. They are
				// read on each tap, so a changed preference takes effect on the next click.
				String stockUrlStart = PreferenceStore.readString("stockwapurl_start", "http://m.newsportal.example/quote/");
				String stockUrlEnd = PreferenceStore.readString("stockwapurl_end", "http://m.newsportal.example/quote/");
				String shareUrlStart = PreferenceStore.readString("sharewapurl_start", "http://m.newsportal.example/quote/");
				String shareUrlEnd = PreferenceStore.readString("sharewapurl_end", "http://m.newsportal.example/quote/");
				// Address is prefix + preUrl + code + suffix; with prefix "P/", preUrl "sh", code
				// "600000" and suffix "S", it becomes "P/sh600000S".
				String url = stockUrlStart + infor.getPreUrl() + infor.getCode() + stockUrlEnd;
				String shareurl = shareUrlStart + infor.getPreUrl() + infor.getCode() + shareUrlEnd;
				// Name followed by the code in full-width brackets, e.g. "Foo （600000）".
				String title = infor.getName() + " （" + infor.getCode() + "）";
				Intent intent = new Intent();
				intent.setClass(mContext, LinkTextActivity.class);
				intent.putExtra("url",url);
				intent.putExtra("shareUrl", shareurl);
				intent.putExtra("title",title);
				intent.putExtra("type",1004);
				// The page is started first, then the entry "name|code" is saved with kind 2;
				// SearchContentAdapter splits that format on the pipe.
				mContext.startActivity(intent);
				((SearchActivity) mContext).saveHistory(infor.getName()+"|"+infor.getCode(),2);
			}
		});
		// Repeats the row-click navigation and history save, so a tap on the enter label behaves
		// like a tap on the row.
		viewHolder.tvEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String stockUrlStart = PreferenceStore.readString("stockwapurl_start", "http://m.newsportal.example/quote/");
				String stockUrlEnd = PreferenceStore.readString("stockwapurl_end", "http://m.newsportal.example/quote/");
				String shareUrlStart = PreferenceStore.readString("sharewapurl_start", "http://m.newsportal.example/quote/");
				String shareUrlEnd = PreferenceStore.readString("sharewapurl_end", "http://m.newsportal.example/quote/");
				String url = stockUrlStart + infor.getPreUrl() + infor.getCode() + stockUrlEnd;
				String shareurl = shareUrlStart + infor.getPreUrl() + infor.getCode() + shareUrlEnd;
				String title = infor.getName() + " （" + infor.getCode() + "）";
				Intent intent = new Intent();
				intent.setClass(mContext, LinkTextActivity.class);
				intent.putExtra("url",url);
				intent.putExtra("shareUrl", shareurl);
				intent.putExtra("title",title);
				intent.putExtra("type",1004);
				mContext.startActivity(intent);
				((SearchActivity) mContext).saveHistory(infor.getName()+"|"+infor.getCode(),2);
			}
		});
	}


	@Override
	public int getItemCount() {
		// Header and footer rows are counted on top of the stock items; mListItems must be
		// non-null by this point.
		return  getHeadersCount() + getFootersCount() + mListItems.size();
	}

	/**
	 * @Description 设置股票信息集合
	 */
	public void setItemList(List<StockInfor> dList) {
		mListItems = dList;
	}

	/**
	 * @Description 得到股票信息集合
	 */
	public List<StockInfor> getItemList() {
		return mListItems;
	}

	/**
	 * Empties the caller's list in place, without notifying the RecyclerView.
	 */
	public void clearData() {
		mListItems.clear();
	}
}
