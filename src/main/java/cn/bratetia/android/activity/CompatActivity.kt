package cn.bratetia.android.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.ViewBindingFactory

/**
 * Activity twin of CompatFragment: inflates getLayoutResId() (0: getGenericClass()'s own inflate),
 * binds it to getGenericClass() and calls onPreCreate before super.onCreate and onAfterCreated once
 * the binding is set. Font scale stays at 1.
 */
abstract class CompatActivity<VB : ViewBinding> : AppCompatActivity(), ViewBindingHost<VB> {

    lateinit var binding: VB

    /** Runs block with the binding as its receiver. */
    fun bindingAction(block: VB.() -> Unit) = binding.block()

    private val fontScaleFixer = FontScaleFixer()

    /** Sees every touch before the views do; returning true consumes it. */
    private var onDispatchTouchListener: View.OnTouchListener? = null

    fun setOnDispatchTouchListener(listener: View.OnTouchListener?) {
        onDispatchTouchListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        fontScaleFixer.resetFontScale(resources)
        // A layout id of 0 leaves the layout to the binding class's own inflate.
        val layoutId = layoutResId
        binding = (if (layoutId == 0) ViewBindingFactory.inflateClass(layoutInflater, genericClass)
        else ViewBindingFactory.bindClass(layoutInflater.inflate(layoutId, null), genericClass))
            ?: throw RuntimeException("ViewBinding initialization failure, class name: ${javaClass.simpleName}")
        setContentView(wrapContent(binding.root))
        onAfterCreated(savedInstanceState)
    }

    /** The view set as content around the bound root; the root itself by default. */
    protected open fun wrapContent(root: View): View = root

    override fun onPreCreate(savedInstanceState: Bundle?) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        fontScaleFixer.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (onDispatchTouchListener?.onTouch(window.decorView, ev) == true) return true
        return super.dispatchTouchEvent(ev)
    }
}
