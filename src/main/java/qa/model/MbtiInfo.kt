/*
 * Like Info.MBTIInfo, but every property is required and non-null, and it adds bindType, aliasId
 * and an Int sorce.
 */
package qa.model

data class MbtiInfo(
    val uList: List<ItemuList>,
    val userExamId: String,
    val userCombinationId: String,
    val bindType: String,
    val aliasId: String,
    val sorce: Int
)
