package com.galnonia.newsapp.ui.publish

import com.galnonia.newsapp.ui.publish.pattern.StateStoreImpl

/**
 * The publish page's shared states (one value per class), which its cells read and update.
 */
object PublishStore {

    private val scope = Scope()

    @JvmStatic
    fun getScope(): Scope = scope

    /** The store, with put as the cells name store. */
    class Scope : StateStoreImpl() {
        fun put(value: Any) = store(value)
    }
}
