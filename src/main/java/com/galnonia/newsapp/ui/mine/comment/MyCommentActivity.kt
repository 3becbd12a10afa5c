/*
 * Opens the signed-in user's comment list through the "/mine/MyCommentActivity" route and shows it
 * as a single page of a ViewPager.
 */
package com.galnonia.newsapp.ui.mine.comment

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import cn.bratetia.android.activity.SwipeCompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityMyCommentBinding
import user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/MyCommentActivity")
class MyCommentActivity : SwipeCompatActivity<ActivityMyCommentBinding>() {

    override fun getGenericClass() = ActivityMyCommentBinding::class.java

    override fun getLayoutResId() = R.layout.q

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        binding?.ivBack?.setOnClickListener { finish() }

        val userId = UserManager.getUserId()
        // A user id that isn't numeric becomes 0. Passing null data makes the fragment fetch its
        // first page itself.
        val myCommentFragment = CommentFragment.newInstance(userId.toLongOrNull() ?: 0L, null)

        binding?.viewPager?.adapter = object : FragmentPagerAdapter(supportFragmentManager){
            override fun getCount() = 1

            // Every position returns the same fragment instance, which is created once in
            // onAfterCreated.
            override fun getItem(position: Int) = myCommentFragment
        }

    }
}
