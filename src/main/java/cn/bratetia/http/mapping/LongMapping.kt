/*
 * Maps a null Long body to 0L, so callers cannot tell a missing value from zero.
 */
package cn.bratetia.http.mapping

class LongMapping : SimpleMapping<Long>() {

    override fun mapping(data: Long?): Long {
        return data ?: 0L
    }

    override fun acceptNull(data: Long?): Boolean {
        return true
    }
}
