/*
 * Holds the content items of a channel list payload and shows each one as a card row in a
 * RecyclerView. An item's view type is worked out once and stored back on the item, and
 * onCreateViewHolder picks a holder from it: type 2 gets a card holder, and every other type gets
 * an unknown-item holder. Loading and appending change only the item list and send no change
 * notifications, so callers or subclasses must notify the RecyclerView themselves.
 */
package com.galnonia.newsapp.ui.post.subject.more.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.ChannelContListData;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.ui.holder.CardViewRefs;
import com.galnonia.newsapp.ui.holder.CommonViewHolder;
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 专题更多页面 适配器
 */
public class SubjectMoreContAdapter extends RecyclerAdapter<ChannelContList> {

    /**
     * 列表数据
     */
    protected ArrayList<ListContObject> items = new ArrayList<>();
    /**
     * 专题内容
     */
    public NodeObject nodeInfo;

    public SubjectMoreContAdapter(Context context, ChannelContList channelContList, NodeObject nodeObject) {
        super(context);
        // Stored as given, possibly null; the subclass passes null, and nothing in this class
        // reads it.
        nodeInfo = nodeObject;
        if (channelContList != null) {
            final ChannelContListData data = channelContList.getData();
            if (data != null) {
                final ArrayList<ListContObject> objects = data.getContList();
                if (objects != null && !objects.isEmpty()) {
                    items.addAll(objects);
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        final ListContObject object = items.get(position);
        final String cardMode = object.getCardMode();
        final int type = object.getItemType();
        //已经设置过type类型
        if (type != -1) {
            return type;
        } else if (TextUtils.isEmpty(cardMode)) {
            return -1;
        } else {
            // Stored on the item, so later calls return 2 from the first branch.
            object.setItemType(2);
            return 2;
        }
    }


    @Override
    public void appendData(ChannelContList channelContList) {
        if (channelContList != null) {
            final ChannelContListData data = channelContList.getData();
            if (data != null) {
                final ArrayList<ListContObject> objects = data.getContList();
                if (objects != null && !objects.isEmpty()) {
                    // Null or empty input is ignored; new items go after the existing ones, and
                    // duplicates are not filtered out.
                    items.addAll(objects);
                }
            }
        }
    }

    @Override
    public void setData(ChannelContList channelContList) {
        if (channelContList != null) {
            final ChannelContListData data = channelContList.getData();
            if (data != null) {
                final ArrayList<ListContObject> objects = data.getContList();
                // A missing or empty list leaves the current items in place instead of clearing
                // them.
                if (objects != null && !objects.isEmpty()) {
                    items.clear();
                    items.addAll(objects);
                }
            }
        }
    }


    /**
     * Content rows are bound through the common holder: its card shows the item's title and
     * picture, and its layout carries the item as the tag its click handler reads.
     */
    @Override
    public void bindItemView(RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof CommonViewHolder) {
            final ListContObject item = items.get(pos);
            // The item's name and picture are wrapped in a JSON object that Gson turns into a
            // CardBody, so the card is built from those two fields only.
            final JsonObject json = new JsonObject();
            json.addProperty("name", item.getName());
            json.addProperty("pic", item.getPic());
            final CardBody card = new Gson().fromJson(json, CardBody.class);
            final CardViewRefs refs = ((CommonViewHolder) viewHolder).bindCard(null, null, card);
            // Title and image are set again directly from the item after bindCard returns.
            refs.getTitle().setText(item.getName());
            ImageLoader.getInstance().displayUrl(item.getPic(), refs.getCardImage());
            refs.getLayout().setTag(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new CommonViewHolder(inflater.inflate(R.layout.p4, parent, false));
        } else {
            // Handles -1 and any stored type other than 2; bindItemView leaves these holders
            // without data.
            return new ItemDefaultUnknownViewHolder(inflater.inflate(R.layout.g4, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
