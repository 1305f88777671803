/*
 * Exposes the views of activity_consult_search as extension properties on Activity, Dialog and
 * View, looking each one up by id on every read. The indicator, the view pager and the fragment
 * container come back as their own classes, so the caller can configure them directly. Any link
 * between the indicator and the pager is made by callers, not by these getters.
 */
@file:JvmName("ActivityConsultSearchKt")

package kotlinx.android.synthetic.main.activity_consult_search

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.velnomex.kyconsult.R
import net.lucode.hackware.magicindicator.MagicIndicator

// Views of layout activity_consult_search, looked up by id.

val Activity.consultSearchCancel: TextView
    get() = findViewById(R.id.consultSearchCancel)

val Dialog.consultSearchCancel: TextView
    get() = findViewById(R.id.consultSearchCancel)

val View.consultSearchCancel: TextView
    get() = findViewById(R.id.consultSearchCancel)

/**
 * The FrameLayout returned here is the view itself, while fragment transactions take the id
 * R.id.consultSearchFragmentContainer rather than this object.
 */
val Activity.consultSearchFragmentContainer: FrameLayout
    get() = findViewById(R.id.consultSearchFragmentContainer)

val Dialog.consultSearchFragmentContainer: FrameLayout
    get() = findViewById(R.id.consultSearchFragmentContainer)

val View.consultSearchFragmentContainer: FrameLayout
    get() = findViewById(R.id.consultSearchFragmentContainer)

val Activity.consultSearchIndicator: MagicIndicator
    get() = findViewById(R.id.consultSearchIndicator)

val Dialog.consultSearchIndicator: MagicIndicator
    get() = findViewById(R.id.consultSearchIndicator)

val View.consultSearchIndicator: MagicIndicator
    get() = findViewById(R.id.consultSearchIndicator)

val Activity.consultSearchInput: EditText
    get() = findViewById(R.id.consultSearchInput)

val Dialog.consultSearchInput: EditText
    get() = findViewById(R.id.consultSearchInput)

val View.consultSearchInput: EditText
    get() = findViewById(R.id.consultSearchInput)

val Activity.consultSearchInputClear: ImageView
    get() = findViewById(R.id.consultSearchInputClear)

val Dialog.consultSearchInputClear: ImageView
    get() = findViewById(R.id.consultSearchInputClear)

val View.consultSearchInputClear: ImageView
    get() = findViewById(R.id.consultSearchInputClear)

/**
 * A ViewPager shows no pages until an adapter is set on it, so reading this property alone
 * displays nothing.
 */
val Activity.consultSearchViewPager: ViewPager
    get() = findViewById(R.id.consultSearchViewPager)

val Dialog.consultSearchViewPager: ViewPager
    get() = findViewById(R.id.consultSearchViewPager)

val View.consultSearchViewPager: ViewPager
    get() = findViewById(R.id.consultSearchViewPager)
