/*
 * Integer constants for header and content item types in lists.
 */
package com.bralevex.biz_kit.base

object CommonListType {

    const val HEADER = 0
    const val CONTENT = 1
}
