/*
 * Describes one tool entry and doubles as a multi-type list item, so its view type comes from
 * localType passed through init().
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

import com.dalnotra.kotlin.base.extend.init
import com.chad.library.adapter.base.entity.MultiItemEntity

data class UserHomeToolsBeanResultItem @JvmOverloads constructor(
    val localType: Int? = 1,

    val create_time: String? = null,
    var id: Int? = null,
    val image: String? = null,
    val link_url: String? = null,
    var name: String? = null,
    val online_time: String? = null,
    val sort: Long? = null,
    val status: String? = null,

    val update_time: String? = null,
    val version: String? = null,
    val summary: String? = null,
) : MultiItemEntity {
    //继承MultiItemEntity,和上面传递的
    override fun getItemType(): Int = localType.init()
}
