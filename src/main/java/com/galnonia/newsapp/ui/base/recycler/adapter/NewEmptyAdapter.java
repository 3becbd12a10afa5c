/*
 * Displays one placeholder row whenever the wrapped RecyclerView.Adapter is null or empty, and
 * otherwise hands counts, view types, holder creation and binding straight to that adapter. It
 * routes rows the same way as EmptyAdapter but accepts any RecyclerView.Adapter and keeps no
 * Context, inflating the placeholder from the parent view's context. Every observer the
 * RecyclerView registers here also gets a forwarder on the adapter wrapped at that moment, which
 * turns inserts into an empty adapter and removals that empty it into full changes.
 */
package com.galnonia.newsapp.ui.base.recycler.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;

import java.util.HashMap;
import java.util.Map;

public class NewEmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved type of the placeholder row; wrapped adapters must use other view types.
     */
    public static final int VIEW_TYPE_EMPTY = -1024;

    /**
     * 0 means the default placeholder layout R.layout.q7.
     */
    private final int emptyResId;

    private View.OnClickListener emptyClickListener;

    /**
     * Raw adapter type, so the forwarded calls compile for any holder type.
     */
    public RecyclerView.Adapter wrappedAdapter;

    // The wrapped adapter the observers were registered on, so they are unregistered from it.
    private RecyclerView.Adapter observedAdapter;

    // The observer put on observedAdapter for each list's, so that one is unregistered from it.
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> observedObservers =
            new HashMap<>();

    /**
     * Chooses the whole row (true) or only the R.id.s3 view (false) as the click target.
     */
    private boolean allClick;

    public NewEmptyAdapter(Context context) {
        this(context, 0);
    }

    private void onItemViewClicked(View view) {
        if (emptyClickListener != null) {
            emptyClickListener.onClick(view);
        }
    }

    private void onEmptyTextClicked(View view) {
        if (emptyClickListener != null) {
            emptyClickListener.onClick(view);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 wrapped items, or no wrapped adapter, gives 1 row; 12 wrapped items give 12.
        return (wrappedAdapter != null && wrappedAdapter.getItemCount() != 0)
                ? wrappedAdapter.getItemCount()
                : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (wrappedAdapter != null && wrappedAdapter.getItemCount() != 0)
                ? wrappedAdapter.getItemViewType(position)
                : VIEW_TYPE_EMPTY;
    }

    protected void bindEmptyViewHolder(EmptyViewHolder holder) {
        if (holder.emptyTextView instanceof TextView) {
            CharSequence explainText = ((TextView) holder.emptyTextView).getText();
            ((TextView) holder.emptyTextView).setText(Html.fromHtml(explainText.toString()));
        }
        if (allClick) {
            holder.itemView.setOnClickListener(this::onItemViewClicked);
        } else{
            holder.emptyTextView.setOnClickListener(this::onEmptyTextClicked);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Lifecycle callbacks are passed on because only this adapter is set on the RecyclerView.
        if (wrappedAdapter != null) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            bindEmptyViewHolder((EmptyViewHolder) holder);
        } else {
            // Wrapped rows keep their positions, since the placeholder appears only when the
            // wrapped adapter has no rows.
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_EMPTY
                ? createEmptyViewHolder(parent)
                : wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (wrappedAdapter != null) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    public void setEmptyClickListener(boolean allClick, View.OnClickListener emptyOnClickListener) {
        this.allClick = allClick;
        emptyClickListener = emptyOnClickListener;
    }

    /**
     * Passing null shows the placeholder in place of the old rows.
     */
    public void setWrappedAdapter(RecyclerView.Adapter recyclerAdapter) {
        wrappedAdapter = recyclerAdapter;
        // Full refresh, because the row count can jump between 1 placeholder row and any number of
        // items.
        notifyDataSetChanged();
    }

    /**
     * Only the adapter wrapped when this runs gets a forwarder; notify calls on an adapter wrapped
     * later are not passed on by this adapter.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        observedAdapter = wrappedAdapter;
        if (wrappedAdapter != null) {
            final RecyclerView.Adapter adapter = wrappedAdapter;
            // Filling an empty wrapped adapter or emptying it also swaps the placeholder row, so
            // those range notices reach the list as a full change.
            RecyclerView.AdapterDataObserver forwarder = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    observer.onChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    observer.onItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Example: 3 items are added to an adapter that had none, so its count 3
                    // equals itemCount; the list goes from 1 placeholder row to 3 rows, which only
                    // a full change describes.
                    if (adapter.getItemCount() == itemCount) {
                        observer.onChanged();
                    } else {
                        observer.onItemRangeInserted(positionStart, itemCount);
                    }
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // After the last 4 items are removed the count is 0 and this adapter shows 1
                    // placeholder row, so the list is told to reload fully.
                    if (adapter.getItemCount() == 0) {
                        observer.onChanged();
                    } else {
                        observer.onItemRangeRemoved(positionStart, itemCount);
                    }
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    observer.onItemRangeMoved(fromPosition, toPosition, itemCount);
                }
            };
            observedObservers.put(observer, forwarder);
            wrappedAdapter.registerAdapterDataObserver(forwarder);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (observedAdapter != null) {
            // The forwarder is taken out of the map and detached from observedAdapter in one step.
            observedAdapter.unregisterAdapterDataObserver(observedObservers.remove(observer));
        }
    }

    /**
     * The context is not stored; the placeholder is inflated later from the parent's context.
     */
    public NewEmptyAdapter(Context context, int emptyResId) {
        this.emptyResId = emptyResId;
    }

    protected EmptyViewHolder createEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        emptyResId == 0 ? R.layout.q7 : emptyResId,
                        parent,
                        false));
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public boolean isWrappedAdapterEmpty() {
        // Needs a non-null wrapped adapter, and counts wrapped items rather than the rows shown.
        return wrappedAdapter.getItemCount() == 0;
    }

    /**
     * 占位布局
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public View emptyTextView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        public void findViews(View bindSource) {
            emptyTextView = bindSource.findViewById(R.id.s3);
        }
    }
}
