/*
 * Supplies the pages of a looping horizontal banner pager, with each page's ListImageViewHolder
 * bound to one entry of contLists together with nodeObject. Pages taken down by destroyItem are
 * parked in recycledViews, and instantiateItem hands them out again before it inflates anything
 * new. Every page is bound for its position whether it is new or reused. bindVisibleHolders
 * rebinds the pages already attached to the pager without instantiating any.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.HorizontallyBannerViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.holder.ListImageViewHolder;
import com.galnonia.newsapp.widget.loop.LoopPagerAdapter;

import java.util.ArrayList;

public class BannerBroadcastPagerAdapter extends LoopPagerAdapter {
    public static final String TAG = "BannerBroadcastPagerAdapter";

    /**
     * Page views detached by destroyItem, reused oldest first. The list grows only in destroyItem
     * and shrinks only in instantiateItem.
     */
    private final ArrayList<View> recycledViews = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    protected ArrayList<ListContObject> contLists;
    protected NodeObject nodeObject;

    public BannerBroadcastPagerAdapter(Context context, NodeObject nodeObject, ArrayList<ListContObject> contLists) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contLists = contLists;
        this.nodeObject = nodeObject;
    }

    @Override
    public void bindVisibleHolders(HorizontallyBannerViewPager viewPager) {
        // With no entries there is nothing to bind, so the pager's children are left as they are.
        if (this.getCount() == 0) return;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = viewPager.getChildAt(i);
            Object tag = childView.getTag();
            if (tag instanceof ListImageViewHolder) {
                ListImageViewHolder holder = (ListImageViewHolder) tag;
                // The data position is read back from the ListContObject stored as the picture
                // view's tag, because a child's index within the pager is not its data position.
                Object cTag = holder.picture.getTag();
                if (cTag instanceof ListContObject) {
                    ListContObject cont = (ListContObject) cTag;
                    int tabPosition = cont.getTabPosition();
                    bindHolder(holder, tabPosition);
                }
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        this.recycledViews.add(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        if (!recycledViews.isEmpty()) {
            view = recycledViews.remove(0);
        }
        ListImageViewHolder holder = null;
        if (view == null) {
            view = this.createItemView(container);
            holder = new ListImageViewHolder(view);
        } else {
            // A recycled view must carry its ListImageViewHolder as its tag, otherwise this cast
            // fails.
            holder = (ListImageViewHolder) view.getTag();
        }
        // New and reused views are both bound here, so a reused view is filled with the entry for
        // its new position.
        this.bindHolder(holder, position);
        container.addView(view);
        return view;
    }

    private void bindHolder(ListImageViewHolder viewHolder, int position) {
        viewHolder.bindData(position, contLists, nodeObject);
    }

    private View createItemView(ViewGroup parent) {
        LayoutInflater inflater = this.inflater;
        return inflater.inflate(R.layout.v4, parent, false);
    }

    @Override
    public int getCount() {
        // contLists must be non-null, since its size is read directly for the page count.
        return contLists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }
}
