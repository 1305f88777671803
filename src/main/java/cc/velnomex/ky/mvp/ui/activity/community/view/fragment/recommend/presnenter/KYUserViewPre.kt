/*
 * Fills two user header layouts for a community post and wires up their clicks. initData sets four
 * listeners that open the personal page for user's id and log an entrance event. It then binds the
 * avatar, VIP mark, nickname, signature, vote result and space link from detailResult. dynamicInfo
 * is written in two steps, in order: the signature first, then the space link when a space exists,
 * which replaces the signature text.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutUser2Binding
import cc.velnomex.ky.databinding.LayoutUserBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityDynamicView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.tools.ColorTools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class KYUserViewPre : BPresenter<IKYCommunityDynamicView>() {

    /**
     * user must be non-null when the avatar is loaded, because user!! throws otherwise. The click
     * handlers read user only when tapped. The shown nickname and VIP mark come from
     * detailResult.user instead.
     */
    fun initData(
        context: Context,
        bindingUser: LayoutUserBinding,
        user: UserBean?,
        ptUserpageEntranceInPage: Records.PTUserpageEntranceInPage?,
        detailResult: TopicDetailItemBean?,
        page:Records.PTCommunityPage?,
        bindingUser2:LayoutUser2Binding
    ) {
            // The same handler is attached to both avatars and both nicknames. A tap on either
            // layout opens the same page and logs the same event with ptUserpageEntranceInPage.
            bindingUser.userImg.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    var bundle = Bundle()
                    bundle.putString("id", user?.id)
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", bundle)
                    UMUtils.event(
                        RecordUtils.UserPageEntranceClick(
                            ptUserpageEntranceInPage,
                            user?.id, user?.nickname
                        )
                    )
                }

            })
            bindingUser2.avatar2.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    var bundle =Bundle()
                    bundle.putString("id", user?.id)
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", bundle)
                    UMUtils.event(
                        RecordUtils.UserPageEntranceClick(
                            ptUserpageEntranceInPage,
                            user?.id, user?.nickname
                        )
                    )
                }
            })
            bindingUser2.nickName2.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    var bundle = Bundle()
                    bundle.putString("id", user?.id)
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", bundle)
                    UMUtils.event(
                        RecordUtils.UserPageEntranceClick(
                            ptUserpageEntranceInPage,
                            user?.id, user?.nickname
                        )
                    )
                }
            })
            bindingUser.userNick.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    var bundle =Bundle()
                    bundle.putString("id", user?.id)
                    JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", bundle)
                    UMUtils.event(
                        RecordUtils.UserPageEntranceClick(
                            ptUserpageEntranceInPage,
                            user?.id, user?.nickname
                        )
                    )
                }
            })

            bindingUser.userImg.setData(detailResult?.user)
            ImageLoader.loadHeader(context, user!!.avatar, bindingUser2.avatar2)


            ///VIP等级为2时才显示标识
            bindingUser.lysIcon.setVisibility(View.GONE)
            // The VIP mark is hidden first and shown only when the level equals 2. Any other
            // level, or a missing user or vip, leaves it hidden, which also clears a state left by
            // an earlier call.
            if (detailResult?.user != null && detailResult.user?.vip != null && detailResult.user?.vip?.level != null  &&  detailResult.user?.vip?.level==2) {

                bindingUser.lysIcon.setVisibility(View.VISIBLE)
            }

            bindingUser.userNick.setText(detailResult?.user?.nickname)
            bindingUser2.nickName2.setText(detailResult?.user?.nickname)
            // 简介文字最多显示13个字符,超出部分删掉并加上"..."
            bindingUser.dynamicInfo.setVisibility(View.GONE)

            // An empty or null signature keeps dynamicInfo hidden. A signature longer than 13
            // characters is cut: one of 20 characters shows its first 13 plus "...", 16 in all.
            // Signatures of 13 or fewer are shown unchanged.
            if (!TextUtils.isEmpty(detailResult?.user?.signature)) {
                bindingUser.dynamicInfo.setVisibility(View.VISIBLE)
                detailResult?.user?.signature?.let { signature ->
                    if (signature.length > 13) {
                        var signatureShort = signature.substring(0, 13) + "..."
                        bindingUser.dynamicInfo.setText(signatureShort)
                    } else {
                        bindingUser.dynamicInfo.setText(signature)
                    }
                }

            }


            // The vote result text is set whenever it is present. Colors change only for a
            // non-empty color string; otherwise the earlier text color and background stay.
            if (detailResult?.famous_vote_result != null) {
                bindingUser2.mbtiResult.setText(detailResult.famous_vote_result)
                val voteResultColor = detailResult.famous_vote_result_color
                if (voteResultColor != null && !TextUtils.isEmpty(
                        voteResultColor
                    )
                ) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. The same string also feeds the background through ColorTools with
                    // 0.15f.
                    bindingUser2.mbtiResult.setTextColor(Color.parseColor(voteResultColor))
                    bindingUser2.mbtiResult.getDelegate()
                        .setBackgroundColor(ColorTools.parseColor(voteResultColor, 0.15f))
                }

            }

            // A space overrides the signature: dynamicInfo is made visible even when the signature
            // was empty, and its text is replaced below.
            detailResult?.space?.let { space ->
                bindingUser.dynamicInfo.setVisibility(View.VISIBLE)
                // Without LinkMovementMethod the ClickableSpan would be drawn but would not
                // receive taps.
                bindingUser.dynamicInfo.setMovementMethod(LinkMovementMethod.getInstance())
                val spannableString =SpannableString("发布至 ${space.title}")

                // The span starts at 4, the length of the prefix "发布至 " (three characters plus a
                // space), so only the space title is clickable. For the title "AB" the text has
                // length 6 and the span covers 4 to 6.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {

                        var bundle = Bundle()
                        bundle.putString("id", space.id.toString())
                        JumpUtil.jump(context,"cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct",bundle)
                        UMUtils.event(
                            RecordUtils.SpaceEntranceClick(
                                page, space.id.toString(), space.title,
                                getNavStr(page)
                            )
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    // Drops the default link underline and colors the title with R.color.c70.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setUnderlineText(false)
                        ds.color = ContextCompat.getColor(context,R.color.c70)
                    }

                }, 4, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                bindingUser.dynamicInfo.setText(spannableString)


            }


    }
}
