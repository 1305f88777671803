/*
 * Lets code holding the root of one layout reach its views by id through View getters; each read
 * searches the receiver's subtree again and casts to the declared type.
 */
@file:JvmName("LayoutTeapartyHomeFilterViewKt")

package kotlinx.android.synthetic.main.layout_teaparty_home_filter.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets.TeaPartyFilterGroupView

// Views of layout layout_teaparty_home_filter, looked up by id.

val View.teaPartyHomeFilterBody: LinearLayout
    get() = findViewById(R.id.teaPartyHomeFilterBody)

/**
 * Declared as plain View, so only View members are available without a cast.
 */
val View.teaPartyHomeFilterBodyBG: View
    get() = findViewById(R.id.teaPartyHomeFilterBodyBG)

val View.teaPartyHomeFilterConfirm: TextView
    get() = findViewById(R.id.teaPartyHomeFilterConfirm)

val View.teaPartyHomeFilterReset: TextView
    get() = findViewById(R.id.teaPartyHomeFilterReset)

/**
 * The three filter containers share the type TeaPartyFilterGroupView but have separate ids, so
 * each getter returns a different instance.
 */
val View.teaPartyHomeFilterStatusContainer: TeaPartyFilterGroupView
    get() = findViewById(R.id.teaPartyHomeFilterStatusContainer)

val View.teaPartyHomeFilterThemeContainer: TeaPartyFilterGroupView
    get() = findViewById(R.id.teaPartyHomeFilterThemeContainer)

val View.teaPartyHomeFilterTypeContainer: TeaPartyFilterGroupView
    get() = findViewById(R.id.teaPartyHomeFilterTypeContainer)
