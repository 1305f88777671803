/*
 * Holds only a non-null integer topic_id.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class ExtraX(val topic_id:Int) {
}
