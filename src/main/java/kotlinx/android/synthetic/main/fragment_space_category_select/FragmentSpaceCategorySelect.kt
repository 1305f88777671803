/*
 * Exposes the fragment_space_category_select layout's search field, clear control, two refresh
 * wrappers and three lists through extension properties on Activity, Dialog, Fragment and View.
 * Each getter runs findViewById against cc.velnomex.ky.R at the moment of the read and casts the
 * result, so the view must already be in the receiver's hierarchy. The Fragment form adds
 * requireView(), which throws IllegalStateException outside the fragment's view lifetime.
 */
@file:JvmName("FragmentSpaceCategorySelectKt")

package kotlinx.android.synthetic.main.fragment_space_category_select

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout

// Views of layout fragment_space_category_select, looked up by id.

val Activity.etSearch: EditText
    get() = findViewById(R.id.etSearch)

val Dialog.etSearch: EditText
    get() = findViewById(R.id.etSearch)

val Fragment.etSearch: EditText
    get() = requireView().findViewById(R.id.etSearch)

val View.etSearch: EditText
    get() = findViewById(R.id.etSearch)

/**
 * layoutClearKeyword is typed only as View, so callers can set clicks and visibility on it but
 * reach nothing specific to its actual class.
 */
val Activity.layoutClearKeyword: View
    get() = findViewById(R.id.layoutClearKeyword)

val Dialog.layoutClearKeyword: View
    get() = findViewById(R.id.layoutClearKeyword)

val Fragment.layoutClearKeyword: View
    get() = requireView().findViewById(R.id.layoutClearKeyword)

val View.layoutClearKeyword: View
    get() = findViewById(R.id.layoutClearKeyword)

/**
 * layoutRefresh and layoutRightRefresh are distinct ids of the same MRefreshLayout type; swapping
 * them compiles fine but drives the other panel.
 */
val Activity.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Dialog.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Fragment.layoutRefresh: MRefreshLayout
    get() = requireView().findViewById(R.id.layoutRefresh)

val View.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Activity.layoutRightRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRightRefresh)

val Dialog.layoutRightRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRightRefresh)

val Fragment.layoutRightRefresh: MRefreshLayout
    get() = requireView().findViewById(R.id.layoutRightRefresh)

val View.layoutRightRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRightRefresh)

val Activity.layoutSearch: LinearLayout
    get() = findViewById(R.id.layoutSearch)

val Dialog.layoutSearch: LinearLayout
    get() = findViewById(R.id.layoutSearch)

val Fragment.layoutSearch: LinearLayout
    get() = requireView().findViewById(R.id.layoutSearch)

val View.layoutSearch: LinearLayout
    get() = findViewById(R.id.layoutSearch)

/**
 * leftRecylerView, rightRecylerView and searchRecylerView share the RecyclerView type, so the
 * compiler cannot catch a mix-up among them; each getter resolves only its own id.
 */
val Activity.leftRecylerView: RecyclerView
    get() = findViewById(R.id.leftRecylerView)

val Dialog.leftRecylerView: RecyclerView
    get() = findViewById(R.id.leftRecylerView)

val Fragment.leftRecylerView: RecyclerView
    get() = requireView().findViewById(R.id.leftRecylerView)

val View.leftRecylerView: RecyclerView
    get() = findViewById(R.id.leftRecylerView)

val Activity.rightRecylerView: RecyclerView
    get() = findViewById(R.id.rightRecylerView)

val Dialog.rightRecylerView: RecyclerView
    get() = findViewById(R.id.rightRecylerView)

val Fragment.rightRecylerView: RecyclerView
    get() = requireView().findViewById(R.id.rightRecylerView)

val View.rightRecylerView: RecyclerView
    get() = findViewById(R.id.rightRecylerView)

val Activity.searchRecylerView: RecyclerView
    get() = findViewById(R.id.searchRecylerView)

val Dialog.searchRecylerView: RecyclerView
    get() = findViewById(R.id.searchRecylerView)

val Fragment.searchRecylerView: RecyclerView
    get() = requireView().findViewById(R.id.searchRecylerView)

val View.searchRecylerView: RecyclerView
    get() = findViewById(R.id.searchRecylerView)
