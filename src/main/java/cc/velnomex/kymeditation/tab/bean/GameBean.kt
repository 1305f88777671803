/*
 * Holds one game's fields: initialNumber is a Long, isDelete is an Int, and the timestamps are
 * plain strings.
 */
package cc.velnomex.kymeditation.tab.bean

data class GameBean(
    val createdAt: String,
    val headImage: String,
    val id: String,
    val initialNumber: Long,
    val isDelete: Int,
    val name: String,
    val skuId: String,
    val subTitle: String,
    val updatedAt: String,
    val url: String
)
