/*
 * Shows one vertical video item's text and action bar, built from a NewsDetailBody passed in the
 * arguments. factory packs the item and its pager position into the arguments. afterViewCreated
 * reads them, fills the views, stores the item in detail and wires click handlers for like,
 * comment, share, close, details toggle, picture-in-picture, node jump and the more-tools panel.
 * That panel calls back into doCollect, which takes its item from the host VerticalVideoActivity's
 * adapter at the pager's current position, not from this fragment's arguments. Like and favorite
 * results are written into the item objects so later redraws show them.
 */
package com.galnonia.newsapp.ui.verticalvideo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.cache.RxCacheHelper
import cn.bratetia.android.fragment.CompatFragment
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.body.LikeCountBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentVerticalVideoBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.dialog.post.NewPostMoreToolFragment
import java.util.HashMap

class VerticalVideoFragment : CompatFragment<FragmentVerticalVideoBinding>(), NewPostMoreToolFragment.CollectListener {

    /**
     * Created on the first share tap only.
     */
    val shareHelper by lazy {
        NewsDetailsShareHelper()
    }
    /**
     * Set in afterViewCreated. It stays null before that, or when the arguments hold no "data".
     * openComment reads it.
     */
    var detail: NewsDetailBody? = null

    companion object {
        /**
         * The position is kept so afterViewCreated can tag the root view with it.
         */
        fun factory(data: NewsDetailBody, position: Int): VerticalVideoFragment {
            val fragment = VerticalVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getGenericClass(): Class<FragmentVerticalVideoBinding> = FragmentVerticalVideoBinding::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_vertical_video

    private fun initListeners(data: NewsDetailBody) {
        binding?.like?.setOnClickListener { like(data) }
        binding?.comment?.setOnClickListener { openComment() }
        binding?.share?.setOnClickListener { share(data) }
        binding?.back?.setOnClickListener { close() }
        binding?.llSeeMore?.setOnClickListener { toggleSeeMore() }
        binding?.ivOpenPip?.setOnClickListener { onOpenPipClick() }
        binding?.tvNode?.setOnClickListener { onNodeClick(data) }
        binding?.tvMore?.setOnClickListener { onMoreClick(data) }
    }

    private fun openComment() {
        // Returns only when the item id is 0. Otherwise it relies on detail having been set by
        // afterViewCreated.
        if (detail?.contId == 0L) return
        val fragment = CommentDialogFragment.newInstance(detail!!.contId, false)
        fragment.show(childFragmentManager, "comment")
    }

    private fun like(data: NewsDetailBody) {
        // Once a like succeeds, later taps do nothing. Both null and false count as not yet liked.
        if (data.localIsPraise == true) return
        val requestBody = HashMap<String, Any>()
        requestBody["contId"] = data.contId
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .likeContLike(requestBody)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<LikeCountBody>() {
                override fun doNext(element: LikeCountBody) {
                    // The count from the server replaces praiseTimes, then refreshLike redraws the
                    // label, icon and colour.
                    data.praiseTimes = element.likeCount
                    data.localIsPraise = true
                    refreshLike(data)
                }
            })
    }

    private fun share(data: NewsDetailBody) {
        // Items without share info make the button a no-op.
        val shareInfo = data.shareInfo ?: return
        shareHelper.share(shareInfo, childFragmentManager)
    }

    private fun close() {
        (context as? AppCompatActivity)?.finish()
    }

    override fun doCollect(isCollect: Boolean, refreshFavorite: (Boolean) -> Unit) {
        // Casts the host directly, so this only works inside VerticalVideoActivity. The item comes
        // from the page the pager is showing now.
        val manager = context as VerticalVideoActivity
        val adapter = manager.adapter
        val position = manager.binding?.viewPager?.currentItem!!
        val contentDetail = adapter.getDataAt(position)
        val body = HashMap<String, Any>(2)
        // isCollect is the panel's current state: a favorited item is cancelled, as on the other pages.
        body["cancel"] = isCollect
        body["contId"] = contentDetail.contId
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .addFavorite(body)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo>() {
                override fun doNext(element: BaseInfo) {
                    // On success the state flips. For example, isCollect true sends cancel=true,
                    // and the panel is then told false. The adapter item is updated so a reopened
                    // panel starts from the new state.
                    refreshFavorite.invoke(!isCollect)
                    contentDetail.favorite = !isCollect
                }
            })
    }

    private fun onOpenPipClick() {
        // Does nothing when hosted by any other activity.
        val activity = activity as? VerticalVideoActivity ?: return
        activity.openPip()
    }

    private fun onNodeClick(data: NewsDetailBody) {
        PageJumper.jumpNode(data.nodeInfo)
    }

    private fun onMoreClick(data: NewsDetailBody) {
        val context = context as VerticalVideoActivity
        // The panel opens with the item's favorite flag, which comes back as isCollect in
        // doCollect.
        val fragment = NewPostMoreToolFragment.factory.create(data.contId, data.favorite)
        fragment.setCollectListener(this)
        fragment.showNow(context.supportFragmentManager, "NewPostMoreToolFragment")
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // The position is stored as the view's tag exactly as it was put into the arguments.
        view.tag = requireArguments().get("position")
        // Without "data" the views stay unfilled and no click handlers are attached.
        val contentDetail = requireArguments().getParcelable<NewsDetailBody>("data") ?: return
        this.detail = contentDetail
        binding?.title?.text = contentDetail.name
        binding?.comment?.text =
            if (contentDetail.interactionNum.isNullOrEmpty()) "评论" else contentDetail.interactionNum
        refreshLike(contentDetail)
        initListeners(contentDetail)
        binding?.apply {
            tvNode.text = contentDetail.nodeInfo?.name
            tvNode.isVisible = contentDetail.nodeInfo?.name.isNullOrEmpty().not()
            tvDesc.text = contentDetail.summary
            tvDesc.isVisible = contentDetail.summary.isNullOrEmpty().not()
            tvAuthor.text = contentDetail.author
            tvAuthor.isVisible = contentDetail.author.isNullOrEmpty().not()
            tvTime.text = contentDetail.pubTime
            tvTime.isVisible = contentDetail.pubTime.isNullOrEmpty().not()
            // Hidden when source is null or empty, so the prefix never shows on its own.
            tvSource.text = "来源：${contentDetail.source}"
            tvSource.isVisible = contentDetail.source.isNullOrEmpty().not()
            tvEditData.text = contentDetail.sign
            tvEditData.isVisible = contentDetail.sign.isNullOrEmpty().not()
            // When comments are closed, the bottom bar turns invisible but keeps its space, the
            // comment and like buttons are removed, and the more button is shown in their place.
            llBottom.isInvisible = contentDetail.closeFrontComment
            tvMore.isVisible = contentDetail.closeFrontComment
            comment.isGone = contentDetail.closeFrontComment
            like.isGone = contentDetail.closeFrontComment
            // toComment opens the comment dialog at once, because performClick runs openComment.
            // It is skipped when comments are closed, since that button is gone.
            if (contentDetail.toComment && !contentDetail.closeFrontComment) {
                comment.performClick()
            }
        }
    }

    private fun refreshLike(contentDetail: NewsDetailBody) {
        // praiseTimes is shown as given. The fixed label is used only when it is null or empty.
        binding?.like?.text =
            if (contentDetail.praiseTimes.isNullOrEmpty()) "点赞" else contentDetail.praiseTimes
        // null is drawn the same as not liked.
        if (contentDetail.localIsPraise == true) {
            binding?.like?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_selected, 0, 0)
            binding?.like?.setTextColor(Color.parseColor("#ffe8001d"))
        } else {
            binding?.like?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_normal, 0, 0)
            binding?.like?.setTextColor(Color.WHITE)
        }
    }

    // Shows or hides the detail panel and updates the toggle's icon and text
    private fun toggleSeeMore() {
        // next is true whenever the panel is not VISIBLE, whether GONE or INVISIBLE. For example,
        // a GONE panel becomes VISIBLE with the expanded icon and the collapse text.
        val next = binding?.llDetail?.visibility != View.VISIBLE
        binding?.llDetail?.visibility = if (next) View.VISIBLE else View.GONE
        binding?.ivSeeMore?.setImageResource(if (next) R.drawable.ic_see_more_expanded else R.drawable.ic_see_more_collapsed)
        binding?.tvSeeMore?.text = if (next) getString(R.string.collapse_detail) else getString(R.string.see_more_detail)
    }

}
