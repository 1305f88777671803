/*
 * A named phrase group; deepCopy duplicates it with a fresh children list.
 */
package com.velnomex.kyconsult.module.terms.data

/**
 * @ Desc: 问询做题 >>> 常用语
 */
data class CommonWordItem(var name: String, val children: ArrayList<String>) {
    fun deepCopy(): CommonWordItem {
        return CommonWordItem(name, ArrayList(children))
    }
}
