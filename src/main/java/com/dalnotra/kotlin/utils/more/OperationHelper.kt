/*
 * Builds an ordered list of menu entries, each pairing an Operation with the mipmap or drawable
 * resource id shown as its icon. A caller gets a helper, calls add once for each operation it
 * wants, then reads operationItems, whose order matches the order of the add calls. Nothing is
 * shared between helpers, and add never removes or reorders entries. A null or unmatched operation
 * leaves the list untouched, and adding the same operation twice gives two entries.
 */
package com.dalnotra.kotlin.utils.more

import com.dalnotra.kotlin.R
import java.util.ArrayList

/**
 * Holds no state besides operationItems, so a fresh instance always starts with an empty list.
 */
class OperationHelper {

    companion object {
        /**
         * Same as calling the constructor; each call returns a separate helper with its own empty
         * list.
         */
        fun newInstance() = OperationHelper()
    }

    /**
     * A public var, so a caller may replace or clear the list; entries keep add order, for example
     * add(SHARE_WX) then add(REPORT) yields [SHARE_WX, REPORT].
     */
    var operationItems = ArrayList<OperationItem>()

    /**
     * Each branch builds a new OperationItem, sets operation to the very value matched, sets
     * iconId from the R class and appends it, so items are never shared between calls or helpers.
     */
    fun add(operation: Operation?) {
        // The when matches on the nullable argument; null and any Operation without a branch fall
        // to the empty else, so the call silently adds nothing.
        when (operation) {
            // Branches differ only in the enum value and icon id; a new operation needs a branch
            // like these, or it falls to else and is dropped.
            Operation.SHEAR_DYNAMIC -> {
                val item = OperationItem()
                item.operation = Operation.SHEAR_DYNAMIC
                item.iconId = R.mipmap.popup_icon_share

                operationItems.add(item)
            }
            Operation.SHARE_WX -> {
                val item = OperationItem()
                item.operation = Operation.SHARE_WX
                item.iconId = R.mipmap.popup_icon_wx

                operationItems.add(item)
            }
            Operation.SHARE_TIMELINE -> {
                val item = OperationItem()
                item.operation = Operation.SHARE_TIMELINE
                item.iconId = R.mipmap.popup_icon_pyq

                operationItems.add(item)
            }
            Operation.POST_HIDE -> {
                val item = OperationItem()
                item.operation = Operation.POST_HIDE
                item.iconId = R.mipmap.popup_icon_hide

                operationItems.add(item)
            }
            Operation.REPORT -> {
                val item = OperationItem()
                item.operation = Operation.REPORT
                item.iconId = R.mipmap.popup_icon_report

                operationItems.add(item)
            }
            Operation.DELETE -> {
                val item = OperationItem()
                item.operation = Operation.DELETE
                item.iconId = R.mipmap.popup_icon_delete

                operationItems.add(item)
            }
            Operation.EDIT -> {
                val item = OperationItem()
                item.operation = Operation.EDIT
                item.iconId = R.mipmap.popup_icon_edit

                operationItems.add(item)
            }
            Operation.FORBID -> {
                val item = OperationItem()
                item.operation = Operation.FORBID
                item.iconId = R.mipmap.popup_icon_cancelbanned

                operationItems.add(item)
            }
            Operation.UN_FORBID -> {
                val item = OperationItem()
                item.operation = Operation.UN_FORBID
                item.iconId = R.mipmap.popup_icon_banned

                operationItems.add(item)
            }
            Operation.COLLECTION -> {
                val item = OperationItem()
                item.operation = Operation.COLLECTION
                item.iconId = R.mipmap.popup_icon_collect

                operationItems.add(item)
            }
            Operation.UN_COLLECTION -> {
                val item = OperationItem()
                item.operation = Operation.UN_COLLECTION
                item.iconId = R.mipmap.popup_icon_collected

                operationItems.add(item)
            }
            Operation.POSTER -> {
                val item = OperationItem()
                item.operation = Operation.POSTER
                item.iconId = R.mipmap.popup_icon_poster

                operationItems.add(item)
            }
            // SAVE_PIC reuses popup_icon_poster, so a list holding both POSTER and SAVE_PIC shows
            // the same icon twice.
            Operation.SAVE_PIC -> {
                val item = OperationItem()
                item.operation = Operation.SAVE_PIC
                item.iconId = R.mipmap.popup_icon_poster

                operationItems.add(item)
            }
            // SHAE_CONTENT, like PICK and UN_PICK, takes its icon from R.drawable rather than
            // R.mipmap; both are plain Int ids stored the same way.
            Operation.SHAE_CONTENT -> {
                val item = OperationItem()
                item.operation = Operation.SHAE_CONTENT
                item.iconId = R.drawable.svg_copy_1a1a1a

                operationItems.add(item)
            }
            Operation.COPY_ADDRESS -> {
                val item = OperationItem()
                item.operation = Operation.COPY_ADDRESS
                item.iconId = R.mipmap.popup_icon_link

                operationItems.add(item)
            }
            Operation.FEATURED -> {
                val item = OperationItem()
                item.operation = Operation.FEATURED
                item.iconId = R.mipmap.popup_icon_selective

                operationItems.add(item)
            }
            Operation.UN_FEATURED -> {
                val item = OperationItem()
                item.operation = Operation.UN_FEATURED
                item.iconId = R.mipmap.popup_icon_cancelselective

                operationItems.add(item)
            }
            Operation.PICK -> {
                val item = OperationItem()
                item.operation = Operation.PICK
                item.iconId = R.drawable.svg_un_magic_1a1a1a

                operationItems.add(item)
            }
            Operation.UN_PICK -> {
                val item = OperationItem()
                item.operation = Operation.UN_PICK
                item.iconId = R.drawable.svg_magic_ffc483

                operationItems.add(item)
            }
            Operation.UN_SEE -> {
                val item = OperationItem()
                item.operation = Operation.UN_SEE
                item.iconId = R.mipmap.popup_icon_notcare

                operationItems.add(item)
            }
            Operation.SEE -> {
                val item = OperationItem()
                item.operation = Operation.SEE
                item.iconId = R.mipmap.popup_icon_care

                operationItems.add(item)
            }
            Operation.PUBLIC -> {
                val item = OperationItem()
                item.operation = Operation.PUBLIC
                item.iconId = R.mipmap.popup_icon_public

                operationItems.add(item)
            }
            Operation.PRIVATE -> {
                val item = OperationItem()
                item.operation = Operation.PRIVATE
                item.iconId = R.mipmap.popup_icon_serect

                operationItems.add(item)
            }
            Operation.SPACE_SHIELD -> {
                val item = OperationItem()
                item.operation = Operation.SPACE_SHIELD
                item.iconId = R.mipmap.popup_icon_spaceshield

                operationItems.add(item)
            }
            // ANNOUNCEMENT and UN_ANNOUNCEMENT, like TOPIC_TOP and UN_TOPIC_TOP, are separate
            // constants with separate icons, so the caller picks which one of each pair to add.
            Operation.ANNOUNCEMENT -> {
                val item = OperationItem()
                item.operation = Operation.ANNOUNCEMENT
                item.iconId = R.mipmap.popup_icon_annou

                operationItems.add(item)
            }
            Operation.UN_ANNOUNCEMENT -> {
                val item = OperationItem()
                item.operation = Operation.UN_ANNOUNCEMENT
                item.iconId = R.mipmap.popup_icon_cancelannou

                operationItems.add(item)
            }
            Operation.TOPIC_TOP -> {
                val item = OperationItem()
                item.operation = Operation.TOPIC_TOP
                item.iconId = R.mipmap.popup_icon_top

                operationItems.add(item)
            }
            // TOPIC_SHIELD shares popup_icon_spaceshield with SPACE_SHIELD.
            Operation.TOPIC_SHIELD -> {
                val item = OperationItem()
                item.operation = Operation.TOPIC_SHIELD
                item.iconId = R.mipmap.popup_icon_spaceshield

                operationItems.add(item)
            }
            Operation.UN_TOPIC_TOP -> {
                val item = OperationItem()
                item.operation = Operation.UN_TOPIC_TOP
                item.iconId = R.mipmap.popup_icon_canceltop

                operationItems.add(item)
            }
            else -> {
            }
        }
    }
}
