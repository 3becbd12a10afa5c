/*
 * Shows the four-hour list screen by placing a FourHourListFragment into the layout's fragment
 * container. The fragment is built from a label whose sign is set to a fixed value. The back view
 * and the hardware back key both close the screen.
 */
package com.galnonia.newsapp.module.news.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;
import com.galnonia.newsapp.module.news.main.fragment.FourHourListFragment;

/**四小时列表页
 */
public class FourHourListActivity extends BaseActivity{

	private RelativeLayout mBackLayout;
	private FourHourListFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_four_hour);
		// A new label with only its sign set is the only input passed to
		// FourHourListFragment.getInstance.
		NewsHomeLabelBean labelSection = new NewsHomeLabelBean();
		labelSection.setSign("szsxs");
		mFragment = FourHourListFragment.getInstance(labelSection);// 实例化FourHourListFragment
		FragmentManager fm = getSupportFragmentManager();//获得Fragment的管理器
		FragmentTransaction ft = fm.beginTransaction();//开启碎片事务
		// replace clears any fragment already in the container before adding this one, so repeated
		// onCreate calls leave a single list fragment.
		ft.replace(R.id.announcement_fragment, mFragment);//用FourHourListFragment替换到相应的控件R.id.announcement_fragment上
		ft.commit();//事务提交
		mBackLayout = (RelativeLayout) findViewById(R.id.back_view);
		mBackLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	/*按键返回*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and returns true, so the default back handling does not
		// run too. Other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
