/*
 * Builds the dialog in code: a padded white vertical layout with the message and a right-aligned
 * row of two buttons, cancel first, then confirm. Each button reports to the OnCloseListener with
 * a flag that is true only for confirm. When a listener exists the dialog stays open after the
 * tap, so the listener decides whether to dismiss it. Without a listener, either button just
 * closes it.
 */
package com.galnonia.newsapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a cancel and a confirm button; the listener hears which was pressed.
 */
public class CommomDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String mContent;
    private final OnCloseListener mListener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        mContent = content;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16 dp to pixels for the padding; at density 2.0 this gives 32 px on every side.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        TextView content = new TextView(getContext());
        content.setText(mContent);
        content.setTextColor(0xFF333333);
        layout.addView(content);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        layout.addView(buttons);
        addButton(buttons, "取消", false);
        addButton(buttons, "确定", true);
        setContentView(layout);
    }

    private void addButton(LinearLayout parent, String text, final boolean confirm) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(this, confirm);
            } else {
                dismiss();
            }
        });
        parent.addView(button);
    }

    /**
     * Returns this dialog, so the title call can be chained onto the constructor.
     */
    public CommomDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }
}
