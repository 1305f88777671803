/*
 * Exposes the views of activity_consult_refund as extension properties on Activity, Dialog and
 * View, each resolved by findViewById against com.velnomex.kyconsult.R at the moment of reading.
 * Several types come from libraries outside the platform, FlowLayout, KYFontNumberView and
 * SortablePhotoLayout, and each getter's cast succeeds only if the layout declares that class or a
 * subclass of it under the id.
 */
@file:JvmName("ActivityConsultRefundKt")

package kotlinx.android.synthetic.main.activity_consult_refund

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout
import com.kotlin.ui.widget.FlowLayout
import com.kotlin.ui.widget.common.number.KYFontNumberView
import com.velnomex.kyconsult.R

// Views of layout activity_consult_refund, looked up by id.

val Activity.backImg: ImageView
    get() = findViewById(R.id.backImg)

val Dialog.backImg: ImageView
    get() = findViewById(R.id.backImg)

val View.backImg: ImageView
    get() = findViewById(R.id.backImg)

val Activity.couponll: LinearLayout
    get() = findViewById(R.id.couponll)

val Dialog.couponll: LinearLayout
    get() = findViewById(R.id.couponll)

val View.couponll: LinearLayout
    get() = findViewById(R.id.couponll)

val Activity.editContent: EditText
    get() = findViewById(R.id.editContent)

val Dialog.editContent: EditText
    get() = findViewById(R.id.editContent)

val View.editContent: EditText
    get() = findViewById(R.id.editContent)

/**
 * Typed as TextView although editContent beside it is an EditText, so only TextView members are
 * available here.
 */
val Activity.editNum: TextView
    get() = findViewById(R.id.editNum)

val Dialog.editNum: TextView
    get() = findViewById(R.id.editNum)

val View.editNum: TextView
    get() = findViewById(R.id.editNum)

val Activity.flowLayout: FlowLayout
    get() = findViewById(R.id.flowLayout)

val Dialog.flowLayout: FlowLayout
    get() = findViewById(R.id.flowLayout)

val View.flowLayout: FlowLayout
    get() = findViewById(R.id.flowLayout)

/**
 * A layout that swaps this view for a plain TextView would make the read throw ClassCastException.
 */
val Activity.numberViewPrice: KYFontNumberView
    get() = findViewById(R.id.numberViewPrice)

val Dialog.numberViewPrice: KYFontNumberView
    get() = findViewById(R.id.numberViewPrice)

val View.numberViewPrice: KYFontNumberView
    get() = findViewById(R.id.numberViewPrice)

val Activity.queryInfo: TextView
    get() = findViewById(R.id.queryInfo)

val Dialog.queryInfo: TextView
    get() = findViewById(R.id.queryInfo)

val View.queryInfo: TextView
    get() = findViewById(R.id.queryInfo)

/**
 * Fetched anew on each read, so code that adds or reorders photos should hold one reference rather
 * than re-reading for every step.
 */
val Activity.reportPic: SortablePhotoLayout
    get() = findViewById(R.id.reportPic)

val Dialog.reportPic: SortablePhotoLayout
    get() = findViewById(R.id.reportPic)

val View.reportPic: SortablePhotoLayout
    get() = findViewById(R.id.reportPic)

val Activity.submit: TextView
    get() = findViewById(R.id.submit)

val Dialog.submit: TextView
    get() = findViewById(R.id.submit)

val View.submit: TextView
    get() = findViewById(R.id.submit)

/**
 * The name unit is case-distinct from Kotlin's Unit type and refers only to the view with id unit.
 */
val Activity.unit: TextView
    get() = findViewById(R.id.unit)

val Dialog.unit: TextView
    get() = findViewById(R.id.unit)

val View.unit: TextView
    get() = findViewById(R.id.unit)
