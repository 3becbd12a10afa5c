/*
 * Shows a grid whose first cell is an "add" button, stored as a null entry, followed by video
 * items, and keeps an ordered selection capped at maxCount plus one "current" item. Items passed
 * to the constructor count as initially selected: they keep an enabled order label and toggling
 * them never removes them. setItems rebuilds the list, makes the first video current, and starts
 * an Rx chain that creates thumbnails for items without a usable contentUrl, refreshing once that
 * chain delivers results. Clicks on cells change the selection or the current item and post events
 * on the default EventBus, and every change redraws all rows with notifyDataSetChanged.
 */
package com.galnonia.newsapp.lib.mediapicker.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.mediapicker.data.MediaDataSource;
import com.bratetia.player.util.PlayerUtils;

import app.cache.RxCacheHelper;

import app.image.ImageLoader;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType chooses the view type only by whether the entry is null, so a null entry
     * anywhere in items is drawn as an add button.
     */
    private static final int VIEW_TYPE_ADD = 4;
    private static final int VIEW_TYPE_VIDEO = 8;

    private final ArrayList<VideoItem> items = new ArrayList<>();//列表数据，首位为添加按钮
    /**
     * The order of this list gives the 1-based number shown on each cell, so removing an entry
     * renumbers every later one.
     */
    private final ArrayList<VideoItem> selectedItems = new ArrayList<>();
    /**
     * The caller's list is kept by reference, not copied. When the constructor gets null this
     * stays null and isInitiallySelected returns false for every item.
     */
    @Nullable
    private ArrayList<VideoItem> initialItems;

    private VideoItem selectedItem;//当前选中的item
    private final int maxCount;

    /**
     * Initial items go into selectedItems without the maxCount check that addSelected applies.
     */
    public VideoAdapter(ArrayList<VideoItem> items, int maxCount) {
        //这个是首次进来时列表已选中的数据，有可能是空
        if (items != null) {
            this.initialItems = items;
            this.selectedItems.addAll(items);
        }
        this.maxCount = maxCount;
    }

    /**
     * The list holds only the items that needed thumbnails, so an empty list means nothing changed
     * and no redraw is done.
     */
    private void onInfoLoaded(List list) throws Exception {
        if (list.size() > 0) {
            notifyDataSetChanged();
        }
    }

    private static void onInfoError(Throwable throwable) throws Exception {

    }

    /**
     * Only the list passed in is scanned, not the adapter's items. The chain is not kept, so it
     * cannot be cancelled and may still finish after the adapter is no longer shown.
     */
    @SuppressLint("CheckResult")
    private void fetchMissingInfo(Context context, final ArrayList<VideoItem> items) {
        //数据的补充信息
        Observable.fromIterable(items)
                .filter(VideoAdapter::needsInfo)
                .doOnNext(item -> loadInfo(context, item))
                .compose(RxCacheHelper.ioToMainTransformer())
                .toList()
                .subscribe(this::onInfoLoaded, VideoAdapter::onInfoError);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one, or a path whose file is gone,
     * makes the item need a thumbnail.
     */
    private static boolean needsInfo(final VideoItem item) throws Exception {
        return TextUtils.isEmpty(item.contentUrl) || !(new File(item.contentUrl).exists());
    }

    /**
     * Overwrites the item's contentUrl with the thumbnail path. The item object is shared with
     * items, so the next bind sees the change.
     */
    private static void loadInfo(Context context, final VideoItem item) throws Exception {
        final String url = MediaDataSource.getOrCreateThumbnail(context, item);
        item.setContentUrl(url);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        VideoItem item = items.get(position);
        return item == null ? VIEW_TYPE_ADD : VIEW_TYPE_VIDEO;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            bindVideoHolder(holder, position);
        }
    }

    private void bindVideoHolder(VideoViewHolder holder, int position) {
        final VideoItem item = items.get(position);

        ImageLoader.getInstance().displayUrlWithOptions(item.getPath(), holder.thumbnail, new DisplayOptions().setForceShow(true));
        // This pair of states is read back by toggleSelection. For example, with selectedItems [A,
        // B] and initialItems [A], A is enabled and not selected with label "1", and B is selected
        // and disabled with label "2".
        holder.orderText.setSelected(isSelected(item) && !isInitiallySelected(item));
        holder.orderText.setEnabled(isInitiallySelected(item));
        holder.orderText.setText(getSelectionLabel(item));

        holder.selectedMark.setVisibility(isCurrent(item) ? View.VISIBLE : View.GONE);

        // The duration is cast to int before formatting, so a value above Integer.MAX_VALUE would
        // wrap.
        holder.durationText.setText(PlayerUtils.formatDuration((int) item.getDuration()));

        // The click handlers read the item back from this tag instead of looking it up by adapter
        // position.
        holder.itemView.setTag(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.A4, parent, false);
            holder = new AddHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.U5, parent, false);
            holder = new VideoViewHolder(view);
        }
        return holder;
    }


    /**
     * When the limit is reached, a toast naming maxCount is shown and the item is not added. No
     * redraw happens here; callers do it.
     */
    private void addSelected(VideoItem item) {
        if (selectedItems.size() < maxCount) {
            selectedItems.add(item);
        } else {
            ToastUtil.show(AppContext.getContext().getString(R.string.N3, String.valueOf(maxCount)));
        }
    }

    /**
     * selectedItem stays current after removal. If it is null or not in the selection, nothing is
     * removed but the list still redraws.
     */
    public void removeCurrent() {
        //从已选中列表移除当前项
        selectedItems.remove(selectedItem);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the old data is kept. An empty list shows only the add cell and
     * leaves the previous current item in place.
     */
    public void setItems(Context context, ArrayList<VideoItem> list) {
        if (list != null) {
            items.clear();
            items.add(null);
            items.addAll(list);
            if (list.size() > 0) {
                selectedItem = list.get(0);
            }
            fetchMissingInfo(context, list);
            notifyDataSetChanged();
        }
    }

    /**
     * New items are inserted right after the add cell, so the newest video comes first. The item
     * becomes current even when addSelected refuses it because the limit is reached.
     */
    public void addItem(VideoItem item) {
        if (items.size() == 0) {
            items.add(null);
        }
        items.add(1, item);
        selectedItem = item;
        addSelected(item);
        notifyDataSetChanged();
    }

    private boolean isInitiallySelected(VideoItem item) {
        return initialItems != null && initialItems.contains(item);
    }

    /**
     * Matches with equals, so an equal but distinct VideoItem also counts as current.
     */
    private boolean isCurrent(VideoItem item) {
        return selectedItem != null && selectedItem.equals(item);
    }

    private boolean isSelected(VideoItem item) {
        return selectedItems.contains(item);
    }

    /**
     * For example, an item at index 0 of selectedItems gets "1". An item not selected gets an
     * empty label.
     */
    private String getSelectionLabel(VideoItem item) {
        int index = selectedItems.indexOf(item);
        if (index >= 0) {
            ++index;
            return String.valueOf(index);
        } else {
            return "";
        }
    }

    public VideoItem getCurrent() {
        return selectedItem;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change what the adapter draws
     * and counts.
     */
    public ArrayList<VideoItem> getSelected() {
        return selectedItems;
    }

    //添加按钮
    class AddHolder extends RecyclerView.ViewHolder {
        protected View addButton;

        public AddHolder(View view) {
            super(view);
            bindView(view);
        }

        /**
         * Clicking only posts the add-media event. The adapter's data does not change until a
         * caller adds an item.
         */
        public void bindView(View view) {
            addButton = view.findViewById(R.id.e7);
            addButton.setOnClickListener(this::onAddClick);
        }

        private void onAddClick(View v) {
            openPicker();

        }

        public void openPicker() {
            EventFactory eventFactory = new EventFactory();
            Object event = eventFactory.createAddMediaEvent();
            EventBus.getDefault().post(event);
        }
    }

    //视频项
    class VideoViewHolder extends RecyclerView.ViewHolder {
        protected View checkBox;
        public ImageView thumbnail;
        public TextView durationText;
        public TextView orderText;
        public View selectedMark;

        public VideoViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View itemView) {
            this.thumbnail = itemView.findViewById(R.id.S5);

            this.selectedMark = itemView.findViewById(R.id.T5);
            this.durationText = itemView.findViewById(R.id.k8);
            this.orderText = itemView.findViewById(R.id.U5);
            this.checkBox = itemView.findViewById(R.id.V5);

            checkBox.setOnClickListener(this::onCheckBoxClick);
            thumbnail.setOnClickListener(this::onThumbnailClick);
        }

        private void onCheckBoxClick(View v) {
            toggleSelection();
        }

        private void onThumbnailClick(View v) {
            playItem();
        }

        /**
         * Makes the tapped item current without changing the selection, then redraws every row so
         * the current mark moves.
         */
        public void playItem() {
            final VideoItem item = (VideoItem) this.itemView.getTag();
            selectedItem = item;
            EventFactory eventFactory = new EventFactory();
            Object event = eventFactory.createVideoItemEvent(item);
            EventBus.getDefault().post(event);
            notifyDataSetChanged();
        }

        /**
         * Always makes the item current and posts a selection-changed event. A video-switch event
         * is posted only when selecting, or when the item is initially selected.
         */
        public void toggleSelection() {
            final VideoItem item = (VideoItem) this.itemView.getTag();
            // Reads the state set in bindVideoHolder. Only an item that is neither
            // selected-and-new nor initially selected gets select == true. Initial items are
            // enabled, so they take the remove branch, where the check below keeps them selected.
            final boolean select = !(this.orderText.isSelected() || this.orderText.isEnabled());
            if (select) {
                addSelected(item);
            } else {
                if (!isInitiallySelected(item)) {
                    selectedItems.remove(item);
                }
            }
            selectedItem = item;

            if (select || isInitiallySelected(item)) { //移除选中时不发送视频切换事件
                EventFactory eventFactory = new EventFactory();
                Object event = eventFactory.createVideoItemEvent(item);
                EventBus.getDefault().post(event);
            }

            EventFactory eventFactory = new EventFactory();
            Object changedEvent = eventFactory.createSelectionChangedEvent();
            EventBus.getDefault().post(changedEvent);

            notifyDataSetChanged();
        }

    }

}
