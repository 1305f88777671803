/*
 * Header of the profile screen that shows the user's avatar and nickname, plus a settings icon
 * whose target depends on login state. The constructor inflates the layout, shows the default
 * not-logged-in avatar and wires all the clicks. Later, addData shows the user's nickname and
 * avatar, or restores the placeholder text and default avatar when given null. The avatar, the
 * nickname and the toUserDetail view all call UserUtils.toUserDetail.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.my.UserUtils
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBeanResult

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.AppCache

class TopInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val headerImg: AppCompatImageView
    private val topNickName: TextView

    init {
        inflate(context, R.layout.layout_top_info_view, this)
        headerImg = findViewById(R.id.headerImg)
        topNickName = findViewById(R.id.topNickName)
        // The default avatar is loaded here so the header has an image before addData first runs.
        ImageLoader.loadHeader(context, R.drawable.ic_unlogin_avatar, headerImg)
        findViewById<View>(R.id.topSettingImg).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // Login state is read from AppCache at tap time, so the target activity follows
                // the current state, not the state when the view was built.
                if (AppCache.getInstance().isLogin) {
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.business.profile.SettingActivity")
                } else {
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.business.profile.ManagerActivity2")
                }
            }
        })

        findViewById<View>(R.id.toUserDetail).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                UserUtils.toUserDetail()
            }
        })

        topNickName.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                UserUtils.toUserDetail()
            }
        })

        headerImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                UserUtils.toUserDetail()
            }
        })
    }

    fun addData(result: UserHomeBeanResult?) {
        if (result == null) {
            topNickName.text = "立刻登月"
            ImageLoader.loadHeader(context, R.drawable.ic_unlogin_avatar, headerImg)
        } else {
            topNickName.text = result.nickname
            ImageLoader.loadHeader(context, result.avatar, headerImg)
        }
    }
}
