/*
 * List item for a multi-type adapter, with mutable type and selection flags.
 */
package com.velnomex.kyconsult.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class Filter(
    var localType: Int,
    var localSelect: Boolean = false,
    var localIsSingle: Boolean = false,
    val name: String? = null,
    val id: String? = null,
    val sex: Int? = null
) : MultiItemEntity {
    /**
     * The adapter picks the layout from localType, so reassigning it changes the item's view type.
     */
    override fun getItemType(): Int = localType

}
