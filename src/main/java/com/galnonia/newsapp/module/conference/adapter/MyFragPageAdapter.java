/*
 * Supplies the tabs of a SlidingTabStrip from a list of conference channels, each tab a TextView
 * showing the channel's name. A parallel array of holders, one per channel index, keeps each
 * inflated tab's TextView so setViewChange can recolor it later by position. The constructor and
 * setmTitles both run init, which rebuilds that array to match the list length. getView must have
 * built a position's tab before setViewChange can reach it; until then the holder's TextView is
 * null and the recolor is skipped.
 */
package com.galnonia.newsapp.module.conference.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.framework.adapter.TabAdapter;
import com.galnonia.newsapp.framework.view.SlidingTabStrip;
import com.galnonia.newsapp.model.conferencemodel.ConferenceChannelsInfor;

import java.util.ArrayList;
import java.util.List;

public class MyFragPageAdapter implements TabAdapter {
    private List<ConferenceChannelsInfor> mTitles = new ArrayList<ConferenceChannelsInfor>();
    private Context mContext;
    /**
     * Indexed like mTitles; each entry's tabTitle stays null until getView inflates that position.
     */
    private ViewHolder mViewHolder[];
    private LayoutInflater mInflater;

    class ViewHolder {
        TextView tabTitle;
    }

    public MyFragPageAdapter(Context context, List<ConferenceChannelsInfor> titles) {
        this.mContext = context;
        this.mTitles = titles;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(mContext);
        // The holder array is sized from the current list. setmTitles rebuilds it when the list
        // is swapped.
        mViewHolder = new ViewHolder[mTitles.size()];
        for (int i = 0; i < mTitles.size(); i++) {
            mViewHolder[i] = new ViewHolder();
        }


    }

    @Override
    public View getView(int position) {
        return null;
    }

    @Override
    public View getView(int position, SlidingTabStrip parent) {
        // Each call inflates a new tab without reuse, and the holder at this position is
        // overwritten to point at the newest TextView; a position outside 0..size-1 throws on the
        // array access.
        View convertView = mInflater.inflate(R.layout.colun_tabs_layout, parent, false);
        mViewHolder[position].tabTitle = (TextView) convertView.findViewById(R.id.tabs);
        mViewHolder[position].tabTitle.setText(mTitles.get(position).getName());

        return convertView;
    }


    @Override
    public void setViewChange(int position, boolean state) {
        // Both branches apply the same ColorStateList resource; the null checks skip positions
        // whose tab getView has not built yet.
        if (state) {
            if (mViewHolder[position].tabTitle != null) {
                ColorStateList mColorStateList = mContext.getResources().getColorStateList(R.color.colum_tab_defaulte);
                mViewHolder[position].tabTitle.setTextColor(mColorStateList);
            }
        } else {
            if (mViewHolder[position].tabTitle != null) {
                ColorStateList mColorStateList = mContext.getResources().getColorStateList(R.color.colum_tab_defaulte);
                mViewHolder[position].tabTitle.setTextColor(mColorStateList);
            }
        }
    }

    public List<ConferenceChannelsInfor> getmTitles() {
        return mTitles;
    }

    /**
     * Rebuilding the holders drops every reference to tabs built for the old list, so tabs must be
     * built again through getView before setViewChange can recolor them.
     */
    public void setmTitles(ArrayList<ConferenceChannelsInfor> titles) {
        this.mTitles = titles;
        init();
    }


}
