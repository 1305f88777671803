/*
 * Holds one participation record as Gson parses it: snake_case JSON keys map to fields through
 * @SerializedName, unannotated fields such as status and identity match by name, and party and
 * order arrive as nested objects.
 */
package cc.velnomex.ky.mvp.model.teaparty.data

import com.google.gson.annotations.SerializedName

/**
 * The dot_show and star_count keys also appear inside party, and each level reads its own copy.
 */
data class MyTeapartyItem(
    var id: Int,
    val nickname: String,
    @SerializedName("created_at")
    val createAt: String,
    @SerializedName("dot_show")
    var dotShow: Double,
    @SerializedName("star_count")
    var starCount: Int,
    @SerializedName("party_status")
    var partyStatus: Int,
    @SerializedName("can_comment") //是否可以评论
    var canComment:Boolean,
    var status:Int,             //用户参加状态
    @SerializedName("comment_id")
    var commentId:Long,         //评论ID
    var identity:Int,           //身份
    @SerializedName("user_id")
    var userId:Long,
    var party: PartyData,
    var order: OrderData
)
