/*
 * Extends the bound fragment with a one-time callback for the first resume while not hidden, which
 * resets each time the view is destroyed. A separate callback covers later resumes while the
 * fragment is visible.
 */
package cn.bratetia.android.fragment

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.logger.Logger

/**
 * Lazy fragment
 *
 * @param T a ViewBinding
 * @constructor Create empty Lazy fragment
 */
abstract class LazyXCompatFragment<T : ViewBinding> : CompatFragment<T>() {

    private var hasResumed = false

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // The reset lets a newly created view get onFirstResume again.
        hasResumed = false
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // A fragment that is hidden on its first resume gets neither callback, because a hidden
        // fragment is not visible; the first call then waits for a later resume while shown.
        if (!hasResumed && !isHidden) {
            onFirstResume()
            hasResumed = true
        } else if (isVisible) {
            onVisibleResume()
        }
    }

    /**
     * First visible
     *
     */
    @CallSuper
    open fun onFirstResume() {
        Logger.d("TAG", "${javaClass.simpleName}, onResumeExt")
    }

    /**
     * Visible
     *
     */
    @CallSuper
    open fun onVisibleResume() {
        Logger.d("TAG", "${javaClass.simpleName}, onResumeExt")
    }
}
