/*
 * Holds the image folders shown in a folder list, together with one selected folder marked by a
 * check view. setFolders replaces the list and keeps the selection on the matching new object,
 * while addImage prepends an image to the first folder, creating it if the list is empty. Each row
 * shows the folder's first image as a cover, its name and image count. A tap posts an
 * ImageFolderEvent on EventBus, then moves the selection to the tapped folder.
 */
package com.galnonia.newsapp.lib.mediapicker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageFolder;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FolderAdapter extends RecyclerView.Adapter {

    private final ArrayList<ImageFolder> mFolders = new ArrayList<>();

    /**
     * Compared with equals in onBindViewHolder to decide which row shows the selected mark.
     */
    private ImageFolder mSelectedFolder;

    public void addImage(ImageItem image) {
        // With no folders yet, a single folder with path "/" and a resource name is created around
        // this image. Otherwise the image is inserted at the head of the first folder's list,
        // which becomes the selected folder.
        if (mFolders.size() == 0) {
            ImageFolder imageFolder = new ImageFolder();
            imageFolder.name = AppContext.getContext().getString(R.string.C3);
            imageFolder.path = "/";
            imageFolder.cover = image;
            ArrayList<ImageItem> imageItems = new ArrayList<>();
            imageItems.add(image);
            imageFolder.images = imageItems;
            mSelectedFolder = imageFolder;
            mFolders.add(imageFolder);
        } else {
            ImageFolder imageFolder = mFolders.get(0);
            imageFolder.getImages().add(0, image);
            mSelectedFolder = imageFolder;
        }
        notifyDataSetChanged();
    }

    public void setSelectedFolder(ImageFolder selectedFolder) {
        // The equals check skips a full refresh when the same folder is chosen again; a null
        // argument throws here.
        if (!selectedFolder.equals(mSelectedFolder)) {
            mSelectedFolder = selectedFolder;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置相册文件夹;
     */
    public void setFolders(ArrayList<ImageFolder> folders) {
        if (folders != null) {
            int oldFoldersSize = mFolders.size();
            int foldersSize = folders.size();
            mFolders.clear();
            mFolders.addAll(folders);
            // The selection is moved to the equal folder in the new list, so later state and
            // equality checks use the object the rows are bound to.
            if (mSelectedFolder != null) {
                for (ImageFolder f : folders) {
                    if (f.equals(mSelectedFolder)) {
                        mSelectedFolder = f;
                    }
                }
            }
            if (mSelectedFolder == null) {
                // With no previous selection, the first new folder is selected, so the list must
                // be non-empty in that case.
                mSelectedFolder = folders.get(0);
            }
            // If the list grew, the old positions are refreshed and the rest inserted; otherwise
            // the whole list is refreshed.
            if (foldersSize > oldFoldersSize) {
                // For example, going from 3 to 5 folders refreshes rows 0 to 2 and inserts 2 rows
                // starting at row 3.
                notifyItemRangeChanged(0, oldFoldersSize);
                notifyItemRangeInserted(oldFoldersSize, foldersSize - oldFoldersSize);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        ImageFolder imageFolder = mFolders.get(position);
        holder.selectedMark.setVisibility(imageFolder.equals(mSelectedFolder) ? View.VISIBLE : View.GONE);
        // The cover is the folder's first image, so each bound folder needs at least one image.
        ImageLoader.getInstance().displayUriWithOptions(imageFolder.getImages().get(0).uri, holder.coverImage,
                new DisplayOptions().setForceShow(true));
        holder.nameText.setText(imageFolder.getName());
        holder.countText.setText(String.valueOf(imageFolder.getImages().size()));
        // The tag carries the folder to the click handler, which reads it back from the row view.
        holder.itemView.setTag(imageFolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.y4, parent, false);
        return new FolderViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    /**
     * 获取文件夹集合的第一个元素;
     */
    public ImageFolder getFirstFolder() {
        return mFolders.get(0);
    }

    /**
     * 获取当前选择的文件夹;
     */
    public ImageFolder getSelectedFolder() {
        return mSelectedFolder;
    }

    class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView coverImage;
        public TextView nameText;
        public TextView countText;
        public View selectedMark;

        public FolderViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            itemView.setOnClickListener(this);
        }

        public void bindViews(View view) {
            coverImage = view.findViewById(R.id.P5);
            nameText = view.findViewById(R.id.Q5);
            countText = view.findViewById(R.id.O5);
            selectedMark = view.findViewById(R.id.R5);
        }

        @Override
        public void onClick(View view) {
            if (ClickThrottle.isFastClick(view.getId())) {
                return;
            }
            // The event is posted before the local selection changes, so subscribers get the
            // tapped folder while this adapter still marks the old one.
            ImageFolder clickedFolder = (ImageFolder) view.getTag();
            EventBus.getDefault().post(new EventFactory().createImageFolderEvent(clickedFolder));
            setSelectedFolder(clickedFolder);
        }
    }
}
