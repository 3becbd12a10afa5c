/*
 * Plays vertically paged videos that are loaded from the server one page at a time. A single
 * shared VerticalVideoLayout player is moved into whichever page the pager settles on.
 * onAfterCreated reads the intent extras, sets up the views and requests the first page. Each
 * response is appended to the adapter. The first response schedules playback of item 0, and later
 * pages are fetched ahead as the user nears the end. pageNum, hasNext and isLoading together gate
 * requests. videoProgress applies only to the first video played, and toComment marks only the
 * first item of the first non-empty response.
 */
package com.galnonia.newsapp.ui.verticalvideo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.VerticalViewPager
import androidx.viewpager.widget.ViewPager
import app.cache.RxCacheHelper
import app.ui.MainThread
import app.view.showError
import cn.bratetia.android.activity.CompatActivity
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.body.PipBody
import com.galnonia.newsapp.databinding.ActivityVertivalVideoBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.smartrefresh.header.EmptyHeaderView
import com.galnonia.newsapp.ui.pip.PipManager
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import io.reactivex.disposables.Disposable
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 竖版视频
 */
@Route(path = "/verticalvideo/VerticalVideoActivity")
class VerticalVideoActivity : CompatActivity<ActivityVertivalVideoBinding>(),
    VerticalViewPager.OnPageChangeListener {

    /**
     * The one player view for all pages: it is moved between pages, not created per page.
     */
    val videoViewLayout by lazy { VerticalVideoLayout(this) }
    val adapter by lazy { VerticalVideoAdapter(supportFragmentManager) }
    private var startTime: Long = 0L
    /**
     * Start offset for the first video played; it is reset to 0 once used.
     */
    private var videoProgress: Long = 0L
    private var contId: Long = 0L
    private var nodeId: Long = 0L
    private var toComment: Boolean = false
    /**
     * The page to request next; each response replaces it with the server's nextPageNum.
     */
    private var pageNum = 1
    private var hasNext = true
    private var isLoading = false
    /**
     * -1 means nothing is playing yet, so the first settle never returns early.
     */
    private var playingPosition = -1

    /**
     * Collects the request subscriptions that loadVideoPage registers in onPreExecute.
     */
    val controller  by lazy { BaseController(lifecycle) }


    override fun onAfterCreated(savedInstanceState: Bundle?) {
        // Extras fall back to 0 or false when absent.
        videoProgress = intent.getLongExtra("key_video_progress", 0)
        contId = intent.getLongExtra("key_cont_id", 0)
        toComment = intent.getBooleanExtra("key_to_comment", false)
        nodeId = intent.getLongExtra("key_node_id", 0)
        binding?.stateLayout?.showContent()
        initImmersionBar()
        setupEmpty()
        setupRefreshLayout()
        setupViewPager()
        loadVideoPage()
        setupStateErrorListener()
    }

    override fun onPageSelected(position: Int) {
        // Prefetches near the end of the list. With 20 items loaded, selecting position 15 or
        // later requests the next page, unless there is no next page or a request is already
        // running.
        if (hasNext && !isLoading && position >= adapter.count - 5) {
            loadVideoPage()
        }
    }

    private fun setupViewPager() {
        binding?.viewPager?.setAdapter(adapter)
        binding?.viewPager?.addOnPageChangeListener(this)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Switches video only when scrolling stops, not during a drag. Settling back on the page
        // already playing returns early, so that video does not restart.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            val vp = binding!!.viewPager
            val curPos = vp.currentItem
            if (curPos == playingPosition) return
            showVideoAt(curPos)
        }
    }

    private fun showVideoAt(position: Int) {
        val vp = binding!!.viewPager
        val childCount = vp.childCount
        // Only a pager child whose tag is an Int equal to position is used. If that page's view
        // does not exist yet, nothing plays and playingPosition is unchanged, so the next idle
        // settle tries again.
        for (index in 0 until childCount) {
            val indexView = vp.getChildAt(index)
            val indexPosition = indexView.tag ?: continue
            if (indexPosition !is Int) continue
            if (position != indexPosition) continue
            // The old video is released before the view moves. Detaching is required because a
            // View can have only one parent, and addView throws if it is still attached elsewhere.
            videoViewLayout.release()
            detachFromParent(videoViewLayout)
            val videoContainer = indexView.findViewById<ViewGroup>(R.id.Xk)
            videoContainer.addView(videoViewLayout)
            val data = adapter.getDataAt(position)
            // An item with no video URL is played with an empty string.
            val url = data.video?.url ?: ""
            videoViewLayout.playVideo(url, videoProgress)
            videoProgress = 0
            playingPosition = position
            break
        }
    }

    private fun detachFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    private fun loadVideoPage() {
        // Set before the request so that page-change callbacks do not start a second, overlapping
        // one.
        isLoading = true
        val args = HashMap<String, Any>()
        args["contId"] = contId
        args["nodeId"] = nodeId
        args["pageNum"] = pageNum
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getVerticalVideoData(args)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<NewsDetailBody>>(){
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    if (d != null){
                        controller.disposables.add(d)
                    }
                }

                override fun doError(err: ApiException) {
                    // Cleared before the error is shown, so tapping the error state can retry.
                    isLoading = false
                    super.doError(err)
                    binding?.stateLayout?.showError(2, err)
                }

                override fun doNext(body: PageBody<NewsDetailBody>) {
                    isLoading = false
                    binding?.stateLayout?.showContent()
                    // Checked before pageNum is overwritten, so only the first page's response
                    // schedules playback, including after a failed first try is retried. The 200
                    // ms delay gives the pager time to create the first page's view, which
                    // showVideoAt needs to find.
                    if (pageNum == 1) {
                        MainThread.postOnMainThreadDelayed(this, 200L) { showVideoAt(0) }
                    }
                    binding?.refreshLayout?.setNoMoreData(!body.hasNext)
                    pageNum = body.nextPageNum
                    startTime = body.startTime
                    hasNext = body.hasNext
                    // A null list still updates the paging state, but toComment then stays pending
                    // for the next response.
                    val list = body.list ?: return
                    // Only the first item of the first non-null list can carry toComment, because
                    // the flag is cleared right after.
                    list.firstOrNull()?.toComment = toComment
                    adapter.addData(list)
                    toComment = false
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to UMShareAPI so that its share callbacks receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun setupStateErrorListener() {
        // Retrying reuses the current pageNum, so it asks again for the page that failed.
        binding?.stateLayout?.setErrorClickListener { loadVideoPage() }
    }

    private fun setupRefreshLayout() {
        // Turns off pull-to-refresh, bounce and load-more, so paging is driven by onPageSelected
        // and not by this layout.
        binding?.refreshLayout?.setOnRefreshListener(null)
        binding?.refreshLayout?.setEnableOverScrollBounce(false)
        binding?.refreshLayout?.setRefreshHeader(EmptyHeaderView(this))
        binding?.refreshLayout?.setEnableLoadMore(false)
    }

    private fun initImmersionBar() {
        ImmersionBar
            .with(this, false)
            .apply {
                navigationBarColor(R.color.y1)
                statusBarDarkFont(false)
                init()
            }
    }

    private fun setupEmpty() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // While picture-in-picture is showing, the player is not released, because openPip handed
        // its video view to PipManager.
        if (!PipManager.getInstance().isShowing){
            videoViewLayout.release()
        }
    }

    fun openPip(){
        PipManager.getInstance().openPip(
            this,
            PipBody(
                contId,
                nodeId,
                5
            ),
            videoViewLayout.binding.videoView
        )
    }

    override fun getGenericClass(): Class<ActivityVertivalVideoBinding> {
        return ActivityVertivalVideoBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.E
    }

}
