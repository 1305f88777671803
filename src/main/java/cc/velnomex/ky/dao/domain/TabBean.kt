/*
 * Pairs an icon resource ID with a text resource ID for one tab.
 */
package cc.velnomex.ky.dao.domain

data class TabBean(val iconResID: Int, val textResID: Int)
