/*
 * Fills the title row of a live entry with the publish time and the author name. Pinned entries
 * (isTopCont) show a top bar with date and time, and other entries show a plain time label.
 * bindLive hides both first, so a recycled row never shows both at once.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.LiveCont;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder;

public class ContentTitleHolder extends BaseHolder {

    public TextView timeText;
    public View topBar;
    public LinearLayout nameLayout;
    public TextView dateTimeText;
    public TextView nameText;

    public void bindLive(LiveCont liveCont) {
        topBar.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        if (liveCont.isTopCont()) {
            String tempTimeText;
            // Without a publish date only the time is shown; otherwise date and time are merged
            // through the D2 format string, date first.
            if (TextUtils.isEmpty(liveCont.getPubDate())) {
                tempTimeText = liveCont.getPubTime();
            } else {
                tempTimeText = context.getResources().getString(R.string.D2, liveCont.getPubDate(),
                        liveCont.getPubTime());
            }
            dateTimeText.setText(tempTimeText);
            topBar.setVisibility(View.VISIBLE);
        } else {
            timeText.setText(liveCont.getPubTime());
            timeText.setVisibility(View.VISIBLE);
        }
        nameText.setText(liveCont.getName());
        // A null or empty name hides the label after its text is set.
        nameText.setVisibility(!TextUtils.isEmpty(liveCont.getName()) ? View.VISIBLE : View.GONE);
    }

    public ContentTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        timeText = view.findViewById(R.id.i9);
        dateTimeText = view.findViewById(R.id.e9);
        topBar = view.findViewById(R.id.M8);
        nameLayout = view.findViewById(R.id.j9);
        nameText = view.findViewById(R.id.l9);
    }
}
