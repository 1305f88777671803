/*
 * Exposes the views of activity_myteaparty as extension properties on Activity, Dialog, Fragment
 * and View, each read by findViewById from cc.velnomex.ky.R on every access. Four tab text views,
 * a line view and a ViewPager are exposed separately. No getter links tab selection to the pager,
 * so any such wiring is done by callers.
 */
@file:JvmName("ActivityMyteapartyKt")

package kotlinx.android.synthetic.main.activity_myteaparty

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cc.velnomex.ky.R

// Views of layout activity_myteaparty, looked up by id.

val Activity.ivBack: AppCompatImageView
    get() = findViewById(R.id.ivBack)

val Dialog.ivBack: AppCompatImageView
    get() = findViewById(R.id.ivBack)

/**
 * Differs from the ivBack of activity_consult_chat in both type and R class, and importing both
 * would make the name ambiguous.
 */
val Fragment.ivBack: AppCompatImageView
    get() = requireView().findViewById(R.id.ivBack)

val View.ivBack: AppCompatImageView
    get() = findViewById(R.id.ivBack)

/**
 * tab1 to tab4 are separate properties rather than a list, so code that styles all tabs must name
 * each of the four.
 */
val Activity.tab1: TextView
    get() = findViewById(R.id.tab1)

val Dialog.tab1: TextView
    get() = findViewById(R.id.tab1)

val Fragment.tab1: TextView
    get() = requireView().findViewById(R.id.tab1)

val View.tab1: TextView
    get() = findViewById(R.id.tab1)

val Activity.tab2: TextView
    get() = findViewById(R.id.tab2)

val Dialog.tab2: TextView
    get() = findViewById(R.id.tab2)

val Fragment.tab2: TextView
    get() = requireView().findViewById(R.id.tab2)

val View.tab2: TextView
    get() = findViewById(R.id.tab2)

val Activity.tab3: TextView
    get() = findViewById(R.id.tab3)

val Dialog.tab3: TextView
    get() = findViewById(R.id.tab3)

val Fragment.tab3: TextView
    get() = requireView().findViewById(R.id.tab3)

val View.tab3: TextView
    get() = findViewById(R.id.tab3)

val Activity.tab4: TextView
    get() = findViewById(R.id.tab4)

val Dialog.tab4: TextView
    get() = findViewById(R.id.tab4)

val Fragment.tab4: TextView
    get() = requireView().findViewById(R.id.tab4)

val View.tab4: TextView
    get() = findViewById(R.id.tab4)

/**
 * Typed as View, so any class under this id passes the cast, but only View members are reachable
 * without a further cast.
 */
val Activity.vTabLine: View
    get() = findViewById(R.id.vTabLine)

val Dialog.vTabLine: View
    get() = findViewById(R.id.vTabLine)

val Fragment.vTabLine: View
    get() = requireView().findViewById(R.id.vTabLine)

val View.vTabLine: View
    get() = findViewById(R.id.vTabLine)

/**
 * The property keeps the snake_case name of its id, and in Java it becomes getView_pager.
 */
val Activity.view_pager: ViewPager
    get() = findViewById(R.id.view_pager)

val Dialog.view_pager: ViewPager
    get() = findViewById(R.id.view_pager)

val Fragment.view_pager: ViewPager
    get() = requireView().findViewById(R.id.view_pager)

val View.view_pager: ViewPager
    get() = findViewById(R.id.view_pager)
