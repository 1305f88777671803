/*
 * Top bar with a detail text that opens SelectAliasDialog and a settings icon whose target depends
 * on login state. setChildFragmentManager must be called first. Until then mChildFragmentManager
 * is null, so taps on the detail text are ignored.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import cc.velnomex.ky.R

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.login.AppCache
import com.kotlin.login.dialog.SelectAliasDialog

class TopSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_top_settiing, this)

        findViewById<View>(R.id.detailText).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // The dialog is added with an empty tag and committed with
                // commitAllowingStateLoss. This lets a tap made after the host's state is saved
                // still commit instead of throwing.
                mChildFragmentManager?.beginTransaction()?.run {
                    add(SelectAliasDialog(), "")
                    commitAllowingStateLoss()
                }
            }
        })

        findViewById<View>(R.id.settingImg).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // Same login check as the settings icon in TopInfoView: it is read at tap time and
                // picks between the two activities.
                if (AppCache.getInstance().isLogin) {
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.business.profile.SettingActivity")
                } else {
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.business.profile.ManagerActivity2")
                }
            }
        })
    }

    private var mChildFragmentManager: FragmentManager? = null

    fun setChildFragmentManager(childFragmentManager: FragmentManager) {
        mChildFragmentManager = childFragmentManager
    }
}
