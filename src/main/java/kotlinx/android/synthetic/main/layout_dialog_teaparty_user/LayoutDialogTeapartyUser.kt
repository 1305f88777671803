/*
 * Gives each view of one layout four read-only lookups under the same name, one per receiver.
 * Activity, Dialog and View call findViewById directly, while Fragment first calls requireView()
 * and searches from the fragment's root view. Every read walks the hierarchy again and caches
 * nothing, so a caller that needs a view many times should keep it in a local. The declared type
 * is the cast target, so a view with the id but of another class, or no view at all, makes the
 * read throw rather than yield null. The ids come from the imported R class.
 */
@file:JvmName("LayoutDialogTeapartyUserKt")

package kotlinx.android.synthetic.main.layout_dialog_teaparty_user

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R
import com.airbnb.lottie.LottieAnimationView

// Views of layout layout_dialog_teaparty_user, looked up by id.

val Activity.plusImg: AppCompatImageView
    get() = findViewById(R.id.plusImg)

/**
 * The Dialog receiver searches the dialog's window, which holds no content until the dialog has
 * been created or shown, so reading earlier throws.
 */
val Dialog.plusImg: AppCompatImageView
    get() = findViewById(R.id.plusImg)

/**
 * requireView() throws IllegalStateException when the fragment has no view, that is before
 * onCreateView returns one or after onDestroyView, so read this only between those points.
 */
val Fragment.plusImg: AppCompatImageView
    get() = requireView().findViewById(R.id.plusImg)

/**
 * Searches the receiver and its descendants only; called on a view outside the subtree that holds
 * the id, it throws even though the view exists elsewhere.
 */
val View.plusImg: AppCompatImageView
    get() = findViewById(R.id.plusImg)

/**
 * Activity lookups cover the whole window, so if several views there share this id, the first one
 * the depth-first search reaches is returned.
 */
val Activity.teaPartyUserAvatar: AppCompatImageView
    get() = findViewById(R.id.teaPartyUserAvatar)

/**
 * The result is an AppCompatImageView, so a plain ImageView under this id would fail the cast on
 * every read.
 */
val Dialog.teaPartyUserAvatar: AppCompatImageView
    get() = findViewById(R.id.teaPartyUserAvatar)

/**
 * Reads made from onViewCreated onward succeed, because requireView() then has a view to return.
 */
val Fragment.teaPartyUserAvatar: AppCompatImageView
    get() = requireView().findViewById(R.id.teaPartyUserAvatar)

/**
 * The same four receivers repeat for every id below; which one runs is chosen at compile time from
 * the static type of the receiver expression.
 */
val View.teaPartyUserAvatar: AppCompatImageView
    get() = findViewById(R.id.teaPartyUserAvatar)

/**
 * Typed as TextView, so text and click listeners can be set without a further cast.
 */
val Activity.teaPartyUserBottomBtn1: TextView
    get() = findViewById(R.id.teaPartyUserBottomBtn1)

val Dialog.teaPartyUserBottomBtn1: TextView
    get() = findViewById(R.id.teaPartyUserBottomBtn1)

/**
 * Fails on a fragment whose view has been destroyed even while the fragment is still attached,
 * since only its view is checked.
 */
val Fragment.teaPartyUserBottomBtn1: TextView
    get() = requireView().findViewById(R.id.teaPartyUserBottomBtn1)

val View.teaPartyUserBottomBtn1: TextView
    get() = findViewById(R.id.teaPartyUserBottomBtn1)

/**
 * Declared as plain View, so callers get only View members such as visibility and clicks; anything
 * more specific needs a cast.
 */
val Activity.teaPartyUserBottomBtn1Parent: View
    get() = findViewById(R.id.teaPartyUserBottomBtn1Parent)

val Dialog.teaPartyUserBottomBtn1Parent: View
    get() = findViewById(R.id.teaPartyUserBottomBtn1Parent)

val Fragment.teaPartyUserBottomBtn1Parent: View
    get() = requireView().findViewById(R.id.teaPartyUserBottomBtn1Parent)

/**
 * A View receiver lets this be read from any ancestor of the id, such as a dialog's root or an
 * inflated item, without a window.
 */
val View.teaPartyUserBottomBtn1Parent: View
    get() = findViewById(R.id.teaPartyUserBottomBtn1Parent)

val Activity.teaPartyUserBottomBtn2: TextView
    get() = findViewById(R.id.teaPartyUserBottomBtn2)

val Dialog.teaPartyUserBottomBtn2: TextView
    get() = findViewById(R.id.teaPartyUserBottomBtn2)

val Fragment.teaPartyUserBottomBtn2: TextView
    get() = requireView().findViewById(R.id.teaPartyUserBottomBtn2)

val View.teaPartyUserBottomBtn2: TextView
    get() = findViewById(R.id.teaPartyUserBottomBtn2)

/**
 * Typed as LinearLayout, giving callers child management and orientation without a cast; any
 * subclass of LinearLayout placed under this id also passes the cast.
 */
val Activity.teaPartyUserBottomContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserBottomContainer)

val Dialog.teaPartyUserBottomContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserBottomContainer)

val Fragment.teaPartyUserBottomContainer: LinearLayout
    get() = requireView().findViewById(R.id.teaPartyUserBottomContainer)

val View.teaPartyUserBottomContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserBottomContainer)

/**
 * The lookups share no state, so a view replaced at runtime under the same id is picked up on the
 * next read.
 */
val Activity.teaPartyUserClose: AppCompatImageView
    get() = findViewById(R.id.teaPartyUserClose)

val Dialog.teaPartyUserClose: AppCompatImageView
    get() = findViewById(R.id.teaPartyUserClose)

val Fragment.teaPartyUserClose: AppCompatImageView
    get() = requireView().findViewById(R.id.teaPartyUserClose)

val View.teaPartyUserClose: AppCompatImageView
    get() = findViewById(R.id.teaPartyUserClose)

/**
 * Renaming this id in its layout removes R.id.teaPartyUserForceWheat and stops this file
 * compiling, so all four getters must change with it.
 */
val Activity.teaPartyUserForceWheat: TextView
    get() = findViewById(R.id.teaPartyUserForceWheat)

val Dialog.teaPartyUserForceWheat: TextView
    get() = findViewById(R.id.teaPartyUserForceWheat)

val Fragment.teaPartyUserForceWheat: TextView
    get() = requireView().findViewById(R.id.teaPartyUserForceWheat)

val View.teaPartyUserForceWheat: TextView
    get() = findViewById(R.id.teaPartyUserForceWheat)

/**
 * Returns the container itself; its children are reached through their own getters or by index,
 * not through this one.
 */
val Activity.teaPartyUserInteractiveAgree: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveAgree)

val Dialog.teaPartyUserInteractiveAgree: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveAgree)

val Fragment.teaPartyUserInteractiveAgree: LinearLayout
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveAgree)

val View.teaPartyUserInteractiveAgree: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveAgree)

/**
 * Typed as LottieAnimationView, so Lottie calls such as playAnimation() are available on the
 * result without a cast.
 */
val Activity.teaPartyUserInteractiveAgreeImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveAgreeImg)

val Dialog.teaPartyUserInteractiveAgreeImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveAgreeImg)

/**
 * Like every Fragment form here, this searches only the fragment's own view, not the rest of the
 * activity's window.
 */
val Fragment.teaPartyUserInteractiveAgreeImg: LottieAnimationView
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveAgreeImg)

val View.teaPartyUserInteractiveAgreeImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveAgreeImg)

/**
 * Nothing in these getters hides, shows or changes a view; they only locate it, so all state lives
 * in the views themselves.
 */
val Activity.teaPartyUserInteractiveContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveContainer)

val Dialog.teaPartyUserInteractiveContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveContainer)

val Fragment.teaPartyUserInteractiveContainer: LinearLayout
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveContainer)

val View.teaPartyUserInteractiveContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveContainer)

/**
 * A layout that puts some other ViewGroup under this id makes every read throw a
 * ClassCastException.
 */
val Activity.teaPartyUserInteractiveHug: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveHug)

val Dialog.teaPartyUserInteractiveHug: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveHug)

val Fragment.teaPartyUserInteractiveHug: LinearLayout
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveHug)

val View.teaPartyUserInteractiveHug: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveHug)

/**
 * Found by its own id, independent of teaPartyUserInteractiveHug; neither lookup depends on the
 * other.
 */
val Activity.teaPartyUserInteractiveHugImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveHugImg)

val Dialog.teaPartyUserInteractiveHugImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveHugImg)

val Fragment.teaPartyUserInteractiveHugImg: LottieAnimationView
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveHugImg)

val View.teaPartyUserInteractiveHugImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveHugImg)

val Activity.teaPartyUserInteractiveResonance: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveResonance)

val Dialog.teaPartyUserInteractiveResonance: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveResonance)

val Fragment.teaPartyUserInteractiveResonance: LinearLayout
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveResonance)

val View.teaPartyUserInteractiveResonance: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveResonance)

val Activity.teaPartyUserInteractiveResonanceImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveResonanceImg)

val Dialog.teaPartyUserInteractiveResonanceImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveResonanceImg)

val Fragment.teaPartyUserInteractiveResonanceImg: LottieAnimationView
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveResonanceImg)

val View.teaPartyUserInteractiveResonanceImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveResonanceImg)

val Activity.teaPartyUserInteractiveThanks: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveThanks)

val Dialog.teaPartyUserInteractiveThanks: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveThanks)

val Fragment.teaPartyUserInteractiveThanks: LinearLayout
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveThanks)

val View.teaPartyUserInteractiveThanks: LinearLayout
    get() = findViewById(R.id.teaPartyUserInteractiveThanks)

val Activity.teaPartyUserInteractiveThanksImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveThanksImg)

val Dialog.teaPartyUserInteractiveThanksImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveThanksImg)

val Fragment.teaPartyUserInteractiveThanksImg: LottieAnimationView
    get() = requireView().findViewById(R.id.teaPartyUserInteractiveThanksImg)

val View.teaPartyUserInteractiveThanksImg: LottieAnimationView
    get() = findViewById(R.id.teaPartyUserInteractiveThanksImg)

/**
 * teaPartyUserIsNoPublic and teaPartyUserIsPublic are separate ids with separate lookups; reading
 * one says nothing about the other.
 */
val Activity.teaPartyUserIsNoPublic: TextView
    get() = findViewById(R.id.teaPartyUserIsNoPublic)

val Dialog.teaPartyUserIsNoPublic: TextView
    get() = findViewById(R.id.teaPartyUserIsNoPublic)

val Fragment.teaPartyUserIsNoPublic: TextView
    get() = requireView().findViewById(R.id.teaPartyUserIsNoPublic)

val View.teaPartyUserIsNoPublic: TextView
    get() = findViewById(R.id.teaPartyUserIsNoPublic)

val Activity.teaPartyUserIsPublic: TextView
    get() = findViewById(R.id.teaPartyUserIsPublic)

val Dialog.teaPartyUserIsPublic: TextView
    get() = findViewById(R.id.teaPartyUserIsPublic)

val Fragment.teaPartyUserIsPublic: TextView
    get() = requireView().findViewById(R.id.teaPartyUserIsPublic)

val View.teaPartyUserIsPublic: TextView
    get() = findViewById(R.id.teaPartyUserIsPublic)

/**
 * The Activity form also finds this view inside an included layout, provided no earlier view in
 * the search carries the same id.
 */
val Activity.teaPartyUserJoinWheat: TextView
    get() = findViewById(R.id.teaPartyUserJoinWheat)

val Dialog.teaPartyUserJoinWheat: TextView
    get() = findViewById(R.id.teaPartyUserJoinWheat)

val Fragment.teaPartyUserJoinWheat: TextView
    get() = requireView().findViewById(R.id.teaPartyUserJoinWheat)

val View.teaPartyUserJoinWheat: TextView
    get() = findViewById(R.id.teaPartyUserJoinWheat)

val Activity.teaPartyUserKickOut: TextView
    get() = findViewById(R.id.teaPartyUserKickOut)

val Dialog.teaPartyUserKickOut: TextView
    get() = findViewById(R.id.teaPartyUserKickOut)

val Fragment.teaPartyUserKickOut: TextView
    get() = requireView().findViewById(R.id.teaPartyUserKickOut)

val View.teaPartyUserKickOut: TextView
    get() = findViewById(R.id.teaPartyUserKickOut)

/**
 * An EditText under this id would also pass the cast, because EditText extends TextView.
 */
val Activity.teaPartyUserName: TextView
    get() = findViewById(R.id.teaPartyUserName)

val Dialog.teaPartyUserName: TextView
    get() = findViewById(R.id.teaPartyUserName)

val Fragment.teaPartyUserName: TextView
    get() = requireView().findViewById(R.id.teaPartyUserName)

val View.teaPartyUserName: TextView
    get() = findViewById(R.id.teaPartyUserName)

val Activity.teaPartyUserOperateContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserOperateContainer)

val Dialog.teaPartyUserOperateContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserOperateContainer)

val Fragment.teaPartyUserOperateContainer: LinearLayout
    get() = requireView().findViewById(R.id.teaPartyUserOperateContainer)

val View.teaPartyUserOperateContainer: LinearLayout
    get() = findViewById(R.id.teaPartyUserOperateContainer)

val Activity.teaPartyUserPosition: TextView
    get() = findViewById(R.id.teaPartyUserPosition)

val Dialog.teaPartyUserPosition: TextView
    get() = findViewById(R.id.teaPartyUserPosition)

val Fragment.teaPartyUserPosition: TextView
    get() = requireView().findViewById(R.id.teaPartyUserPosition)

val View.teaPartyUserPosition: TextView
    get() = findViewById(R.id.teaPartyUserPosition)

val Activity.teaPartyUserReport: TextView
    get() = findViewById(R.id.teaPartyUserReport)

val Dialog.teaPartyUserReport: TextView
    get() = findViewById(R.id.teaPartyUserReport)

val Fragment.teaPartyUserReport: TextView
    get() = requireView().findViewById(R.id.teaPartyUserReport)

val View.teaPartyUserReport: TextView
    get() = findViewById(R.id.teaPartyUserReport)

/**
 * teaPartyUserUpWheatSingle, teaPartyUserJoinWheat and teaPartyUserForceWheat differ only by id,
 * not by type: all three are TextView.
 */
val Activity.teaPartyUserUpWheatSingle: TextView
    get() = findViewById(R.id.teaPartyUserUpWheatSingle)

val Dialog.teaPartyUserUpWheatSingle: TextView
    get() = findViewById(R.id.teaPartyUserUpWheatSingle)

/**
 * As with the other Fragment forms, this throws from requireView() rather than returning null when
 * the view is gone.
 */
val Fragment.teaPartyUserUpWheatSingle: TextView
    get() = requireView().findViewById(R.id.teaPartyUserUpWheatSingle)

/**
 * This View form also works inside a Dialog's content view or a list item, wherever the layout was
 * inflated.
 */
val View.teaPartyUserUpWheatSingle: TextView
    get() = findViewById(R.id.teaPartyUserUpWheatSingle)
