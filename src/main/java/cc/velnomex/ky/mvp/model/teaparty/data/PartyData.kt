/*
 * Describes one tea party as Gson parses it, mapping snake_case keys such as begin_time and
 * admin_2_id to camelCase fields through @SerializedName.
 */
package cc.velnomex.ky.mvp.model.teaparty.data

import com.google.gson.annotations.SerializedName

/**
 * The time and admin ID fields are Long, so values beyond Int range still parse, and dotShow is
 * Double, so fractional values are kept.
 */
data class PartyData(
    var id: Int,
    val title: String,
    var type: Int,
    @SerializedName("created_at")
    val createAt: String,
    @SerializedName("topic_count")
    var topicCount: Int,
    @SerializedName("star_count")
    var starCount: Int,
    @SerializedName("begin_time")
    var beginTime:Long,
    @SerializedName("end_time_expect")
    var endTimeExpect:Long,
    @SerializedName("admin_id")
    var adminId:Long,
    @SerializedName("admin_2_id")
    var admin2Id:Long,
    @SerializedName("dot_show")
    var dotShow: Double
)
