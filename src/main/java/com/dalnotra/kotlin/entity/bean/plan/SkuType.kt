/*
 * Holds row codes 1001 to 1005 as instance properties, so reading them needs a SkuType() instance.
 */
package com.dalnotra.kotlin.entity.bean.plan

class SkuType {
    val TITLE=1001
    val CBT=1002
    val PLAN=1003
    val EXAM=1004
    val MEDITATION=1005
}
