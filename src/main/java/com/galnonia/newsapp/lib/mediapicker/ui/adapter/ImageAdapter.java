/*
 * Shows a grid of images for selection, with a null entry at position 0 drawn as a camera tile.
 * selectedImages keeps the pick order that drives each tile's number, and lockedImages holds
 * preselected images that cannot be unselected. lastSelected marks the image under preview. View
 * holders change this shared state and post EventBus events for camera, preview and selection
 * changes, then refresh the whole grid.
 */
package com.galnonia.newsapp.lib.mediapicker.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 照片媒体适配器;
 */

public class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Arbitrary distinct view type codes; getItemViewType returns TYPE_CAMERA for the null
     * placeholder and TYPE_IMAGE for real images.
     */
    private static final int TYPE_CAMERA = 4;
    private static final int TYPE_IMAGE = 8;
    private final int selectionLimit;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Starts empty and is never set to null by the constructor, so bindImageItem can call contains
     * on it directly.
     */
    private ArrayList<ImageItem> lockedImages = new ArrayList<>();
    private ImageItem lastSelected;

    public ImageAdapter(ArrayList<ImageItem> already, int limit, boolean editableItemsOnly) {
        // Already-chosen images start out selected. When editableItemsOnly is false, the passed
        // list itself becomes the locked list, so those images keep their selection.
        if (already != null) {
            selectedImages.addAll(already);
            if (!editableItemsOnly) {
                lockedImages = already;
            }
        }
        selectionLimit = limit;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (images.get(position) == null) {
            return TYPE_CAMERA;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ImageViewHolder) {
            bindImageItem((ImageViewHolder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CAMERA) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.A4, parent, false);
            holder = new CameraViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.z4, parent, false);
            holder = new ImageViewHolder(view);
        }
        return holder;
    }

    public void appendImages(ArrayList<ImageItem> images) {
        if (images != null) {
            int oldSize = this.images.size();
            // The new count includes the camera placeholder. Going from 0 to 10 images gives
            // newSize 11 and inserts 11 rows at 0.
            int newSize = images.size() + 1;
            this.images.clear();
            this.images.add(null);
            this.images.addAll(images);
            // The first real image becomes the current one, so the list passed in must be
            // non-empty.
            lastSelected = images.get(0);
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    /**
     * 返回已选择的相片;
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    /**
     * 若未选择，则默认选择第一张;
     */
    public void selectFirstImage() {
        // Index 1 is the first real image, because index 0 holds the camera placeholder.
        ImageItem imageItem = images.get(1);
        if (!selectedImages.contains(imageItem)) {
            selectedImages.add(imageItem);
            lastSelected = imageItem;
            notifyDataSetChanged();
            // The selection and preview event fire only when the image was not already selected,
            // so repeated calls post nothing.
            EventBus.getDefault().post(new EventFactory().createImageItemEvent(lastSelected, true));
        }
    }

    public void setImages(ArrayList<ImageItem> images) {
        if (images != null) {
            this.images.clear();
            this.images.add(null);
            this.images.addAll(images);
            lastSelected = images.get(0);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取图片的选中序号;
     */
    private String getSelectionLabel(ImageItem imageItem) {
        // Labels are 1-based pick order: the third image picked shows "3". An unselected image
        // gets an empty label.
        int currentIndex = selectedImages.indexOf(imageItem);
        if (currentIndex >= 0) {
            currentIndex++;
            return String.valueOf(currentIndex);
        }
        return "";
    }

    /**
     * 是否为最近的选中;
     */
    private boolean isLastSelected(ImageItem imageItem) {
        Uri imageUri = imageItem.uri;
        // Matching is by URI string, and a null URI on either side never matches.
        Uri selectedUri = lastSelected.uri;
        return selectedUri != null && imageUri != null && selectedUri.toString().equals(imageUri.toString());
    }

    private boolean isLocked(ImageItem imageItem) {
        return lockedImages != null && lockedImages.contains(imageItem);
    }

    /**
     * 标记为未加载;
     */
    private static void unmarkItem(ImageItem imageItem) {
        imageItem.setLoaded(false);
    }

    /**
     * 标记为已加载;
     */
    private static void markItem(ImageItem imageItem) {
        imageItem.setLoaded(true);
    }

    private void bindImageItem(ImageViewHolder viewHolder, int position) {
        ImageItem imageItem = images.get(position);
        // The loader's completion and failure callbacks set the item's loaded flag, which
        // toggleSelection checks before allowing a pick.
        ImageLoader.getInstance().displayUriWithOptions(imageItem.uri, viewHolder.thumbnail,
                ImageLoader.optionsWithTransition().setFailureListener(() -> unmarkItem(imageItem))
                        .setCompleteListener(() -> markItem(imageItem)));
        // Numbers and the locked background appear only in multi-select mode; with a limit of 1
        // every tile uses the plain background.
        if (selectionLimit > 1) {
            viewHolder.indexText.setText(getSelectionLabel(imageItem));
            if (lockedImages.contains(imageItem)) {
                viewHolder.indexText.setBackgroundResource(R.drawable.W8); // 圆圈背景不一致
            } else {
                viewHolder.indexText.setBackgroundResource(R.drawable.V8); // 圆圈背景不一致
            }
        } else {
            viewHolder.indexText.setBackgroundResource(R.drawable.V8);
        }
        // isSelected matches by URI string, while the label and lock checks rely on ImageItem
        // equality.
        viewHolder.indexText.setSelected(isSelected(imageItem));
        viewHolder.currentMark.setVisibility(getSelectedVisibility(imageItem));
        // Locked images get a disabled select button.
        viewHolder.selectButton.setEnabled(!isLocked(imageItem));
        viewHolder.itemView.setTag(imageItem);
    }

    private int getSelectedVisibility(ImageItem imageItem) {
        return isLastSelected(imageItem) ? View.VISIBLE : View.GONE;
    }

    private boolean isSelected(ImageItem imageItem) {
        boolean isSelected;
        isSelected = false;
        for (int index = 0; index < selectedImages.size(); index++) {
            Uri selectedUri = selectedImages.get(index).uri;
            Uri imageUri = imageItem.uri;
            if (selectedUri != null && imageUri != null && selectedUri.toString().equals(imageUri.toString())) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    class CameraViewHolder extends RecyclerView.ViewHolder {
        protected View cameraButton;

        public CameraViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View view) {
            cameraButton = view.findViewById(R.id.e7);
            cameraButton.setOnClickListener(this::onButtonClick);
        }

        public void openCamera() {
            // The photo event is posted only while fewer images than the limit are selected;
            // otherwise a tip naming the limit is shown.
            if (selectedImages.size() < selectionLimit) {
                EventBus.getDefault().post(new EventFactory().createTakePhotoEvent());
            } else {
                ToastUtil.showTipText(itemView.getContext().getString(R.string.F3, String.valueOf(selectionLimit)));
            }
        }

        private void onButtonClick(View view) {
            openCamera();
        }

    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView indexText;
        public View currentMark;
        protected View selectButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View view) {
            thumbnail = view.findViewById(R.id.S5);
            indexText = view.findViewById(R.id.U5);
            currentMark = view.findViewById(R.id.T5);
            selectButton = view.findViewById(R.id.V5);
            selectButton.setOnClickListener(this::onSelectClick);
            thumbnail.setOnClickListener(this::onThumbnailClick);
        }

        private void onSelectClick(View view) {
            toggleSelection();
        }

        private void onThumbnailClick(View view) {
            // A tap on the thumbnail runs the select button's handler, so both views toggle
            // selection.
            selectButton.callOnClick();
        }

        public void previewImage() {
            // Moves the preview mark to this row's item and posts its event with the flag true;
            // the whole grid refreshes so the old mark disappears.
            lastSelected = (ImageItem) itemView.getTag();
            EventBus.getDefault().post(new EventFactory().createImageItemEvent(lastSelected, true));
            notifyDataSetChanged();
        }

        /**
         * 切换选中状态;
         */
        public void toggleSelection() {
            ImageItem imageItem = (ImageItem) itemView.getTag();
            boolean removed = false;
            // The current state comes from the index view, which bindImageItem set from
            // isSelected.
            if (!indexText.isSelected()) {
                if (selectedImages.size() < selectionLimit) {
                    if (imageItem.isLoaded()) {
                        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes; a file of exactly that
                        // size is accepted.
                        if (imageItem.size > (20 * 1024 * 1024)) {
                            ToastUtil.showTipText("不允许添加大于20MB的图片");
                        } else {
                            selectedImages.add(imageItem);
                            indexText.setSelected(true);
                        }
                    } else {
                        ToastUtil.showTip(R.string.x5);
                    }
                } else {
                    ToastUtil.showTipText(thumbnail.getContext().getString(R.string.F3, String.valueOf(selectionLimit)));
                }
            } else {
                // Locked images stay selected; a tap on one only moves the preview mark.
                if (!isLocked(imageItem)) {
                    selectedImages.remove(imageItem);
                    indexText.setSelected(false);
                    removed = true;
                }
            }
            // The current mark moves and the selection-changed event fires even when nothing was
            // added or removed, such as when the limit is reached.
            lastSelected = imageItem;
            EventBus.getDefault().post(new EventFactory().createSelectionChangedEvent());
            // 取消选中时不切换预览
            if (!removed) {
                EventBus.getDefault().post(new EventFactory().createImageItemEvent(lastSelected, false));
            }
            // A full refresh is needed because labels shift: removing the first of three picks
            // turns the others' "2" and "3" into "1" and "2".
            notifyDataSetChanged();
        }

    }
}
