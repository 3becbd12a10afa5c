/*
 * Backs a RecyclerView list of one user's comments. The constructor seeds a local comment list
 * from the first page, appendData adds later pages at the end, and setData replaces every row.
 * getItemCount and bindItemView both read that one list, so each row is a single CommentObject
 * bound through PersonalHomeCommentViewHolder. The adapter has one view type, and it inflates the
 * same row layout for every row.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.comment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.UserCommentList;
import com.galnonia.newsapp.bean.UserCommentListData;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.ui.mine.personHome.content.comment.adapter.holder.PersonalHomeCommentViewHolder;

import java.util.ArrayList;

public class PersonalHomeUserCommentAdapter extends RecyclerAdapter<UserCommentListData> {

    /**
     * Holds the last page accepted by the constructor or by setData; appendData leaves it
     * unchanged, so it may lag behind the rows shown.
     */
    protected UserCommentList userCommentList;
    public UserInfo userInfo;
    public NodeObject node;
    protected ArrayList<CommentObject> comments = new ArrayList<>();

    public PersonalHomeUserCommentAdapter(Context context,
                                          UserCommentListData data,
                                          NodeObject node,
                                          UserInfo userInfo) {
        super(context);
        this.userInfo = userInfo;
        this.node = node;
        // A missing or empty first page leaves comments empty and userCommentList null, so the
        // list starts with zero rows.
        if (data == null || data.data == null || data.data.commentList == null || data.data.commentList.isEmpty()) {
            return;
        }
        userCommentList = data.data;
        // Rows always come from comments and not from userCommentList, which lets later pages grow
        // the list without touching the response object.
        comments.addAll(userCommentList.commentList);
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this holder type, so the check just guards the cast.
        if (holder instanceof PersonalHomeCommentViewHolder) {
            ((PersonalHomeCommentViewHolder) holder).bind(context, comments.get(position));
        }
    }

    @Override
    public void appendData(UserCommentListData data) {
        // An empty or missing page adds nothing and sends no notification.
        if (data == null || data.data == null || data.data.commentList == null || data.data.commentList.isEmpty()) {
            return;
        }
        // Example: with 20 rows and a new page of 10, plus is 20 and rows 20 to 29 are announced
        // as inserted, so existing rows are not rebound.
        int plus = comments.size();
        comments.addAll(data.data.commentList);
        notifyItemRangeInserted(plus, comments.size() - plus);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setData(UserCommentListData data) {
        // An empty refresh result is ignored, so the previous rows stay on screen rather than
        // being cleared.
        if (data == null || data.data == null || data.data.commentList == null || data.data.commentList.isEmpty()) {
            return;
        }
        userCommentList = data.data;
        // Clearing before adding replaces rows instead of duplicating them; a full data-set change
        // is signalled because the new count may be smaller or larger.
        comments.clear();
        comments.addAll(userCommentList.commentList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.j5, parent, false);
        return new PersonalHomeCommentViewHolder(view);
    }
}
