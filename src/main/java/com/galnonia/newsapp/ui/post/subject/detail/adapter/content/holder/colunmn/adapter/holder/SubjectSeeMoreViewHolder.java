/*
 * Holds the see-more row of a subject node list. It finds its text and clickable views when built,
 * and on a tap opens the subject more page for the node given to bind.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public class SubjectSeeMoreViewHolder extends RecyclerView.ViewHolder {

    NodeObject nodeObject;

    public TextView seeMoreText;

    protected View seeMoreView;

    public SubjectSeeMoreViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public void bindViews(View view) {
        seeMoreText = view.findViewById(R.id.kf);
        seeMoreView = view.findViewById(R.id.lf);
        seeMoreView.setOnClickListener(v -> onSeeMoreClick(v));
    }

    public void onSeeMoreClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        // Needs bind to have run first, because nodeObject is null until then. Taps that
        // ClickThrottle flags for this view id return before reaching here.
        PageJumper.openSubjectMore(nodeObject.nodeInfo.getNodeId());
    }

    public void bind(NodeObject nodeObject) {
        this.nodeObject = nodeObject;
    }
}
