/*
 * Three View extension getters, each calling findViewById on the receiver and its descendants on
 * every read, with ids taken from com.velnomex.kyconsult.R.
 */
@file:JvmName("LayoutCustomProgressViewViewKt")

package kotlinx.android.synthetic.main.layout_custom_progress_view.view

import android.view.View
import android.widget.TextView
import com.velnomex.kyconsult.R

// Views of layout layout_custom_progress_view, looked up by id.

val View.tvDes: TextView
    get() = findViewById(R.id.tvDes)

val View.vProgress: View
    get() = findViewById(R.id.vProgress)

val View.vProgressBg: View
    get() = findViewById(R.id.vProgressBg)
