/*
 * Click callbacks for dialog buttons; both default to no-ops, so implementers override only what
 * they need.
 */
package com.dalnotra.kotlin.widget.dialog.common

interface OnOptionListener {
    fun onLeft() {}

    fun onRight() {}
}
