/*
 * Gives an Activity, Dialog or View typed access to the views of layout activity_comment_consult:
 * two ConsultCommentView panels, an EditText, a FlowLayout, an ImageView and three TextViews. A
 * fragment reaches them through its view. Each read repeats findViewById. From Java these are
 * static methods of ActivityCommentConsultKt that take the receiver as their first argument.
 */
@file:JvmName("ActivityCommentConsultKt")

package kotlinx.android.synthetic.main.activity_comment_consult

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.kotlin.ui.widget.FlowLayout
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.comment.ConsultCommentView

// Views of layout activity_comment_consult, looked up by id.

val Activity.appCommentView: ConsultCommentView
    get() = findViewById(R.id.appCommentView)

/**
 * On a Dialog the search runs in the dialog's window, so it finds views only after setContentView.
 */
val Dialog.appCommentView: ConsultCommentView
    get() = findViewById(R.id.appCommentView)

/**
 * On a View the search covers that view and its descendants, so call it on a parent such as the
 * inflated root.
 */
val View.appCommentView: ConsultCommentView
    get() = findViewById(R.id.appCommentView)

val Activity.consultCommentView: ConsultCommentView
    get() = findViewById(R.id.consultCommentView)

val Dialog.consultCommentView: ConsultCommentView
    get() = findViewById(R.id.consultCommentView)

val View.consultCommentView: ConsultCommentView
    get() = findViewById(R.id.consultCommentView)

/**
 * If the id is absent from the searched hierarchy, the getter throws instead of returning null,
 * because the property type is non-null.
 */
val Activity.editContent: EditText
    get() = findViewById(R.id.editContent)

val Dialog.editContent: EditText
    get() = findViewById(R.id.editContent)

val View.editContent: EditText
    get() = findViewById(R.id.editContent)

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

val Activity.ivAgree: ImageView
    get() = findViewById(R.id.ivAgree)

val Dialog.ivAgree: ImageView
    get() = findViewById(R.id.ivAgree)

val View.ivAgree: ImageView
    get() = findViewById(R.id.ivAgree)

val Activity.submit: TextView
    get() = findViewById(R.id.submit)

val Dialog.submit: TextView
    get() = findViewById(R.id.submit)

val View.submit: TextView
    get() = findViewById(R.id.submit)

val Activity.tvDes: TextView
    get() = findViewById(R.id.tvDes)

val Dialog.tvDes: TextView
    get() = findViewById(R.id.tvDes)

val View.tvDes: TextView
    get() = findViewById(R.id.tvDes)
