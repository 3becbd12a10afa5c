/*
 * Binds a live-feed date row. bindDate writes the content's publish date into dateText and hides
 * the surrounding date layout when FlagChecks.isToday reports that date as today. bindViews must
 * run first so both view fields are set.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.LiveCont;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.LiveContItem;
import com.galnonia.newsapp.util.FlagChecks;

public class ContentDateHolder extends BaseHolder {

    public TextView dateText;
    public LinearLayout dateLayout;

    public void bindDate(LiveContItem dateBean) {
        LiveCont liveCont = dateBean.getLiveCont();
        dateText.setText(liveCont.getPubDate());
        // Entries from today show no date header, while any other date keeps the layout visible,
        // so recycled rows are reset on each bind.
        dateLayout.setVisibility(FlagChecks.isToday(liveCont.getPubDate()) ? View.GONE : View.VISIBLE);
    }

    public ContentDateHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        dateText = view.findViewById(R.id.hall_date);
        dateLayout = view.findViewById(R.id.layout_hall_date);
    }
}
