/*
 * Exposes each view of the activity_newmeditationactivity layout as a read-only extension property
 * on Activity, Dialog, Fragment and View. Calling code reads a widget by name instead of calling
 * findViewById with an R.id constant. None of the getters stores its result: every read runs a new
 * lookup through the receiver's hierarchy and casts the found view to the declared type. The
 * JvmName annotation fixes the generated Java class name, so Java callers reach these as static
 * getters such as ActivityNewmeditationactivityKt.getAdLayout(activity).
 */
@file:JvmName("ActivityNewmeditationactivityKt")

package kotlinx.android.synthetic.main.activity_newmeditationactivity

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.banners.AdLayout
import net.lucode.hackware.magicindicator.MagicIndicator

// Views of layout activity_newmeditationactivity, looked up by id.

val Activity.adLayout: AdLayout
    get() = findViewById(R.id.adLayout)

/**
 * The Dialog form searches the dialog's window, so it finds the view only after the dialog's
 * content has been set to a layout that holds this id.
 */
val Dialog.adLayout: AdLayout
    get() = findViewById(R.id.adLayout)

/**
 * The Fragment form goes through requireView(), which throws IllegalStateException while the
 * fragment has no view. That is the case before onCreateView returns one and after onDestroyView.
 */
val Fragment.adLayout: AdLayout
    get() = requireView().findViewById(R.id.adLayout)

/**
 * The View form searches only the receiver and its descendants and returns the first match.
 * Calling it on an inflated item or included layout keeps it from picking up a same-id view
 * elsewhere on screen.
 */
val View.adLayout: AdLayout
    get() = findViewById(R.id.adLayout)

val Activity.backImg: AppCompatImageView
    get() = findViewById(R.id.backImg)

val Dialog.backImg: AppCompatImageView
    get() = findViewById(R.id.backImg)

val Fragment.backImg: AppCompatImageView
    get() = requireView().findViewById(R.id.backImg)

val View.backImg: AppCompatImageView
    get() = findViewById(R.id.backImg)

val Activity.mainIndicator: MagicIndicator
    get() = findViewById(R.id.mainIndicator)

val Dialog.mainIndicator: MagicIndicator
    get() = findViewById(R.id.mainIndicator)

val Fragment.mainIndicator: MagicIndicator
    get() = requireView().findViewById(R.id.mainIndicator)

val View.mainIndicator: MagicIndicator
    get() = findViewById(R.id.mainIndicator)

val Activity.mainViewPager: ViewPager
    get() = findViewById(R.id.mainViewPager)

val Dialog.mainViewPager: ViewPager
    get() = findViewById(R.id.mainViewPager)

val Fragment.mainViewPager: ViewPager
    get() = requireView().findViewById(R.id.mainViewPager)

val View.mainViewPager: ViewPager
    get() = findViewById(R.id.mainViewPager)

val Activity.meditationRecord: View
    get() = findViewById(R.id.meditationRecord)

val Dialog.meditationRecord: View
    get() = findViewById(R.id.meditationRecord)

val Fragment.meditationRecord: View
    get() = requireView().findViewById(R.id.meditationRecord)

val View.meditationRecord: View
    get() = findViewById(R.id.meditationRecord)

val Activity.root: ConstraintLayout
    get() = findViewById(R.id.root)

val Dialog.root: ConstraintLayout
    get() = findViewById(R.id.root)

val Fragment.root: ConstraintLayout
    get() = requireView().findViewById(R.id.root)

val View.root: ConstraintLayout
    get() = findViewById(R.id.root)

val Activity.searchImg: AppCompatImageView
    get() = findViewById(R.id.searchImg)

val Dialog.searchImg: AppCompatImageView
    get() = findViewById(R.id.searchImg)

val Fragment.searchImg: AppCompatImageView
    get() = requireView().findViewById(R.id.searchImg)

val View.searchImg: AppCompatImageView
    get() = findViewById(R.id.searchImg)

val Activity.titleTextview: TextView
    get() = findViewById(R.id.titleTextview)

val Dialog.titleTextview: TextView
    get() = findViewById(R.id.titleTextview)

val Fragment.titleTextview: TextView
    get() = requireView().findViewById(R.id.titleTextview)

val View.titleTextview: TextView
    get() = findViewById(R.id.titleTextview)
