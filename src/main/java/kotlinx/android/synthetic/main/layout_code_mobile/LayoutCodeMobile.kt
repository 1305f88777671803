/*
 * Provides Activity-only accessors for the layout_code_mobile views, resolved against
 * com.kotlin.login.R. They cover the search box, the grouped list, the QuickIndexBar and a
 * RecyclerView.
 */
@file:JvmName("LayoutCodeMobileKt")

package kotlinx.android.synthetic.main.layout_code_mobile

import android.app.Activity
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.login.R
import com.kotlin.login.slidebar.QuickIndexBar

// Views of layout layout_code_mobile, looked up by id.

val Activity.backImg: AppCompatImageView
    get() = findViewById(R.id.backImg)

val Activity.editText: EditText
    get() = findViewById(R.id.editText)

val Activity.clearImg: AppCompatImageView
    get() = findViewById(R.id.clearImg)

val Activity.cancelText: TextView
    get() = findViewById(R.id.cancelText)

val Activity.expandListView: ExpandableListView
    get() = findViewById(R.id.expandListView)

/**
 * quickIndexbar returns the QuickIndexBar widget itself. Each read searches the activity's window
 * again, so a touch listener that needs it repeatedly can keep the reference.
 */
val Activity.quickIndexbar: QuickIndexBar
    get() = findViewById(R.id.quickIndexbar)

val Activity.searchFl: FrameLayout
    get() = findViewById(R.id.searchFl)

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)
