/*
 * Holds recommended spaces as a mutable list of TopBean results.
 */
package com.dalnotra.kotlin.entity.bean.community

data class RecommendSpaceBean(
        val result: MutableList<TopBean>)
