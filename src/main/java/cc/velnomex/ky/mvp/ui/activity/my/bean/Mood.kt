/*
 * Holds a mood's id, name, icon string and ts, plus a nested ExtraX.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Mood(
    val extra: ExtraX,
    val icon: String,
    val id: Int,
    val name: String,
    val ts: Int
)
