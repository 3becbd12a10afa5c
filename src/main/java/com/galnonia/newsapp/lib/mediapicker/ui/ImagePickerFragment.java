/*
 * Lets the user pick images from device folders or take a new photo, and returns the selection to
 * the caller. After storage permission is granted, MediaDataSource loads folders into
 * FolderAdapter, and the selected folder's images fill the four-column ImageAdapter grid. Folder
 * choice, preview, selection and camera requests arrive as EventBus events, which are only
 * received while the fragment is visible. A captured photo is added to the folder list and the
 * grid, and its first image is auto-selected. Confirming puts the selected ImageItem list into the
 * activity result under KEY_IMAGE_PICKER_DATA.
 */
package com.galnonia.newsapp.lib.mediapicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.SpanClickMovement;

import app.cache.MediaScanner;

import app.image.ImageLoader;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.PermissionUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageFolder;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.data.MediaDataSource;
import com.galnonia.newsapp.lib.mediapicker.ui.adapter.FolderAdapter;
import com.galnonia.newsapp.lib.mediapicker.ui.adapter.ImageAdapter;
import com.galnonia.newsapp.lib.mediapicker.ui.view.PreviewLayout;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.galnonia.newsapp.widget.ExpandLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.Album;

import display.DisplayUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImagePickerFragment extends BaseFragment implements MediaDataSource.ImagesLoadedListener {

    private MediaDataSource mediaDataSource;
    /**
     * Registered in a field initializer so the launcher exists before the fragment starts, as
     * registerForActivityResult requires; it is used only by the Q-and-later camera path.
     */
    private final ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            result -> onTakePictureResult(result)
    );

    private FolderAdapter folderAdapter;
    /**
     * Shared between launchCamera, which sets it, and addCapturedImage, which reads it once
     * TakePicture reports success.
     */
    private Uri cameraUri;

    protected View closeButton;
    protected View folderToggleButton;
    protected View cameraButton;

    public View titleBar;

    public TextView folderNameText;
    public ImageView arrowIcon;

    public TextView confirmText;

    public RecyclerView imageGrid;

    public SmartRefreshLayout imageRefreshLayout;

    public View pickerBar;

    public RecyclerView folderList;

    public SmartRefreshLayout folderRefreshLayout;

    public ExpandLayout folderExpandLayout;

    public PreviewLayout previewLayout;
    public ImageView previewImage;
    public View emptyView;
    public TextView emptyHintText;

    public ImageAdapter imageAdapter;

    public ImagePickerFragment() {
        // Required empty public constructor.
    }

    /**
     * While the folder list is expanded, a back press only collapses it and is consumed; otherwise
     * default back handling runs.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (!hideFolderList()) {
            return super.onBackPressedSupport();
        }
        return true;
    }

    @Override
    protected void initImmersionBar() {
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.G1)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Used as the setup hook after the views are bound: builds both adapters from the arguments,
     * then asks for storage permission, which starts the media load.
     */
    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);

        imageRefreshLayout.setReboundInterpolator(new DecelerateInterpolator());
        folderRefreshLayout.setReboundInterpolator(new DecelerateInterpolator());

        // Arguments are the already chosen images, the selection limit (0 if the key is absent)
        // and an edit flag that defaults to true.
        imageAdapter = new ImageAdapter(
                getArguments().getParcelableArrayList("KEY_IMAGE_PICKER_ALREADY"),
                getArguments().getInt("KEY_IMAGE_PICKER_LIMIT"),
                getArguments().getBoolean("KEY_IMAGE_PICKER_CAN_EDITE_ALREADY", true));
        imageGrid.setLayoutManager(new GridLayoutManager(appContext, 4));
        imageGrid.setAdapter(imageAdapter);
        folderAdapter = new FolderAdapter();
        folderList.setLayoutManager(new LinearLayoutManager(appContext));
        folderList.setAdapter(folderAdapter);
        // The result is routed to onStoragePermissionResult, so folders load only after permission
        // is granted.
        PermissionHelper.requestPermissions(mActivity, "3", result -> onStoragePermissionResult(result));

        // Sets the confirm button's initial label; the event argument is never read, so null is
        // acceptable, but imageAdapter must already exist.
        onImageSelectEvent(null);
    }

    /**
     * A denied permission only shows a toast, which leaves the grid and the folder list empty.
     */
    private void onStoragePermissionResult(Boolean result) {
        if (result) {
            mediaDataSource = new MediaDataSource(getActivity());
            mediaDataSource.loadImages(this);
        } else {
            ToastUtil.showToast(R.string.u1);
        }
    }

    /**
     * A non-empty list fills the folder adapter and shows its selected folder; an empty list
     * switches to the empty-state view with a camera link.
     */
    @Override
    public void onImagesLoaded(ArrayList<ImageFolder> imageFolders) {
        if (imageFolders.size() > 0) {
            folderAdapter.setFolders(imageFolders);
            showImageGrid();
        } else {
            showEmptyState();
        }
    }

    /**
     * Cancels any load still in progress so onImagesLoaded does not touch views that have been
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mediaDataSource != null) {
            mediaDataSource.cancelLoading();
        }
    }

    /**
     * Collapses the folder list before showing the chosen folder's images.
     */
    @Subscribe
    public void onFolderSelectEvent(EventFactory.ImageFolderEvent event) {
        hideFolderList();
        showFolder(event.imageFolder);
    }

    /**
     * Loads the item's path into the preview image, fitted with centerInside, and collapses the
     * preview layout when needExpand is set.
     */
    @Subscribe
    public void onImagePickerPreEvent(EventFactory.ImageItemEvent event) {
        ImageLoader.getInstance()
                .displayUrlWithOptions(event.imageItem.getPath(), previewImage,
                        ImageLoader.optionsWithTransition().centerInside());

        if (event.needExpand) {
            previewLayout.collapse();
        }
    }

    /**
     * Recomputes the confirm label from the adapter's current selection; the event's contents are
     * ignored. For example, three selected images give the counted label in red with a 10dp right
     * margin, and zero give the default label and color with 15dp.
     */
    @Subscribe
    public void onImageSelectEvent(EventFactory.ImageSelectEvent event) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) confirmText.getLayoutParams();

        int selectedCount = imageAdapter.getSelectedImages().size();
        if (selectedCount > 0) {
            confirmText.setText(getString(R.string.J3, String.valueOf(selectedCount)));
            confirmText.setTextColor(Color.parseColor("#E8001D"));
            layoutParams.rightMargin = DisplayUtils.dp2px(10f, requireContext());
        } else {
            confirmText.setText(R.string.E8);
            confirmText.setTextColor(getColorValue(R.color.c1));
            layoutParams.rightMargin = DisplayUtils.dp2px(15f, requireContext());
        }
        // The modified params are set again so the new margin is applied on the next layout.
        confirmText.setLayoutParams(layoutParams);
    }

    /**
     * 拍照之后的回调
     *
     * @param result 是否拍照成功
     */
    private void onTakePictureResult(Boolean result) {
        if (result) {
            addCapturedImage();
        }
    }

    /**
     * 权限申请的回调
     *
     * @param result 是否授权
     */
    private void onCameraPermissionResult(Boolean result) {
        if (result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                launchCamera();
            } else {
                takePicture();
            }
        } else {
            if (PermissionUtils
                    .hasPermanentlyDenied(appContext, PermissionHelper.CAMERA_PERMISSIONS)) {
                UiUtils
                        .showConfirmDialogOne(appContext);
            } else {
                ToastUtil.showShortToast(R.string.q5);
            }
        }
    }

    /**
     * 相机拍照之后的回调
     *
     * @param path 拍照得到的图片的路径
     */
    private void onImageCaptured(String path) {
        folderAdapter.addImage(MediaDataSource.createImageItemFromPath(path));

        showImageGrid();
        imageAdapter.selectFirstImage();
        onImageSelectEvent(null);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        mActivity.sendBroadcast(intent);
    }

    public static ImagePickerFragment newInstance(Bundle bundle) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * cameraUri is stored before launch so the result callback can find the image; if no Uri could
     * be created, the camera is not launched.
     */
    private void launchCamera() {
        Uri imageUri = createImageUri();
        cameraUri = imageUri;
        if (imageUri != null) {
            takePictureLauncher.launch(imageUri);
        }
    }

    /**
     * Showing the folder whose name is already in the title appends its images to the grid. Any
     * other folder replaces the grid contents, updates the title, previews its first image (so the
     * folder must hold at least one) and expands the preview.
     */
    private void showFolder(ImageFolder imageFolder) {
        if (!TextUtils.equals(folderNameText.getText(), imageFolder.getName())) {
            imageAdapter.setImages(imageFolder.getImages());

            folderNameText.setText(imageFolder.getName());

            onImagePickerPreEvent(new EventFactory()
                    .createImageItemEvent(imageFolder.getImages().get(0), false));
            previewLayout.expand();
        } else {
            imageAdapter.appendImages(imageFolder.getImages());
        }
    }

    /**
     * Displays whichever folder FolderAdapter reports as selected, and restores the picker bar,
     * the arrow and the grid that the empty state hides.
     */
    private void showImageGrid() {
        ImageFolder imageFolder = folderAdapter.getSelectedFolder();

        showFolder(imageFolder);

        pickerBar.setVisibility(View.VISIBLE);
        arrowIcon.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The arrow is hidden here, which makes toggleFolderList a no-op while there are no folders;
     * the picker bar is INVISIBLE rather than GONE, so its space is kept.
     */
    private void showEmptyState() {
        hideFolderList();

        pickerBar.setVisibility(View.INVISIBLE);
        arrowIcon.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        folderNameText.setText(R.string.D3);
        SpannableString spannableString = new SpannableString(getString(R.string.G3));
        // Characters 6 to 10 of the hint become a link without an underline that opens the camera;
        // the same range also gets the accent color.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                openCamera();
            }

        }, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColorValue(R.color.U0)), 6, 10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyHintText.setText(spannableString);
        // SpanClickMovement is what makes the ClickableSpan respond to taps.
        emptyHintText.setMovementMethod(SpanClickMovement.getInstance());
    }

    /**
     * Returns whether there was an expanded list to collapse, which lets the back handler decide
     * whether to consume the press.
     */
    private boolean hideFolderList() {
        if (folderExpandLayout.isExpanded()) {
            folderExpandLayout.collapse();
            arrowIcon.setSelected(false);
            return true;
        }
        return false;
    }

    private void takePicture() {
        Album.camera(mActivity)
                .image()
                .onResult(this::onImageCaptured)
                .start();
    }

    /**
     * Builds a file in the app's external Pictures directory, named with a yyyyMMdd_HHmmss
     * timestamp, creating the directory if needed; returns null unless that location's storage
     * state is mounted.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File storageDir = AppContext.getContext()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdir();
        }

        File imageFile = new File(storageDir, timeStamp);
        String path = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(path)) {
            return null;
        } else {
            return imageFile;
        }
    }

    /**
     * Inserts an empty MediaStore image row on external storage when it is mounted, otherwise on
     * internal storage; the returned Uri may be null.
     */
    private Uri createImageUri() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } else {
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    new ContentValues());
        }
    }

    /**
     * Requests permissions through PermissionHelper with key "2" and passes the outcome to
     * onCameraPermissionResult.
     */
    @Subscribe
    public void onImageTakeEvent(EventFactory.ImageTakeEvent event) {
        PermissionHelper.requestPermissions(mActivity, "2", result -> onCameraPermissionResult(result));
    }

    /**
     * Same follow-up as onImageCaptured, but the item is built from cameraUri and the scan goes
     * through MediaScanner.
     */
    public void addCapturedImage() {
        folderAdapter.addImage(MediaDataSource.createImageItemFromUri(cameraUri));

        showImageGrid();
        imageAdapter.selectFirstImage();
        onImageSelectEvent(null);

        MediaScanner.scanMediaUri(mActivity, cameraUri);
    }

    public void popBackStack() {
        finishSelf();
    }

    /**
     * Throttled with the camera button's id as the key, so the toolbar button and the empty-state
     * link share a single throttle window.
     */
    public void openCamera() {
        if (ClickThrottle.isFastClick(R.id.P3)) {
            return;
        }
        onImageTakeEvent(new EventFactory().createImageTakeEvent());
    }

    private void showFolderList() {
        if (!folderExpandLayout.isExpanded()) {
            folderExpandLayout.expand();
            arrowIcon.setSelected(true);
        }
    }

    /**
     * Ignored while the arrow is not visible, which is the case in the empty state.
     */
    public void toggleFolderList() {
        if (arrowIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        if (folderExpandLayout.isExpanded()) {
            hideFolderList();
        } else {
            showFolderList();
        }
    }

    /**
     * Does nothing if no images are selected; otherwise it sets the result before triggering back,
     * so the caller receives the list.
     */
    public void confirmSelection() {
        ArrayList<ImageItem> images = imageAdapter.getSelectedImages();
        if (images.size() > 0) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA", images);
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.onBackPressed();
        }
    }

    /**
     * Together with onSupportVisible, this limits EventBus delivery to the periods when the
     * fragment is visible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h6;
    }

    /**
     * Looks up every view field and wires the close, confirm, folder-toggle and camera buttons to
     * their handlers.
     */
    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);

        titleBar = rootView.findViewById(R.id.F3);

        folderNameText = rootView.findViewById(R.id.O3);

        arrowIcon = rootView.findViewById(R.id.M3);

        confirmText = rootView.findViewById(R.id.S3);

        imageGrid = rootView.findViewById(R.id.W3);

        imageRefreshLayout = rootView.findViewById(R.id.Y3);

        pickerBar = rootView.findViewById(R.id.R3);

        folderList = rootView.findViewById(R.id.X3);

        folderRefreshLayout = rootView.findViewById(R.id.Z3);

        folderExpandLayout = rootView.findViewById(R.id.L3);

        previewLayout = rootView.findViewById(R.id.T3);
        previewImage = rootView.findViewById(R.id.U3);
        emptyView = rootView.findViewById(R.id.Q3);
        emptyHintText = rootView.findViewById(R.id.a4);

        closeButton = rootView.findViewById(R.id.K3);
        closeButton.setOnClickListener(this::onCloseClick);

        confirmText.setOnClickListener(this::onConfirmClick);
        folderToggleButton = rootView.findViewById(R.id.N3);
        folderToggleButton.setOnClickListener(this::onFolderToggleClick);

        cameraButton = rootView.findViewById(R.id.P3);
        cameraButton.setOnClickListener(this::onCameraClick);

    }

    private void onCameraClick(View view) {
        openCamera();
    }

    private void onCloseClick(View view) {
        popBackStack();
    }

    private void onConfirmClick(View view) {
        confirmSelection();
    }

    private void onFolderToggleClick(View view) {
        toggleFolderList();
    }
}
