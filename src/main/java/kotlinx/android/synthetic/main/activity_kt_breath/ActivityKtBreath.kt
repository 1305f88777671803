/*
 * Exposes the six KYBreathItemContentView views of activity_kt_breath as extension properties on
 * Activity, Dialog, Fragment and View. Every getter searches by id at read time. The Fragment form
 * first calls requireView(), so it works only while the fragment has a view. The ids come from
 * cc.velnomex.ky.R, not from the consult module's R class.
 */
@file:JvmName("ActivityKtBreathKt")

package kotlinx.android.synthetic.main.activity_kt_breath

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.breathe.KYBreathItemContentView

// Views of layout activity_kt_breath, looked up by id.

val Activity.breathContentView1: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView1)

val Dialog.breathContentView1: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView1)

/**
 * requireView() throws IllegalStateException before onCreateView has returned a view and after
 * onDestroyView, so read this only between those two callbacks.
 */
val Fragment.breathContentView1: KYBreathItemContentView
    get() = requireView().findViewById(R.id.breathContentView1)

val View.breathContentView1: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView1)

/**
 * The numbered views are six separate properties, not an indexed list, so a loop over them needs
 * an explicit list such as listOf(breathContentView1, breathContentView2, ...), which performs one
 * lookup per entry.
 */
val Activity.breathContentView2: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView2)

val Dialog.breathContentView2: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView2)

val Fragment.breathContentView2: KYBreathItemContentView
    get() = requireView().findViewById(R.id.breathContentView2)

val View.breathContentView2: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView2)

val Activity.breathContentView3: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView3)

val Dialog.breathContentView3: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView3)

val Fragment.breathContentView3: KYBreathItemContentView
    get() = requireView().findViewById(R.id.breathContentView3)

val View.breathContentView3: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView3)

val Activity.breathContentView4: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView4)

val Dialog.breathContentView4: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView4)

val Fragment.breathContentView4: KYBreathItemContentView
    get() = requireView().findViewById(R.id.breathContentView4)

val View.breathContentView4: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView4)

val Activity.breathContentView5: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView5)

val Dialog.breathContentView5: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView5)

val Fragment.breathContentView5: KYBreathItemContentView
    get() = requireView().findViewById(R.id.breathContentView5)

val View.breathContentView5: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView5)

val Activity.breathContentView6: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView6)

val Dialog.breathContentView6: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView6)

val Fragment.breathContentView6: KYBreathItemContentView
    get() = requireView().findViewById(R.id.breathContentView6)

/**
 * Each of the six getters casts to KYBreathItemContentView, so all six ids must carry that class
 * or a subclass of it in the layout.
 */
val View.breathContentView6: KYBreathItemContentView
    get() = findViewById(R.id.breathContentView6)
