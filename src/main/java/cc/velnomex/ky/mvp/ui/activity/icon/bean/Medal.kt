/*
 * Medal record: name, remark, normal and gray images, timestamps.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.bean

data class Medal( val created_at: String,  val id: Int,  val image: String,  val is_display: String,  val name: String, val gray_image: String , val remark: String,  val updated_at: String)
