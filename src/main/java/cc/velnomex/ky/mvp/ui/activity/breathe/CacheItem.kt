/*
 * A value holding one breathing type number, compared by that number.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

data class CacheItem(val breatheType: Int)
