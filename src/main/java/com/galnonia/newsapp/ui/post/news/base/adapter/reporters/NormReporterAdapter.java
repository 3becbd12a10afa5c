/*
 * Adapts a list of ReporterObject to rows, inflating one row layout per holder and passing all
 * field binding to NormReporterViewHolder.bind.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.reporters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ReporterObject;
import com.galnonia.newsapp.ui.post.news.base.adapter.reporters.holder.NormReporterViewHolder;

import java.util.ArrayList;

public class NormReporterAdapter extends RecyclerView.Adapter<NormReporterViewHolder> {
    private final ArrayList<ReporterObject> reporters;

    /**
     * Keeps the caller's list by reference, so later changes to it show up only after the adapter
     * is notified.
     */
    public NormReporterAdapter(ArrayList<ReporterObject> reporters) {
        this.reporters = reporters;
    }

    @Override
    public void onBindViewHolder(@NonNull NormReporterViewHolder viewHolder, int position) {
        viewHolder.bind(reporters.get(position));
    }

    @NonNull
    @Override
    public NormReporterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passes the parent for layout params but false for attach, because RecyclerView adds the
        // row itself.
        return new NormReporterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.f5, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return reporters.size();
    }
}
