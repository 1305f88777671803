/*
 * Value pair of a banner string and a link URL attached to a search keyword.
 */
package cc.velnomex.ky.mvp.ui.widget.search

data class AdsContent(val banner: String, val link_url: String)
