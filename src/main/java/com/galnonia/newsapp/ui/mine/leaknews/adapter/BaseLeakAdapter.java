/*
 * Keeps its own copy of the media list behind a RecyclerView adapter and removes, refreshes or
 * replaces entries by item identity, while subclasses bind the views and manage a placeholder
 * entry.
 */
package com.galnonia.newsapp.ui.mine.leaknews.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import media.MediaItem;

public abstract class BaseLeakAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    ArrayList<MediaItem> mediaItems;

    BaseLeakAdapter(ArrayList<MediaItem> mediaItems) {
        this.mediaItems = new ArrayList<>(mediaItems);
    }

    /**
     * The item must be in the list, because the position from indexOf is used as is for both the
     * removal and the notification.
     */
    public void removeItem(MediaItem mediaItem) {
        int index = this.mediaItems.indexOf(mediaItem);
        this.mediaItems.remove(index);
        notifyItemRemoved(index);
    }

    public void refreshItem(MediaItem mediaItem) {
        int index = this.mediaItems.indexOf(mediaItem);
        notifyItemChanged(index);
    }

    public void setItems(ArrayList<MediaItem> items) {
        this.mediaItems = new ArrayList<>(items);
    }
}
