/*
 * Shows a full-screen, swipeable intro of three pages, each inflated from the same layout and
 * paired by index with one of three guide images that GuideAdapter loads. Tapping the last page
 * opens FrameworkActivity and finishes this activity, so going back does not return to the guide.
 */
package com.galnonia.newsapp.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.FrameworkActivity;
import com.galnonia.newsapp.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	private ViewPager vPager = null;
	private ArrayList<View> vList = null;
	private ArrayList<Integer> welcome = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide_layout);
		// Image order here is page order; the adapter looks up each image by page position, so
		// this list needs at least as many entries as vList.
		welcome = new ArrayList<Integer>();
		welcome.add(R.mipmap.guide1);
		welcome.add(R.mipmap.guide2);
		welcome.add(R.mipmap.guide3);
		initView();
		setViewPager();
	}

	private void initView() {
		vPager = (ViewPager) findViewById(R.id.guide_ViewPager);
	}

	private void setViewPager() {
		LayoutInflater inflater = getLayoutInflater();
		vList = new ArrayList<View>(); // viewpager滑动范围内的视图集合
		vList.add(inflater.inflate(R.layout.activity_main, null));
		vList.add(inflater.inflate(R.layout.activity_main, null));
		vList.add(inflater.inflate(R.layout.activity_main, null));
		GuideAdapter vAdapter = new GuideAdapter(vList, welcome);
		vPager.setAdapter(vAdapter);
		// Only the last page gets a click listener, so the guide can be left only from the final
		// page.
		vList.get(vList.size() - 1).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(GuideActivity.this,
								FrameworkActivity.class);
						startActivity(intent);
						finish();
					}
				});
	}
}
