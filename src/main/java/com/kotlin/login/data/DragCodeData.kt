/*
 * Pairs a DragCodeResult with the status string returned alongside it.
 */
package com.kotlin.login.data

class DragCodeData(
    val result: DragCodeResult,
    val status: String
)
