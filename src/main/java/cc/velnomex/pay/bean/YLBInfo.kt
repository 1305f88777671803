/*
 * Holds one user's record: ids, a Long balance and timestamps.
 */
package cc.velnomex.pay.bean

data class YLBInfo(
    val aliasId: String,
    val balance: Long,
    val createdAt: String,
    val id: Long,
    val isDeleted: Long,
    val updatedAt: String,
    val userId: String
)
