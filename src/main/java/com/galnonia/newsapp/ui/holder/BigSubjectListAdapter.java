/*
 * Supplies pages of large subject cards to a ViewPager. The constructor filters the given list
 * into items, and getCount reports the size of that list. instantiateItem inflates one card layout
 * per page, wraps it in a BigSubjectItemViewHolder and adds it to the pager. The inflated view
 * itself is the page key that isViewFromObject and destroyItem use.
 */
package com.galnonia.newsapp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.util.FlagChecks;

import java.util.ArrayList;

public class BigSubjectListAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    protected ArrayList<ListContObject> items = new ArrayList<>();
    protected NodeBody node;

    public BigSubjectListAdapter(Context ctx, NodeBody nodeObject, ArrayList<ListContObject> list) {
        this.inflater = LayoutInflater.from(ctx);
        this.node = nodeObject;
        setItems(list);
    }

    /**
     * A null or empty list leaves items untouched, so earlier contents stay. Card-mode-55 entries
     * without AdInfo are dropped: from three objects where one is mode 55 with no ad, two pages
     * remain.
     */
    protected void setItems(ArrayList<ListContObject> list) {
        if (list != null && list.size() > 0) {
            items.clear();
            for (ListContObject object : list) {
                if (FlagChecks.isCardMode55(object.getCardMode()) && object.getAdInfo() == null) {
                    continue;
                }
                items.add(object);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with attachToRoot false so that it is added to the container only
        // once, by addView below.
        View view = inflateItemView(container);

        BigSubjectItemViewHolder viewHolder = new BigSubjectItemViewHolder(view);
        bindItem(viewHolder, position);
        container.addView(view);
        return view;
    }

    private void bindItem(BigSubjectItemViewHolder bigSubjectItemHolder, int position) {
    }

    private View inflateItemView(ViewGroup container) {
        return inflater.inflate(R.layout.n4, container, false);
    }

    /**
     * Returns the live list, not a copy. Changes made through it alter getCount, and PagerAdapter
     * requires notifyDataSetChanged after such changes.
     */
    public ArrayList<ListContObject> getItems() {
        return items;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
