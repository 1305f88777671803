/*
 * Offers each of three ids in one layout as four getters, for Activity, Dialog, Fragment and View
 * receivers; the Fragment one goes through requireView() and throws when the fragment has no view,
 * and every read repeats the search.
 */
@file:JvmName("LayoutOrderVoiceDialogKt")

package kotlinx.android.synthetic.main.layout_order_voice_dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R

// Views of layout layout_order_voice_dialog, looked up by id.

val Activity.cancel: TextView
    get() = findViewById(R.id.cancel)

/**
 * Generic ids such as cancel may exist in other layouts too; a Dialog or Activity search returns
 * the first match in its window.
 */
val Dialog.cancel: TextView
    get() = findViewById(R.id.cancel)

val Fragment.cancel: TextView
    get() = requireView().findViewById(R.id.cancel)

val View.cancel: TextView
    get() = findViewById(R.id.cancel)

val Activity.confirm: TextView
    get() = findViewById(R.id.confirm)

val Dialog.confirm: TextView
    get() = findViewById(R.id.confirm)

val Fragment.confirm: TextView
    get() = requireView().findViewById(R.id.confirm)

val View.confirm: TextView
    get() = findViewById(R.id.confirm)

val Activity.timeChooseGroup: LinearLayout
    get() = findViewById(R.id.timeChooseGroup)

val Dialog.timeChooseGroup: LinearLayout
    get() = findViewById(R.id.timeChooseGroup)

val Fragment.timeChooseGroup: LinearLayout
    get() = requireView().findViewById(R.id.timeChooseGroup)

val View.timeChooseGroup: LinearLayout
    get() = findViewById(R.id.timeChooseGroup)
