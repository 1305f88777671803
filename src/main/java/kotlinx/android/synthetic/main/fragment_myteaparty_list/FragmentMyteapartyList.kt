/*
 * Maps the fragment_myteaparty_list layout's views to properties on Activity, Dialog, Fragment and
 * View. Each is a new findViewById against cc.velnomex.ky.R, with the result cast to the declared
 * type.
 */
@file:JvmName("FragmentMyteapartyListKt")

package kotlinx.android.synthetic.main.fragment_myteaparty_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout

// Views of layout fragment_myteaparty_list, looked up by id.

val Activity.layoutEmpty: LinearLayout
    get() = findViewById(R.id.layoutEmpty)

/**
 * layoutEmpty here is a LinearLayout, while the fragment_interactive_sub package defines a
 * Fragment.layoutEmpty typed EmptyPageView. The import picks which id and type apply, and
 * importing both is ambiguous.
 */
val Dialog.layoutEmpty: LinearLayout
    get() = findViewById(R.id.layoutEmpty)

val Fragment.layoutEmpty: LinearLayout
    get() = requireView().findViewById(R.id.layoutEmpty)

val View.layoutEmpty: LinearLayout
    get() = findViewById(R.id.layoutEmpty)

val Activity.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Dialog.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Fragment.layoutRefresh: MRefreshLayout
    get() = requireView().findViewById(R.id.layoutRefresh)

val View.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

/**
 * mRecylerView is returned as a plain RecyclerView; adapter and layout manager setup stay with the
 * caller.
 */
val Activity.mRecylerView: RecyclerView
    get() = findViewById(R.id.mRecylerView)

val Dialog.mRecylerView: RecyclerView
    get() = findViewById(R.id.mRecylerView)

val Fragment.mRecylerView: RecyclerView
    get() = requireView().findViewById(R.id.mRecylerView)

val View.mRecylerView: RecyclerView
    get() = findViewById(R.id.mRecylerView)

val Activity.tvNoData: TextView
    get() = findViewById(R.id.tvNoData)

val Dialog.tvNoData: TextView
    get() = findViewById(R.id.tvNoData)

val Fragment.tvNoData: TextView
    get() = requireView().findViewById(R.id.tvNoData)

val View.tvNoData: TextView
    get() = findViewById(R.id.tvNoData)
