/*
 * Lets code holding a View reach the children of one layout by id: each getter calls findViewById
 * on the receiver, which searches it and its descendants, and runs the search again on each read.
 * Only a View receiver is offered, so an Activity or Fragment must pass the root it inflated.
 */
@file:JvmName("LayoutHostControlViewViewKt")

package kotlinx.android.synthetic.main.layout_host_control_view.view

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.ky.R

// Views of layout layout_host_control_view, looked up by id.

val View.afterNoticeView: View
    get() = findViewById(R.id.afterNoticeView)

val View.beforeNoticeView: View
    get() = findViewById(R.id.beforeNoticeView)

val View.freeTalkText: TextView
    get() = findViewById(R.id.freeTalkText)

/**
 * Typed as CheckBox, so the checked state and its listener are reachable without a cast.
 */
val View.freeTalkTextIcon: CheckBox
    get() = findViewById(R.id.freeTalkTextIcon)

val View.freeTalkView: View
    get() = findViewById(R.id.freeTalkView)

val View.freeTalkViewPositionText: TextView
    get() = findViewById(R.id.freeTalkViewPositionText)

val View.llExchangeMsgView: LinearLayout
    get() = findViewById(R.id.llExchangeMsgView)

val View.llMusicView: LinearLayout
    get() = findViewById(R.id.llMusicView)

val View.llOrderVoice: LinearLayout
    get() = findViewById(R.id.llOrderVoice)

val View.llOrderVoicePeoplelist: LinearLayout
    get() = findViewById(R.id.llOrderVoicePeoplelist)

val View.openTalkPositionView: View
    get() = findViewById(R.id.openTalkPositionView)

val View.redIcon: View
    get() = findViewById(R.id.redIcon)

val View.requestTalkViewList: View
    get() = findViewById(R.id.requestTalkViewList)
