/*
 * Watches touch events on a RecyclerView without consuming them, and calls the listener when a
 * gesture counts as a single tap over a row.
 */
package com.galnonia.newsapp.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView row with the row's view and adapter position.
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // The detector returns true only for the event that completes a single tap, so down, move
        // and scroll events never fire the listener.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION when the row is not tied to an adapter
            // item, for example while it is being removed.
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Returning false leaves every event to the RecyclerView and its rows, so scrolling and
        // row clicks still work.
        return false;
    }
}
