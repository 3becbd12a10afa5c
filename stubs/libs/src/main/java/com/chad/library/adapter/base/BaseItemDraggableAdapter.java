// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), which the registry doesn't serve.
package com.chad.library.adapter.base;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/** A BaseQuickAdapter whose rows can be dragged into a new order by a handle view (touch or long press). */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemTouchHelper itemTouchHelper;
    private int toggleViewId;
    private boolean dragOnLongPress;
    private boolean dragEnabled;
    private OnItemDragListener onItemDragListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        View handle = toggleViewId == 0 ? holder.itemView : holder.getView(toggleViewId);
        if (handle == null) return;
        if (!dragEnabled) {
            handle.setOnLongClickListener(null);
            handle.setOnTouchListener(null);
        } else if (dragOnLongPress) {
            handle.setOnLongClickListener(v -> {
                itemTouchHelper.startDrag(holder);
                return true;
            });
        } else {
            handle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
                itemTouchHelper.startDrag(holder);
                return true;
            });
        }
    }

    public void enableDragItem(@NonNull ItemTouchHelper helper, int toggleViewId, boolean dragOnLongPress) {
        itemTouchHelper = helper;
        this.toggleViewId = toggleViewId;
        this.dragOnLongPress = dragOnLongPress;
        dragEnabled = true;
        // This stub rebinds every row right away so the handle listeners take effect at once; the
        // library's enableDragItem only stores the helper and settings.
        notifyDataSetChanged();
    }

    public void disableDragItem() {
        dragEnabled = false;
        notifyDataSetChanged();
    }

    public boolean isItemDraggable() {
        return dragEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        onItemDragListener = listener;
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null) onItemDragListener.onItemDragStart(holder, holder.getAdapterPosition());
    }

    /** Moves the dragged row in the shown list (mData) step by step to the target's place. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition(), to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) return;
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) Collections.swap(mData, i, i + step);
        notifyItemMoved(from, to);
        if (onItemDragListener != null) onItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null) onItemDragListener.onItemDragEnd(holder, holder.getAdapterPosition());
    }
}
