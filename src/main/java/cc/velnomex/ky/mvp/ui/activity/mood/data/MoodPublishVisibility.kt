/*
 * Pairs each visibility option with its display text and a numeric typeId, 1 or 0.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.data

enum class MoodPublishVisibility(val text: String,val typeId:Int) {
    JUST_FOCUS_ME("公开",1), PRIVATE("私密",0);
}
