/*
 * Holds the views of one comment row and fills them from a CommentObject. initViews runs once from
 * the constructor, looks up the child views and attaches the name click handler. bind then runs
 * for each row, setting the comment text and building the name line, and keeps the last bound
 * comment in a field.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.comment.adapter.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import span.DrawableSpan;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public class PersonalHomeCommentViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup tagLayout;
    public ViewGroup userLayout;
    public TextView nameView;
    public TextView contentView;

    private CommentObject comment;

    public PersonalHomeCommentViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bind(Context context, CommentObject comment) {
        this.comment = comment;
        contentView.setText(comment.getContent());
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (comment.contObject != null) {
            // The two leading spaces reserve room: the span below replaces only the first
            // character with a drawable, so the icon sits before the name with one space after it.
            sb.append("  ").append(comment.contObject.getName());
            DrawableSpan span = new DrawableSpan(context, R.drawable.yg);
            sb.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Without a contObject the builder stays empty, which also clears a name left over from a
        // recycled row.
        nameView.setText(sb);
    }

    public void initViews(View itemView) {
        tagLayout = itemView.findViewById(R.id.c1);
        userLayout = itemView.findViewById(R.id.I2);
        contentView = itemView.findViewById(R.id.X1);
        nameView = itemView.findViewById(R.id.K2);
        nameView.setOnClickListener(this::onNameClick);
    }

    private void onNameClick(View v) {
        ClickThrottle.isFastClick(v.getId());
    }
}
