/*
 * Maps a null String body to an empty string.
 */
package cn.bratetia.http.mapping

class StringMapping : SimpleMapping<String>() {

    override fun mapping(data: String?): String {
        return data ?: ""
    }

    override fun acceptNull(data: String?): Boolean {
        return true
    }
}
