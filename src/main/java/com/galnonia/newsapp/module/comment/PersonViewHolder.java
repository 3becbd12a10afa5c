/*
 * Holds the three text views of one comment row and fills them from a CommentDataBean, showing the
 * nickname in the comment_id view, then the date and the content.
 */
package com.galnonia.newsapp.module.comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.commentmodel.CommentDataBean;

public class PersonViewHolder extends
        RecyclerView.ViewHolder {
    /**
     * 评论ID
     */
    private TextView mTVCommentId ;
    /**
     * 评论时间
     */
    private TextView mTVCommentTime ;
    /**
     * 评论内容
     */
    private TextView mTVComment ;

    /**
     * Looks up the views once, so setData only sets text; the casts assume each id belongs to a
     * TextView in the row layout.
     */
    public PersonViewHolder(View view) {
        super(view);
        mTVCommentId = (TextView) view.findViewById(R.id.comment_id);
        mTVCommentTime = (TextView) view.findViewById(R.id.comment_time);
        mTVComment = (TextView) view.findViewById(R.id.comment);
    }

    /**
     * Each call overwrites all three views, so a reused holder keeps no text from an earlier bean.
     */
    public void setData(CommentDataBean bean) {
        mTVCommentId.setText(bean.getNickname());
        mTVCommentTime.setText(bean.getDate());
        mTVComment.setText(bean.getContent());
    }
}
