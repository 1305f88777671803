/*
 * Returns the MD5 digest of a string as lowercase hex. If the algorithm is unavailable, it returns
 * an empty string.
 */
package com.kotlin.tools

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    fun md5(text: String): String {
        var hashtext: String? = null
        try {
            //1.得到MessageDigest
            val digest = MessageDigest.getInstance("md5")
            //2.调用digest方法得到摘要
            val bs: ByteArray = digest.digest(text.toByteArray())
            //进行16进制的转换

            //  将bs中的每个字节拿出来转成16进制字符
            val stringBuffer = StringBuffer()
            // Every byte becomes exactly two hex characters, so the result always has 32
            // characters.
            for (b in bs) {
                //和255 进行与运算，因为byte是有正负的
                val number: Int = b.toInt() and 0xff
                //将整数转成16进制
                var numberStr: String = Integer.toHexString(number)
                //不足2位的，在前面补0后保存到stringBuffer中
                if (number < 16 && number >= 0) {
                    // For example, byte 0x0a gives "a", which is padded to "0a". Without padding,
                    // the length and the value of the hash would change.
                    numberStr = "0$numberStr"
                    stringBuffer.append(numberStr)
                } else {
                    stringBuffer.append(numberStr)
                }
            }
            hashtext = stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return hashtext ?: ""
    }
}
