/*
 * Computes MD5 digests of byte arrays, strings and streams. The hex variants render the 16-byte
 * result as lowercase or uppercase text using two encoders that differ only in their digit table.
 * Failure handling differs between helpers: some return null, md5UpperHex returns an empty string
 * for blank input, and md5Stream lets exceptions propagate.
 */
package com.galnonia.newsapp.util

import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {

    private const val BUFFER_SIZE = 1024

    private val HEX_DIGITS_LOWER = charArrayOf(
        '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
    )
    private val HEX_DIGITS_UPPER = charArrayOf(
        '0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'
    )

    /**
     * Each byte becomes two chars, high nibble first. For example, byte 0xAB is -85 as an Int;
     * ushr 4 then and 0x0f gives 0xA ('a'), and the low nibble gives 0xB ('b'), so sign extension
     * never reaches the index.
     */
    private fun bytesToHexLower(bytes: ByteArray): String {
        val result = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val decodedByte = bytes[i]
            result[i * 2] = HEX_DIGITS_LOWER[decodedByte.toInt() ushr 4 and 0x0f]
            result[i * 2 + 1] = HEX_DIGITS_LOWER[decodedByte.toInt() and 0x0f]
        }
        return String(result)
    }

    private fun bytesToHexUpper(bytes: ByteArray): String {
        val result = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val decodedByte = bytes[i]
            result[i * 2] = HEX_DIGITS_UPPER[decodedByte.toInt() ushr 4 and 0x0f]
            result[i * 2 + 1] = HEX_DIGITS_UPPER[decodedByte.toInt() and 0x0f]
        }
        return String(result)
    }

    //分块更新摘要
    private fun updateDigest(digest: MessageDigest, fis: InputStream): MessageDigest {
        val buffer = ByteArray(BUFFER_SIZE)
        var length: Int
        // read returns -1 only at the end of the stream, and each pass hashes just the bytes
        // actually read, so a short final chunk adds no stale buffer bytes.
        while ((fis.read(buffer, 0, BUFFER_SIZE).also { length = it }) > -1) {
            digest.update(buffer, 0, length)
        }
        return digest
    }

    //计算输入流的 MD5
    fun md5Stream(`is`: InputStream): ByteArray = updateDigest(getDigest("MD5"), `is`).digest()

    fun md5TextBytes(text: String): ByteArray? = md5Bytes(text.toByteArray())

    fun md5Bytes(input: ByteArray?): ByteArray? {
        return try {
            getDigest("MD5").run {
                update(input)
                digest()
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Any exception, including the !! on a null digest, yields null; otherwise the result is 32
     * lowercase hex chars.
     */
    fun md5Hex(bytes: ByteArray?): String? = try {
        bytesToHexLower(md5Bytes(bytes)!!)
    } catch (t: Exception) {
        null
    }


    /**
     * Null or blank input returns an empty string rather than a digest, and failures return null.
     */
    fun md5UpperHex(s: String?): String? {
        if (s.isNullOrBlank()) {
            return ""
        } else {
            return try {
                val text = s.toByteArray()
                val digest = MessageDigest.getInstance("MD5")
                digest.update(text)
                val bytes = digest.digest()
                bytesToHexUpper(bytes)
            } catch (t: Exception) {
                null
            }
        }
    }

    //创建消息摘要算法（algorithm）
    private fun getDigest(algorithm: String): MessageDigest = MessageDigest.getInstance(algorithm)
}
