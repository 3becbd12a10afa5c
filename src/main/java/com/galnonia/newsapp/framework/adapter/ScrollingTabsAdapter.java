/*
 * Builds the tab views for SlidingTabLayout from a channel list and recolours a tab's title when
 * it is selected or unselected.
 */
package com.galnonia.newsapp.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.framework.view.SlidingTabStrip;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeChannelBean;

import java.util.List;

/**
 * One tab per news channel, titled with its name; the selected tab's title is marked.
 */
public class ScrollingTabsAdapter implements TabAdapter {
    private final Context mContext;
    private final List<NewsHomeChannelBean> mChannels;
    /**
     * One slot per channel, sized at construction and filled as tabs are built; a position at or
     * past the channel count throws in getView.
     */
    private final TextView[] mTitles;

    public ScrollingTabsAdapter(Context context, List<NewsHomeChannelBean> channels) {
        mContext = context;
        mChannels = channels;
        mTitles = new TextView[channels.size()];
    }

    /**
     * Returns null; SlidingTabLayout builds its tabs through the two-argument overload instead.
     */
    @Override
    public View getView(int position) {
        return null;
    }

    @Override
    public View getView(int position, SlidingTabStrip parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.colun_tabs_layout, parent, false);
        // Keeps the title view so setViewChange can recolour it later without another lookup.
        mTitles[position] = (TextView) view.findViewById(R.id.tabs);
        mTitles[position].setText(mChannels.get(position).getName());
        return view;
    }

    @Override
    public void setViewChange(int position, boolean state) {
        // Ignores positions past the channel count and tabs not built yet; state true picks the
        // indicator colour, false the default.
        if (position < mTitles.length && mTitles[position] != null) {
            mTitles[position].setTextColor(mContext.getResources().getColor(state ? R.color.indicator : R.color.tab_default));
        }
    }
}
