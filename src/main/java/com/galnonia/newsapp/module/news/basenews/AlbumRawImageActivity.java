/*
 * Shows one image in a zoomable PhotoView, loaded through Glide from the string the starting
 * intent carries under the key "extra". The header's back arrow and the layout around it both
 * close the screen. If that extra is absent, initView stops before finding any view, so no image
 * is loaded and no back listener is attached.
 */
package com.galnonia.newsapp.module.news.basenews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.view.PhotoView.PhotoView;

public class AlbumRawImageActivity extends Activity implements View.OnClickListener {
	
	//基本信息
	private Context mContext;
	
	//头部
    private LinearLayout newsContentHeadBackLayout;
    private ImageView titleLeft;
	
	private String imageID;
    private PhotoView photo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_raw_image);
		mContext = this;
		//获取信息ID
		imageID = this.getIntent().getStringExtra("extra");
		// imageID has to be read before this call, because initView checks it first.
		initView();
	}
	
	private void initTitleLayout() {
		TextView titleBarTitle = (TextView) findViewById(R.id.head_title);
		//头部返回
        newsContentHeadBackLayout = (LinearLayout) findViewById(R.id.news_content_head_back_layout);
		titleLeft = (ImageView) findViewById(R.id.news_content_head_back);
	}
	
	
	private void initView() {
		//错误检测
		if(imageID == null) {
			// Returning here leaves titleLeft, newsContentHeadBackLayout and photo unset.
			return ;
		}       
		//初始化Title
		initTitleLayout();
		//找到photoview
		photo = (PhotoView) findViewById(R.id.corp_imageview);
		//设置photo view
        photo.enable();
        // Limits pinch zoom to a scale factor of 3.
        photo.setMaxScale(3.0f);
		
        //设置Listener
        titleLeft.setOnClickListener(this);
        newsContentHeadBackLayout.setOnClickListener(this);
        
	    //加载图片
        Glide.with(mContext).load(imageID).error(R.mipmap.news_banner_default_image).into(photo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    // Both header ids fall through to the same finish call.
	    case R.id.news_content_head_back_layout:
	    case R.id.news_content_head_back:
	    	//返回
			finish();
	         break;
	    default:
	         break;
	    }
		
	}

}
