/*
 * Feeds a RecyclerView with one node's content items. When the node reports more, one see-more
 * card is appended at the end. The constructor and setData copy the node's list into contList, the
 * adapter's own backing list, after adding that card, while appendData only adds items.
 * getItemViewType caches each row's type on the item, and bindItemView reads it back to choose
 * between the see-more holder and a common card.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.ui.holder.CardViewRefs;
import com.galnonia.newsapp.ui.holder.CommonViewHolder;
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder;
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn.adapter.holder.SubjectSeeMoreViewHolder;
import com.galnonia.newsapp.util.FlagChecks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class SubjectDetailChildContAdapter extends RecyclerAdapter<NodeObject> {

    /**
     * Card mode string marking the synthetic see-more item; SEE_MORE_TYPE is its matching view
     * type.
     */
    public static final String SEE_MORE_CARD_MODE = "10000";
    public static final int SEE_MORE_TYPE = 10000;

    protected NodeObject nodeObject;
    protected ArrayList<ListContObject> contList = new ArrayList<>();

    public SubjectDetailChildContAdapter(Context context, NodeObject node) {
        super(context);
        this.nodeObject = node;
        if (nodeObject.getContList() != null) {
            // Runs before the copy, so the card appended to the node's own list is copied too and
            // becomes the last row. For example, three items with more available give four rows,
            // with the see-more card at position 3.
            addSeeMoreCard(nodeObject);
            contList.addAll(nodeObject.getContList());
        }
    }

    /**
     * Appends a see-more card when the node has more items and none is present yet.
     */
    private void addSeeMoreCard(NodeObject nodeObject) {
        if (FlagChecks.isHasMore(nodeObject.getHasMore())) {
            ArrayList<ListContObject> contList = nodeObject.getContList();
            if (contList != null && !contList.isEmpty()) {
                for (ListContObject listContObject : contList) {
                    // An existing card ends the method, so calling it again on the same node never
                    // adds a second card.
                    if (TextUtils.equals(listContObject.getCardMode(), SEE_MORE_CARD_MODE)) {
                        return;
                    }
                }
                //添加查看更多item
                ListContObject seeMoreContObject = new ListContObject();
                seeMoreContObject.setCardMode(SEE_MORE_CARD_MODE);
                nodeObject.getContList().add(seeMoreContObject);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ListContObject listContObject = contList.get(position);
        String cardMode = listContObject.getCardMode();
        int type = listContObject.getItemType();
        // A type already stored on the item wins, so each item's card mode is mapped only once;
        // here -1 means nothing is stored yet.
        if (type != -1) {
            return type;
        }
        if (TextUtils.isEmpty(cardMode)) {
            // An empty card mode yields -1 without caching, and onCreateViewHolder's default
            // branch turns that into the unknown-item holder.
            return -1;
        }
        switch (cardMode) {
            case "2":
                type = 2;
                break;
            case SEE_MORE_CARD_MODE:
                type = SEE_MORE_TYPE;
                break;
            default:
                type = 2;
                break;
        }
        // Cached because bindItemView reads getItemType instead of calling this method, so both
        // see the same type.
        listContObject.setItemType(type);
        return type;
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = contList.get(position).getItemType();
        if (itemViewType == SEE_MORE_TYPE) {
            ((SubjectSeeMoreViewHolder) holder).bind(nodeObject);
        } else if (holder instanceof CommonViewHolder) {
            // Content rows show the item's title and picture; the layout carries the item as the
            // tag its click handler reads.
            final ListContObject item = contList.get(position);
            final JsonObject json = new JsonObject();
            json.addProperty("name", item.getName());
            json.addProperty("pic", item.getPic());
            // Name and picture are packed into a JSON object and converted with Gson, so the card
            // body is built from just those two fields.
            final CardBody card = new Gson().fromJson(json, CardBody.class);
            final CardViewRefs refs = ((CommonViewHolder) holder).bindCard(null, null, card);
            refs.getTitle().setText(item.getName());
            ImageLoader.getInstance().displayUrl(item.getPic(), refs.getCardImage());
            refs.getLayout().setTag(item);
        }
    }

    @Override
    public void appendData(NodeObject node) {
        // Items go after the current rows with no see-more check, and nodeObject keeps its earlier
        // value. A node with a null list changes nothing.
        if (node.getContList() != null) {
            contList.addAll(node.getContList());
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(NodeObject node) {
        // A null list leaves the old node and rows untouched. Otherwise the rows are rebuilt from
        // the new node, see-more card included, as in the constructor.
        if (node.getContList() != null) {
            this.nodeObject = node;
            contList.clear();
            addSeeMoreCard(nodeObject);
            contList.addAll(node.getContList());
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new CommonViewHolder(inflater.inflate(R.layout.p4,
                        parent, false));
            case SEE_MORE_TYPE:
                return new SubjectSeeMoreViewHolder(inflater.inflate(R.layout.H5,
                        parent, false));
            default:
                return new ItemDefaultUnknownViewHolder(inflater.inflate(R.layout.g4,
                        parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return contList.size();
    }
}
