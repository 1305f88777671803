/*
 * Hashes text with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package com.kotlin.tools

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object EncryptUtils {

    /**
     * 对字符串进行MD5加密，并转为十六进制字符串（小写）；null 或空串返回 ""
     */
    fun encryptMD5ToString(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            // toByteArray encodes as UTF-8 by default.
            val bs = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            val sb = StringBuilder(bs.size * 2)
            for (b in bs) {
                val number = b.toInt() and 0xff
                // Pads values below 16, so byte 0x0A becomes "0a" rather than "a", keeping two
                // characters per byte.
                if (number < 16) sb.append('0')
                sb.append(Integer.toHexString(number))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
