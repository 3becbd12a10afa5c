/*
 * Supplies a grid with one text cell per related block, showing each block's name. The list starts
 * empty, and setList swaps in the caller's list by reference, so the grid shows new data only
 * after the caller asks it to refresh. getView reuses recycled cells through a Holder kept in the
 * view's tag.
 */
package com.galnonia.newsapp.module.news.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSectionRelateBlock;

import java.util.ArrayList;
import java.util.List;

public class BlockGridViewAdapter extends BaseAdapter{

    private Context mContext;
    private List<NewsContentSectionRelateBlock> mList = new ArrayList<>();

    public List<NewsContentSectionRelateBlock> getList() {
        return mList;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to that list show
     * up here.
     */
    public void setList(List<NewsContentSectionRelateBlock> list) {
        this.mList = list;
    }

    public BlockGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null){
            // Inflating without a parent drops the root's XML layout params; the Holder then
            // caches the name view so recycled cells skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_block_gridview,null);
            holder = new Holder();
            holder.blockName = convertView.findViewById(R.id.block_name);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }

        NewsContentSectionRelateBlock stock = mList.get(position);
        holder.blockName.setText(stock.getName());
        return convertView;
    }

    class Holder{
        TextView blockName;
    }

}
