/*
 * Shows a profile header with avatar, nickname, login-day count and a mood entry, filled from a
 * UserHomeBeanResult passed to addData. Construction inflates the layout and shows the logged-out
 * state: default round avatar and the no-mood entry. addData with null returns to that state;
 * otherwise it fills avatar, name and days, then lays out name and day text either for a doctor
 * account, centered with both mood entries hidden, or for a regular user, top-aligned with the
 * mood or no-mood entry shown. Avatar and name clicks go to user detail, and either mood entry
 * opens MoodPublishActivity.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.my.UserUtils
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBeanResult
import cc.velnomex.ky.mvp.ui.activity.mood.MoodPublishActivity
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.utils.DeviceTools

/**
 * 个人界面 头像和登陆天数布局
 */
class SelfLoginInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val userHeaderImg: AppCompatImageView
    private val moodImg: AppCompatImageView
    private val moodName: TextView
    private val userNickName: TextView
    private val loginDaysText: TextView
    private val noMoodViewParent: LinearLayout
    private val moodViewParent: LinearLayout

    init {
        inflate(context, R.layout.layout_top_self_info, this)
        userHeaderImg = this.findViewById(R.id.userHeaderImg)
        moodImg = this.findViewById(R.id.moodImg)
        moodName = this.findViewById(R.id.moodName)
        userNickName = this.findViewById(R.id.userNickName)
        loginDaysText = this.findViewById(R.id.loginDaysText)
        noMoodViewParent = this.findViewById(R.id.noMoodViewParent)
        moodViewParent = this.findViewById(R.id.moodViewParent)
        ImageLoader.loadCircle(context, R.drawable.ic_unlogin_avatar, userHeaderImg)
        noMoodViewParent.visibility = View.VISIBLE
        moodViewParent.visibility = View.GONE
        userHeaderImg.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                UserUtils.toUserDetail()
            }

        })
        userNickName.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                UserUtils.toUserDetail()
            }

        })
        // Both mood entries open the same publish screen, so it is reachable whether or not a mood
        // is set.
        this.findViewById<View>(R.id.noMoodViewParent).setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jump(context,MoodPublishActivity::class.java)
            }

        })
        this.findViewById<View>(R.id.moodViewParent).setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jump(context,MoodPublishActivity::class.java)
            }

        })
    }



    /**
     * null means no user data: userLp(null) restores the regular layout with the no-mood entry,
     * and reset puts back the default avatar and prompt text and hides the day count.
     */
    fun addData(result: UserHomeBeanResult?) {
        if(result==null){
            userLp(null)
            reset()
            return
        }
        ImageLoader.loadHeader(context, result.avatar, userHeaderImg)
        userNickName.text = result.nickname

        // Made visible here because reset hides it.
        loginDaysText.visibility = View.VISIBLE
        // Text is a fixed prefix, the day number and a suffix, e.g. first_login_days 12 gives
        // 登月12天.
        loginDaysText.text = "登月" + result.first_login_days + "天"
        // Any non-null doctor field picks the doctor layout, whatever the mood data holds.
        if(result.doctor!=null){
            doctorLp()
        }else{
            userLp(result)
        }
    }

    /**
     * Centers both texts vertically by constraining top and bottom to the parent with no top
     * margin; with both mood entries gone, a doctor account has no mood entry to click.
     */
    private fun doctorLp() {
        moodViewParent.visibility = GONE
        noMoodViewParent.visibility = GONE
        // Layout params are changed in place and assigned back so the view requests a new layout.
        val lp1 = userNickName.layoutParams as ConstraintLayout.LayoutParams
        val lp2 = loginDaysText.layoutParams as ConstraintLayout.LayoutParams
        lp1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp1.topMargin = 0
        userNickName.layoutParams = lp1

        lp2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp2.topMargin = 0
        lp2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        loginDaysText.layoutParams = lp2
    }

    /**
     * A null user, extra or mood shows the no-mood entry; otherwise the mood icon and name are
     * shown.
     */
    private fun userLp(user: UserHomeBeanResult?) {
        val mood = user?.extra?.mood
        if(mood!=null){
            moodViewParent.visibility = View.VISIBLE
            noMoodViewParent.visibility = View.GONE
            ImageLoader.load(context,mood.icon,moodImg)
            moodName.text = mood.name
            
        }else{
            moodViewParent.visibility = View.GONE
            noMoodViewParent.visibility = View.VISIBLE
        }

        // Undoes doctorLp: bottom constraints are unset so both texts hang from the parent's top
        // with 8dp and 13dp margins, and the name sits between fluserHeaderImg and the day text.
        val lp1 = userNickName.layoutParams as ConstraintLayout.LayoutParams
        val lp2 = loginDaysText.layoutParams as ConstraintLayout.LayoutParams
        lp1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        lp1.leftToRight = R.id.fluserHeaderImg
        lp1.rightToLeft = R.id.loginDaysText
        lp1.topMargin = DeviceTools.dip2px(8f)
        userNickName.layoutParams = lp1

        lp2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp2.topMargin = DeviceTools.dip2px(13f)
        lp2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        loginDaysText.layoutParams = lp2
    }

    /**
     * Logged-out state: default round avatar, fixed prompt text in place of the nickname, no day
     * count, and the no-mood entry shown.
     */
    private fun reset() {
        ImageLoader.loadCircle(context, R.drawable.ic_unlogin_avatar, userHeaderImg)
        userNickName.text = "立即登月"
        loginDaysText.visibility = View.GONE
        noMoodViewParent.visibility = View.VISIBLE
        moodViewParent.visibility = View.GONE
    }

}
