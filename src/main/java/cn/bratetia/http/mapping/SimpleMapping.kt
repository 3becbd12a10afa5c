/*
 * Same-type base mapping that accepts null and returns the body unchanged; subclasses override
 * mapping to supply defaults.
 */
package cn.bratetia.http.mapping

open class SimpleMapping<T> : ResponseMapping<T, T>() {

    /**
     *
     * @throws Exception
     */
    @Throws(Exception::class)
    override fun mapping(data: T?): T? {
        return data
    }

    override fun acceptNull(data: T?): Boolean {
        return true
    }
}
