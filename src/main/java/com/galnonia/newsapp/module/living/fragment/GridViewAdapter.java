/*
 * Feeds a grid of related stocks, one cell per NewsContentSectionRelateStock, showing its name and
 * its zdf text colored by its flag. The whole list is swapped through setList, and getView reuses
 * recycled cells through a Holder kept as the view tag.
 */
package com.galnonia.newsapp.module.living.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSectionRelateStock;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Starts empty so getCount returns 0 before any setList; setList keeps the caller's list by
	 * reference.
	 */
	private List<NewsContentSectionRelateStock> mList = new ArrayList<>();

	public List<NewsContentSectionRelateStock> getList() {
		return mList;
	}

	/**
	 * Does not notify observers, so the grid only redraws after notifyDataSetChanged or a fresh
	 * layout pass.
	 */
	public void setList(List<NewsContentSectionRelateStock> list) {
		this.mList = list;
	}

	public GridViewAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A null convertView means no recycled cell is available; the new cell's TextViews are
		// cached in a Holder tag so recycled cells skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stock_price_gridview, null);
			holder = new Holder();
			holder.stockName = convertView.findViewById(R.id.stock_name);
			holder.stockPriceLimit = convertView.findViewById(R.id.stock_price_limit);
			convertView.setTag(holder);
		}
		else {
			holder = (Holder) convertView.getTag();
		}
		NewsContentSectionRelateStock bean = mList.get(position);
		holder.stockName.setText(bean.getName());
		holder.stockPriceLimit.setText(bean.getZdf());
		// Flag "-1" gives green, "1" red and anything else, null included, black; the color is set
		// on every bind so a recycled cell never keeps the previous stock's color.
		if ("-1".equals(bean.getFlag())) {
			holder.stockPriceLimit.setTextColor(mContext.getResources().getColor(R.color.stock_green));
		}
		else if ("1".equals(bean.getFlag())) {
			holder.stockPriceLimit.setTextColor(mContext.getResources().getColor(R.color.stock_red));
		}
		else {
			holder.stockPriceLimit.setTextColor(mContext.getResources().getColor(R.color.stock_black));
		}
		return convertView;
	}

	class Holder {
		TextView stockName;
		TextView stockPriceLimit;
	}
}
