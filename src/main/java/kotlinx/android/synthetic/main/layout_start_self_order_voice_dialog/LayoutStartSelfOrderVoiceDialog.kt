/*
 * Gives three TextViews of one layout four getters each, for Activity, Dialog, Fragment and View
 * receivers; each read calls findViewById again and nothing is cached.
 */
@file:JvmName("LayoutStartSelfOrderVoiceDialogKt")

package kotlinx.android.synthetic.main.layout_start_self_order_voice_dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R

// Views of layout layout_start_self_order_voice_dialog, looked up by id.

val Activity.contentText: TextView
    get() = findViewById(R.id.contentText)

val Dialog.contentText: TextView
    get() = findViewById(R.id.contentText)

/**
 * Goes through requireView(), so it throws before the fragment's view exists or after it is
 * destroyed.
 */
val Fragment.contentText: TextView
    get() = requireView().findViewById(R.id.contentText)

val View.contentText: TextView
    get() = findViewById(R.id.contentText)

val Activity.skipTalk: TextView
    get() = findViewById(R.id.skipTalk)

val Dialog.skipTalk: TextView
    get() = findViewById(R.id.skipTalk)

val Fragment.skipTalk: TextView
    get() = requireView().findViewById(R.id.skipTalk)

val View.skipTalk: TextView
    get() = findViewById(R.id.skipTalk)

val Activity.startTalk: TextView
    get() = findViewById(R.id.startTalk)

/**
 * The Dialog form finds nothing until the dialog's content has been created, and then throws
 * rather than returning null.
 */
val Dialog.startTalk: TextView
    get() = findViewById(R.id.startTalk)

val Fragment.startTalk: TextView
    get() = requireView().findViewById(R.id.startTalk)

val View.startTalk: TextView
    get() = findViewById(R.id.startTalk)
