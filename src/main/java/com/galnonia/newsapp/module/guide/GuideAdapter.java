/*
 * Pager adapter over a fixed list of views that are already inflated, with the image-resource list
 * indexed in parallel. When a page is instantiated, Glide loads the image for that position,
 * centre-cropped, into the view's splash_img ImageView, and the view itself is returned as the
 * page key.
 */
package com.galnonia.newsapp.module.guide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter
{
	private ArrayList<Integer> welcome;
	private ArrayList<View> imageViews;

	/**
	 * Both lists are stored as the references passed in.
	 */
	public GuideAdapter(ArrayList<View> list, ArrayList<Integer> welcome)
	{
		this.imageViews = list;
		this.welcome = welcome;
	}

	@Override
	public int getCount()
	{
		return imageViews.size();// 返回图片的个数
	}

	/**
	 * 从当前container中删除指定位置（position）的View。
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(imageViews.get(position)); // 移除当前position位置的view
	}

	/**
	 * 将当前位置的View添加到container中，并返回该View
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		View view = imageViews.get(position); // 得到当前位置的view
		// Loading through the application context ties the Glide request to the application's
		// lifetime rather than to the activity's.
		RequestBuilder<Drawable> requestBuilder = Glide.with(AppApplication.getInstance()).load(welcome.get(position)).centerCrop();
		requestBuilder.into(((ImageView) view.findViewById(R.id.splash_img)));// 给当前位置的imageview设置图片
		container.addView(view);

		return view; // 返回当前位置的view
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Matches because instantiateItem returns the page view itself as the key.
		return view == object;
	}
}
