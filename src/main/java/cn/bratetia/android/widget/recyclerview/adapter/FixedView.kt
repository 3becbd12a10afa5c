/*
 * Abstract configuration that tells AdapterWrapper which header, footer and empty rows exist,
 * through the has checks, and exposes the views and counts for each. It also builds a
 * RecyclerView.ViewHolder around any view by reflection and returns null if any step throws.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * AdapterWrapper配置类
 *
 */
abstract class FixedView {


    /**
     * The view for each fixed row; implementations decide whether a row exists, and the has checks
     * are what AdapterWrapper counts.
     */
    abstract val headerView: View?

    abstract val headerCount: Int

    abstract val footerView: View?

    abstract val footerCount: Int

    abstract val emptyView: View?

    abstract val emptyCount: Int

    /**
     * AdapterWrapper.getItemCount adds one row for each of hasHeader, hasFooter and hasEmpty that
     * returns true.
     */
    abstract fun hasHeader(): Boolean

    abstract fun hasFooter(): Boolean

    /**
     * 当无数据时, 是否启用EmptyView
     *
     * @return Boolean
     */
    abstract fun hasEmpty(): Boolean

    /**
     * RecyclerView.ViewHolder is a static nested class, so the inner-class test is false and the
     * else branch returns an anonymous subclass built directly around view.
     */
    fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        try {
            val isInnerClass = RecyclerView.ViewHolder::class.java.run {
                isMemberClass && !Modifier.isStatic(modifiers)
            }
            val innerConstructor: Constructor<RecyclerView.ViewHolder>
            return if (isInnerClass) {
                innerConstructor =
                    RecyclerView.ViewHolder::class.java.getDeclaredConstructor(
                        this.javaClass,
                        View::class.java
                    )
                innerConstructor.isAccessible = true
                innerConstructor.newInstance(this, view)
            } else {
                innerConstructor =
                    RecyclerView.ViewHolder::class.java.getDeclaredConstructor(View::class.java)
                innerConstructor.isAccessible = true
                object : RecyclerView.ViewHolder(view) {}
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after an exception has been printed, so callers must handle a null holder.
        return null
    }

}
