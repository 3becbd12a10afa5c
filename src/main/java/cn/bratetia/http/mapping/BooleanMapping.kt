/*
 * Maps a null Boolean body to false; the private constructor leaves instance as the only object.
 */
package cn.bratetia.http.mapping

class BooleanMapping private constructor() : SimpleMapping<Boolean>() {

    override fun mapping(data: Boolean?): Boolean {
        return data ?: false
    }

    companion object {
        val instance = BooleanMapping()
    }
}
