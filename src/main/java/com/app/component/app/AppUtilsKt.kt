/*
 * Runs compareVersions on two sample strings and prints the returned integer.
 */
package com.app.component.app

fun main() {
    val version1 = "5."
    val version2 = "5.5.17"

    val result = AppUtils.compareVersions(version1, version2)
    println(result)
}
