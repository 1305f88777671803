/*
 * Holds an optional identity tag string and its TagImages, both null by default.
 */
package com.dalnotra.kotlin.commom.bean

data class Identity(val identityTag: String? = null, val tagImages: TagImages? = null)
