/*
 * Pairs an Int count with a list of strings; nothing here keeps count equal to the list size.
 */
package com.dalnotra.kotlin.commom.bean

data class Medal(
        val count: Int,
        val modals: List<String>
)
