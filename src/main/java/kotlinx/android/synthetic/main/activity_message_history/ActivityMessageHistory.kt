/*
 * Exposes six views of activity_message_history as extension properties on Activity only, so a
 * Dialog or View receiver cannot use them directly. The ids come from cc.velnomex.message.R, and
 * ivBack here is an AppCompatImageView, unlike the ImageView ivBack of activity_consult_chat.
 */
@file:JvmName("ActivityMessageHistoryKt")

package kotlinx.android.synthetic.main.activity_message_history

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.message.R
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView

// Views of layout activity_message_history, looked up by id.

val Activity.ivBack: AppCompatImageView
    get() = findViewById(R.id.ivBack)

val Activity.ivPhoto: AppCompatImageView
    get() = findViewById(R.id.ivPhoto)

val Activity.ivVip: AppCompatImageView
    get() = findViewById(R.id.ivVip)

val Activity.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val Activity.layoutRefresh: MRefreshLayout
    get() = findViewById(R.id.layoutRefresh)

val Activity.mRecylerView: MRecyclerView
    get() = findViewById(R.id.mRecylerView)
