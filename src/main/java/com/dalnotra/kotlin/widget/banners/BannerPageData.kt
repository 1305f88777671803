/*
 * Immutable value pairing the strings imgUrl and linkUrl, with data-class equality.
 */
package com.dalnotra.kotlin.widget.banners

data class BannerPageData(val imgUrl:String, val linkUrl:String) {
}
