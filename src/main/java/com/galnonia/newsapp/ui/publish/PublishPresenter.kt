package com.galnonia.newsapp.ui.publish

import android.os.Parcelable
import androidx.collection.ArrayMap
import com.galnonia.newsapp.databinding.ActivityPublishBinding
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem
import com.galnonia.newsapp.ui.publish.cell.CellChecker
import com.galnonia.newsapp.ui.publish.cell.GroupPictureController
import com.galnonia.newsapp.ui.publish.cell.PublishContract
import com.galnonia.newsapp.ui.publish.cell.PublishVideoCell
import com.galnonia.newsapp.ui.publish.pattern.StateSubject
import event.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.SelectCoverState
import com.galnonia.newsapp.ui.publish.cell.PublishPresenter as TermsCell

/**
 * The publish page's presenter: it owns the page's states (in PublishStore), runs the pictures and
 * video cells beside the terms and submit cell, hands the EventBus events to all of them and
 * starts the submit once no cell holds it back.
 */
class PublishPresenter(var rootView: ActivityPublishBinding) {

    private val pictureCell = GroupPictureController(rootView)
    private val videoCell = PublishVideoCell(rootView)
    // The terms cell comes last, so its submit sends what the others put in.
    private val cells: List<PublishContract> = listOf(pictureCell, videoCell, TermsCell(rootView))

    /** Set when the picker just started is the video's cover picker (a picker of one). */
    var isPickingCover = false

    init {
        instance = this
    }

    fun setup() {
        PublishStore.getScope().put(SelectCoverState())
        OssUploader.fetchToken()
        EventBus.getDefault().register(this)
        cells.forEach {
            it.initView()
            it.update()
        }
    }

    fun <T> getState(clazz: Class<T>): StateSubject<T> = PublishStore.getScope().subjectOf(clazz)

    operator fun <T> get(clazz: Class<T>): T? = PublishStore.getScope().get(clazz)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        cells.forEach { it.onReceiveEvent(event) }
        when (event) {
            Event.Cancel -> rootView.submit.isEnabled = cells.all { it.isPermissionAgreed() }
            // A cell that still uploads shows its progress and holds the submit back.
            Event.Refresh -> if (cells.none { it is CellChecker && it.isSelected() }) {
                val param = ArrayMap<String, Any>()
                param["title"] = rootView.titleEdit.text.toString()
                param["author"] = rootView.author.text.toString()
                param["des"] = rootView.desc.text.toString()
                cells.forEach { it.submit(param) }
            }
            else -> {}
        }
    }

    fun hasUnsavedContent(): Boolean {
        return rootView.titleEdit.text.isNotEmpty() || rootView.author.text.isNotEmpty() ||
                rootView.desc.text.isNotEmpty() || PublishContract.getLoginState()?.isAnySelected() == true
    }

    /** Picked images: the video's cover when its picker was the one started, else the group of pictures. */
    fun addImages(images: ArrayList<Parcelable>) {
        val items = ArrayList(images.map { it as ImageItem })
        if (isPickingCover) videoCell.onCoverImagePicked(items) else pictureCell.onPicked(items)
    }

    fun release() {
        EventBus.getDefault().unregister(this)
        cells.forEach { it.clear() }
        OssUploader.clearListener()
        PublishStore.getScope().clear()
        if (instance === this) instance = null
    }

    companion object {
        private var instance: PublishPresenter? = null

        /** The presenter of the publish page that runs. */
        @JvmStatic
        fun getInstance(): PublishPresenter = instance!!
    }
}
