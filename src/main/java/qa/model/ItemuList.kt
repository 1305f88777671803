/*
 * Groups one user's avatar, nickName, bindId and bindInfo; all four are required and non-null.
 */
package qa.model

data class ItemuList(
    val avatar: String,
    val bindId: String,
    val bindInfo: BindInfo,
    val nickName: String
)
