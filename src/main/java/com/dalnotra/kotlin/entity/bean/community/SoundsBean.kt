/*
 * Serializable sound entry with category, URL, two images and title; every field is nullable,
 * volume defaults to 0, and only id can be reassigned.
 */
package com.dalnotra.kotlin.entity.bean.community

import java.io.Serializable

data class SoundsBean(var id: String? = null,
                      val category_id: String? = null,
                      val url: String? = null,
                      val image: String? = null,
                      val image_white: String? = null,
                      val volume: Int? = 0,
                      val title: String? = null) : Serializable
