/*
 * Builds the collapsing profile header. The constructor inflates the layout and pads it below the
 * status bar. updatePageWithData then fills in the avatar, nickname, ID line, the mood bubble or
 * description, and the follow button from a UserHomeBean.ResultBean. That method stores the bean
 * and the IKYUserDetailView in fields, because the follow button's click callback and
 * updateFollowUI read them later. Until updatePageWithData has run, updateFollowUI can only show
 * the unfollowed state. Mood and topic exposure and click events go through UMUtils with
 * RecordUtils records. For tagged aliases, the nickname is redrawn asynchronously with an identity
 * icon once its bitmap loads.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import cc.velnomex.ky.mvp.ui.activity.mood.MoodPublishActivity
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.iview.IKYUserDetailView
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.utils.UserDetailApiUtil
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.utils.UserDetailDataFormatUtil
import cc.velnomex.kymeditation.utils.ClipboardUtils
import cc.velnomex.kymeditation.utils.ToastUtils

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.utils.CenterImageSpan
import com.dalnotra.kotlin.utils.IdentityMark
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.ShowCopyPop
import com.velnomex.kyconsult.module.setting.widget.PastePopupWindow
import com.kotlin.login.LoginModule
import com.kotlin.login.data.UserAlias
import com.kotlin.ui.widget.FitTextView

/**
 * Description: 个人主页头
 */
class UserDetailCollapseHeader(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Holds the last bean passed to updatePageWithData. It is null before then, which makes
     * updateFollowUI fall into the unfollowed branch.
     */
    private var userData: UserHomeBean.ResultBean? = null
    /**
     * Stored so updateFollowUI can call setFansUI. While it is null, that call is skipped.
     */
    private var mIView: IKYUserDetailView? = null
    /**
     * Decides whether the mood placeholder is shown and whether the follow button is hidden.
     */
    private var isMySelf = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_detail_collapse_header, this)
        // The top padding equals the status-bar height, so the inflated content is laid out below
        // the status bar.
        setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    fun updatePageWithData(iView: IKYUserDetailView, userData: UserHomeBean.ResultBean, alias: UserAlias?) {
        this.userData = userData
        mIView = iView
        // The comparison is between strings: userData.id goes through toString so it can equal
        // LoginModule.mUserAliasId.
        isMySelf = LoginModule.mUserAliasId == userData.id.toString()
        ImageLoader.loadHeader(context, userData.avatar, findViewById(R.id.userDetailCollapseHeaderAvatar))
        // Tapping the avatar opens the activity named by the class-name string, passing the avatar
        // URL as image and 0 as pos.
        findViewById<AppCompatImageView>(R.id.userDetailCollapseHeaderAvatar).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("image", userData.avatar)
            bundle.putInt("pos", 0)
            JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", bundle)
        }
        // The plain nickname is set first. The tagged branch below may replace it later with a
        // spanned copy.
        findViewById<FitTextView>(R.id.userDetailCollapseHeaderName).text = userData.nickname
        val mTags = alias?.identityTags
        // Only aliases whose identityTags contain liaoyushi get an icon. The matching IdentityMark
        // entry supplies the transparent tag image.
        if (null != mTags && mTags.contains("liaoyushi")) {
            val liaoyushiIdentity = IdentityMark.mIdentity?.find {
                it.identityTag == "liaoyushi"
            }
            val icon = liaoyushiIdentity?.tagImages?.transparent
            // A trailing space is appended so the image span has a character to cover. For the
            // nickname Ann, the builder holds "Ann " with length 4, and the span runs from 3 to 4,
            // drawing the icon in place of the space.
            val ssb = SpannableStringBuilder("${userData.nickname} ")
            // If the identity, its images or the URL is null, nothing is loaded and the plain
            // nickname stays.
            icon?.url?.let { url ->
                com.dalnotra.kotlin.widget.img.ImageLoader.getBitmap(context, url, object : com.dalnotra.kotlin.widget.img.ImageLoader.LoadImageCallBack() {
                    override fun onBitmap(resource: Bitmap) {
                        resource?.let {
                            ssb.setSpan(
                                CenterImageSpan(context, it),
                                ssb.length - 1,
                                ssb.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                        // The name is replaced only from this callback, once the bitmap has
                        // arrived.
                        findViewById<FitTextView>(R.id.userDetailCollapseHeaderName).text = ssb
                    }
                })
            }
        }
        // Joins short_id and first_login_days. For example, short_id 1024 and 30 days gives
        // 居住证1024 · 登月第30天.
        findViewById<TextView>(R.id.userDetailCollapseHeaderIDAndTime).text =
            "居住证${userData.short_id} · 登月第${userData.first_login_days}天"
        // A long press shows a one-item popup at a -60dp offset. Position 0 copies short_id to the
        // clipboard and shows a toast. Returning true consumes the long press.
        findViewById<TextView>(R.id.userDetailCollapseHeaderIDAndTime).setOnLongClickListener {
            ShowCopyPop(context, findViewById(R.id.userDetailCollapseHeaderIDAndTime)).show(listOf("复制"),
                findViewById(R.id.userDetailCollapseHeaderIDAndTime),
                -SizeUtils.dp2px(60f), object : ShowCopyPop.PopCallbacks {
                    override fun onItemClick(position: Int) {
                        when (position) {
                            0 -> {
                                ClipboardUtils.copyText(userData.short_id)
                                ToastUtils.showShort("已复制～")
                            }
                        }
                    }
                })
            true
        }
        // A profile without doctor data shows the mood bubble. One with doctor data gets
        // description text from UserDetailDataFormatUtil instead.
        if (null == userData.doctor) {
            showMood(userData.extra?.mood)
        } else {
            UserDetailDataFormatUtil.showDescString(findViewById(R.id.userDetailCollapseHeaderDesc), userData)
        }
        // The listener is attached in both cases and uses the mood of the bean passed to this
        // call.
        findViewById<LinearLayout>(R.id.userDetailCollapseHeaderMoodContainer).setOnClickListener {
            clickMood(userData.extra?.mood)
        }
        // The follow button appears only on doctor profiles that are not the current user's own.
        if (null != userData.doctor && !isMySelf) {
            findViewById<FitTextView>(R.id.tvFlowBtn).visibility = View.VISIBLE
            findViewById<FitTextView>(R.id.tvFlowBtn).setOnClickListener {
                // Reads the field rather than the parameter, so a later updatePageWithData call
                // decides which bean is sent at click time.
                val data = this.userData
                if (null != data) {
                    // When switchFollowStatus invokes its callback, updateFollowUI re-reads
                    // isFollowed and isEachFollow from the stored bean.
                    UserDetailApiUtil.switchFollowStatus(iView.getOwnerActivity(), data) {
                        updateFollowUI()
                    }
                }
            }
            // Sets the initial button text, alpha and icon right after the button is made visible.
            updateFollowUI()
        } else {
            findViewById<FitTextView>(R.id.tvFlowBtn).visibility = View.GONE
        }
    }

    /**
     * Logs the mood click as type 1 with an empty id when the mood id is empty, or as type 2 with
     * the id otherwise. It adds a topic event when mood.extra exists. The jump to
     * MoodPublishActivity happens even when the mood is null.
     */
    private fun clickMood(mood: UserHomeBean.ResultBean.ExtraBean.MoodBean?) {
        if (null != mood) {
            // 心情-事件（点击用户心情气泡）
            if (TextUtils.isEmpty(mood.id)) {
                UMUtils.event(RecordUtils.V3ClkComHomepageMood(1, ""))
            } else {
                UMUtils.event(RecordUtils.V3ClkComHomepageMood(2, mood.id))
            }
            // 点击话题-事件
            mood.extra?.let {
                UMUtils.event(RecordUtils.V3ClkComHomepageFeed(it.topic_id))
            }
        }
        JumpUtil.jump(context, MoodPublishActivity::class.java)
    }

    /**
     * With no mood, the current user sees a placeholder bubble and any other viewer sees the
     * bubble hidden. With a mood, exposure events are logged before the bubble is filled.
     */
    private fun showMood(mood: UserHomeBean.ResultBean.ExtraBean.MoodBean?) {
        if (null == mood) {
            if (isMySelf) {
                // The placeholder uses the a40 background, a 14dp default icon, cWhite80 text and
                // the label 心情记录.
                findViewById<LinearLayout>(R.id.userDetailCollapseHeaderMoodContainer).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.userDetailCollapseHeaderMoodContainer).setBackgroundResource(R.drawable.bg_rect_rmax_s1_ffffff_a40)
                findViewById<AppCompatImageView>(R.id.userDetailCollapseHeaderMoodIcon).updateLayoutParams {
                    width = SizeUtils.dp2px(14f)
                    height = SizeUtils.dp2px(14f)
                }
                findViewById<TextView>(R.id.userDetailCollapseHeaderMoodDesc).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cWhite80
                    )
                )
                findViewById<AppCompatImageView>(R.id.userDetailCollapseHeaderMoodIcon).setImageResource(R.mipmap.ic_user_detail_mood_def)
                findViewById<TextView>(R.id.userDetailCollapseHeaderMoodDesc).text = "心情记录"
            } else {
                findViewById<LinearLayout>(R.id.userDetailCollapseHeaderMoodContainer).visibility = View.GONE
            }
        } else {
            // 心情-曝光（心情气泡展示）
            UMUtils.event(RecordUtils.V3ExpoComFollowNoncard(mood.id))
            // 话题-曝光
            mood.extra?.let {
                UMUtils.event(RecordUtils.V3ExpoComHomepageFeed(it.topic_id))
            }

            // The real mood uses the a20 background, an 18dp icon loaded from mood.icon, cWhite60
            // text and the mood name. These values overwrite whatever a placeholder pass set on
            // the same views.
            findViewById<LinearLayout>(R.id.userDetailCollapseHeaderMoodContainer).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.userDetailCollapseHeaderMoodContainer).setBackgroundResource(R.drawable.bg_rect_rmax_s1_ffffff_a20)
            findViewById<AppCompatImageView>(R.id.userDetailCollapseHeaderMoodIcon).updateLayoutParams {
                width = SizeUtils.dp2px(18f)
                height = SizeUtils.dp2px(18f)
            }
            findViewById<TextView>(R.id.userDetailCollapseHeaderMoodDesc).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cWhite60
                )
            )
            ImageLoader.load(context, mood.icon, findViewById(R.id.userDetailCollapseHeaderMoodIcon))
            findViewById<TextView>(R.id.userDetailCollapseHeaderMoodDesc).text = mood.name
        }
    }

    /**
     * 更新关注状态
     */
    @SuppressLint("SetTextI18n")
    fun updateFollowUI() {
        // If the user is followed, the button shows 互相关注 when isEachFollow is true and 已关注
        // otherwise, at half alpha with no compound drawable. If not followed, or if there is no
        // bean, it shows 关注 at full alpha with the add-focus icon at its intrinsic bounds.
        val data = userData
        if (null != data && data.isFollowed) {
            findViewById<FitTextView>(R.id.tvFlowBtn).setText(if (data.isEachFollow) "互相关注" else "已关注")
            findViewById<FitTextView>(R.id.tvFlowBtn).alpha = 0.5f
            findViewById<FitTextView>(R.id.tvFlowBtn).setCompoundDrawables(null, null, null, null)
        } else {
            findViewById<FitTextView>(R.id.tvFlowBtn).setText("关注")
            findViewById<FitTextView>(R.id.tvFlowBtn).alpha = 1f
            findViewById<FitTextView>(R.id.tvFlowBtn).setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.mipmap.ic_user_detail_add_focus), null, null, null
            )
        }
        // After the button is updated, the stored view refreshes its fans display. This step is
        // skipped before the first updatePageWithData call.
        mIView?.setFansUI()
    }
}
