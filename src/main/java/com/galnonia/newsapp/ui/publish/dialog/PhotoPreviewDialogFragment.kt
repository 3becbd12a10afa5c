/*
 * Shows a full-screen dialog that pages through a list of images in a banner, with a
 * "current/total" indicator and an optional delete button. Callers build it with newInstance, hand
 * it the list and starting page through setImages before it is shown, attach a delete callback
 * with withListener, and then call showDialog. When the view is created, setupBanner builds the
 * adapter over that list and setupDeleteButton wires the close and delete clicks. A delete removes
 * the image from the same list object and reports the removed position to the listener.
 */
package com.galnonia.newsapp.ui.publish.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.fragment.CompatDialog
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ImageBody
import com.galnonia.newsapp.databinding.PublishPhotoPreviewBinding
import com.galnonia.newsapp.ui.publish.adapter.ImagePreviewAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.gyf.immersionbar.ImmersionBar

class PhotoPreviewDialogFragment : CompatDialog<PublishPhotoPreviewBinding>() {

    /**
     * Created in setupBanner; the delete handler pushes the shortened list back into it with
     * setDatas.
     */
    var adapter: ImagePreviewAdapter? = null

    interface OnImageDeleteListener {
        fun onImageDeleted(position: Int)
    }

    /**
     * Cleared in onDismiss, so the dialog drops its reference to the caller once it closes.
     */
    var listener: OnImageDeleteListener? = null

    /**
     * Holds the same list object passed to setImages, so deletions here also shrink the caller's
     * list. It must be set before the view is created, because setupBanner reads it at that point.
     */
    private var images: ArrayList<ImageBody>? = null

    /**
     * Page shown first; it also seeds the indicator, so index 2 of 5 images gives "3/5".
     */
    private var index: Int = 0

    override fun getGenericClass() = PublishPhotoPreviewBinding::class.java

    override fun getLayoutResId() = R.layout.T7

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .barColor(R.color.G1)
            .init()
        setupBanner()
        setupDeleteButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.l)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    @SuppressLint("SetTextI18n")
    private fun setupDeleteButton() {
        binding?.close?.setOnClickListener {
            dismiss()
        }
        val showDeleteIcon = arguments?.getBoolean("showDeleteIcon")
        if (showDeleteIcon == true) {
            binding?.delete?.visibility = View.VISIBLE
            binding?.delete?.setOnClickListener {
                val currentPosition = binding!!.bannerPreview.currentItem
                // Worked out before removeAt, because the size drops afterwards; with 3 images and
                // page 2 selected, 2 == 3 - 1 marks the page as the last one.
                val wasLastImage = currentPosition == (images?.size ?: 1) - 1
                images?.removeAt(currentPosition)
                adapter?.setDatas(images)
                // Reports the position the image had before it was removed.
                listener?.onImageDeleted(currentPosition)
                // Removing the only image leaves the list empty, so the dialog closes instead of
                // showing an empty banner.
                if (images?.isEmpty() == true) {
                    dismiss()
                } else {
                    // Posted so it runs after the adapter update. In the 3-image example the list
                    // now has 2 images, so the banner moves to page 1 and shows "2/2". When an
                    // earlier page is deleted, the banner keeps its position, which now holds the
                    // following image, and only the total in the indicator changes.
                    binding?.bannerPreview?.post {
                        if (wasLastImage) {
                            binding?.bannerPreview?.setCurrentItem((images?.size ?: 1) - 1)
                        }
                        binding?.indicator?.text = "${binding!!.bannerPreview.currentItem + 1}/${images?.size}"
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupBanner() {
        adapter = ImagePreviewAdapter(images ?: ArrayList()) {
            dismiss()
        }
        binding?.bannerPreview?.setAdapter(adapter)
        // The page change is posted so it runs after the banner has taken the adapter, while the
        // indicator below is set at once from index.
        binding?.bannerPreview?.post {
            binding!!.bannerPreview.setCurrentItem(index, false)
        }
        // 显示当前图片的索引 / 总数
        binding?.indicator?.text = "${index + 1}/${images?.size}"
        binding?.bannerPreview?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the indicator in step with swipes, using the live size of images so that
            // deletions are reflected.
            override fun onPageSelected(position: Int) {
                binding?.indicator?.text = "${position + 1}/${images?.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Stretches the dialog window over the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Must be called before showDialog, because the list and the index are only read when the view
     * is created.
     */
    fun setImages(images: ArrayList<ImageBody>, index: Int = 0) {
        this.images = images
        this.index = index
    }

    fun showDialog(manager: FragmentManager) {
        // showNow commits synchronously, so the view and the banner exist once this call returns.
        showNow(manager, PhotoPreviewDialogFragment::class.java.simpleName)
    }

    fun withListener(listener: OnImageDeleteListener?): PhotoPreviewDialogFragment {
        this.listener = listener
        return this
    }

    companion object {
        /**
         * A null showDeleteIcon stores no key, and getBoolean then reads false, so the delete
         * button stays hidden just as it does with false.
         */
        fun newInstance(showDeleteIcon: Boolean? = false): PhotoPreviewDialogFragment {
            val args = Bundle()
            val fragment = PhotoPreviewDialogFragment()
            showDeleteIcon?.let { args.putBoolean("showDeleteIcon", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
