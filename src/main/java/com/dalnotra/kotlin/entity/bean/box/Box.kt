/*
 * Immutable value holding one box's strings and integer fields, with data-class equality, copy and
 * toString.
 */
package com.dalnotra.kotlin.entity.bean.box

data class Box(
    val audio: String,
    val extra_image: String,
    val extra_summary: String,
    val extra_title: String,
    val id: Int,  //心灵盲盒属性id类别
    val image: String,
    val need_input: Int,
    val placeholder: String,
    val status: Int,
    val summary: String,
    val title: String
)
