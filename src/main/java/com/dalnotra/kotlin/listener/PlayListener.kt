/*
 * Callback contract with one no-argument method that carries no data to implementers.
 */
package com.dalnotra.kotlin.listener

interface PlayListener {
    fun onCompletePlay()
}
