/*
 * Exposes the views of activity_consult_look_letter as extension properties on Activity, Dialog
 * and View, each calling findViewById again on every access. The layout holds two parallel groups,
 * Content1 and Content2, each with its own LetterInputView and its own From, Target and Time text
 * views, plus views that belong to neither group. Each member of one group has the same Kotlin
 * type as its counterpart in the other, so using a 1 property where a 2 property was meant
 * compiles without warning and only shows as wrong content on screen.
 */
@file:JvmName("ActivityConsultLookLetterKt")

package kotlinx.android.synthetic.main.activity_consult_look_letter

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.letter.widget.LetterInputView

// Views of layout activity_consult_look_letter, looked up by id.

val Activity.consultLookLetterContent1: LetterInputView
    get() = findViewById(R.id.consultLookLetterContent1)

/**
 * The cast to LetterInputView fails with ClassCastException if the layout puts another view class
 * under this id.
 */
val Dialog.consultLookLetterContent1: LetterInputView
    get() = findViewById(R.id.consultLookLetterContent1)

val View.consultLookLetterContent1: LetterInputView
    get() = findViewById(R.id.consultLookLetterContent1)

val Activity.consultLookLetterContent1From: TextView
    get() = findViewById(R.id.consultLookLetterContent1From)

val Dialog.consultLookLetterContent1From: TextView
    get() = findViewById(R.id.consultLookLetterContent1From)

val View.consultLookLetterContent1From: TextView
    get() = findViewById(R.id.consultLookLetterContent1From)

val Activity.consultLookLetterContent1Target: TextView
    get() = findViewById(R.id.consultLookLetterContent1Target)

val Dialog.consultLookLetterContent1Target: TextView
    get() = findViewById(R.id.consultLookLetterContent1Target)

val View.consultLookLetterContent1Target: TextView
    get() = findViewById(R.id.consultLookLetterContent1Target)

val Activity.consultLookLetterContent1Time: TextView
    get() = findViewById(R.id.consultLookLetterContent1Time)

val Dialog.consultLookLetterContent1Time: TextView
    get() = findViewById(R.id.consultLookLetterContent1Time)

val View.consultLookLetterContent1Time: TextView
    get() = findViewById(R.id.consultLookLetterContent1Time)

/**
 * Typed as View, so any view with this id satisfies the getter, and callers can change its
 * visibility but need a cast for anything more specific.
 */
val Activity.consultLookLetterContent1Waiting: View
    get() = findViewById(R.id.consultLookLetterContent1Waiting)

val Dialog.consultLookLetterContent1Waiting: View
    get() = findViewById(R.id.consultLookLetterContent1Waiting)

val View.consultLookLetterContent1Waiting: View
    get() = findViewById(R.id.consultLookLetterContent1Waiting)

val Activity.consultLookLetterContent2: LetterInputView
    get() = findViewById(R.id.consultLookLetterContent2)

val Dialog.consultLookLetterContent2: LetterInputView
    get() = findViewById(R.id.consultLookLetterContent2)

val View.consultLookLetterContent2: LetterInputView
    get() = findViewById(R.id.consultLookLetterContent2)

/**
 * Only Content2 has a container and an expand image in this file, while Content1 has a waiting
 * view instead, so code for one group cannot be copied to the other by changing the digit alone.
 */
val Activity.consultLookLetterContent2Container: View
    get() = findViewById(R.id.consultLookLetterContent2Container)

val Dialog.consultLookLetterContent2Container: View
    get() = findViewById(R.id.consultLookLetterContent2Container)

val View.consultLookLetterContent2Container: View
    get() = findViewById(R.id.consultLookLetterContent2Container)

val Activity.consultLookLetterContent2Expand: ImageView
    get() = findViewById(R.id.consultLookLetterContent2Expand)

val Dialog.consultLookLetterContent2Expand: ImageView
    get() = findViewById(R.id.consultLookLetterContent2Expand)

val View.consultLookLetterContent2Expand: ImageView
    get() = findViewById(R.id.consultLookLetterContent2Expand)

/**
 * Same TextView type as consultLookLetterContent1From, so the compiler cannot tell the two apart
 * if the digit is wrong.
 */
val Activity.consultLookLetterContent2From: TextView
    get() = findViewById(R.id.consultLookLetterContent2From)

val Dialog.consultLookLetterContent2From: TextView
    get() = findViewById(R.id.consultLookLetterContent2From)

val View.consultLookLetterContent2From: TextView
    get() = findViewById(R.id.consultLookLetterContent2From)

val Activity.consultLookLetterContent2Target: TextView
    get() = findViewById(R.id.consultLookLetterContent2Target)

val Dialog.consultLookLetterContent2Target: TextView
    get() = findViewById(R.id.consultLookLetterContent2Target)

val View.consultLookLetterContent2Target: TextView
    get() = findViewById(R.id.consultLookLetterContent2Target)

val Activity.consultLookLetterContent2Time: TextView
    get() = findViewById(R.id.consultLookLetterContent2Time)

val Dialog.consultLookLetterContent2Time: TextView
    get() = findViewById(R.id.consultLookLetterContent2Time)

val View.consultLookLetterContent2Time: TextView
    get() = findViewById(R.id.consultLookLetterContent2Time)

val Activity.consultLookLetterDoctorTopContainer: View
    get() = findViewById(R.id.consultLookLetterDoctorTopContainer)

val Dialog.consultLookLetterDoctorTopContainer: View
    get() = findViewById(R.id.consultLookLetterDoctorTopContainer)

val View.consultLookLetterDoctorTopContainer: View
    get() = findViewById(R.id.consultLookLetterDoctorTopContainer)

/**
 * Read on demand like the rest, and storing it in a field past a configuration change would keep a
 * view from a destroyed hierarchy.
 */
val Activity.consultLookLetterEva: TextView
    get() = findViewById(R.id.consultLookLetterEva)

val Dialog.consultLookLetterEva: TextView
    get() = findViewById(R.id.consultLookLetterEva)

val View.consultLookLetterEva: TextView
    get() = findViewById(R.id.consultLookLetterEva)

val Activity.consultLookLetterNum: TextView
    get() = findViewById(R.id.consultLookLetterNum)

/**
 * Reading through a Dialog requires this letter layout to be that dialog's content, otherwise the
 * id is absent from its window.
 */
val Dialog.consultLookLetterNum: TextView
    get() = findViewById(R.id.consultLookLetterNum)

val View.consultLookLetterNum: TextView
    get() = findViewById(R.id.consultLookLetterNum)

/**
 * Returned as ImageView, and the cast also holds for subclasses such as AppCompatImageView.
 */
val Activity.consultLookLetterRightTop: ImageView
    get() = findViewById(R.id.consultLookLetterRightTop)

val Dialog.consultLookLetterRightTop: ImageView
    get() = findViewById(R.id.consultLookLetterRightTop)

val View.consultLookLetterRightTop: ImageView
    get() = findViewById(R.id.consultLookLetterRightTop)
