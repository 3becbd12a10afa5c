/*
 * Holds the user entries from ChannelContList responses in a list and binds each one to a
 * JphUserViewHolder inflated from item_jph_user. The constructor copies the first list, appendData
 * extends it and setData replaces it. Each of them skips input whose list is null or empty.
 */
package com.galnonia.newsapp.ui.post.alljiupaihao.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.ui.post.alljiupaihao.adapter.holder.JphUserViewHolder;

import java.util.ArrayList;

/**
 * 全部九派号
 *
 */
public class AllJiuphAdapter extends RecyclerAdapter<ChannelContList> {

    /**
     * 用户list
     */
    protected ArrayList<UserInfo> userList;

    protected Context context6;

    public AllJiuphAdapter(Context context, ChannelContList mChannelContList) {
        super(context);

        // userList stays null when the response or its data is null, and getItemCount then reports
        // zero items.
        if (mChannelContList != null && mChannelContList.getData() != null) {
            userList = new ArrayList<>();
            if (mChannelContList.getData() != null && mChannelContList.getData().getUserList() != null && !mChannelContList.getData().getUserList().isEmpty()) {
                ArrayList<UserInfo> listTem = mChannelContList.getData().getUserList();
                userList.addAll(listTem);
            }
        }

        // Kept for bindItemView, which passes it to each holder.
        context6 = context;
    }

    @Override
    public int getItemCount() {
        if (userList == null) {
            return 0;
        }
        return userList.size();
    }

    @Override
    public void appendData(ChannelContList data) {
        if (data != null && data.getData() != null && data.getData().getUserList() != null && !data.getData().getUserList().isEmpty()) {
            // Creates the list on the first append if the constructor left it null.
            if (userList == null) {
                userList = new ArrayList<>();
            }
            userList.addAll(data.getData().getUserList());
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(ChannelContList data) {
        if (data != null && data.getData() != null && data.getData().getUserList() != null && !data.getData().getUserList().isEmpty()) {
            // Takes the response's list itself rather than a copy. A null or empty list leaves the
            // current entries and skips the redraw.
            userList = data.getData().getUserList();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so onCreateViewHolder is called per position.
        // That method ignores the type and always builds the same holder.
        return position;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new JphUserViewHolder(inflater.inflate(R.layout.item_jph_user, parent, false));
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        ((JphUserViewHolder) holder).bind(context6, userList.get(position));
    }


}
