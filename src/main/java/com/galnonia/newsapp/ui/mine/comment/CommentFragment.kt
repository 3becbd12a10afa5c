/*
 * Shows a user's comments in a list that supports pull-to-refresh and paging. Arguments built by
 * newInstance supply the user id and an optional first page. afterViewCreated reads them, builds
 * the adapter and wires the views, then either shows that page or asks CommentController for one.
 * Refresh results replace the adapter's list, next-page results are added through updateComments,
 * and updateRefreshState then closes the refresh or load-more indicator.
 */
package com.galnonia.newsapp.ui.mine.comment

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import cn.bratetia.android.fragment.CompatFragment
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.widget.recyclerview.decoration.LinearDecoration
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.databinding.FragmentMyCommentBinding
import com.galnonia.newsapp.ui.mine.comment.adpater.CommentAdapter
import com.galnonia.newsapp.ui.mine.personHome.PersonalHomeFragment
import com.galnonia.newsapp.util.FlagChecks
import display.DisplayUtils

class CommentFragment: CompatFragment<FragmentMyCommentBinding>() {

    companion object{
        /**
         * The bundle keys must match the ones read in afterViewCreated and setupTitle. dataInfo
         * may be null, in which case the fragment fetches the first page itself.
         */
        fun newInstance(userId:Long, dataInfo: PageBody<CommentBody>?): CommentFragment {

           val bundle = Bundle()
           bundle.putLong("key_user_id", userId)
           bundle.putParcelable("key_cont_data", dataInfo)

           val mineCommentFragment = CommentFragment()
           mineCommentFragment.arguments = bundle

          return mineCommentFragment
        }
    }


    lateinit var mAdapter: CommentAdapter
    var userId:Long = 0


    override fun getGenericClass() = FragmentMyCommentBinding::class.java

    override fun getLayoutResId(): Int = R.layout.y1

    private val controller by lazy { CommentController(this.lifecycle) }

    /**
     *  更新刷新（加载）状态
     */
    private fun updateRefreshState(isRefresh: Boolean,isNext:Boolean,e:Throwable? = null) {
        /**
         * 请求完数据结束刷新状态
         */
        if (isRefresh){
            binding!!.refreshLayout.finishRefresh()
        }else{
            binding!!.refreshLayout.finishLoadMore(e==null)
        }

        /**
         * 标记是否可以在加载更多
         */
        binding!!.refreshLayout.setEnableLoadMore(isNext)

    }



    private fun setupRecyclerView() {

        val linearLayoutManager = FocusForbidLinearLayoutManager(context)

        binding!!.recyclerView.layoutManager = linearLayoutManager

        // Change animations are turned off so that list updates redraw the rows directly instead
        // of cross-fading them.
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            changeDuration = 0
            supportsChangeAnimations = false
        }

        binding!!.recyclerView.adapter = mAdapter

        // The dividers are 1 unit thick and inset 15dp on each side.
        val padding = DisplayUtils.dp2px(15f, requireContext())

        binding!!.recyclerView.addItemDecoration(
            LinearDecoration(
                1f,
                ContextCompat.getColor(requireContext(), R.color.v0),
                false,
                padding,
                padding
            )
        )

    }

    private fun setupRefreshLayout() {
        binding!!.refreshLayout.apply {
            // A pull passes isRefresh = true, so loadData reports errors as a toast rather than
            // replacing the content with a state page.
            setOnRefreshListener {
                loadData(true)
            }
            setOnLoadMoreListener {
                loadNextPage()
            }
            setEnableAutoLoadMore(true)
            setReboundInterpolator(DecelerateInterpolator())
        }

    }

    private fun setupStateLayout() {
        binding!!.stateSwitchLayout.apply {
            // Both retry actions reload with isRefresh false, so the result is shown through the
            // state layout.
            setErrorClickListener {
                loadData()
            }
            setSvrMsgClickListener {
                loadData()
            }
        }
    }

    private fun setupTitle(){
        val userId = arguments?.getLong("key_user_id") ?: 0L
        // The title switches between "mine" and "theirs" depending on whether the id belongs to
        // the signed-in user.
        val isCurrentUserId: Boolean = FlagChecks.isCurrentUserId(userId.toString())
        if (isCurrentUserId){
            binding?.title?.text="我的评论"
        }else{
            binding?.title?.text="TA的评论"
        }
    }

    private fun initViews() {
        setupTitle()
        setupStateLayout()
        setupRefreshLayout()
        setupRecyclerView()
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        userId = arguments?.getLong("key_user_id") ?: 0L

        val dataInfo:PageBody<CommentBody>? = arguments?.getParcelable("key_cont_data")

        // The adapter must exist before initViews, because setupRecyclerView attaches mAdapter.
        mAdapter = CommentAdapter(userId)

        initViews()

        // The passed page goes to the controller before any request is made.
        controller.pageInfo = dataInfo

        // With a null or empty list, the fragment shows state 3 and loads. Otherwise it shows
        // state 4 and uses the page it was given: for example, 3 comments with hasNext true show 3
        // rows with load-more enabled.
        if (dataInfo?.list.isNullOrEmpty()){

            binding?.stateSwitchLayout?.showState(3)

            loadData()

        }else{
            binding?.stateSwitchLayout?.showState(4)

            mAdapter.resetComments(dataInfo?.list, dataInfo?.hasNext == true)

            updateRefreshState(false,dataInfo?.hasNext == true)
        }

    }



    private fun loadData(isRefresh: Boolean = false) {

        controller.refreshComments(
            userId = userId,
            success = { bodyTotal ->
                if (parentFragment is PersonalHomeFragment) {
                    (parentFragment as PersonalHomeFragment).bindUserBody(bodyTotal)
                }
                bodyTotal.pageInfo?.apply {
                    mAdapter.resetComments(list, hasNext)
                }
            },
            switchState = { code, t ->
                if (!isRefresh) {
                    binding!!.stateSwitchLayout.showState(code)
                    t?.apply { binding!!.stateSwitchLayout.setSvrMsgContent(message) }
                } else {
                    t?.apply { ToastUtil.showToast(message) }
                }
                updateRefreshState(isRefresh = true,controller.hasNextPage(),t)
            }
        )
    }

    private fun loadNextPage() {
        controller.loadComments(
            success = { bodyTotal ->
                mAdapter.updateComments(bodyTotal.list, bodyTotal.hasNext)
            },
            onFinish = { t->
                updateRefreshState(
                    isRefresh = false,controller.hasNextPage(),t)
                t?.apply { ToastUtil.showToast(message) }
            }
        )
    }


}
