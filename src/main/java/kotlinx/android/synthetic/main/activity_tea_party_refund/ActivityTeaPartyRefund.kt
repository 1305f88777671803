/*
 * Turns the ids of the activity_tea_party_refund layout into extension properties for Activity,
 * Dialog, Fragment and View receivers, all resolved against cc.velnomex.ky.R. Names such as
 * bToolbar and msv are declared again in sibling layout packages. Because these are top-level
 * extensions in different packages, a file that imports two with the same name gets an ambiguity
 * error unless one is aliased with import ... as.
 */
@file:JvmName("ActivityTeaPartyRefundKt")

package kotlinx.android.synthetic.main.activity_tea_party_refund

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView

// Views of layout activity_tea_party_refund, looked up by id.

val Activity.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

val Dialog.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

/**
 * Fragment reads call requireView() first, so they throw IllegalStateException from onDestroyView
 * onward. Late callbacks must check the view lifecycle before touching btnConfirm or msv.
 */
val Fragment.bToolbar: BToolbar
    get() = requireView().findViewById(R.id.bToolbar)

val View.bToolbar: BToolbar
    get() = findViewById(R.id.bToolbar)

val Activity.btnConfirm: TextView
    get() = findViewById(R.id.btnConfirm)

val Dialog.btnConfirm: TextView
    get() = findViewById(R.id.btnConfirm)

val Fragment.btnConfirm: TextView
    get() = requireView().findViewById(R.id.btnConfirm)

val View.btnConfirm: TextView
    get() = findViewById(R.id.btnConfirm)

val Activity.etReportReason: EditText
    get() = findViewById(R.id.etReportReason)

val Dialog.etReportReason: EditText
    get() = findViewById(R.id.etReportReason)

val Fragment.etReportReason: EditText
    get() = requireView().findViewById(R.id.etReportReason)

val View.etReportReason: EditText
    get() = findViewById(R.id.etReportReason)

/**
 * mrvReportReason is returned as a plain RecyclerView; setting its adapter and layout manager is
 * left to the caller.
 */
val Activity.mrvReportReason: RecyclerView
    get() = findViewById(R.id.mrvReportReason)

val Dialog.mrvReportReason: RecyclerView
    get() = findViewById(R.id.mrvReportReason)

val Fragment.mrvReportReason: RecyclerView
    get() = requireView().findViewById(R.id.mrvReportReason)

val View.mrvReportReason: RecyclerView
    get() = findViewById(R.id.mrvReportReason)

val Activity.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Dialog.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Fragment.msv: MultiStateView
    get() = requireView().findViewById(R.id.msv)

val View.msv: MultiStateView
    get() = findViewById(R.id.msv)

val Activity.tvInputquantity: TextView
    get() = findViewById(R.id.tvInputquantity)

val Dialog.tvInputquantity: TextView
    get() = findViewById(R.id.tvInputquantity)

val Fragment.tvInputquantity: TextView
    get() = requireView().findViewById(R.id.tvInputquantity)

val View.tvInputquantity: TextView
    get() = findViewById(R.id.tvInputquantity)
