package com.galnonia.newsapp.ui.publish

import com.galnonia.newsapp.ui.publish.pattern.StateStore
import com.galnonia.newsapp.ui.publish.pattern.StateStoreImpl

/**
 * The publish page's shared states (one value per class), which its cells read and update.
 */
object PublishStore {

    private val scope: StateStore = StateStoreImpl()

    @JvmStatic
    fun getScope(): StateStore = scope
}
