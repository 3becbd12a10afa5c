/*
 * Caches NewsContentSection objects in one map keyed by id, shared through the lazily created
 * getInstance object. getNews serves a cached entry at once and otherwise sends a request, after
 * which it reports whatever the map then holds for that id.
 */
package com.galnonia.newsapp.model.newshomemodel;

import com.galnonia.newsapp.net.IRequester;
import com.galnonia.newsapp.net.RequestProxy;

import java.util.HashMap;

import org.json.JSONObject;

public class NewsContentPool {
	
	private static NewsContentPool m_instance;
	
	public static NewsContentPool getInstance() {
		if (m_instance == null) {
			m_instance = new NewsContentPool();
		}
		return m_instance;
	}
	
	public HashMap<String, NewsContentSection> m_pool = new HashMap<String, NewsContentSection>();

	private String m_url = "";
	
	/**
	 * An empty id is not stored, and an id already present is replaced by the newer object.
	 */
	public void putNews(NewsContentSection news) {
		if (!news.getId().isEmpty()) {
			m_pool.put(news.getId(), news);			
		}
	}
	
	public NewsContentSection getLocalNews(String id) {
		return m_pool.get(id);
	}
	
	/**
	 * When the id is cached, the callback runs before getNews returns.
	 */
	public void getNews(String id, GetNewsCallback callback) {
		NewsContentSection localContent = getLocalNews(id);
		if (localContent != null) {
			callback.onLoaded(localContent);
		} else {  //取数据
			getContentRequest(id, callback);
		}
	}
	
	public Boolean removeNews(String id) {
		if (m_pool.containsKey(id)) {
			m_pool.remove(id);
			return true;
		}
		return false;
	}
	
	private void getContentReuqest(int page, int extractId) {
		
	}

	private void getContentRequest(final String id, final GetNewsCallback callback) {
		RequestProxy proxy = new RequestProxy(new IRequester() {
			
			@Override
			public void beforeProxyCallback() {
				
			}
			
			// The response is not parsed here; the callback gets the map entry at that moment,
			// which is null unless something stored that id in the meantime.
			@Override
			public void afterProxyCallback(String msg, JSONObject jsonObject) {
				callback.onLoaded(getLocalNews(id));
			}
		});
		HashMap<String, String> map = new HashMap<String, String>();
		proxy.requestData(1, m_url, map);
	}
	
	public  interface GetNewsCallback {
		public void onLoaded(NewsContentSection news);
	}
}
