/*
 * Lists news items with a title, a date, an optional preview image loaded with Glide, and icons
 * chosen by the item's type code. dealCreateViewHolder inflates each row, and dealBindViewHolder
 * fills it from mListItems and attaches a tap handler that opens a different screen for each type
 * code. Because holders are recycled, every bind sets the visibility and image of the type label
 * and the preview overlay again. ViewHolder keeps the label's drawable from the layout as
 * defaultLabel so later binds can restore it.
 */
package com.galnonia.newsapp.module.conference.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.pictures.PictureActivity;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.conference.ConferenceActivity;
import com.galnonia.newsapp.module.news.activity.FourHourContentActivity;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicNewsAdapter extends RecyclerWrapAdapter {
	/**
	 * Starts as an empty list, so getItemCount returns only the header and footer counts until
	 * setItemList supplies items.
	 */
	protected List<NewsContentSection> mListItems = new ArrayList<NewsContentSection>();
	protected LayoutInflater m_listContainer;
	private Context mContext;

	public TopicNewsAdapter(Context context) {
		mContext = context;
		m_listContainer = LayoutInflater.from(mContext);
	}
	
	public TopicNewsAdapter(Context context, List<NewsContentSection> listItems) {
		mContext = context;
		m_listContainer = LayoutInflater.from(mContext);
		setItemList(listItems);
	}

	@Override
	public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_home_adapter_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		final NewsContentSection item = mListItems.get(position);
		viewHolder.title.setText(item.getTitle());
		viewHolder.date.setText(item.getDate());
		// Only the exact empty string counts as having no image; any other value keeps the preview
		// visible and is handed to Glide.
		if(!"".equals(item.getImgS())) {
			viewHolder.news_preview.setVisibility(View.VISIBLE);
			// Loading with the application instance ties the request to the application's
			// lifecycle rather than to the hosting screen.
			Glide.with(AppApplication.getInstance()).load(item.getImgS()).into(viewHolder.news_preview);
		} else{
			viewHolder.news_preview.setVisibility(View.GONE);
		}
		// Only type codes 100, 101, 002 and 003 show the type label. Any other code hides it with
		// INVISIBLE, which keeps the label's space in the layout, and hides the preview overlay
		// with GONE.
		if("100".equals(item.getTypeId()) || "101".equals(item.getTypeId()) || "002".equals(item.getTypeId())
				|| "003".equals(item.getTypeId())) {
			// The overlay is hidden first so a recycled row keeps no overlay from an earlier item;
			// only 003 and 002 rows that show a preview turn it back on.
			viewHolder.news_logo.setVisibility(View.GONE);
			if("003".equals(item.getTypeId())) {
				if(viewHolder.news_preview.getVisibility() == View.VISIBLE) {
					viewHolder.news_logo.setImageResource(R.mipmap.news_home_preview_video);
					viewHolder.news_logo.setVisibility(View.VISIBLE);
				}
				viewHolder.news_type.setImageResource(R.mipmap.news_home_content_vedio);
			} else if("002".equals(item.getTypeId())) {
				viewHolder.news_type.setImageResource(R.mipmap.news_home_content_pic);
				if(viewHolder.news_preview.getVisibility() == View.VISIBLE) {
					viewHolder.news_logo.setImageResource(R.mipmap.news_home_preview_pic);
					viewHolder.news_logo.setVisibility(View.VISIBLE);
				}
			} else {
				// Codes 100 and 101 get back the layout's original label, replacing a video or
				// picture icon a recycled holder may carry from an earlier row.
				viewHolder.news_type.setImageDrawable(viewHolder.defaultLabel);
			}

			viewHolder.news_type.setVisibility(View.VISIBLE);
		} else{
			viewHolder.news_type.setVisibility(View.INVISIBLE);
			viewHolder.news_logo.setVisibility(View.GONE);
		}

		viewHolder.mNewsContentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is read again at tap time using the bound position, so if the list was
				// replaced after binding, the tap acts on whatever item now sits at that index.
				NewsContentSection mNewsInfor = mListItems.get(position);
				// Routing by code: 001 opens the article screen, 002 the picture screen, 003 does
				// nothing, 004, 101 and 009 open LinkTextActivity with the URL, title, summary,
				// share URL, id and type 1001, 100 opens ConferenceActivity, 102 opens
				// FourHourContentActivity, and any other code does nothing.
				if ("001".equals(mNewsInfor.getTypeId())) {
					Intent intent = new Intent(mContext, BaseNewsContentActivity.class);
					intent.putExtra("ContentSection", mNewsInfor);
					mContext.startActivity(intent);
				} else if ("002".equals(mNewsInfor.getTypeId())) {
					Intent intent = new Intent(mContext, PictureActivity.class);
					intent.putExtra("ContentSection", mNewsInfor);
					mContext.startActivity(intent);
				} else if ("003".equals(mNewsInfor.getTypeId())) {

				} else if ("004".equals(mNewsInfor.getTypeId()) || "101".equals(mNewsInfor.getTypeId())
						|| "009".equals(mNewsInfor.getTypeId())) {
					Intent intent = new Intent(mContext, LinkTextActivity.class);
					intent.putExtra("url", mNewsInfor.getUrl());
					intent.putExtra("title", mNewsInfor.getTitle());
					intent.putExtra("wapSummary", mNewsInfor.getDesc());
					intent.putExtra("type", 1001);
					intent.putExtra("shareUrl", mNewsInfor.getShareUrl());
					intent.putExtra("nid", mNewsInfor.getId());
					mContext.startActivity(intent);
				} else if ("100".equals(mNewsInfor.getTypeId())) {
					Intent intent = new Intent(mContext, ConferenceActivity.class);
					intent.putExtra("ContentSection", mNewsInfor);
					mContext.startActivity(intent);
				} else if ("102".equals(mNewsInfor.getTypeId())) {
					Intent intent = new Intent(mContext, FourHourContentActivity.class);
					intent.putExtra("ContentSection", mNewsInfor);
					mContext.startActivity(intent);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// The header and footer counts from RecyclerWrapAdapter are added to the number of news
		// items.
		return getHeadersCount() + getFootersCount() + mListItems.size();
	}
	
	public void setItemList(List<NewsContentSection> photos) {
		mListItems = photos;
	}
	
	public List<NewsContentSection> getItemList() {
		return mListItems;
	}

	

	
	public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {     
		public RelativeLayout mNewsContentLayout;
		public TextView title;
		public TextView date;
		public ImageView news_type;
		public ImageView news_logo;
		public ImageView news_preview;
		private Drawable defaultLabel;

	    protected ViewHolder(View view) {
	      super(view);

		  mNewsContentLayout = (RelativeLayout) view.findViewById(R.id.mNewsContentLayout);
		  title = (TextView) view.findViewById(R.id.news_home_title);
		  date = (TextView) view.findViewById(R.id.news_home_date);
		  news_type = (ImageView) view.findViewById(R.id.news_home_content_label);
		  // Taken before any bind changes the label, so it holds the drawable the layout declares;
		  // codes 100 and 101 restore it.
		  defaultLabel = news_type.getDrawable();
		  news_preview = (ImageView) view.findViewById(R.id.news_home_content_preview_img);
		  news_logo = (ImageView) view.findViewById(R.id.news_home_content_preview_logo);
	    }
	  }

}
