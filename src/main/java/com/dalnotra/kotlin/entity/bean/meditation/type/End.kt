/*
 * Memberless marker interface; anything implementing End also counts as a DataType.
 */
package com.dalnotra.kotlin.entity.bean.meditation.type

interface End : DataType {
}
