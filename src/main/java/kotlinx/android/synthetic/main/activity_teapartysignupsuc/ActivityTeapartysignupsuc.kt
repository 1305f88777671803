/*
 * Publishes the activity_teapartysignupsuc layout's widgets as extension properties on four
 * receiver kinds. Each getter delegates to findViewById with a cc.velnomex.ky.R id and casts to
 * the declared widget class. Activity and Dialog getters search the whole window, the View getter
 * only the receiver's subtree, and the Fragment getter the fragment's root view via requireView().
 * Nothing is cached, so each read costs one walk of the view tree.
 */
@file:JvmName("ActivityTeapartysignupsucKt")

package kotlinx.android.synthetic.main.activity_teapartysignupsuc

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView

// Views of layout activity_teapartysignupsuc, looked up by id.

val Activity.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

val Dialog.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

val Fragment.bToolbar: BToolbar
    get() = requireView().findViewById(R.id.bToolbar)

val View.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

/**
 * The very short name et is a top-level extension on Activity, Dialog, Fragment and View. Once
 * imported it is visible on every instance of those types, and reading it where this layout is
 * absent finds no view.
 */
val Activity.et: EditText
    get() = findViewById(R.id.et)

val Dialog.et: EditText
    get() = findViewById(R.id.et)

val Fragment.et: EditText
    get() = requireView().findViewById(R.id.et)

val View.et: EditText
    get() = findViewById(R.id.et)

val Activity.ivChange: AppCompatImageView
    get() = findViewById(R.id.ivChange)

val Dialog.ivChange: AppCompatImageView
    get() = findViewById(R.id.ivChange)

val Fragment.ivChange: AppCompatImageView
    get() = requireView().findViewById(R.id.ivChange)

val View.ivChange: AppCompatImageView
    get() = findViewById(R.id.ivChange)

val Activity.ivHead: AppCompatImageView
    get() = findViewById(R.id.ivHead)

val Dialog.ivHead: AppCompatImageView
    get() = findViewById(R.id.ivHead)

val Fragment.ivHead: AppCompatImageView
    get() = requireView().findViewById(R.id.ivHead)

val View.ivHead: AppCompatImageView
    get() = findViewById(R.id.ivHead)

/**
 * ivRefresh and llRefresh are also defined for the activity_touchpaopao layout. The imported
 * package decides which definition applies, but both read the same-named id from cc.velnomex.ky.R.
 */
val Activity.ivRefresh: AppCompatImageView
    get() = findViewById(R.id.ivRefresh)

val Dialog.ivRefresh: AppCompatImageView
    get() = findViewById(R.id.ivRefresh)

val Fragment.ivRefresh: AppCompatImageView
    get() = requireView().findViewById(R.id.ivRefresh)

val View.ivRefresh: AppCompatImageView
    get() = findViewById(R.id.ivRefresh)

val Activity.ivYXT: AppCompatImageView
    get() = findViewById(R.id.ivYXT)

val Dialog.ivYXT: AppCompatImageView
    get() = findViewById(R.id.ivYXT)

val Fragment.ivYXT: AppCompatImageView
    get() = requireView().findViewById(R.id.ivYXT)

val View.ivYXT: AppCompatImageView
    get() = findViewById(R.id.ivYXT)

val Activity.llRefresh: LinearLayout
    get() = findViewById(R.id.llRefresh)

val Dialog.llRefresh: LinearLayout
    get() = findViewById(R.id.llRefresh)

val Fragment.llRefresh: LinearLayout
    get() = requireView().findViewById(R.id.llRefresh)

val View.llRefresh: LinearLayout
    get() = findViewById(R.id.llRefresh)

/**
 * msv is typed as MultiStateView; switching its states belongs to that widget, and these getters
 * only hand it back.
 */
val Activity.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Dialog.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Fragment.msv: MultiStateView
    get() = requireView().findViewById(R.id.msv)

val View.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Activity.tvBottomRightBtn: TextView
    get() = findViewById(R.id.tvBottomRightBtn)

val Dialog.tvBottomRightBtn: TextView
    get() = findViewById(R.id.tvBottomRightBtn)

val Fragment.tvBottomRightBtn: TextView
    get() = requireView().findViewById(R.id.tvBottomRightBtn)

val View.tvBottomRightBtn: TextView
    get() = findViewById(R.id.tvBottomRightBtn)

val Activity.tvHint: TextView
    get() = findViewById(R.id.tvHint)

val Dialog.tvHint: TextView
    get() = findViewById(R.id.tvHint)

val Fragment.tvHint: TextView
    get() = requireView().findViewById(R.id.tvHint)

val View.tvHint: TextView
    get() = findViewById(R.id.tvHint)
