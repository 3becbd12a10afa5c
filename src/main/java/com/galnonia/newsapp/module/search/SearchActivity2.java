/*
 * Sets up a search screen that owns a Volley request queue. onCreate inflates the layout, then
 * runs initView, initListener and initData in that order. onDestroy cancels every queued request
 * and stops the queue before the activity is torn down.
 */
package com.galnonia.newsapp.module.search;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;

public class SearchActivity2  extends BaseActivity{

	private Context m_context;
	private RequestQueue m_queue;
	
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_search_layout);
        m_context = this;
        initView();
        initListener();
        initData();
    }  
    
    private void initData()
	{
		// The queue is built from m_context, so this must run after onCreate has stored the
		// activity there.
		m_queue = Volley.newRequestQueue(m_context);
	}

	@Override
	protected void onDestroy()
	{
		if (m_queue != null)
		{
			// A filter that returns true matches every pending request, so nothing left in the
			// queue is delivered after the screen is gone.
			m_queue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(com.android.volley.Request<?> request)
				{
					return true;
				}
			});
			m_queue.stop();
		}
		super.onDestroy();
	}

	private void initView()
	{
		
	}
	
	private void initListener()
	{
		
	}
}
