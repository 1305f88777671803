package com.dalnotra.kotlin.commom

/**
 * A page that reloads its data on request.
 */
interface Refresh {
    fun refresh()
}
