/*
 * Shows the announcement list screen by placing an AnnouncementFragment into the layout's fragment
 * container. The fragment is built from a label whose sign is set to a fixed value. Both the back
 * view and the hardware back key close the screen.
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
import com.galnonia.newsapp.module.news.main.fragment.AnnouncementFragment;

/**快讯公告首页
 */
public class FastAnnouncementActivity extends BaseActivity{

	private RelativeLayout mBackLayout;
	private AnnouncementFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fastannouncement);
		// A new label with only its sign set is the only input passed to the fragment factory.
		NewsHomeLabelBean labelSection = new NewsHomeLabelBean();
		labelSection.setSign("ggjj");
		mFragment = AnnouncementFragment.getInstance(labelSection);// 实例化AnnouncementFragment
		FragmentManager fm = getSupportFragmentManager();//获得Fragment的管理器
		FragmentTransaction ft = fm.beginTransaction();//开启碎片事务
		// replace removes whatever fragment the container already holds before adding this one, so
		// running onCreate again does not stack fragments.
		ft.replace(R.id.announcement_fragment, mFragment);//用AnnouncementFragment替换到相应的控件R.id.announcement_fragment上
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
		// The back key finishes the screen and returns true, which consumes the event so the
		// default back handling does not also run. Other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
