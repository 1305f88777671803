/*
 * Exposes the layout_common_nav_tab views as View extensions resolved from
 * com.velnomex.kyconsult.R. They include two tab labels and the plain views vLine, vProgress and
 * vProgressBg, which are typed only as View.
 */
@file:JvmName("LayoutCommonNavTabViewKt")

package kotlinx.android.synthetic.main.layout_common_nav_tab.view

import android.view.View
import android.widget.TextView
import com.velnomex.kyconsult.R

// Views of layout layout_common_nav_tab, looked up by id.

val View.tvDes: TextView
    get() = findViewById(R.id.tvDes)

val View.tvTab1: TextView
    get() = findViewById(R.id.tvTab1)

val View.tvTab2: TextView
    get() = findViewById(R.id.tvTab2)

val View.vLine: View
    get() = findViewById(R.id.vLine)

val View.vProgress: View
    get() = findViewById(R.id.vProgress)

val View.vProgressBg: View
    get() = findViewById(R.id.vProgressBg)
