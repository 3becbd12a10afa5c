/*
 * Row holder for one reporter: looks up its four views once in the constructor, then bind fills
 * the avatar, name and certification text and wires the row click for each item it is shown with.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.reporters.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.ReporterObject;

import app.image.ImageLoader;

public class NormReporterViewHolder extends RecyclerView.ViewHolder {

    public View itemClickView;
    public ImageView avatarView;
    public TextView nameView;
    public TextView certView;

    public NormReporterViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public void bindViews(View itemView) {
        itemClickView = itemView.findViewById(R.id.Ge);
        avatarView = itemView.findViewById(R.id.Fe);
        nameView = itemView.findViewById(R.id.He);
        certView = itemView.findViewById(R.id.Ee);
    }

    public void bind(ReporterObject item) {
        ImageLoader.getInstance().displayUrlWithOptions(item.getPic(), avatarView, ImageLoader.optionsSecondary());

        String name = item.getUserName();
        String cert = item.getUserCert();
        // Visibility is set in both branches because holders are recycled; a row hidden for an
        // empty name or cert would otherwise stay hidden for the next reporter.
        if (TextUtils.isEmpty(name)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(name);
        }
        if (TextUtils.isEmpty(cert)) {
            certView.setVisibility(View.GONE);
        } else {
            certView.setVisibility(View.VISIBLE);
            certView.setText(cert);
        }
        // The listener is replaced on every bind so the click refers to the item shown now, not
        // one from an earlier use of this holder.
        itemClickView.setOnClickListener((v) -> {
            jumpToContent(item, v);
        });
    }

    private static void jumpToContent(ReporterObject item, View v) {
        ListContObject object = new ListContObject();
        object.setContId(item.getContId());
        object.setForwardType(item.getForwardType());
    }
}
