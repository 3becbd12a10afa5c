/*
 * Adapter for a user's content tab that keeps the home content adapter's behaviour as it is and
 * only stores the given UserInfo in a public field.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.common.adapter;

import android.content.Context;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HomeBaseContAdapter;

public class PersonalHomeUserContentAdapter
        extends HomeBaseContAdapter {

    public UserInfo userInfo;
    public PersonalHomeUserContentAdapter(Context context,
                                          ChannelContList data,
                                          NodeObject node,
                                          UserInfo userInfo) {
        super(context, data, node);
        this.userInfo = userInfo;
    }


}
