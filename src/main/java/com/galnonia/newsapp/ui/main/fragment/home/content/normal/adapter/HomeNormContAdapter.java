/*
 * Adapter for the normal home-content list that adds nothing of its own and passes the context,
 * the ChannelContList and the node straight to HomeBaseContAdapter.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.normal.adapter;

import android.content.Context;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HomeBaseContAdapter;

public class HomeNormContAdapter extends HomeBaseContAdapter {
    public HomeNormContAdapter(Context context, ChannelContList list, NodeObject node) {
        super(context, list, node);
    }
}
