package com.galnonia.newsapp.ui.publish

import com.galnonia.newsapp.ui.publish.pattern.StateSubject

/**
 * The managers of the publish page's shared states, one per state class, over PublishStore.
 */
object ManagerCenter {

    @JvmStatic
    fun getManager(): ManagerCenter = this

    fun <T> getManager(clazz: Class<T>): StateManager<T> =
        StateManager(PublishStore.getScope().subjectOf(clazz))

    class StateManager<T>(private val subject: StateSubject<T>) {
        /** The block gets the stored value (null when none) as its receiver; see StateSubject.update. */
        fun update(block: T?.() -> T?) = subject.update { it.block() }
    }
}
