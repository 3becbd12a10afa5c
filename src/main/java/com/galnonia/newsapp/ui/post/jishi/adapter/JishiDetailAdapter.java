/*
 * Extends HomeBaseContAdapter without adding anything, so it behaves exactly like the home content
 * adapter for the given context, content list and channel node.
 */
package com.galnonia.newsapp.ui.post.jishi.adapter;

import android.content.Context;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HomeBaseContAdapter;

public class JishiDetailAdapter extends HomeBaseContAdapter {

    public JishiDetailAdapter(Context context, ChannelContList dataList, NodeObject channelBean) {
        super(context, dataList, channelBean);
    }

}
