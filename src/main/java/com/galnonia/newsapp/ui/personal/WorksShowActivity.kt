/*
 * Displays one personal work, identified by the "key_cont_id" extra. onAfterCreated styles the
 * status bar and back button, then loadDetails requests a PersonalDetailsBody through
 * PaperService. When the body is not null, the subscriber fills the header texts and then the
 * media area. bindMedia switches between a video player and an image banner. A video is set up,
 * gets its cover through the thumbnail callback and starts playing. Images are mapped to ImageBody
 * items for an ImagePreviewAdapter, and a page listener keeps the "n/total" indicator in step with
 * the banner.
 */
package com.galnonia.newsapp.ui.personal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.youth.banner.listener.OnPageChangeListener
import app.image.ImageLoader
import cn.bratetia.android.activity.CompatActivity
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ImageBody
import com.galnonia.newsapp.body.PersonalDetailsBody
import com.galnonia.newsapp.databinding.ActivityWorksShowBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.publish.adapter.ImagePreviewAdapter
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import app.cache.RxCacheHelper

/**
 * 作品详情
 */
@Route(path = "/personal/WorksShowActivity")
class WorksShowActivity : CompatActivity<ActivityWorksShowBinding>() {
    /**
     * Stays null until showImages runs, and is replaced with a new adapter each time it does.
     */
    var adapter: ImagePreviewAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.G
    }

    override fun getGenericClass(): Class<ActivityWorksShowBinding> = ActivityWorksShowBinding::class.java

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        setupStatusBarAndBack()
        loadDetails()
    }

    // ===== UI 初始化 =====
    private fun setupStatusBarAndBack() {
        val immersionBar = ImmersionBar.with(this, false)
        // Unlike the safe calls around it, this throws if the binding is null.
        immersionBar.statusBarView(binding!!.fakeStatuesBar)
        immersionBar.statusBarColor(R.color.h1)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        binding?.back?.setOnClickListener {
            finish()
        }
    }

    // ===== 数据加载 =====
    private fun loadDetails() {
        // A missing extra sends contId 0.
        val params = mapOf<String, Any>(
            "contId" to intent.getLongExtra("key_cont_id", 0L)
        )

        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .getPersonalDetailsBody(params)
            .map(SimpleMapping<PersonalDetailsBody>())
            .compose(RxCacheHelper.defaultTransformer())
            .subscribe(object : ApiErrorSubscriber<PersonalDetailsBody?>() {
                override fun doNext(body: PersonalDetailsBody?) {
                    // A null body leaves every view as laid out.
                    body ?: return
                    bindHeader(body)
                    bindMedia(body)
                }
            })
    }

    private fun bindHeader(body: PersonalDetailsBody) {
        binding?.title?.text = body.title
        // With a null author the template gives "作者：null", but the next statement then hides the
        // view.
        binding?.author?.text = "作者：${body.author}"
        binding?.author?.apply {
            visibility = if (body.author.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding?.desc?.text = body.des
    }

    private fun bindMedia(body: PersonalDetailsBody) {
        // 视频
        body.video?.let {
            binding?.imageRoot?.visibility = View.GONE
            binding?.videoView?.visibility = View.VISIBLE
            setupVideo(body)
        }

        // 图片
        if (body.images != null) {
            binding?.imageRoot?.visibility = View.VISIBLE
            binding?.videoView?.visibility = View.GONE
            showImages(body)
        }
    }

    // ===== 视频 =====
    private fun setupVideo(body: PersonalDetailsBody) {
        // A missing video URL is passed as an empty string.
        binding?.videoView?.pendingPlayer?.setUp(
            body.video?.url ?: ""
        )

        binding?.videoView?.pendingPlayer?.apply {
            // The cover is loaded only when the player supplies its thumbnail view, and that view
            // is made visible first.
            setThumbCallback { view ->
                loadCover(body, view)
            }
        }

        binding?.videoView?.pendingPlayer?.start()
    }

    private fun loadCover(body: PersonalDetailsBody, view: ImageView) {
        view.visibility = View.VISIBLE
        ImageLoader.getInstance().displayUrlWithOptions(
            body.video?.coverUrl,
            view,
            ImageLoader.optionsDefault()
        )
    }

    // ===== 图片 =====
    private fun showImages(body: PersonalDetailsBody) {
        // Each image becomes an ImageBody, and a null image URL becomes an empty src.
        val list = body.images?.map {
            ImageBody().apply {
                src = it.url ?: ""
            }
        }

        // The indicator starts on the first page; with 3 images it reads "1/3".
        binding?.indicator?.text = "1/${list?.size}"

        // Clicks on an image do nothing, and a null list falls back to an empty mutable list.
        adapter = ImagePreviewAdapter(list ?: mutableListOf()) { _ -> }
        binding?.bannerPreview?.setAdapter(adapter)

        binding?.bannerPreview?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The position is zero-based, so the third of 3 pages (position 2) shows "3/3".
                binding?.indicator?.text = "${position + 1}/${list?.size}"
            }
        })
    }

}
