package cn.bratetia.android.util

import java.io.File

/**
 * A folder of cached entries, one file per key (named by the key's MD5 plus a suffix), holding
 * text or copies of files. After each write the oldest files go until the folder is back within
 * maxSize bytes and maxCount files.
 */
class PosterFileStore private constructor(
    private val dir: File,
    private val maxSize: Long,
    private val maxCount: Int,
) {
    companion object {
        fun open(dir: File, maxSize: Long, maxCount: Int) = PosterFileStore(dir, maxSize, maxCount)
    }

    /** Where the entry for key is (or would be) kept. */
    @JvmOverloads
    fun getFile(key: String, suffix: String = ""): File = File(dir, StringEncoder.encode(key) + suffix)

    /** The text stored under key, null when there is none. */
    fun getString(key: String): String? = IoUtils.readText(getFile(key))

    fun put(key: String, value: String) {
        IoUtils.writeText(getFile(key), value)
        trim()
    }

    /** Stores a copy of file under key. */
    fun putFile(key: String, suffix: String, file: File) {
        IoUtils.copyFile(file, getFile(key, suffix)) { true }
        trim()
    }

    fun putFile(key: String, file: File) = putFile(key, "", file)

    fun saveFile(key: String, suffix: String, file: File) = putFile(key, suffix, file)

    private fun trim() {
        val files = dir.listFiles()?.sortedBy { it.lastModified() }?.toMutableList() ?: return
        var size = files.sumOf { it.length() }
        while (files.isNotEmpty() && (size > maxSize || files.size > maxCount)) {
            val oldest = files.removeAt(0)
            size -= oldest.length()
            oldest.delete()
        }
    }
}
