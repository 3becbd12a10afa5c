package cn.bratetia.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import app.ui.ViewBindingFactory

/**
 * a base of DialogFragment
 *
 * @param T a ViewBinding
 * @constructor Create empty Dialog fragment
 */
abstract class CompatDialog<T : ViewBinding> : AppCompatDialogFragment(), BindingHost<T> {
    /**
     * Binding, null while no view exists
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
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the dialog fragment places the returned view.
        val root = inflater.inflate(getLayoutResId(), container, false)
        // A failed bind throws at once instead of leaving binding null. The cast to T is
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
        // Dropping the binding first stops it from outliving the view. Code running afterwards
        // must expect null.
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
        // prepareView must come before super.onViewCreated, and afterViewCreated after it.
        prepareView(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        afterViewCreated(view, savedInstanceState)
    }
}
