/*
 * Groups optional right, left and title Info entries with a background string.
 */
package com.dalnotra.kotlin.entity.bean

data class JsBarInfo(val rightInfo: Info?, val leftInfo: Info?, val titleInfo: Info?, val background: String?)
