/*
 * Exposes nine views of activity_mood_share as extension properties on Activity, Dialog, Fragment
 * and View. Every getter looks the id up in cc.velnomex.ky.R at read time and casts to the
 * declared type. The Fragment form calls requireView() first, so it throws while the fragment has
 * no view. Several names differ only by a suffix and share a type, so the compiler cannot catch
 * one used in place of another.
 */
@file:JvmName("ActivityMoodShareKt")

package kotlinx.android.synthetic.main.activity_mood_share

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R

// Views of layout activity_mood_share, looked up by id.

val Activity.moodShareBack: AppCompatImageView
    get() = findViewById(R.id.moodShareBack)

val Dialog.moodShareBack: AppCompatImageView
    get() = findViewById(R.id.moodShareBack)

/**
 * This form goes through requireView(), so reading it in the fragment's onCreate, before any view
 * exists, throws.
 */
val Fragment.moodShareBack: AppCompatImageView
    get() = requireView().findViewById(R.id.moodShareBack)

val View.moodShareBack: AppCompatImageView
    get() = findViewById(R.id.moodShareBack)

/**
 * A separate id from moodShareBack and a different type, FrameLayout, so code written for the
 * image does not carry over to this container.
 */
val Activity.moodShareBackContainer: FrameLayout
    get() = findViewById(R.id.moodShareBackContainer)

val Dialog.moodShareBackContainer: FrameLayout
    get() = findViewById(R.id.moodShareBackContainer)

val Fragment.moodShareBackContainer: FrameLayout
    get() = requireView().findViewById(R.id.moodShareBackContainer)

val View.moodShareBackContainer: FrameLayout
    get() = findViewById(R.id.moodShareBackContainer)

/**
 * The cast to AppCompatImageView succeeds only if the inflated view is that class or a subclass of
 * it.
 */
val Activity.moodShareBlurBg: AppCompatImageView
    get() = findViewById(R.id.moodShareBlurBg)

val Dialog.moodShareBlurBg: AppCompatImageView
    get() = findViewById(R.id.moodShareBlurBg)

val Fragment.moodShareBlurBg: AppCompatImageView
    get() = requireView().findViewById(R.id.moodShareBlurBg)

val View.moodShareBlurBg: AppCompatImageView
    get() = findViewById(R.id.moodShareBlurBg)

val Activity.moodShareBottomSaveContainer: LinearLayout
    get() = findViewById(R.id.moodShareBottomSaveContainer)

val Dialog.moodShareBottomSaveContainer: LinearLayout
    get() = findViewById(R.id.moodShareBottomSaveContainer)

val Fragment.moodShareBottomSaveContainer: LinearLayout
    get() = requireView().findViewById(R.id.moodShareBottomSaveContainer)

val View.moodShareBottomSaveContainer: LinearLayout
    get() = findViewById(R.id.moodShareBottomSaveContainer)

val Activity.moodShareContent: AppCompatImageView
    get() = findViewById(R.id.moodShareContent)

val Dialog.moodShareContent: AppCompatImageView
    get() = findViewById(R.id.moodShareContent)

val Fragment.moodShareContent: AppCompatImageView
    get() = requireView().findViewById(R.id.moodShareContent)

val View.moodShareContent: AppCompatImageView
    get() = findViewById(R.id.moodShareContent)

/**
 * Typed as ConstraintLayout, so the layout parameters of its children are
 * ConstraintLayout.LayoutParams.
 */
val Activity.moodShareMainContainer: ConstraintLayout
    get() = findViewById(R.id.moodShareMainContainer)

val Dialog.moodShareMainContainer: ConstraintLayout
    get() = findViewById(R.id.moodShareMainContainer)

val Fragment.moodShareMainContainer: ConstraintLayout
    get() = requireView().findViewById(R.id.moodShareMainContainer)

val View.moodShareMainContainer: ConstraintLayout
    get() = findViewById(R.id.moodShareMainContainer)

/**
 * moodSharePYQ, moodShareSave and moodShareWX are three LinearLayout properties with separate ids,
 * and since they share a type, wiring a listener to the wrong one still compiles.
 */
val Activity.moodSharePYQ: LinearLayout
    get() = findViewById(R.id.moodSharePYQ)

val Dialog.moodSharePYQ: LinearLayout
    get() = findViewById(R.id.moodSharePYQ)

val Fragment.moodSharePYQ: LinearLayout
    get() = requireView().findViewById(R.id.moodSharePYQ)

val View.moodSharePYQ: LinearLayout
    get() = findViewById(R.id.moodSharePYQ)

/**
 * Distinct from moodShareBottomSaveContainer despite the shared word, and both are LinearLayout,
 * so swapping them also compiles.
 */
val Activity.moodShareSave: LinearLayout
    get() = findViewById(R.id.moodShareSave)

val Dialog.moodShareSave: LinearLayout
    get() = findViewById(R.id.moodShareSave)

val Fragment.moodShareSave: LinearLayout
    get() = requireView().findViewById(R.id.moodShareSave)

val View.moodShareSave: LinearLayout
    get() = findViewById(R.id.moodShareSave)

val Activity.moodShareWX: LinearLayout
    get() = findViewById(R.id.moodShareWX)

val Dialog.moodShareWX: LinearLayout
    get() = findViewById(R.id.moodShareWX)

val Fragment.moodShareWX: LinearLayout
    get() = requireView().findViewById(R.id.moodShareWX)

/**
 * The View receiver searches itself and its descendants, so it returns the view only when called
 * on that view or on one of its ancestors.
 */
val View.moodShareWX: LinearLayout
    get() = findViewById(R.id.moodShareWX)
