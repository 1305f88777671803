/*
 * Exposes the views of activity_letter_history_with_user as extension properties on Activity,
 * Dialog and View, each found by id on every read. The list here is a plain RecyclerView, unlike
 * the MRecyclerView in activity_draft_list, so only RecyclerView members are available on it.
 */
@file:JvmName("ActivityLetterHistoryWithUserKt")

package kotlinx.android.synthetic.main.activity_letter_history_with_user

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralevex.biz_kit.common.views.KYTopBar
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.velnomex.kyconsult.R

// Views of layout activity_letter_history_with_user, looked up by id.

val Activity.letterHistoryWithUserEmpty: View
    get() = findViewById(R.id.letterHistoryWithUserEmpty)

val Dialog.letterHistoryWithUserEmpty: View
    get() = findViewById(R.id.letterHistoryWithUserEmpty)

val View.letterHistoryWithUserEmpty: View
    get() = findViewById(R.id.letterHistoryWithUserEmpty)

/**
 * A RecyclerView lays out no items until it has a LayoutManager and an adapter.
 */
val Activity.letterHistoryWithUserRecycleView: RecyclerView
    get() = findViewById(R.id.letterHistoryWithUserRecycleView)

val Dialog.letterHistoryWithUserRecycleView: RecyclerView
    get() = findViewById(R.id.letterHistoryWithUserRecycleView)

val View.letterHistoryWithUserRecycleView: RecyclerView
    get() = findViewById(R.id.letterHistoryWithUserRecycleView)

val Activity.letterHistoryWithUserRefresh: MRefreshLayout
    get() = findViewById(R.id.letterHistoryWithUserRefresh)

val Dialog.letterHistoryWithUserRefresh: MRefreshLayout
    get() = findViewById(R.id.letterHistoryWithUserRefresh)

val View.letterHistoryWithUserRefresh: MRefreshLayout
    get() = findViewById(R.id.letterHistoryWithUserRefresh)

/**
 * Same name, receivers and R.id.topBar as the topBar of activity_consult_doctor_look_user, so the
 * two find the same bar but cannot both be imported by name without ambiguity.
 */
val Activity.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

val Dialog.topBar: KYTopBar
    get() = findViewById(R.id.topBar)

val View.topBar: KYTopBar
    get() = findViewById(R.id.topBar)
