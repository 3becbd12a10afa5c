/*
 * FrameLayout that inflates a corner-label layout and exposes only its text, so callers set the
 * label without reaching into the inner views.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;

public class CornerLabelTextView extends FrameLayout {
    private TextView label;

    public CornerLabelTextView(@NonNull Context context) {
        this(context, null);
    }

    public CornerLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as parent with attachToRoot false gives the layout's root FrameLayout
        // params from its XML before addView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_corner_label, this, false);
        label = view.findViewById(R.id.corner_label_text);
        addView(view);
    }

    /**
     * Quietly ignores the call when the inflated layout had no view with the label id.
     */
    public void setText(String text) {
        if (label != null) {
            label.setText(text);
        }
    }
}
