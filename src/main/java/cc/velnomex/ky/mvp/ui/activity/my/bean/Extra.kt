/*
 * Wraps one Mood, which may be null.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Extra(val mood: Mood?) {
}
