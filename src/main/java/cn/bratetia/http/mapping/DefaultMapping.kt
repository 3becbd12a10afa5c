/*
 * Passes any body through and replaces null with the shared EMPTY_OBJECT, which callers can detect
 * by identity.
 */
package cn.bratetia.http.mapping

class DefaultMapping : ResponseMapping<Any, Any>() {

    companion object {
        val EMPTY_OBJECT = Any()
    }

    @Throws(Exception::class)
    override fun mapping(data: Any?): Any {
        return data ?: EMPTY_OBJECT
    }

    override fun acceptNull(data: Any?): Boolean {
        return true
    }
}
