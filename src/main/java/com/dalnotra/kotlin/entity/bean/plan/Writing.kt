/*
 * Holds writing entries, an Int page list and a tip; all three serialize together.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class Writing(
        val list: List<WriteListInfoItem>,
        val page: List<Int>,
        val tip: String
) : Serializable {

}
