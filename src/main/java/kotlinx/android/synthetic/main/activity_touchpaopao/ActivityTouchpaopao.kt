/*
 * Binds the views of the activity_touchpaopao layout to extension properties on Activity, Dialog,
 * Fragment and View, each reading its id from cc.velnomex.ky.R on every access. Several names here
 * (bToolbar, ivRefresh, llRefresh, msv) repeat those of the tea-party layouts with the same types
 * and the same R.id values. With the wrong import, code still compiles and finds the view whenever
 * the current hierarchy holds that id.
 */
@file:JvmName("ActivityTouchpaopaoKt")

package kotlinx.android.synthetic.main.activity_touchpaopao

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView

// Views of layout activity_touchpaopao, looked up by id.

val Activity.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

val Dialog.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

val Fragment.bToolbar: BToolbar
    get() = requireView().findViewById(R.id.bToolbar)

val View.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

val Activity.ivRefresh: AppCompatImageView
    get() = findViewById(R.id.ivRefresh)

val Dialog.ivRefresh: AppCompatImageView
    get() = findViewById(R.id.ivRefresh)

val Fragment.ivRefresh: AppCompatImageView
    get() = requireView().findViewById(R.id.ivRefresh)

val View.ivRefresh: AppCompatImageView
    get() = findViewById(R.id.ivRefresh)

/**
 * ll is a LinearLayout while llContent is a RelativeLayout despite the shared prefix, so layout
 * params built for children of one do not fit the other.
 */
val Activity.ll: LinearLayout
    get() = findViewById(R.id.ll)

val Dialog.ll: LinearLayout
    get() = findViewById(R.id.ll)

val Fragment.ll: LinearLayout
    get() = requireView().findViewById(R.id.ll)

val View.ll: LinearLayout
    get() = findViewById(R.id.ll)

val Activity.llContent: RelativeLayout
    get() = findViewById(R.id.llContent)

val Dialog.llContent: RelativeLayout
    get() = findViewById(R.id.llContent)

val Fragment.llContent: RelativeLayout
    get() = requireView().findViewById(R.id.llContent)

val View.llContent: RelativeLayout
    get() = findViewById(R.id.llContent)

val Activity.llRefresh: LinearLayout
    get() = findViewById(R.id.llRefresh)

val Dialog.llRefresh: LinearLayout
    get() = findViewById(R.id.llRefresh)

val Fragment.llRefresh: LinearLayout
    get() = requireView().findViewById(R.id.llRefresh)

val View.llRefresh: LinearLayout
    get() = findViewById(R.id.llRefresh)

val Activity.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Dialog.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Fragment.msv: MultiStateView
    get() = requireView().findViewById(R.id.msv)

val View.msv: MultiStateView
    get() = findViewById(R.id.msv)

/**
 * Like the other getters, tvRefresh is resolved per call, so a listener that updates its text on
 * every tick repeats the tree search each time.
 */
val Activity.tvRefresh: TextView
    get() = findViewById(R.id.tvRefresh)

val Dialog.tvRefresh: TextView
    get() = findViewById(R.id.tvRefresh)

val Fragment.tvRefresh: TextView
    get() = requireView().findViewById(R.id.tvRefresh)

val View.tvRefresh: TextView
    get() = findViewById(R.id.tvRefresh)
