/*
 * Turns a null list body into a new empty ArrayList, a fresh one on each call.
 */
package cn.bratetia.http.mapping

import java.util.ArrayList

class ListMapping<E> : SimpleMapping<ArrayList<E>>() {

    override fun mapping(data: ArrayList<E>?): ArrayList<E> {
        return data ?: ArrayList(0)
    }
}
