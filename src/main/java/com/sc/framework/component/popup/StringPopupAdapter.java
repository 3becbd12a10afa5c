/*
 * Supplies popup items from a list of strings, inflating one text row per position and coloring
 * its text from a color resource.
 */
package com.sc.framework.component.popup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

public class StringPopupAdapter extends PopupAdapter<String> {

    private List<String> items;
    private int textColorResId;

    public StringPopupAdapter(List<String> items, int textColorResId) {
        // Keeps the caller's list itself, so later edits to it appear after a notify.
        this.items = items;
        this.textColorResId = textColorResId;
    }

    @Override
    public View createView(ViewGroup root, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(root.getContext());
        @SuppressLint("InflateParams")
        View view = layoutInflater.inflate(R.layout.layoutSlot2, null);
        TextView textView = view.findViewById(R.id.idSlot1);
        textView.setTextColor(ContextCompat.getColor(root.getContext(), textColorResId));

        textView.setText(getItem(position));
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public List<String> getItems(){
        // Returns the live list, not a copy.
        return items;
    }

    @Override
    public String getItem(int position) {
        // Positions out of range throw from List.get.
        return items.get(position);
    }
}
