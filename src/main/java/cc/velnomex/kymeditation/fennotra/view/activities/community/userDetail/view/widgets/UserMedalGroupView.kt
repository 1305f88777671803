/*
 * Shows up to three of a user's medal icons, or a text fallback when there are none, and opens
 * IconAct for that user on click. updatePageWithData stores the user bean that the click listener
 * later reads, so clicks do nothing until it has been called. The user id is passed as a string,
 * along with the nickname and avatar. Icons are loaded through ImageLoader into three fixed image
 * views. updateDarkMode swaps the background, the fallback text colour and the arrow image between
 * light and default variants.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cc.velnomex.ky.mvp.ui.activity.icon.view.activity.IconAct
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.widget.img.ImageLoader

class UserMedalGroupView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_user_medal_group, this)
        setOnClickListener {
            userData?.run {
                val intent = Intent(context, IconAct::class.java)
                intent.putExtra(IconAct.KEY_USER_ID, id.toString())
                intent.putExtra(IconAct.KEY_USER_NAME, nickname)
                intent.putExtra(IconAct.KEY_USER_HEAD, avatar)
                JumpUtil.jump(context, intent)
            }
        }
    }


    private var userData: UserHomeBean.ResultBean? = null

    fun updatePageWithData(userData: UserHomeBean.ResultBean) {
        this.userData = userData

        // A null medal, null modals or an empty list all take the fallback-text branch.
        val modals = userData.medal?.modals
        if (modals.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.viewUserMedalGroup).visibility = View.GONE
            findViewById<TextView>(R.id.viewUserMedalGroupText).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.viewUserMedalGroup).visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewUserMedalGroupText).visibility = View.GONE
            // Icons two and three are hidden first, so a longer list from an earlier call cannot
            // leave stale icons showing. The first icon is always reloaded.
            findViewById<AppCompatImageView>(R.id.viewUserMedalGroupIcon2).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.viewUserMedalGroupIcon3).visibility = View.GONE

            val icon0 = modals[0].medal.image
            ImageLoader.load(context, icon0, findViewById<AppCompatImageView>(R.id.viewUserMedalGroupIcon1))

            // Example: two medals show icons one and two, and icon three stays gone. Any medals
            // after the third are not shown.
            if (modals.size > 1) {
                findViewById<AppCompatImageView>(R.id.viewUserMedalGroupIcon2).visibility = View.VISIBLE
                val icon1 = modals[1].medal.image
                ImageLoader.load(context, icon1, findViewById<AppCompatImageView>(R.id.viewUserMedalGroupIcon2))
            }

            if (modals.size > 2) {
                findViewById<AppCompatImageView>(R.id.viewUserMedalGroupIcon3).visibility = View.VISIBLE
                val icon2 = modals[2].medal.image
                ImageLoader.load(context, icon2, findViewById<AppCompatImageView>(R.id.viewUserMedalGroupIcon3))
            }
        }
    }

    fun updateDarkMode(isLight: Boolean) {
        // isLight selects the medal background drawable, 70% white text and the white arrow.
        // Otherwise a rounded light-grey background, c70 text and the grey arrow are used.
        findViewById<View>(R.id.viewUserMedalGroupBG).setBackgroundResource(if (isLight) R.drawable.shape_bg_medal else R.drawable.rect_r_max_f2f3f6)
        findViewById<TextView>(R.id.viewUserMedalGroupText).setTextColor(ContextCompat.getColor(context, if (isLight) R.color.cWhite70 else R.color.c70))
        findViewById<AppCompatImageView>(R.id.viewUserMedalGroupArrow).setImageResource(if (isLight) R.mipmap.ic_arrow_right_white else R.mipmap.ic_arrow_right_grey)
    }
}
