/*
 * Binds one recommended-user row view from a user record: badge text, subtitle, divider, header
 * and follow button. setView looks up the child views through HolderTopicItem on every call and
 * logs an exposure event each time. The follow button's click sends a follow or unfollow request.
 * On success it flips the user's star flag, updates the button and shows a toast. The class keeps
 * no state of its own; all state lives in the passed UserBean and views.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi

import com.dalnotra.kotlin.commom.bean.Tag
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.StatusAnyBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.XCFlowLayout
import com.kotlin.net.callback.HttpCallBack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class  RecommendUserViewItem{
    /**
     * index 2 hides the divider line; label and subDefStr supply the subtitle when the user has no
     * signature.
     */
    fun setView(
        view: View,
        user: UserBean,
        index: Int,
        communityPage: Records.PTCommunityPage?,
        label: List<Tag>?,
        subDefStr: String
    ) {
        val holder = HolderTopicItem(view)

        // The exposure event fires on every bind, so rebinding the same view logs it again.
        UMUtils.event(RecordUtils.CommunityRecomendUserExpo(user.id,user.nickname))

        holder.ll.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                JumpTargetUtil.toUserDetailAct(view.context, user.id)
                UMUtils.event(RecordUtils.CommunityRecomendUserCLick(user.id,user.nickname))
            }
        })

        // VIP level_show text takes priority; otherwise the day count appears only when
        // first_login_days > 0, so 0 days leaves the badge hidden.
        holder.tvDay.visibility = View.GONE
        var levelShow = user.vip?.level_show
        if (TextUtils.isEmpty(levelShow)) {
            var days = user.first_login_days
            if (days > 0) {
                holder.tvDay.visibility = View.VISIBLE
                holder.tvDay.text = "登月" + days + "天"
            }
        } else {
            holder.tvDay.text = levelShow
            holder.tvDay.visibility = View.VISIBLE
        }
        holder.line.visibility = View.VISIBLE
        if (index == 2){
            holder.line.visibility = View.GONE
        }

        // Subtitle priority: signature first, then the tag flow layout if label is non-empty, then
        // subDefStr.
        holder.label.visibility = View.GONE
        holder.tvSub.visibility = View.GONE
        val signature = user.signature
        if (TextUtils.isEmpty(signature)) {
            if (!CollectionUtil.isEmpty(label)) {
                holder.label.visibility = View.VISIBLE
                label?.apply {
                    UIUtils.setLabelRecUser(holder.label, this, holder.llSub)
                }
            } else {
                holder.tvSub.visibility = View.VISIBLE
                holder.tvSub.text = subDefStr
            }
        } else {
            holder.tvSub.text = signature
            holder.tvSub.visibility = View.VISIBLE
        }

        holder.tvFollowName.text = user.nickname
        holder.ivHeader.setData(user)
        // The index is stored as a string and parsed back to Int inside the click handler.
        holder.vFollow.tag = "$index"
        // Initial button state: is_stars 1 with is_fans 1 shows followTogether, is_stars 1 alone
        // shows follow, and anything else shows unFollow.
        if (user.is_stars == 1) {
            if (user.is_fans == 1) {
                holder.vFollow.followTogether()
            } else {
                holder.vFollow.follow()
            }
        } else {
            holder.vFollow.unFollow()
        }
        holder.vFollow.setOnClickListener { v: View? ->
            val clkView = v as CAddFollowView
            val pos = ("" + v.getTag()).toInt()
            UMUtils.event(RecordUtils.OperationModeClick(
                Records.PTOperationInPage.SheQuGuanZhu, "用户推荐",
                user.id.toString() + "", user.nickname))

            // Sends "unstar" when the boolean is_star is true and "star" otherwise; view.context
            // must be an Activity, or the cast throws.
            KYCommunityApi.HttpHomeApi.FollowUserImpl(user.id, if (user.is_star) "unstar" else "star").requestBindActivity(object : HttpCallBack() {
                override fun onRequestSuccess(josnStr: String?) {
                    val vo: StatusAnyBean = GsonUtils.getInstance().gson().fromJson(josnStr, StatusAnyBean::class.java)
                    // The flag and button change only when the response reports success; on
                    // failure the state stays as it was and a failure toast is shown.
                    if (vo.isSuc) {
                        user.is_star = !user.is_star
                        if (user.is_star) {
                            // Follow analytics are sent only when a communityPage is given.
                            communityPage?.apply {
                                UMUtils.event(RecordUtils.FollowClick("关注", "个人", this, user.id, user.nickname))
                            }

                            ToastUtils.showShort("关注成功")
                            if (user.is_fans == 1) {
                                clkView.followTogether()
                            } else {
                                clkView.follow()
                            }
                        } else {
                            communityPage?.apply {
                                UMUtils.event(RecordUtils.FollowClick("取消关注", "个人", this, user.id, user.nickname))
                            }

                            ToastUtils.showShort("取消关注成功")
                            clkView.unFollow()
                        }
                    }else {
                        ToastUtils.showShort("关注失败")
                    }
                }
            }, view.context as Activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Looks up the row's child views by id once per setView call; the row layout must contain
     * every id used here.
     */
    class HolderTopicItem(view: View) {
        var ivHeader: CHeaderView
        var ll: LinearLayout
        var label: XCFlowLayout
        var llSub: LinearLayout
        var tvFollowName: MediumBoldTextView
        var tvSub: TextView
        var vFollow: CAddFollowView
        var tvDay: TextView
        var line:View
        init {
            ivHeader = view.findViewById(R.id.ivHeader)
            ll = view.findViewById(R.id.ll)
            llSub = view.findViewById(R.id.llSub)
            tvFollowName = view.findViewById(R.id.tvFollowName)
            tvSub = view.findViewById(R.id.tvSub)
            vFollow = view.findViewById(R.id.vFollow)
            tvDay = view.findViewById(R.id.tvDay)
            label = view.findViewById(R.id.label)
            line = view.findViewById(R.id.line)
        }
    }
}
