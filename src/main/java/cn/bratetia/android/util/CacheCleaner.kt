/*
 * Empties the app's storage directories (cache, external cache, files, databases, shared_prefs) or
 * any given directory, but keeps the directory itself. Each public entry point gets a File from
 * AppContext or from a path string and passes it to clearDirectoryContents. That method deletes
 * plain files and hands subdirectories to deleteRecursively. Both stop at the first failed delete
 * and return false, and whatever was already removed stays deleted.
 */
package cn.bratetia.android.util

import android.os.Environment
import java.io.File

object CacheCleaner {

    /**
     * Deletes a directory tree depth-first and then the directory itself. A missing target counts
     * as success; a null target or a plain file counts as failure.
     */
    private fun deleteRecursively(target: File?): Boolean {
        if (target == null) return false
        if (!target.exists()) return true
        if (!target.isDirectory) return false

        val children = target.listFiles()
        if (children != null) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) {
                        return false
                    }
                }
            }
        }
        return target.delete()
    }

    private fun clearDirectoryContents(target: File?): Boolean {
        if (target == null) return false
        if (!target.exists()) return true
        if (!target.isDirectory) return false

        val children: Array<File>? = target.listFiles()
        // A listing that cannot be read counts as nothing to clear, so the result is still true.
        if (children == null) {
            return true
        }
        for (child in children) {
            if (child.isFile) {
                if (!child.delete()) return false
            } else if (child.isDirectory) {
                if (!deleteRecursively(child)) return false
            }
        }
        return true
    }

    fun clearDirectory(dir: File?): Boolean {
        return clearDirectoryContents(dir)
    }

    fun clearDirectoryPath(path: String?): Boolean {
        return clearPath(path)
    }

    fun clearExternalCache(): Boolean {
        // The external cache is only cleared while external storage is mounted; otherwise the
        // result is false.
        val mounted = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        return mounted && clearDirectoryContents(AppContext.get().externalCacheDir)
    }

    fun clearCacheDir(): Boolean {
        return clearDirectoryContents(AppContext.get().cacheDir)
    }

    fun deleteDatabase2(name: String?): Boolean {
        return AppContext.get().deleteDatabase(name)
    }

    fun clearDatabases(): Boolean {
        val separator = File.separator
        return clearPath("${getDataDirPrefix()}${separator}databases")
    }

    fun clearFiles(): Boolean {
        return clearDirectoryContents(AppContext.get().filesDir)
    }

    fun clearSharedPrefs(): Boolean {
        val separator = File.separator
        return clearPath("${getDataDirPrefix()}${separator}shared_prefs")
    }

    private fun getDataDirPrefix(): String {
        // The prefix is the parent of filesDir with a trailing separator, or empty when filesDir
        // has no parent.
        return AppContext.get().filesDir.parent?.let { it + File.separator } ?: ""
    }

    private fun fileOrNull(path: String?): File? {
        // A null or blank path gives null, which clearDirectoryContents reports as false.
        return if (!path.isNullOrBlank()) File(path) else null
    }

    fun clearPath(path: String?): Boolean {
        return clearDirectoryContents(fileOrNull(path))
    }
}
