/*
 * Maps each view of activity_consult_doctor_look_user to a typed extension property on Activity,
 * Dialog and View. Each getter calls findViewById with an id from com.velnomex.kyconsult.R and
 * lets the property type decide the cast, so a layout that puts another class under an id fails
 * with ClassCastException on read. Nothing is cached, and repeated reads in a loop repeat the tree
 * search, so keep the result in a local when reusing it.
 */
@file:JvmName("ActivityConsultDoctorLookUserKt")

package kotlinx.android.synthetic.main.activity_consult_doctor_look_user

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bralevex.biz_kit.common.views.KYTopBar
import com.velnomex.kyconsult.R

// Views of layout activity_consult_doctor_look_user, looked up by id.

val Activity.consultDoctor2UserAvatar: ImageView
    get() = findViewById(R.id.consultDoctor2UserAvatar)

/**
 * A Dialog lookup goes through the dialog's window and finds the view only after the dialog's
 * content view has been set.
 */
val Dialog.consultDoctor2UserAvatar: ImageView
    get() = findViewById(R.id.consultDoctor2UserAvatar)

val View.consultDoctor2UserAvatar: ImageView
    get() = findViewById(R.id.consultDoctor2UserAvatar)

val Activity.consultDoctor2UserBodyContainer: LinearLayout
    get() = findViewById(R.id.consultDoctor2UserBodyContainer)

val Dialog.consultDoctor2UserBodyContainer: LinearLayout
    get() = findViewById(R.id.consultDoctor2UserBodyContainer)

val View.consultDoctor2UserBodyContainer: LinearLayout
    get() = findViewById(R.id.consultDoctor2UserBodyContainer)

val Activity.consultDoctor2UserDesInput: EditText
    get() = findViewById(R.id.consultDoctor2UserDesInput)

val Dialog.consultDoctor2UserDesInput: EditText
    get() = findViewById(R.id.consultDoctor2UserDesInput)

val View.consultDoctor2UserDesInput: EditText
    get() = findViewById(R.id.consultDoctor2UserDesInput)

val Activity.consultDoctor2UserDesInputNum: TextView
    get() = findViewById(R.id.consultDoctor2UserDesInputNum)

val Dialog.consultDoctor2UserDesInputNum: TextView
    get() = findViewById(R.id.consultDoctor2UserDesInputNum)

val View.consultDoctor2UserDesInputNum: TextView
    get() = findViewById(R.id.consultDoctor2UserDesInputNum)

/**
 * Typed as plain View, so the cast succeeds for whatever view carries this id, but only View
 * members are reachable without a further cast.
 */
val Activity.consultDoctor2UserRoot: View
    get() = findViewById(R.id.consultDoctor2UserRoot)

val Dialog.consultDoctor2UserRoot: View
    get() = findViewById(R.id.consultDoctor2UserRoot)

val View.consultDoctor2UserRoot: View
    get() = findViewById(R.id.consultDoctor2UserRoot)

val Activity.etRemarkName: EditText
    get() = findViewById(R.id.etRemarkName)

val Dialog.etRemarkName: EditText
    get() = findViewById(R.id.etRemarkName)

val View.etRemarkName: EditText
    get() = findViewById(R.id.etRemarkName)

val Activity.myScrollView: NestedScrollView
    get() = findViewById(R.id.myScrollView)

/**
 * NestedScrollView hosts a single direct child, so further content belongs inside that child
 * rather than beside it in the layout.
 */
val Dialog.myScrollView: NestedScrollView
    get() = findViewById(R.id.myScrollView)

val View.myScrollView: NestedScrollView
    get() = findViewById(R.id.myScrollView)

/**
 * The activity_letter_history_with_user package declares a topBar with the same receivers, type
 * and R.id.topBar, so either finds the bar in either layout, but importing both by name makes the
 * calls ambiguous.
 */
val Activity.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

val Dialog.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

val View.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

val Activity.tvDes: TextView
    get() = findViewById(R.id.tvDes)

val Dialog.tvDes: TextView
    get() = findViewById(R.id.tvDes)

val View.tvDes: TextView
    get() = findViewById(R.id.tvDes)

val Activity.tvNickName: TextView
    get() = findViewById(R.id.tvNickName)

val Dialog.tvNickName: TextView
    get() = findViewById(R.id.tvNickName)

val View.tvNickName: TextView
    get() = findViewById(R.id.tvNickName)

val Activity.tvSave: TextView
    get() = findViewById(R.id.tvSave)

val Dialog.tvSave: TextView
    get() = findViewById(R.id.tvSave)

val View.tvSave: TextView
    get() = findViewById(R.id.tvSave)
