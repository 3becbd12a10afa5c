/*
 * Creates ViewBinding instances by reflection, calling the static bind or inflate method of a
 * generated binding class. invoke(null, ...) is used because those methods are static.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ViewBindingFactory {
    companion object BindingFactory {
        /**
         * Uses a plain cast, so a wrong result type throws. A missing bind method makes getMethod
         * throw NoSuchMethodException.
         */
        inline fun <reified T : ViewBinding> bindReified(view: View): T {
            return T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T
        }

        fun <T : ViewBinding> bindClass(view: View, clazz: Class<T>): T? {
            // The safe cast returns null on a type mismatch, but reflection failures still
            // propagate.
            return clazz.getMethod("bind", View::class.java).invoke(null, view) as? T
        }

        inline fun <reified T : ViewBinding> inflateReified(inflater: LayoutInflater): T {
            return T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T
        }

        fun <T : ViewBinding> inflateClass(inflater: LayoutInflater, clazz: Class<T>): T? {
            return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as? T
        }

        fun <T : ViewBinding> inflateWithGroup(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean, clazz: Class<T>): T? {
            // Boolean::class.java is the primitive boolean type, which matches the three-argument
            // inflate signature.
            return clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, group, attachToParent) as? T
        }
    }
}
