/*
 * Gives the activity_report_consult layout's views named accessors on Activity, Dialog and View,
 * each a fresh findViewById against com.velnomex.kyconsult.R. The result is cast to the declared
 * widget type. If the layout declares a different class for an id, the cast fails at the read as a
 * ClassCastException rather than at inflation, so the declared types must stay in step with the
 * XML.
 */
@file:JvmName("ActivityReportConsultKt")

package kotlinx.android.synthetic.main.activity_report_consult

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralevex.biz_kit.common.views.KYTopBar
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout
import com.kotlin.ui.widget.FlowLayout
import com.velnomex.kyconsult.R

// Views of layout activity_report_consult, looked up by id.

val Activity.editContent: EditText
    get() = findViewById(R.id.editContent)

/**
 * Every read repeats the lookup, so code that touches editContent many times, for instance inside
 * a text watcher, can hold the result in a local instead.
 */
val Dialog.editContent: EditText
    get() = findViewById(R.id.editContent)

val View.editContent: EditText
    get() = findViewById(R.id.editContent)

/**
 * editNum, editReason and picReason are typed TextView, so only TextView members are reachable
 * through them even if the layout places a subclass there.
 */
val Activity.editNum: TextView
    get() = findViewById(R.id.editNum)

val Dialog.editNum: TextView
    get() = findViewById(R.id.editNum)

val View.editNum: TextView
    get() = findViewById(R.id.editNum)

val Activity.editReason: TextView
    get() = findViewById(R.id.editReason)

val Dialog.editReason: TextView
    get() = findViewById(R.id.editReason)

val View.editReason: TextView
    get() = findViewById(R.id.editReason)

val Activity.flowLayout: FlowLayout
    get() = findViewById(R.id.flowLayout)

val Dialog.flowLayout: FlowLayout
    get() = findViewById(R.id.flowLayout)

val View.flowLayout: FlowLayout
    get() = findViewById(R.id.flowLayout)

val Activity.picReason: TextView
    get() = findViewById(R.id.picReason)

val Dialog.picReason: TextView
    get() = findViewById(R.id.picReason)

val View.picReason: TextView
    get() = findViewById(R.id.picReason)

val Activity.reportPic: SortablePhotoLayout
    get() = findViewById(R.id.reportPic)

val Dialog.reportPic: SortablePhotoLayout
    get() = findViewById(R.id.reportPic)

val View.reportPic: SortablePhotoLayout
    get() = findViewById(R.id.reportPic)

val Activity.resonDesc: TextView
    get() = findViewById(R.id.resonDesc)

val Dialog.resonDesc: TextView
    get() = findViewById(R.id.resonDesc)

val View.resonDesc: TextView
    get() = findViewById(R.id.resonDesc)

val Activity.riskText: TextView
    get() = findViewById(R.id.riskText)

val Dialog.riskText: TextView
    get() = findViewById(R.id.riskText)

val View.riskText: TextView
    get() = findViewById(R.id.riskText)

val Activity.submit: TextView
    get() = findViewById(R.id.submit)

val Dialog.submit: TextView
    get() = findViewById(R.id.submit)

val View.submit: TextView
    get() = findViewById(R.id.submit)

/**
 * topBar is cast to KYTopBar, so a view of any other class under this id makes the getter throw on
 * read.
 */
val Activity.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

val Dialog.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

val View.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

/**
 * warningText and riskText are separate ids; each getter searches on its own and neither depends
 * on the other having been read.
 */
val Activity.warningText: TextView
    get() = findViewById(R.id.warningText)

val Dialog.warningText: TextView
    get() = findViewById(R.id.warningText)

val View.warningText: TextView
    get() = findViewById(R.id.warningText)
