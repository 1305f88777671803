/*
 * Pairs a count with a list of mood items; nothing checks that count matches the list size.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.data

data class MoodSelectResult(val count: Int, val list: List<MoodSelectItem>)
