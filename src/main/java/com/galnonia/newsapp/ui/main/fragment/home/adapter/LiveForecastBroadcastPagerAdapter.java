/*
 * Supplies the pages of a looping vertical pager, with each page's PubDateViewHolder bound to one
 * entry of contLists together with nodeObject. Pages removed by destroyItem go into recycledViews,
 * and instantiateItem takes them back and rebinds them for their new position, inflating a new
 * view only when none is waiting. The page count follows the size of contLists.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.holder.PubDateViewHolder;
import com.galnonia.newsapp.widget.loop.LoopVerticalPagerAdapter;

import java.util.ArrayList;

public class LiveForecastBroadcastPagerAdapter extends LoopVerticalPagerAdapter {
    public static final String TAG = "LiveForecastBroadcastPagerAdapter";

    /**
     * Detached page views, reused oldest first. The list grows only in destroyItem and shrinks
     * only in instantiateItem.
     */
    private final ArrayList<View> recycledViews = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    protected ArrayList<ListContObject> contLists;
    protected NodeObject nodeObject;

    public LiveForecastBroadcastPagerAdapter(Context context, NodeObject nodeObject, ArrayList<ListContObject> contLists) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contLists = contLists;
        this.nodeObject = nodeObject;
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
        PubDateViewHolder holder = null;
        if (view == null) {
            view = this.createItemView(container);
            holder = new PubDateViewHolder(view);
        } else {
            // A reused view must carry its PubDateViewHolder as its tag, otherwise this cast
            // fails.
            holder = (PubDateViewHolder) view.getTag();
        }
        // New and recycled views are both bound here, so a reused view is filled with the entry
        // for its new position.
        this.bindHolder(holder, position);
        container.addView(view);
        return view;
    }

    private void bindHolder(PubDateViewHolder viewHolder, int position) {
        viewHolder.bindData(position, contLists, nodeObject);
    }

    private View createItemView(ViewGroup parent) {
        LayoutInflater inflater = this.inflater;
        return inflater.inflate(R.layout.N4, parent, false);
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
