/*
 * Carries one sentence string; as a data class, instances compare equal by that string.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.data

data class MoodGenerateSentenceResult(val sentence: String)
