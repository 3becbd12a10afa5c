package cn.bratetia.android.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Binding host
 *
 * @param T extends ViewBinding
 */
interface BindingHost<T : ViewBinding> {
    /**
     * Get layout res id
     *
     * @return layout id
     */
    @LayoutRes
    fun getLayoutResId(): Int

    /**
     * Generic class
     *
     * @return binding class
     */
    fun getGenericClass(): Class<T>

    /**
     * Prepare view, called before super.onViewCreated(); does nothing by default
     *
     * @param view fragment view
     * @param savedInstanceState saved instance
     */
    fun prepareView(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * After view created
     *
     * @param rootView root view
     * @param savedInstanceState saved instance
     */
    fun afterViewCreated(rootView: View, savedInstanceState: Bundle?)
}
