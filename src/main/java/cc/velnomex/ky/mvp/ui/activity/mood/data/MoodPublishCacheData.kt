/*
 * Bundles an optional mood, text and image with a visibility; only the visibility can never be
 * null.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.data

data class MoodPublishCacheData(val mood: MoodSelectItem?, val content: String?, val image: String?,val publishVisibility: MoodPublishVisibility)
