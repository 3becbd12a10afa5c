/*
 * Shows related content items in a RecyclerView, each with an image, an optional ad label, a
 * title, a publish time and a watermark. Binding fills each row from its item and tags the row
 * container with that item, so the holder's click handler can read it back. Titles share one line
 * count: after each title lays out, the adapter raises a shared maximum and applies it to that
 * title, so later rows match the tallest title seen so far.
 */
package com.galnonia.newsapp.ui.post.video.nom.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView;
import com.galnonia.newsapp.util.FlagChecks;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import app.image.ImageLoader;
import predraw.PreDrawListener;

public class RelateContAdapter extends RecyclerView.Adapter<RelateContAdapter.RelateContViewHolder> {

    /**
     * Largest title line count seen across binds; it starts at 0, only grows, and is not reset by
     * setItems.
     */
    private int maxLines = 0;
    private ArrayList<ListContObject> items;

    public RelateContAdapter(ArrayList<ListContObject> items) {
        this.items = items;
    }

    // Keeps all item titles at the largest line count seen so far
    private boolean updateMaxLines(final RelateContViewHolder holder) {
        final int lines = holder.nameText.getLineCount();
        if (lines > maxLines) {
            maxLines = lines;
        }
        holder.nameText.setLines(maxLines);
        return true;
    }

    @Override
    public void onBindViewHolder(RelateContViewHolder holder, int position) {
        ListContObject item = items.get(position);
        // The click handler casts this tag back to ListContObject, so it is set on every bind.
        holder.container.setTag(item);
        ImageLoader.getInstance().displayUrlWithOptions(item.getPic(), holder.picImage, ImageLoader.optionsDefault());

        boolean isAdLabel = FlagChecks.isAdLabel(item.getAdLabel());
        holder.adLabelImage.setVisibility(isAdLabel ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(item.getName())) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.getName());
            // The line count is only known after layout, so the shared line update runs from a
            // pre-draw callback rather than here.
            holder.nameText.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(holder.nameText, () -> updateMaxLines(holder)));
        } else {
            holder.nameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getPubTime())) {
            holder.pubTimeText.setVisibility(View.VISIBLE);
            holder.pubTimeText.setText(item.getPubTime());
        } else {
            holder.pubTimeText.setVisibility(View.GONE);
        }

        holder.waterMarkView.setWaterMark(item.getWaterMark());
    }

    @NotNull
    @Override
    public RelateContViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RelateContViewHolder(inflater.inflate(R.layout.z8, parent, false));
    }

    /**
     * Swaps in the given list reference and redraws every row.
     */
    public void setItems(ArrayList<ListContObject> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ArrayList<ListContObject> getItems() {
        return items;
    }

    static class RelateContViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public ImageView picImage;
        public ImageView adLabelImage;
        public TextView nameText;
        public TextView pubTimeText;
        public BaseWaterMarkView waterMarkView;

        public RelateContViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View v) {
            container = v.findViewById(R.id.C2);
            picImage = v.findViewById(R.id.B2);
            adLabelImage = v.findViewById(R.id.A2);
            nameText = v.findViewById(R.id.E2);
            pubTimeText = v.findViewById(R.id.Pe);
            waterMarkView = v.findViewById(R.id.Qe);

            container.setOnClickListener(this::onClickInternal);
        }

        /**
         * Ignores rapid repeat clicks on the same view id, then marks the tagged item with whether
         * this row's watermark view reports network dependence.
         */
        public void onItemClick(View v) {
            if (ClickThrottle.isFastClick(v.getId())) { // throttle click
                return;
            }
            ListContObject item = (ListContObject) v.getTag();
            item.setFlowShow(waterMarkView.isNetworkDependent());
        }

        private void onClickInternal(View v) {
            onItemClick(v);
        }
    }
}
