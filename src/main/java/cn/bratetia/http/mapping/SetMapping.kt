/*
 * Turns a null set body into a new empty HashSet on each call.
 */
package cn.bratetia.http.mapping

import java.util.HashSet

class SetMapping<E> : SimpleMapping<Set<E>>() {

    override fun mapping(data: Set<E>?): Set<E> {
        return data ?: HashSet(0)
    }

}
