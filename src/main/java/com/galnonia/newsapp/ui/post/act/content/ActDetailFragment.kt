/*
 * Shows an activity node's rich-text detail in a web view and opens an image preview when an image
 * in it is clicked. afterViewCreated builds an ActContentController from the node body passed
 * through newInstance, wires retry on the state layout and loads page one. The response is kept in
 * detailBody so that later click events can look up its images. Click events arrive through
 * EventBus only between onResume and onPause.
 */
package com.galnonia.newsapp.ui.post.act.content

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.view.bindStateSwitchLayout
import app.view.showError

import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger

import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.body.ActDetailBody
import com.galnonia.newsapp.body.ActNodeDetailBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentActDetailBinding
import com.galnonia.newsapp.ui.post.news.base.data.NewsClickedBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ActDetailFragment : LazyXCompatFragment<FragmentActDetailBinding>() {

    companion object {
        fun newInstance(nodBody: ActNodeDetailBody): ActDetailFragment {
            val bundle = Bundle()
            // Same key that afterViewCreated reads back.
            bundle.putParcelable("key_cont_data", nodBody)
            return ActDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    lateinit var controller: ActContentController

    private var detailBody: ActDetailBody? = null
    /**
     * Marks the clicked image by copying its on-screen bounds into the matching ImageObject and
     * setting originW to 0 on all others. originY is turned from web view coordinates into scroll
     * view coordinates: webView.top 200, pos_y 50 and scrollY 120 give 130.
     */
    private fun updateImagePositions(list: ArrayList<ImageObject>?, bean: NewsClickedBean) {
        if (list == null) {
            return
        }
        val size = list.size
        for (i in 0 until size) {
            val imageObject = list[i]
            if (!TextUtils.equals(imageObject.id, bean.imageId.toString())) {
                imageObject.originW = 0
                continue
            }
            imageObject.originW = bean.pos_w
            imageObject.originH = bean.pos_h
            imageObject.originX = bean.pos_x
            binding?.let {
                imageObject.originY = it.webView.top + bean.pos_y - it.scrollView.scrollY
            }
        }
    }

    private fun loadContent(){
        binding?.stateSwitchLayout?.showState(1)
        controller.loadDetail({
            binding?.stateSwitchLayout?.showState(4)
            showDetail(it)
        }, {
            binding?.stateSwitchLayout?.showError(2, it)
        })
    }

    private fun setupRetry(){
        binding?.let {
            it.stateSwitchLayout.bindStateSwitchLayout({
                loadContent()
            })
        }
    }

    private fun showDetail(body: ActDetailBody) {
        // Stored so handleNewsClickedBean can find the images of the loaded text.
        detailBody = body
        binding?.let {
            it.webView.loadData(body.textInfo)
        }
    }

    fun logKey(key:String, logo:Boolean, i:Int) {
        Logger.log("HomePagerAdapter, key:$key, logo:$logo")
    }

    /**
     * 处理图片点击事件
     */
    @Subscribe
    fun handleNewsClickedBean(clickedBean: NewsClickedBean) {
        Logger.log("handleNewsClickedBean ,$clickedBean")
        if (clickedBean.type != 3) {
            //非图片
            return
        }
        detailBody?.textInfo?.images?.let {
            // Picks the last image whose id equals imageId as text. Ids 5, 7, 7 with imageId 7
            // give index 2, and with no match the index stays 0, the first image.
            var index = 0
            for (i in it.indices) {
                if (TextUtils.equals(it[i].id, clickedBean.imageId.toString())) {
                    index = i
                }
            }
            if (it.isNotEmpty()) {
                PageJumper.openImagePreviewActivity(index, it)
            }
        }
    }



    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses apply, not ?.apply, so the controller is built even when the argument is missing;
        // it then uses node id 0 and type 0.
        arguments?.getParcelable<ActNodeDetailBody>("key_cont_data").apply {
            controller = ActContentController(this, lifecycle)
        }
        setupRetry()
        loadContent()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // EventBus rejects registering the same subscriber twice, so this check guards repeated
        // onResume calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getGenericClass(): Class<FragmentActDetailBinding> {
        return FragmentActDetailBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_act_detail
    }
}
