package cn.bratetia.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.ViewBindingFactory

/**
 * a base of BottomSheetDialog
 *
 * @param T a ViewBinding
 * @constructor Create empty Strict bottom sheet dialog
 */
abstract class CompatBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment(),
    BindingHost<T> {

    /**
     * binding, null while no view exists
     */
    var binding: T? = null

    /**
     * On create view
     *
     * @param inflater view inflater
     * @param container container to support the LayoutInflater.
     * @param savedInstanceState saved instance
     * @return binding view object
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container, because the fragment attaches the returned view itself.
        val root = inflater.inflate(getLayoutResId(), container, false)
        // A null from bindClass throws here, so later steps can rely on binding. The cast to T is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        binding = (ViewBindingFactory.bindClass(root, getGenericClass())
            ?: throw RuntimeException("ViewBinding initialization failure, class name: ${javaClass.simpleName}")) as T
        return binding!!.root
    }

    /**
     * On destroy view
     *
     */
    @CallSuper
    override fun onDestroyView() {
        // Cleared before super, so the binding does not hold the destroyed view. Later reads see
        // null.
        binding = null
        super.onDestroyView()
    }

    /**
     * On view created
     *
     * @param view view
     * @param savedInstanceState saved instance
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (binding == null) {
            throw IllegalArgumentException("ViewBinding initialization failure, class name: ${javaClass.simpleName}")
        }
        // Subclass setup runs before super.onViewCreated. afterViewCreated runs after it.
        prepareView(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        afterViewCreated(view, savedInstanceState)
    }
}
