/*
 * Maps the views of the activity_private_chat layout to extension properties on Activity, Dialog
 * and View, each resolving its id from com.velnomex.kyconsult.R on every read. There is no
 * Fragment form here, so fragment code goes through a View, e.g. requireView().ivMore.
 */
@file:JvmName("ActivityPrivateChatKt")

package kotlinx.android.synthetic.main.activity_private_chat

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.velnomex.kyconsult.R

// Views of layout activity_private_chat, looked up by id.

val Activity.ivMore: ImageView
    get() = findViewById(R.id.ivMore)

val Dialog.ivMore: ImageView
    get() = findViewById(R.id.ivMore)

val View.ivMore: ImageView
    get() = findViewById(R.id.ivMore)

/**
 * layoutRefresh shares its name with properties in other layout packages, and the import decides
 * which R.id.layoutRefresh is searched.
 */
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

val Activity.tvFollowStatus: TextView
    get() = findViewById(R.id.tvFollowStatus)

val Dialog.tvFollowStatus: TextView
    get() = findViewById(R.id.tvFollowStatus)

val View.tvFollowStatus: TextView
    get() = findViewById(R.id.tvFollowStatus)
