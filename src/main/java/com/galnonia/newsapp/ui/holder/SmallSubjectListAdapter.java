/*
 * ViewPager adapter that filters a list of content objects and creates one page view per remaining
 * item. The constructor copies the accepted entries into the adapter's own list. instantiateItem
 * inflates a page, wraps it in a SmallSubjectItemViewHolder, binds it and adds it to the
 * container. It returns the view itself as the page key, so isViewFromObject compares by identity
 * and destroyItem removes that same view.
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

public class SmallSubjectListAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    /**
     * Filtered copy owned by the adapter; getCount and getItems both read it.
     */
    protected ArrayList<ListContObject> items = new ArrayList<>();

    protected NodeBody nodeObject;

    public SmallSubjectListAdapter(Context context,
                                   NodeBody nodeObject,
                                   ArrayList<ListContObject> list) {
        inflater = LayoutInflater.from(context);
        this.nodeObject = nodeObject;
        setItems(list);
    }

    protected void setItems(ArrayList<ListContObject> list) {
        // A null or empty list leaves the current items untouched instead of clearing them.
        if (list != null && list.size() > 0) {
            items.clear();
            for (ListContObject contObject : list) {
                // An entry that passes isCardMode55 is kept only when it has ad info; every other
                // entry is kept.
                if (FlagChecks.isCardMode55(contObject.getCardMode())
                        && contObject.getAdInfo() == null) {
                    // Skip entries of this card mode that carry no ad info
                } else {
                    items.add(contObject);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so the container's layout params apply but the view is added
        // explicitly below, as a PagerAdapter must do in instantiateItem.
        View itemView = inflateItemView(container);

        SmallSubjectItemViewHolder viewHolder = new SmallSubjectItemViewHolder(itemView);

        bindItem(viewHolder, position);

        container.addView(itemView);
        return itemView;
    }

    private View inflateItemView(ViewGroup container) {
        return inflater.inflate(R.layout.r4, container, false);
    }

    private void bindItem(SmallSubjectItemViewHolder viewHolder, int position) {
    }

    public ArrayList<ListContObject> getItems() {
        return items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
