/*
 * Base Fragment that inflates its layout, binds it to the ViewBinding class the subclass supplies,
 * and forwards configuration changes to a list of callbacks. The binding exists from onCreateView
 * until onDestroyView, which clears it first. onViewCreated then runs prepareView, the framework's
 * own work and afterViewCreated, in that order. The callback list starts with a FontScaleFixer and
 * can be changed through addProvider and removeProvider.
 */
package cn.bratetia.android.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.activity.ConfigurationCallbacks
import cn.bratetia.android.activity.FontScaleFixer
import cn.bratetia.android.logger.Logger
import app.ui.ViewBindingFactory

/**
 * a base of strict compat Fragment
 *
 * @param T a ViewBinding
 * @constructor Create empty Fragment
 */
abstract class CompatFragment<T : ViewBinding> : Fragment(), BindingHost<T> {

    /**
     * Built on first use; providerList returns this same list rather than a copy, so changes made
     * through it reach onConfigurationChanged.
     */
    private val providers by lazy { arrayListOf<ConfigurationCallbacks>(FontScaleFixer()) }
    val providerList: ArrayList<ConfigurationCallbacks> get() = providers

    fun addProvider(provider: ConfigurationCallbacks) {
        providers.add(provider)
    }

    fun removeProvider(provider: ConfigurationCallbacks) {
        providers.remove(provider)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each callback runs in insertion order, after the framework has applied the new
        // configuration.
        providers.forEach { it.onConfigurationChanged(newConfig) }
    }

    /**
     * Binding, null while no view exists
     */
    var binding: T? = null

    /**
     * on create view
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
        val root = inflater.inflate(getLayoutResId(), container, false)
        // A null result from the factory throws here, so subclasses never see a view without a
        // binding; the cast to T is unchecked.
        @Suppress("UNCHECKED_CAST")
        binding = (ViewBindingFactory.bindClass(root, getGenericClass())
            ?: throw RuntimeException("ViewBinding initialization failure, class name: ${javaClass.simpleName}")) as T
        return binding!!.root
    }

    @CallSuper
    override fun onDestroyView() {
        // Cleared before the parent teardown runs, so binding stays null from here until the next
        // onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d("${javaClass.simpleName}, onHiddenChanged:$hidden")
    }

    override fun onResume() {
        super.onResume()
        Logger.d(javaClass.simpleName, "${javaClass.simpleName}, onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d(javaClass.simpleName, "${javaClass.simpleName}, onViewCreated")
        // Fails fast when an overriding onCreateView did not set the binding.
        if (binding == null) {
            throw IllegalArgumentException("ViewBinding initialization failure, class name: ${javaClass.simpleName}")
        }
        prepareView(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        afterViewCreated(view, savedInstanceState)
    }
}
