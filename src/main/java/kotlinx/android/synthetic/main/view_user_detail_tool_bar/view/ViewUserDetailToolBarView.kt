/*
 * View getters for one layout, with ids from cc.velnomex.kymeditation.R; each read calls
 * findViewById on the receiver and its descendants and casts to the declared type, including
 * UserMedalGroupView.
 */
@file:JvmName("ViewUserDetailToolBarViewKt")

package kotlinx.android.synthetic.main.view_user_detail_tool_bar.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserMedalGroupView

// Views of layout view_user_detail_tool_bar, looked up by id.

val View.tvDoctorOnlineAlert: TextView
    get() = findViewById(R.id.tvDoctorOnlineAlert)

val View.userDetailBack: AppCompatImageView
    get() = findViewById(R.id.userDetailBack)

val View.userDetailMedalGroup: UserMedalGroupView
    get() = findViewById(R.id.userDetailMedalGroup)

/**
 * userDetailBack and this getter both return AppCompatImageView, from separate ids.
 */
val View.userDetailRightTop: AppCompatImageView
    get() = findViewById(R.id.userDetailRightTop)

val View.userDetailToolBarAvatar: AppCompatImageView
    get() = findViewById(R.id.userDetailToolBarAvatar)

val View.userDetailToolBarBG: View
    get() = findViewById(R.id.userDetailToolBarBG)

/**
 * Declared as plain View, like userDetailToolBarBG, so only View members are reachable without a
 * cast.
 */
val View.userDetailToolBarGuider: View
    get() = findViewById(R.id.userDetailToolBarGuider)

val View.userDetailToolBarName: TextView
    get() = findViewById(R.id.userDetailToolBarName)
