package cc.velnomex.ky.mvp.ui.activity.community.bean

/**
 * 频道标签数据实体
 * @param categories 二级标签
 * @param image 标签图片
 * @param name 标签名称
 */
data class NavData(
    val categories: List<Category>? = null,
    val category_ids: List<Int>? = null,
    val created_at: String? = null,
    var id: Int? = null,
    val image: String? = null,
    var name: String? = null,
    val status: Int? = null,
    val updated_at: String? = null
)
