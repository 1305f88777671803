/*
 * Hands a URL and this view to ImageLoader, as a header or plain image.
 */
package com.bralevex.biz_kit.common.extentions

import androidx.appcompat.widget.AppCompatImageView

import com.dalnotra.kotlin.widget.img.ImageLoader

fun AppCompatImageView.loadHeader(url: String) = ImageLoader.loadHeader(context, url, this)

fun AppCompatImageView.loadImage(url: String) = ImageLoader.load(context, url, this)
