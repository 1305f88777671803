/*
 * Adds the fragment_consult_search_history views as View extensions only, so callers read them
 * from the inflated layout's root and each search stays inside that subtree. The JvmName gives the
 * Java class a View suffix.
 */
@file:JvmName("FragmentConsultSearchHistoryViewKt")

package kotlinx.android.synthetic.main.fragment_consult_search_history.view

import android.view.View
import android.widget.TextView
import com.kotlin.ui.widget.FlowLayout
import com.velnomex.kyconsult.R

// Views of layout fragment_consult_search_history, looked up by id.

val View.consultSearchHistory: FlowLayout
    get() = findViewById(R.id.consultSearchHistory)

val View.consultSearchHistoryClear: View
    get() = findViewById(R.id.consultSearchHistoryClear)

val View.consultSearchHistoryTitle: TextView
    get() = findViewById(R.id.consultSearchHistoryTitle)
