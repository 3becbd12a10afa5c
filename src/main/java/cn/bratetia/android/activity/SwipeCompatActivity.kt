package cn.bratetia.android.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.base.databinding.SwipebackLayoutBinding

/**
 * CompatActivity whose content sits in a SwipeLayout: dragging it from the left edge past a third
 * of its width finishes the activity.
 */
abstract class SwipeCompatActivity<VB : ViewBinding> : CompatActivity<VB>() {

    override fun wrapContent(root: View): View {
        val swipeLayout = SwipebackLayoutBinding.inflate(layoutInflater).swipeContainer
        swipeLayout.attach(this, root)
        return swipeLayout
    }
}
