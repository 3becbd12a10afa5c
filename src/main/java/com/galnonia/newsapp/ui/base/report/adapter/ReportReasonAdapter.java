/*
 * Shows complaint reasons as RecyclerView rows, each with a name and a check icon, and tracks
 * which one row is selected. Tapping a row that is not already selected posts a SelectEvent on the
 * default EventBus with a 1-based position string and then records that position. Every tap
 * redraws the whole list so the icons follow the new selection. The reason list and the starting
 * index both come from the constructor.
 */
package com.galnonia.newsapp.ui.base.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentComplaintType;
import com.galnonia.newsapp.event.SelectEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ViewHolder> {
    private final ArrayList<CommentComplaintType> reasons;
    /**
     * Index of the row drawn with the checked icon; a value outside 0..size-1 leaves every row
     * unchecked until a tap.
     */
    private int selectedIndex;

    public ReportReasonAdapter(Context context, ArrayList<CommentComplaintType> commentComplaintTypes, int selectIndex) {
        this.reasons = commentComplaintTypes;
        this.selectedIndex = selectIndex;
    }


    /**
     * The event carries position + 1 as text, so tapping the first row sends "1". Tapping the
     * already selected row posts nothing but still refreshes the list.
     */
    private void selectItem(int position, View v) {
        if (this.selectedIndex != position) {
            EventBus.getDefault().post(new SelectEvent(true, String.valueOf(position + 1)));
            this.selectedIndex = position;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, final int position) {
        final CommentComplaintType bean = reasons.get(position);
        // A null or empty name skips setText, so the view keeps whatever text it last held.
        if (!TextUtils.isEmpty(bean.getName())) {
            vh.nameText.setText(bean.getName());
        }

        if (this.selectedIndex == position) {
            vh.checkIcon.setImageResource(R.drawable.e3);
        } else {
            vh.checkIcon.setImageResource(R.drawable.d3);
        }

        // The listener captures the position at bind time, which stays correct because every
        // selection triggers a full rebind.
        vh.itemLayout.setOnClickListener(v -> selectItem(position, v));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return reasons != null ? reasons.size() : 0;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportReasonAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.t5, parent, false));

    }

    /**
     * Holds the row's name text, check icon and clickable container, looked up once per inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView checkIcon;
        public RelativeLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        public void findViews(View view) {
            this.nameText = (TextView) view.findViewById(R.id.n7);
            this.checkIcon = (ImageView) view.findViewById(R.id.m7);
            this.itemLayout = view.findViewById(R.id.k7);
        }
    }
}
