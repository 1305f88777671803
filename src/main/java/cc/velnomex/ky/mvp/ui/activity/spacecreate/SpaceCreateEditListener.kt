/*
 * Callback fired after each text change in a SpaceInfoEditView.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate

interface SpaceCreateEditListener {
    fun onEditChange()
}
