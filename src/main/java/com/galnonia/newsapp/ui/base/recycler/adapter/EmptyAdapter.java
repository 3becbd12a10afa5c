/*
 * Wraps a RecyclerAdapter and shows one placeholder row, inflated from a layout, whenever the
 * wrapped adapter is null or has no items. Item count, view type, holder creation and binding each
 * take either the placeholder path or go straight to the wrapped adapter, keyed on
 * VIEW_TYPE_EMPTY. Each observer the RecyclerView registers here also gets a forwarding observer
 * on the adapter wrapped at that moment. The adapter to forward from must therefore be wrapped
 * before this one is attached to the list.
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

public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the placeholder row; the wrapped adapter must not use -1024 for its own rows,
     * or onCreateViewHolder would give them a placeholder holder.
     */
    public static final int VIEW_TYPE_EMPTY = -1024;

    /**
     * Layout for the placeholder; 0 selects the default layout R.layout.q7 in
     * createEmptyViewHolder.
     */
    private final int emptyResId;

    private View.OnClickListener emptyClickListener;

    public RecyclerAdapter wrappedAdapter;

    // The wrapped adapter the observers were registered on, so they are unregistered from it.
    private RecyclerAdapter observedAdapter;

    // The observer put on observedAdapter for each list's, so that one is unregistered from it.
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> observedObservers =
            new HashMap<>();

    /**
     * True makes the whole placeholder row clickable; false limits clicks to the view found by id
     * R.id.s3.
     */
    private boolean allClick;

    protected Context context;

    protected LayoutInflater inflater;

    public EmptyAdapter(Context context) {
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
        // Example: a wrapped adapter with 7 items gives 7 rows; with 0 items or no adapter at all
        // it gives 1 row, the placeholder.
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
        // The text set in the layout is read back and parsed as HTML on each bind, so markup in
        // the layout string is rendered.
        if (holder.emptyTextView instanceof TextView) {
            CharSequence explainText = ((TextView) holder.emptyTextView).getText();
            ((TextView) holder.emptyTextView).setText(Html.fromHtml(explainText.toString()));
        }
        // The listener is attached when the row is bound and reads emptyClickListener only at
        // click time, so a later setEmptyClickListener changes the target view only after a
        // rebind.
        if (allClick) {
            holder.itemView.setOnClickListener(this::onItemViewClicked);
        } else{
            holder.emptyTextView.setOnClickListener(this::onEmptyTextClicked);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (wrappedAdapter != null) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's type, not the position, picks the path; other holders go to the wrapped
        // adapter, whose final onBindViewHolder in RecyclerAdapter also runs its load-more check.
        if (holder instanceof EmptyViewHolder) {
            bindEmptyViewHolder((EmptyViewHolder) holder);
        } else {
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
    public void setWrappedAdapter(RecyclerAdapter recyclerAdapter) {
        wrappedAdapter = recyclerAdapter;
        notifyDataSetChanged();
    }

    /**
     * Observers are attached to both adapters, so the wrapped adapter's notify calls reach the
     * RecyclerView. Only the adapter wrapped at registration time gets them.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Overwritten on every registration, so the latest call decides which adapter unregister
        // detaches from.
        observedAdapter = wrappedAdapter;
        if (wrappedAdapter != null) {
            final RecyclerAdapter adapter = wrappedAdapter;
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
                    // Trace: the wrapped adapter goes from 0 to 5 items and reports an insert of
                    // 5; its count 5 equals 5, so it was empty before, and the list, which showed
                    // 1 placeholder row, gets a full change instead of an insert that would imply
                    // 6 rows.
                    if (adapter.getItemCount() == itemCount) {
                        observer.onChanged();
                    } else {
                        observer.onItemRangeInserted(positionStart, itemCount);
                    }
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // Removing the last rows leaves the wrapped adapter at 0, where this adapter
                    // reports 1 placeholder row, so a plain removal notice would not match the new
                    // count.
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
            observedAdapter.unregisterAdapterDataObserver(observedObservers.remove(observer));
        }
    }

    public EmptyAdapter(Context context, int emptyResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.emptyResId = emptyResId;
    }

    protected EmptyViewHolder createEmptyViewHolder(ViewGroup parent) {
        // Inflated with the parent for layout parameters but not attached, since the RecyclerView
        // adds the row itself.
        return new EmptyViewHolder(
                inflater.inflate(
                        emptyResId == 0 ? R.layout.q7 : emptyResId,
                        parent,
                        false));
    }

    public RecyclerAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public boolean isWrappedAdapterEmpty() {
        // Reads the wrapped adapter directly, so unlike getItemCount it requires a non-null
        // wrapped adapter.
        return wrappedAdapter.getItemCount() == 0;
    }

    /**
     * 占位布局
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by id R.id.s3 when the holder is built; it gets the HTML text only if it is a
         * TextView.
         */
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
