/*
 * Shows picked videos with their upload status and keeps an "add" placeholder after them while
 * there are fewer than 10 entries. The list handling matches the image adapter. Binding adds an
 * overlay for each uploadState, built from a mask, status text, progress bar, fail view and
 * completion view. Clicks post EventBus events with 2 as their second argument: add for the
 * placeholder, retry for a failed upload and preview for any other item. A refreshItem call after
 * an item's progress or state changes rebinds just that row.
 */
package com.galnonia.newsapp.ui.mine.leaknews.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.ui.mine.leaknews.state.UploadState;

import java.util.ArrayList;

import media.MediaItem;

import mediaevent.AddMediaEvent;
import mediaevent.MediaDeleteEvent;
import mediaevent.MediaPreviewEvent;
import mediaevent.MediaRetryEvent;

import org.greenrobot.eventbus.EventBus;

import app.image.ImageLoader;

public class VideoLeakAdapter extends BaseLeakAdapter<VideoLeakAdapter.ViewHolder> {

    private final static String EMPTYADD_TAG = "emptyAdd";
    /**
     * Cap on entries, counting the placeholder, so the "add" tile disappears once 10 videos are
     * present.
     */
    private static final int maxCount = 10;
    private final MediaItem emptyItem = new MediaItem();

    public VideoLeakAdapter(ArrayList<MediaItem> items) {
        super(items);
        emptyItem.tag = EMPTYADD_TAG;
        addEmptyItem();
    }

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
        // The size is read before removal because only a full list, which has no placeholder,
        // needs one put back.
        final int size = this.mediaItems.size();
        boolean shouldAddEmpty = size == maxCount;
        super.removeItem(mediaItem);

        if (shouldAddEmpty && !containsEmptyItem()) {
            addEmptyItem();
            notifyItemInserted(size);
        }
    }

    @Override
    public void setItems(ArrayList<MediaItem> items) {
        super.setItems(items);
        addEmptyItem();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaItem item = mediaItems.get(position);
        // Every overlay is hidden and the default progress drawable restored first, so a recycled
        // holder that last showed a failed item keeps neither its red-state drawable nor its
        // overlays.
        holder.deleteButton.setVisibility(View.GONE);
        holder.maskView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.failView.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.completeView.setVisibility(View.GONE);
        holder.progressBar.setProgressDrawable(holder.getDrawable2(R.drawable.qd));
        holder.thumbnail.setImageDrawable(null);
        if (isEmptyItem(item)) {
            holder.thumbnail.setImageDrawable(ContextCompat.getDrawable(holder.thumbnail.getContext(),R.drawable.h9));
            // The placeholder gets no delete button, no progress and no status text, only the add
            // image.
            holder.thumbnail.setClickable(true);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            DisplayOptions displayOptions = (DisplayOptions) new DisplayOptions()
                    .setDot9Png(true)
                    .placeholder(R.drawable.O8)
                    .setForceShow(true);
            ImageLoader.getInstance().displayUriWithOptions(item.uri, holder.thumbnail, displayOptions);
            // progress is rounded to the nearest integer for the bar, so 42.6 shows as 43.
            holder.progressBar.setProgress(Math.round(item.progress));
            // States without a case below show only the thumbnail and the delete button.
            switch (item.uploadState) {
                case FAIL:
                    holder.statusText.setText(R.string.p0);
                    holder.progressBar.setProgressDrawable(holder.getDrawable2(R.drawable.rd));
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.failView.setVisibility(View.VISIBLE);
                    holder.maskView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case WAIT:
                    holder.statusText.setText(R.string.h9);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.maskView.setVisibility(View.VISIBLE);
                    break;
                case UPLOADING:
                    // The status text shows the rounded percentage, so a progress of 7.4 reads
                    // "7%".
                    holder.statusText.setText(Math.round(item.progress) + "%");
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.maskView.setVisibility(View.VISIBLE);
                    break;
                case COMPLETED:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.completeView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private boolean isEmptyItem(MediaItem item) {
        return TextUtils.equals(item.tag, EMPTYADD_TAG);
    }

    @Override
    public int getItemCount() {
        return this.mediaItems.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.Z6, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, deleteButton;
        public View maskView, failView, completeView;
        public ProgressBar progressBar;
        public TextView statusText;

        ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View itemView) {
            thumbnail = itemView.findViewById(R.id.ml);
            deleteButton = itemView.findViewById(R.id.Yk);
            maskView = itemView.findViewById(R.id.il);
            progressBar = itemView.findViewById(R.id.gl);
            failView = itemView.findViewById(R.id.Zk);
            statusText = itemView.findViewById(R.id.kl);
            completeView = itemView.findViewById(R.id.jl);
            deleteButton.setOnClickListener(this::onDeleteButtonClick);
            thumbnail.setOnClickListener(this::onImageClick);
        }

        public void onDeleteClick(View v) {
            // The throttle key is the view id constant, so clicks on delete buttons in different
            // rows count as the same click.
            if (ClickThrottle.isFastClick(R.id.Yk)) {
                return;
            }
            if (getAdapterPosition() == -1) return;
            EventBus.getDefault().post(new MediaDeleteEvent(mediaItems.get(getAdapterPosition()), 2));
        }

        public void onThumbnailClick(View v) {
            if (ClickThrottle.isFastClick(R.id.ml)) {
                return;
            }
            // Lookup through the live adapter position, because the holder's original position may
            // be out of date after removals.
            if (getAdapterPosition() == -1) return;
            MediaItem item = mediaItems.get(getAdapterPosition());
            if (isEmptyItem(item)) {
                EventBus.getDefault().post(new AddMediaEvent(2));
            } else if (item.uploadState == UploadState.FAIL) {
                EventBus.getDefault().post(new MediaRetryEvent(item, 2));
            } else {
                EventBus.getDefault().post(new MediaPreviewEvent(item, 2, v));
            }
        }

        private void onDeleteButtonClick(View v) {
            onDeleteClick(v);
        }

        private void onImageClick(View v) {
            onThumbnailClick(v);
        }

        /**
         * Looks up resources through the item view's context, so it works only after the holder
         * has its itemView.
         */
        Drawable getDrawable2(int res) {
            return itemView.getContext().getResources().getDrawable(res);
        }
        String getString2(int res, Object... args) {
            return itemView.getContext().getString(res, args);
        }
       
    }
}
