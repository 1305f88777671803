package com.dalnotra.kotlin.commom

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of a multi-type list; a row that names no type is type 0.
 */
interface MultiItem : MultiItemEntity {
    override fun getItemType(): Int = 0
}
