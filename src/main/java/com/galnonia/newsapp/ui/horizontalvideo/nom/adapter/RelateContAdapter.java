/*
 * Shows related content items in a list, each with a picture, an optional ad label, a title, a
 * publish time and a watermark. onBindViewHolder fills a holder from the item at its position and
 * stores that item as the container's tag. The click handler reads the tag back and copies the
 * watermark's flow state onto the item. Titles share one line count: before a title draws, the
 * adapter raises a shared maximum to that title's line count and applies the maximum. updateData
 * swaps the backing list and redraws every row.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView;
import com.galnonia.newsapp.util.FlagChecks;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import predraw.PreDrawListener;

public class RelateContAdapter extends RecyclerView.Adapter<RelateContAdapter.RelateContViewHolder> {

    public ArrayList<ListContObject> getRelateConts() {
        return relateConts;
    }

    /**
     * Largest title line count seen so far across bound items, starting at 0. It only grows, so
     * after one long title every later title reserves that many lines.
     */
    private int maxLines = 0;
    private ArrayList<ListContObject> relateConts;

    /**
     * Keeps the caller's list reference itself, and getRelateConts returns the same reference.
     */
    public RelateContAdapter(ArrayList<ListContObject> relateConts) {
        this.relateConts = relateConts;
    }


    static class RelateContViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImageView picture;
        public ImageView adLabel;
        public TextView title;
        public TextView pubTime;
        public BaseWaterMarkView waterMark;

        public RelateContViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        public void bindViews(View view) {
            container = view.findViewById(R.id.C2);
            picture = view.findViewById(R.id.B2);
            adLabel = view.findViewById(R.id.A2);
            title = view.findViewById(R.id.E2);
            pubTime = view.findViewById(R.id.Pe);
            waterMark = view.findViewById(R.id.Qe);
            container.setOnClickListener(this::handleClick);
        }

        /**
         * Repeat clicks that ClickThrottle flags as fast for this view id are ignored. Otherwise
         * the clicked item records whether the watermark is showing its flow.
         */
        public void onItemClick(View v) {
            if (ClickThrottle.isFastClick(v.getId())) {
                return;
            }
            // The tag is the row's item, set on the container in onBindViewHolder.
            ListContObject listContObject = (ListContObject) v.getTag();
            boolean pauseFlag = waterMark.isFlowShow();
            listContObject.setFlowShow(pauseFlag);
        }

        private void handleClick(View v) {
            onItemClick(v);
        }
    }


    @NonNull
    @Override
    public RelateContViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.z8,
                        parent, false);
        return new RelateContViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RelateContViewHolder holder, int position) {
        ListContObject listContObject = relateConts.get(position);
        holder.container.setTag(listContObject);
        ImageLoader.getInstance().displayUrlWithOptions(listContObject.getPic(),
                holder.picture, ImageLoader.optionsDefault());
        boolean showAdLabel = FlagChecks.isAdLabel(listContObject.getAdLabel());
        holder.adLabel.setVisibility(showAdLabel ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(listContObject.getName())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(listContObject.getName());
            // 绘制前统一各条目标题的行数
            holder.title.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(holder.title, () -> adjustLines(holder)));
        } else holder.title.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(listContObject.getPubTime())) {
            holder.pubTime.setVisibility(View.VISIBLE);
            holder.pubTime.setText(listContObject.getPubTime());
        } else holder.pubTime.setVisibility(View.GONE);
        holder.waterMark.setWaterMark(listContObject.getWaterMark());
    }

    /**
     * Example: with maxLines at 2, a 3-line title raises maxLines to 3 and is set to 3 lines. A
     * 1-line title bound afterwards is also set to 3 lines.
     */
    private boolean adjustLines(RelateContViewHolder holder) {
        int currentLines = holder.title.getLineCount();
        if (currentLines > maxLines) {
            maxLines = currentLines;
        }
        holder.title.setLines(maxLines);
        return true;
    }

    @Override
    public int getItemCount() {
        return relateConts.size();
    }

    /**
     * maxLines is not reset here, so titles in the new data keep the largest line count from
     * earlier data.
     */
    public void updateData(ArrayList<ListContObject> list) {
        this.relateConts = list;
        notifyDataSetChanged();
    }

}
