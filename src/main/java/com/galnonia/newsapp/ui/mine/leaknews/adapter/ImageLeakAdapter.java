/*
 * Shows picked images in a grid and keeps an extra "add" placeholder after them while there are
 * fewer than maxCount entries. Clicks go out as EventBus events with 1 as their second argument,
 * and whoever receives them is expected to change the list through removeItem or setItems. The
 * placeholder is a single MediaItem marked by its tag. The constructor, removeItem and setItems
 * each append it again, so the item count always includes it when it is present.
 */
package com.galnonia.newsapp.ui.mine.leaknews.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;

import java.util.ArrayList;

import media.MediaItem;

import mediaevent.AddMediaEvent;
import mediaevent.MediaDeleteEvent;
import mediaevent.MediaPreviewEvent;

import org.greenrobot.eventbus.EventBus;

import app.image.ImageLoader;

public class ImageLeakAdapter extends BaseLeakAdapter<ImageLeakAdapter.ImageViewHolder> {

    /**
     * Tag that marks the placeholder; isEmptyItem compares against it, so real items must not
     * carry this tag.
     */
    protected final static String EMPTYADD_TAG = "emptyAdd";
    /**
     * Upper bound on list entries, counting the placeholder, so at most 9 real images leave no
     * room for the "add" tile.
     */
    protected static int maxCount = 9;
    private final MediaItem emptyItem = new MediaItem();

    public ImageLeakAdapter(ArrayList<MediaItem> items) {
        super(items);
        emptyItem.tag = EMPTYADD_TAG;
        addEmptyItem();
    }

    /**
     * Appends the placeholder only when there is room. With 9 real images the size is 9, which is
     * not below 9, so no tile is added.
     */
    private void addEmptyItem() {
        if (this.mediaItems.size() < maxCount) {
            mediaItems.add(emptyItem);
        }
    }

    private boolean containsEmptyItem() {
        for (MediaItem mediaItem : mediaItems) {
            if (isEmptyItem(mediaItem)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void removeItem(MediaItem mediaItem) {
        // Size is captured before removal: a full list had no placeholder, so taking one item out
        // frees a slot for it.
        final int size = this.mediaItems.size();
        boolean shouldAddEmpty = size == maxCount;
        super.removeItem(mediaItem);

        // The containsEmptyItem check stops a second placeholder when the full list already held
        // one, such as 8 images plus the tile.
        if (shouldAddEmpty && !containsEmptyItem()) {
            addEmptyItem();
            notifyItemInserted(size);
        }
    }

    @Override
    public void setItems(ArrayList<MediaItem> items) {
        super.setItems(items);
        // The base setItems copies the list without notifying, so the placeholder is added here
        // before the full refresh.
        addEmptyItem();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        MediaItem item = mediaItems.get(position);
        // Holders are recycled, so the delete button and the old image are reset before each bind,
        // and the placeholder branch then hides the delete button.
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.image.setImageDrawable(null);
        if (isEmptyItem(item)) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.image.setImageResource(getEmptyImageRes());
            holder.image.setClickable(true);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            DisplayOptions displayOptions = (DisplayOptions) new DisplayOptions()
                    .setDot9Png(true)
                    .placeholder(R.drawable.O8)
                    .setForceShow(true);
            ImageLoader.getInstance().displayUriWithOptions(item.uri, holder.image, displayOptions);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, but EMPTYADD_TAG is not null, so items without a
     * tag never match.
     */
    private boolean isEmptyItem(MediaItem item) {
        return TextUtils.equals(item.tag, EMPTYADD_TAG);
    }

    @Override
    public int getItemCount() {
        return this.mediaItems.size();
    }

    /**
     * Overridable hooks for the placeholder drawable and the item layout, which must still contain
     * the two views that bindViews looks up.
     */
    protected int getEmptyImageRes() {
        return R.drawable.kc;
    }

    protected int getItemLayoutRes() {
        return R.layout.Y6;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutRes(), parent, false));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image, deleteButton;

        ImageViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View itemView) {
            image = itemView.findViewById(R.id.w6);
            deleteButton = itemView.findViewById(R.id.o6);
            deleteButton.setOnClickListener(this::onDeleteButtonClick);
            image.setOnClickListener(this::onImageClick);
        }

        public void onDeleteClick(View v) {
            if (ClickThrottle.isFastClick(v.toString())) {
                return;
            }
            // NO_POSITION (-1) means the holder is no longer bound to an adapter position, so
            // there is no item to act on.
            if (getAdapterPosition() == -1) return;
            EventBus.getDefault().post(new MediaDeleteEvent(mediaItems.get(getAdapterPosition()), 1));
        }

        /**
         * The placeholder asks for more media to be added, and any other item asks for a preview.
         * This click path has no throttle check.
         */
        public void onThumbnailClick(View v) {
            if (getAdapterPosition() == -1) return;
            MediaItem item = mediaItems.get(getAdapterPosition());
            if (isEmptyItem(item)) {
                EventBus.getDefault().post(new AddMediaEvent(1));
            } else {
                EventBus.getDefault().post(new MediaPreviewEvent(item, 1));
            }
        }

        private void onDeleteButtonClick(View v) {
            onDeleteClick(v);
        }

        private void onImageClick(View v) {
            onThumbnailClick(v);
        }
    }
}
