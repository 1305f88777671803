/*
 * Five View getters whose ids come from cc.velnomex.kymeditation.R; each searches the receiver's
 * subtree on every read and casts to its declared type.
 */
@file:JvmName("ViewUserDetailDoctorInfoCardViewKt")

package kotlinx.android.synthetic.main.view_user_detail_doctor_info_card.view

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.kymeditation.R

// Views of layout view_user_detail_doctor_info_card, looked up by id.

val View.scrollViewCharacteristic: HorizontalScrollView
    get() = findViewById(R.id.scrollViewCharacteristic)

/**
 * Each read repeats the search, so keep the result when using it often.
 */
val View.tvChatStatus: TextView
    get() = findViewById(R.id.tvChatStatus)

val View.tvGoodAt: TextView
    get() = findViewById(R.id.tvGoodAt)

val View.tvOrderBtn: TextView
    get() = findViewById(R.id.tvOrderBtn)

val View.vCharacteristicView: LinearLayout
    get() = findViewById(R.id.vCharacteristicView)
