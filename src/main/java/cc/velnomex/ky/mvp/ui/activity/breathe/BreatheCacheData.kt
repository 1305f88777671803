/*
 * Holds a list of CacheItem values as a single data object.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

data class BreatheCacheData(val cache: List<CacheItem>)
