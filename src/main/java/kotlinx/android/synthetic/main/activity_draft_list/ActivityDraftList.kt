/*
 * Exposes the three views of activity_draft_list, a LinearLayout, an MRecyclerView and an
 * MRefreshLayout, as extension properties on Activity, Dialog and View, each found by id on every
 * read with no cached reference.
 */
@file:JvmName("ActivityDraftListKt")

package kotlinx.android.synthetic.main.activity_draft_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.kyconsult.R

// Views of layout activity_draft_list, looked up by id.

val Activity.draftListEmpty: LinearLayout
    get() = findViewById(R.id.draftListEmpty)

val Dialog.draftListEmpty: LinearLayout
    get() = findViewById(R.id.draftListEmpty)

val View.draftListEmpty: LinearLayout
    get() = findViewById(R.id.draftListEmpty)

val Activity.draftListRecycleView: MRecyclerView
    get() = findViewById(R.id.draftListRecycleView)

val Dialog.draftListRecycleView: MRecyclerView
    get() = findViewById(R.id.draftListRecycleView)

val View.draftListRecycleView: MRecyclerView
    get() = findViewById(R.id.draftListRecycleView)

/**
 * Each read costs a tree search, so listeners set once should use a local copy instead of repeated
 * property reads.
 */
val Activity.draftListRefresh: MRefreshLayout
    get() = findViewById(R.id.draftListRefresh)

val Dialog.draftListRefresh: MRefreshLayout
    get() = findViewById(R.id.draftListRefresh)

val View.draftListRefresh: MRefreshLayout
    get() = findViewById(R.id.draftListRefresh)
