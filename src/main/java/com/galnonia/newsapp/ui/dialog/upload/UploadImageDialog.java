/*
 * Lets the user pick an image with the camera or the system content picker, optionally crop it
 * with UCrop, and hand the result to the target fragment through its onActivityResult before
 * dismissing. newInstance stores the options as arguments, and setupDialogListeners reads them
 * back into fields. A "user" type shows the action button and gets a square crop; other types get
 * a 16:9 crop. Camera and gallery both ask for permission first. The camera then goes through the
 * TakePicture contract or the Album camera, and the gallery result arrives in onActivityResult.
 * isCrop decides whether a picked image is cropped or passed on directly.
 */
package com.galnonia.newsapp.ui.dialog.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.ui.GlTextureLimit;
import com.github.chrisbanes.photoview.PhotoView;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.Album;

import pathutil.UriPathUtils;
import app.cache.CacheManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传图片选择dialog
 */
public class UploadImageDialog extends CompatDialogFragment {

    /**
     * Public so the target fragment can match them. REQUEST_PICK_IMAGE is sent as the request code
     * for uncropped camera files and as the result code for crop results.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_GET_CONTENT = 2;

    private static final int REQUEST_CAMERA = 5001;

    /**
     * These four fields start at their defaults and are filled from the arguments only in
     * setupDialogListeners.
     */
    private boolean isCrop;
    private String dialogType;
    private boolean isUserType;
    /**
     * Read only for the "user" type; other types leave it null.
     */
    private ImageObject imageObject;

    protected View backgroundView;

    public Button actionButton;
    public PhotoView photoView;
    public FrameLayout contentFrame;
    protected View cameraButton;
    protected View albumButton;
    protected View cancelButton;
    /**
     * MediaStore row that the camera writes into. openCamera sets it and onTakePictureResult reads
     * it; it is null when the insert failed.
     */
    private Uri cameraImageUri;

    /**
     * Same as newInstance but with no image for the action button to preview.
     */
    public static UploadImageDialog newInstanceWithCrop(String dialogType, boolean isCrop) {
        return newInstance(dialogType, isCrop, null);
    }

    public static UploadImageDialog newInstance(String dialogType, boolean isCrop, ImageObject imageObject) {
        // Arguments survive fragment recreation by the system, unlike fields set here, so every
        // option goes into the bundle.
        Bundle args = new Bundle();
        args.putBoolean("key_img_is_crop", isCrop);
        args.putString("key_dialog_type", dialogType);
        args.putParcelable("key_upload_pic_type", imageObject);
        UploadImageDialog fragment = new UploadImageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o6;
    }

    @Override
    protected void setupImmersionBar() {
        immersionBar.init();
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        actionButton = rootView.findViewById(R.id.Y8);
        photoView = rootView.findViewById(R.id.zc);
        contentFrame = rootView.findViewById(R.id.Bf);
        cameraButton = rootView.findViewById(R.id.c9);
        albumButton = rootView.findViewById(R.id.b9);
        cancelButton = rootView.findViewById(R.id.ui);
        backgroundView = rootView.findViewById(R.id.F2);
        cameraButton.setOnClickListener(v -> onCameraButtonClick(v));
        albumButton.setOnClickListener(v -> onAlbumButtonClick(v));
        cancelButton.setOnClickListener(v -> onCancelButtonClick(v));
        backgroundView.setOnClickListener(v -> onBackgroundClick(v));
        actionButton.setOnClickListener(v -> onConfirmButtonClick(v));
        photoView.setOnClickListener(v -> onPreviewClick(v));
    }

    private void onBackgroundClick(View view) {
        onDismissClick(view);
    }

    private void onConfirmButtonClick(View view) {
        onConfirmClick();
    }

    private void onPreviewClick(View view) {
        onCloseClick();
    }

    private void onCameraButtonClick(View view) {
        onCameraClick(view);
    }

    private void onAlbumButtonClick(View view) {
        onAlbumClick(view);
    }

    private void onCancelButtonClick(View view) {
        onDismissClick(view);
    }

    public void onCameraClick(View view) {
        // Throttled per view id, so repeated fast taps on the same button start at most one
        // permission request.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        requestCameraPermission();
    }

    /**
     * 当点击取消按钮时触发
     *
     * @param view 取消按钮
     */
    public void onDismissClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        dismiss();
    }

    /**
     * 当点击确认按钮时触发
     */
    public void onConfirmClick() {
        // Called without a view, so it uses the action button's id as the throttle key.
        if (ClickThrottle.isFastClick(R.id.Y8)) {
            return;
        }
        // Wraps the single image into a one-element list and opens the preview at index 0.
        ArrayList<ImageObject> imageObjects = new ArrayList<>();
        imageObjects.add(imageObject);
        PageJumper.showImagePreview(getActivity(), 0, imageObjects);
        dismiss();
    }

    /**
     * 当点击预览图时关闭
     */
    public void onCloseClick() {
        if (ClickThrottle.isFastClick(R.id.zc)) {
            return;
        }
        dismiss();
    }

    /**
     * 打开相册
     *
     * @param view albumButton
     */
    public void onAlbumClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        requestGalleryPermission();
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        // getArguments is non-null for instances made by newInstance. TextUtils.equals is
        // null-safe, so a missing type counts as not "user".
        isCrop = getArguments().getBoolean("key_img_is_crop");
        dialogType = getArguments().getString("key_dialog_type");
        isUserType = TextUtils.equals(dialogType, "user");
        if (isUserType) {
            actionButton.setVisibility(View.VISIBLE);
            imageObject = getArguments().getParcelable("key_upload_pic_type");
        }

    }

    public void startCrop(Uri sourceUri) {
        // Options hide the bottom panel, save JPEG at quality 100 and turn off free-style cropping
        // and the crop frame.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.k1));
        options.setStatusBarColor(getResources().getColor(R.color.k1));
        // 关闭底部面板
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setMaxScaleMultiplier(100f);
        // 关闭自由裁剪
        options.setFreeStyleCropEnabled(false);
        // 关闭裁剪
        options.setShowCropFrame(false);
        // Worked example: if getMaxTextureSize returns 4096, UCrop may load bitmaps of at most
        // 2048.
        options.setMaxBitmapSize(GlTextureLimit.getMaxTextureSize() / 2);
        // 关闭手势控制
        options.setAllowedGestures(0, 0, 3);
        // Output goes to the cache temp dir under a millisecond-timestamp name, so repeated crops
        // get distinct files.
        Uri destinationUri = Uri.fromFile(new File(CacheManager.tempDir(), System.currentTimeMillis() + ".jpg"));
        // The "user" type crops 1:1 and every other type crops 16:9. Either way the result returns
        // to onActivityResult under UCrop.REQUEST_CROP.
        if (isUserType) {
            startActivityForResult(UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withOptions(options)
                    .getIntent(requireContext()), UCrop.REQUEST_CROP);
        } else {
            startActivityForResult(UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(16f, 9f)
                    .withOptions(options)
                    .getIntent(requireContext()), UCrop.REQUEST_CROP);
        }
    }

    /**
     * 拍照结果回调，照片写入 cameraImageUri，成功后进入裁剪
     */
    private final ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onTakePictureResult);

    /**
     * Returns when the camera was cancelled or no row existed. Otherwise the photo always goes to
     * startCrop on this path, without checking isCrop.
     */
    private void onTakePictureResult(Boolean success) {
        if (!success) return;
        if (cameraImageUri == null) return;
        startCrop(cameraImageUri);
    }

    /**
     * Inserts an empty image row into external storage when it is mounted, otherwise into internal
     * storage. insert may return null.
     */
    private Uri createImageUri() {
        String externalState = Environment.getExternalStorageState();
        if (externalState.equals(Environment.MEDIA_MOUNTED)) {
            return requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return requireContext().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private void openCamera() {
        Logger.e("openCamera 1111111111111111");
        cameraImageUri = createImageUri();
        // If no row was created, nothing launches and the dialog stays open.
        if (cameraImageUri != null) {
            takePictureLauncher.launch(cameraImageUri);
        }
    }

    // ==================== 权限管理开始 ====================

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // getActivity is null once the fragment is detached. Returning then keeps PermissionHelper
        // from getting a null activity.
        if (getActivity() == null) return;
        PermissionHelper.requestPermissions(getActivity(), "2", this::onCameraPermissionResult);
    }

    @SuppressLint("CheckResult")
    private void requestGalleryPermission() {
        if (getActivity() == null) return;
        PermissionHelper.requestPermissions(getActivity(), "3", this::onGalleryPermissionResult);
    }

    /**
     * On Android Q and above the MediaStore Uri flow is used; below it, the Album camera returns a
     * file path. A denial only shows a toast and leaves the dialog open.
     */
    private void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                openCamera();
            } else {
                Album.camera(requireContext())
                        .image()
                        .onResult(this::onCameraPathSelected)
                        .onCancel(this::onCameraCancelled)
                        .start();
            }
        } else {
            ToastUtil.showToast(R.string.f9);
        }
    }

    private void onCameraCancelled(String path) {
        dismiss();
    }

    /**
     * The path becomes a file Uri. Without cropping, it reaches the target as REQUEST_PICK_IMAGE
     * with RESULT_OK, in the shape of an activity result.
     */
    private void onCameraPathSelected(String path) {
        File file = new File(path);
        if (isCrop) {
            startCrop(Uri.fromFile(file));
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(file));
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(REQUEST_PICK_IMAGE, Activity.RESULT_OK, intent);
            }
            dismiss();
        }
    }

    private void onGalleryPermissionResult(Boolean granted) {
        if (granted) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQUEST_GET_CONTENT);
        } else {
            ToastUtil.showToast(R.string.f9);
        }
    }
    // ==================== 权限管理结束 ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker or the cropper, just
        // dismisses.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GET_CONTENT:
                    if (isCrop) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // From Q on, the content Uri goes straight to UCrop. Earlier versions
                            // resolve it to a file path first; if there is no path, the switch
                            // breaks and the dialog stays open.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                startCrop(uri);
                            } else {
                                String filePath = UriPathUtils.getPath(getContext(), uri);
                                if (TextUtils.isEmpty(filePath)) {
                                    break;
                                }
                                // 获取选择图片路径
                                startCrop(Uri.fromFile(new File(filePath)));
                            }
                        }
                    } else {
                        // Uncropped gallery picks pass the picker's intent to the target
                        // unchanged, under the target's own request code.
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(), REQUEST_GET_CONTENT, data);
                        }
                        dismiss();
                    }
                    break;
                case REQUEST_CAMERA:
                    if (isCrop) {
                        startCrop(cameraImageUri);
                    } else {
                        Intent intent = new Intent();
                        intent.setData(cameraImageUri);
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(REQUEST_PICK_IMAGE, Activity.RESULT_OK, intent);
                        }
                        dismiss();
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // The crop output travels inside data for the target to read, under the
                    // target's request code.
                    if (getTargetFragment() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), REQUEST_PICK_IMAGE, data);
                    }
                    dismiss();
                    break;
                case UCrop.RESULT_ERROR:
                    ToastUtil.showToast(R.string.f1);
                    dismiss();
                    break;
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the no-title style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.k);

    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window == null) return;
        // A transparent background and a full-screen layout let the root's background view cover
        // the screen, so tapping outside the panel reaches onBackgroundClick.
        window.setWindowAnimations(R.style.G);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

}
