/*
 * Builds a popup's content as a FrameLayout holding a PopupItemLayout row. notifyDataSetChanged
 * fills the row with one view per item from PopupAdapter.createView and forwards each item's
 * click, with its index, to the listener. A DataSetObserver registered on the adapter rebuilds the
 * row whenever the adapter reports a change. onDraw paints a rounded rectangle behind the row in
 * the mask color and a triangle pointer at offset. setPopupLocation pads the side facing the
 * anchor by pointerSize so the pointer has room.
 */
package com.sc.framework.component.popup;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Content of a popup: the adapter's item views in a row on a rounded background of the mask color,
 * with a pointer at the offset toward the anchor, below the row when the popup sits above the
 * anchor and above it otherwise.
 */
public class PopupLayout extends FrameLayout {

    /**
     * TOP puts the popup above the anchor with the pointer under the row; Bottom puts it below
     * with the pointer on top.
     */
    public enum PopupLocation {
        TOP, Bottom
    }

    public interface OnPopupItemClickListener {
        void onPopupItemClick(View view, int index);
    }

    private final PopupItemLayout itemLayout;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Six dp in pixels, for example 18 at density 3. It serves as the corner radius, the pointer's
     * height and half its base.
     */
    private final int pointerSize;
    private PopupAdapter adapter;
    private PopupLocation location;
    private int offset;
    private OnPopupItemClickListener onPopupItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public PopupLayout(Context context, int maskColorResId) {
        super(context);
        // FrameLayout skips onDraw by default, which would leave out the background and pointer.
        setWillNotDraw(false);
        pointerSize = (int) (6 * getResources().getDisplayMetrics().density);
        itemLayout = new PopupItemLayout(context);
        addView(itemLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setMaskColorResId(maskColorResId);
        // The default is TOP, which pads the bottom.
        setPopupLocation(PopupLocation.TOP);
    }

    public void setMaskColorResId(int maskColorResId) {
        maskPaint.setColor(ContextCompat.getColor(getContext(), maskColorResId));
        // The pointer takes the mask color, so setIndicatorDriverColorResId must be called after
        // this to keep a different color.
        pointerPaint.setColor(maskPaint.getColor());
        invalidate();
    }

    public void setIndicatorDriverColorResId(int colorResId) {
        pointerPaint.setColor(ContextCompat.getColor(getContext(), colorResId));
        invalidate();
    }

    public void setDriverColorResId(int colorResId) {
        itemLayout.setDriverColorResId(colorResId);
    }

    public void setPopupLocation(PopupLocation location) {
        this.location = location;
        // The pointer takes the room on the side facing the anchor.
        setPadding(0, location == PopupLocation.Bottom ? pointerSize : 0, 0,
                location == PopupLocation.TOP ? pointerSize : 0);
    }

    /** The pointer's x inside this layout. */
    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public PopupAdapter getAdapter() {
        return adapter;
    }

    /**
     * The old adapter is unregistered first so its changes stop rebuilding this row; a null
     * adapter leaves the row empty.
     */
    public void setAdapter(PopupAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(observer);
        }
        notifyDataSetChanged();
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    /** Builds the item views again from the adapter. */
    public void notifyDataSetChanged() {
        // Every item view is removed and created again; none are reused.
        itemLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each listener captures its own index.
            final int index = i;
            View item = adapter.createView(itemLayout, i);
            item.setOnClickListener(v -> {
                if (onPopupItemClickListener != null) {
                    onPopupItemClickListener.onPopupItemClick(v, index);
                }
            });
            itemLayout.addView(item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = pointerSize;
        // The row's bounds in this layout, already offset by the top padding.
        RectF row = new RectF(itemLayout.getLeft(), itemLayout.getTop(), itemLayout.getRight(), itemLayout.getBottom());
        canvas.drawRoundRect(row, radius, radius, maskPaint);
        // Keeps the pointer clear of the rounded corners. With the row from 0 to 200 and
        // pointerSize 18, x is held in [36, 164], so an offset of 10 gives 36; if the row is too
        // narrow, the left bound wins.
        float x = Math.max(row.left + radius + pointerSize, Math.min(offset, row.right - radius - pointerSize));
        Path pointer = new Path();
        if (location == PopupLocation.TOP) {
            // The tip points down into the bottom padding.
            pointer.moveTo(x - pointerSize, row.bottom);
            pointer.lineTo(x, row.bottom + pointerSize);
            pointer.lineTo(x + pointerSize, row.bottom);
        } else {
            // The tip points up into the top padding.
            pointer.moveTo(x - pointerSize, row.top);
            pointer.lineTo(x, row.top - pointerSize);
            pointer.lineTo(x + pointerSize, row.top);
        }
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
