/*
 * Exposes the layout_bottom_edit views as View extensions only, so they are read from the inflated
 * layout or a view that contains it, and each search covers just that subtree. Every getter
 * resolves its id from cc.velnomex.ky.R and casts to the declared class on each read, with no
 * caching.
 */
@file:JvmName("LayoutBottomEditViewKt")

package kotlinx.android.synthetic.main.layout_bottom_edit.view

import android.view.View
import android.widget.CheckedTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R

// Views of layout layout_bottom_edit, looked up by id.

val View.bottomfl: FrameLayout
    get() = findViewById(R.id.bottomfl)

val View.clearCopyText: View
    get() = findViewById(R.id.clearCopyText)

val View.copyText: TextView
    get() = findViewById(R.id.copyText)

/**
 * etInputContent and etInputContentEdit are two separate EditText ids; text typed into one is not
 * seen through the other.
 */
val View.etInputContent: EditText
    get() = findViewById(R.id.etInputContent)

val View.etInputContentEdit: EditText
    get() = findViewById(R.id.etInputContentEdit)

val View.exChangeMsgView: View
    get() = findViewById(R.id.exChangeMsgView)

val View.exQuickCopyView: View
    get() = findViewById(R.id.exQuickCopyView)

val View.groupUseTextrl: RelativeLayout
    get() = findViewById(R.id.groupUseTextrl)

val View.ivImageOne: AppCompatImageView
    get() = findViewById(R.id.ivImageOne)

val View.ivImageThree: AppCompatImageView
    get() = findViewById(R.id.ivImageThree)

val View.ivImageTwo: AppCompatImageView
    get() = findViewById(R.id.ivImageTwo)

val View.joinTalkPositionView: View
    get() = findViewById(R.id.joinTalkPositionView)

/**
 * openIdStatus is a CheckBox and voiceStatus a CheckedTextView. Both expose checked state, but
 * only the CheckBox toggles itself on click.
 */
val View.openIdStatus: CheckBox
    get() = findViewById(R.id.openIdStatus)

val View.openIdStatusText: TextView
    get() = findViewById(R.id.openIdStatusText)

val View.openIdView: View
    get() = findViewById(R.id.openIdView)

val View.refMsgParent: LinearLayout
    get() = findViewById(R.id.refMsgParent)

val View.topfl: FrameLayout
    get() = findViewById(R.id.topfl)

val View.tvSend: TextView
    get() = findViewById(R.id.tvSend)

val View.voiceStatus: CheckedTextView
    get() = findViewById(R.id.voiceStatus)

val View.voiceStatusDesc: TextView
    get() = findViewById(R.id.voiceStatusDesc)

val View.voiceStatusView: View
    get() = findViewById(R.id.voiceStatusView)

/**
 * voiceStatusView2 is a CheckedTextView while voiceStatusView is a plain View, so the numbered
 * name does not imply the same type.
 */
val View.voiceStatusView2: CheckedTextView
    get() = findViewById(R.id.voiceStatusView2)
