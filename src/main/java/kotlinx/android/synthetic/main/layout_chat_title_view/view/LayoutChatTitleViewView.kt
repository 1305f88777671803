/*
 * Names the layout_chat_title_view views as View extensions resolved from cc.velnomex.ky.R, read
 * off the inflated title view.
 */
@file:JvmName("LayoutChatTitleViewViewKt")

package kotlinx.android.synthetic.main.layout_chat_title_view.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R

// Views of layout layout_chat_title_view, looked up by id.

val View.chatMin: AppCompatImageView
    get() = findViewById(R.id.chatMin)

val View.chatTimeText: TextView
    get() = findViewById(R.id.chatTimeText)

val View.chatTitleText: TextView
    get() = findViewById(R.id.chatTitleText)

val View.hostKnowIcon: AppCompatImageView
    get() = findViewById(R.id.hostKnowIcon)

/**
 * imghead1 to imghead3 are three separate ids of one type. A loop over them has to list the three
 * getters explicitly, as nothing here indexes them.
 */
val View.imghead1: AppCompatImageView
    get() = findViewById(R.id.imghead1)

val View.imghead2: AppCompatImageView
    get() = findViewById(R.id.imghead2)

val View.imghead3: AppCompatImageView
    get() = findViewById(R.id.imghead3)

val View.moreControlView: View
    get() = findViewById(R.id.moreControlView)

val View.onLineNumText: TextView
    get() = findViewById(R.id.onLineNumText)

val View.onlinePeopleView: View
    get() = findViewById(R.id.onlinePeopleView)

val View.rightIconClose: AppCompatImageView
    get() = findViewById(R.id.rightIconClose)
