/*
 * Holds the serializable summary and text of one entry in the Writing list.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class WriteListInfoItem(
    val summary: String,
    val text: String
) : Serializable {

}
