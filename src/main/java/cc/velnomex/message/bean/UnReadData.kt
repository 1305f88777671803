package cc.velnomex.message.bean

import com.google.gson.annotations.SerializedName

/**
 * 各类消息的未读数
 */
data class UnReadData(
    val sys: Int,
    val reply: Int,
    val follow: Int,
    val at: Int,
    val zan: Int,
    val forward: Int,
    @SerializedName("private_letter") val privateLetter: Int
)
