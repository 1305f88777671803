/*
 * Declares the fragment_interactive_sub views only as Fragment extensions, each going through
 * requireView() and then findViewById with a cc.velnomex.message.R id.
 */
@file:JvmName("FragmentInteractiveSubKt")

package kotlinx.android.synthetic.main.fragment_interactive_sub

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import cc.velnomex.message.R
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.ui.widget.common.empty.EmptyPageView

// Views of layout fragment_interactive_sub, looked up by id.

val Fragment.vTopSpace: View
    get() = requireView().findViewById(R.id.vTopSpace)

/**
 * requireView() throws IllegalStateException while the fragment has no view. These getters must
 * not be read from onCreate or after onDestroyView, for example in a delayed network callback.
 */
val Fragment.layoutTopTip: ConstraintLayout
    get() = requireView().findViewById(R.id.layoutTopTip)

val Fragment.layoutPushSetting: ConstraintLayout
    get() = requireView().findViewById(R.id.layoutPushSetting)

val Fragment.layoutRefresh: MRefreshLayout
    get() = requireView().findViewById(R.id.layoutRefresh)

val Fragment.recylerView: MRecyclerView
    get() = requireView().findViewById(R.id.recylerView)

val Fragment.layoutEmpty: EmptyPageView
    get() = requireView().findViewById(R.id.layoutEmpty)
