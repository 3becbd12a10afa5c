/*
 * Keeps the data list and routes RecyclerView's create and bind callbacks to two abstract methods,
 * passing subclasses an inflater and the whole list. The list is never null, and the item count
 * follows its size. After each bind, a click on the row reports the holder's current position to
 * the optional item listener.
 */
package com.galnonia.newsapp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T; subclasses make the holders and bind each row with the list.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseRecyclerViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    /** A holder whose views are looked up in its item view. */
    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }

        protected View findView(int id) {
            return itemView.findViewById(id);
        }
    }

    private List<T> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(List<T> dataList) {
        setDataList(dataList);
    }

    /**
     * A null becomes a new empty list; any other list is stored as is, so edits to it change the
     * adapter's data, and no notify call is made here.
     */
    public void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, List<T> dataList);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // The subclass binds first, then this click listener replaces any click listener it set on
        // itemView.
        onBindViewHolder(holder, position, mDataList);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind, so it stays correct after
                // moves; NO_POSITION, as while a row is being removed, is skipped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, pos, getItemId(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
