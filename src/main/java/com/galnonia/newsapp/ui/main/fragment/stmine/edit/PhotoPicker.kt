/*
 * Lets a FragmentActivity get a square JPEG from the gallery or the camera, crops it with UCrop,
 * and passes the cropped file's Uri to cropCallback. Gallery picks and crop results arrive through
 * the activity's own result delivery, so the host must forward its onActivityResult calls to this
 * object's onActivityResult. On Android 10 and later the camera writes into a new MediaStore row
 * through the TakePicture launcher, and the crop starts from its result. Earlier versions take the
 * photo with the Album camera and crop the returned file path. photoUri holds the camera target
 * between the launch and the result.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.cache.CacheManager
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.util.PermissionHelper
import com.galnonia.newsapp.util.ui.GlTextureLimit
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yanzhenjie.album.Album
import java.io.File

class PhotoPicker(private val activity: FragmentActivity) {

    /**
     * Request code that pickFromGallery sends; onActivityResult matches it and crops the picked
     * image.
     */
    private val galleryRequestCode = 100
    private val cameraRequestCode = 101
    /**
     * MediaStore Uri the camera writes to on Android 10 and later; it is set just before the
     * launch and read again once the picture is taken.
     */
    var photoUri: Uri? = null
    /**
     * Receives UCrop's output Uri after a successful crop, or null when the result Intent is
     * missing.
     */
    var cropCallback : ((Uri?) -> Unit)? = null
    // Registered with the picker, as AndroidX takes registrations only before the activity starts.
    private val takePicture =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // TakePicture reports true only when the camera saved an image into photoUri;
            // otherwise nothing further happens.
            if (it) {
                photoUri?.let { uri -> startCrop(uri) }
            }
        }

    /**
     * Inserts an empty image row and returns its Uri, on the external volume when external storage
     * is mounted and on the internal one otherwise; a failed insert yields null.
     */
    private fun createImageUri(): Uri? {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val contentValues = ContentValues()
            activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        } else {
            val contentValues = ContentValues()
            activity.contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                contentValues
            )
        }
    }

    private fun startCrop(uri: Uri) {
        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.k1))
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.k1))

        options.setHideBottomControls(true)//隐藏底部控制按钮

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)//设置裁剪输出图片格式
        options.setCompressionQuality(100)//设置圆形图片的压缩质量0-100

        options.setMaxScaleMultiplier(100f) //调整最大缩放比例
        options.setFreeStyleCropEnabled(false) //禁用自由裁剪
        options.setShowCropFrame(false)

        // Caps the decoded bitmap at half the GL maximum texture size, e.g. a limit of 4096 gives
        // 2048.
        options.setMaxBitmapSize(GlTextureLimit.getMaxTextureSize() / 2)

        //设置各标签页允许的手势
        options.setAllowedGestures(
            UCropActivity.NONE,
            UCropActivity.NONE,
            UCropActivity.ALL
        )

        // Crop output goes to a new file in the cache temp dir, named by the current time in
        // milliseconds.
        val corpImageUri =
            Uri.fromFile(File(CacheManager.tempDir(), "${System.currentTimeMillis()}.jpg"))
        UCrop.of(uri, corpImageUri)
            .withAspectRatio(1F, 1F) // 裁剪框固定的宽高比
            .withOptions(options) //设置裁剪参数
            .start(activity)
    }

    private fun pickFromGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        activity.startActivityForResult(intent, galleryRequestCode)
    }


    /**
     * 申请权限后从相册选取图片
     */
    fun requestGalleryPermission() {
        PermissionHelper.requestPermissions(activity,"3"){ grant ->
            if(grant){
                pickFromGallery()
            }else {
                ToastUtil.showToast(R.string.f9)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestCameraPermission() {
        PermissionHelper.requestPermissions(activity,"2"){ grant ->
            if(grant){
                //Android 10 及以上通过 TakePicture 拍照到 MediaStore 生成的地址
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    // If the MediaStore insert fails, photoUri stays null and the camera is not
                    // launched.
                    photoUri = createImageUri()
                    photoUri?.run {
                        takePicture.launch(this)
                    }
                }else {
                    // Below Android 10 the Album camera returns a file path, which is wrapped as a
                    // file Uri for cropping; a cancel does nothing.
                    Album.camera(activity)
                        .image() // 拍照G图片。
                        .onResult { path: String ->
                            //返回数据的处理。
                            val file = File(path)
                            val uri = Uri.fromFile(file)
                            startCrop(uri)
                        }
                        .onCancel {
                            //用户取消拍照时执行的操作。
                        }
                        .start()
                }
            }else {
                ToastUtil.showToast(R.string.f9)
            }
        }
    }

    /**
     * 处理相册、拍照和裁剪的返回结果
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("onActivityResult ,requestCode:$requestCode ,resultCode:$resultCode")
        // Results that are not OK are ignored, except a crop error, which shows a toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == galleryRequestCode && data != null) {
                data.data?.apply {
                    startCrop(this)
                }
            } else if (requestCode == cameraRequestCode) {
                photoUri?.apply {
                    startCrop(this)
                }
            } else if(requestCode == UCrop.REQUEST_CROP){
                // UCrop.getOutput reads the output Uri from the result Intent; a null Intent
                // passes null to the callback.
                cropCallback?.invoke(data?.let { UCrop.getOutput(it) })
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            ToastUtil.showToast(R.string.f1)
        }
    }
}
