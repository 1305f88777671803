/*
 * Exposes the views of the activity_consult_chat layout as read-only extension properties on
 * Activity, Dialog and View, so a caller writes navTitle instead of calling findViewById with an
 * id. Every getter runs a new lookup and stores nothing, so the layout must already be inflated
 * into the receiver when the property is read. Through the JvmName, Java sees them as static
 * overloads in ActivityConsultChatKt, for example getIvBack(Activity), getIvBack(Dialog) and
 * getIvBack(View).
 */
@file:JvmName("ActivityConsultChatKt")

package kotlinx.android.synthetic.main.activity_consult_chat

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.velnomex.kyconsult.R

// Views of layout activity_consult_chat, looked up by id.

val Activity.ivBack: ImageView
    get() = findViewById(R.id.ivBack)

val Dialog.ivBack: ImageView
    get() = findViewById(R.id.ivBack)

/**
 * A View receiver is searched together with its descendants, so read this on the inflated root or
 * on any ancestor of the view with this id.
 */
val View.ivBack: ImageView
    get() = findViewById(R.id.ivBack)

val Activity.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Dialog.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val View.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Activity.navTitle: TextView
    get() = findViewById(R.id.navTitle)

val Dialog.navTitle: TextView
    get() = findViewById(R.id.navTitle)

val View.navTitle: TextView
    get() = findViewById(R.id.navTitle)

val Activity.recylerView: RecyclerView
    get() = findViewById(R.id.recylerView)

val Dialog.recylerView: RecyclerView
    get() = findViewById(R.id.recylerView)

val View.recylerView: RecyclerView
    get() = findViewById(R.id.recylerView)

val Activity.tvQueryQuote: TextView
    get() = findViewById(R.id.tvQueryQuote)

val Dialog.tvQueryQuote: TextView
    get() = findViewById(R.id.tvQueryQuote)

val View.tvQueryQuote: TextView
    get() = findViewById(R.id.tvQueryQuote)
