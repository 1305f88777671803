/*
 * Fills the profile sub-header with one user's counters, signature, tags, doctor card, follow
 * button and private-chat entry, and sets where each tap goes. The host calls updatePageWithData,
 * which stores the user, picks a layout variant from whether the profile is a doctor and whether
 * it is the viewer's own, then binds values and the follow state. Click handlers set up once in
 * init read the stored user when tapped, so they do nothing until data has arrived.
 * updateFollowStatus can be called again on its own to redraw only the follow button from the
 * stored user's flags.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cc.velnomex.ky.mvp.ui.activity.my.view.activity.MyFansActivity
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.utils.UserDetailDataFormatUtil
import cc.velnomex.message.MessageModule

import com.app.component.constant.IntentKeyStringConstant
import com.blankj.utilcode.util.ClipboardUtils
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.ShowCopyPop
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.bean.DoctorInfo
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.login.data.userAliasIsTalent
import com.kotlin.net.Urls
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.common.number.KYFontNumberView

class UserDetailSubHeaderView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private var mDoctorInfo: DoctorInfo? = null
    /**
     * Null until updatePageWithData runs; the tap handlers wrap their work in let so early taps
     * are ignored.
     */
    private var userData: UserHomeBean.ResultBean? = null
    /**
     * Follow-button tap is handed to this callback; when it is unset the tap does nothing.
     */
    var onClickFocus: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_detail_sub_header, this)

        // Long-press on the signature opens a copy popup placed at a separate anchor view;
        // choosing the single entry copies the full signature text.
        findViewById<ExpandableTextView>(R.id.userDetailSubHeaderSign).setOnLongClickListener {
            ShowCopyPop(context, findViewById<ExpandableTextView>(R.id.userDetailSubHeaderSign)).show(
                arrayListOf("复制"),
                findViewById<View>(R.id.userDetailSubHeaderSignAnchor),
            ) { position ->
                ClipboardUtils.copyText(findViewById<ExpandableTextView>(R.id.userDetailSubHeaderSign).text.toString())
            }
            // Returning true consumes the long-press so it is not also handled as a plain click.
            true
        }

        findViewById<AppCompatTextView>(R.id.userDetailSubHeaderEditEntrance).setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                if (LoginModule.mIsConsult) {
                    JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.EDIT_PROFILE)
                } else {
                    JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.EDIT_PROFILE)
                }
            }
        })

        findViewById<AppCompatImageView>(R.id.userDetailSubHeaderPrivateChat).setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                userData?.let {
                    // Whether the logged-in account is a talent account picks the chat path:
                    // talent accounts go through a router path carrying the profile id as a query
                    // parameter, others open a message conversation directly.
                    if (userAliasIsTalent(LoginModule.currentAccount())) {
                        RouterUtils.route("talent/chat?${IntentKeyStringConstant.toAliasId}=${it.id}")
                    } else {
                        MessageModule.toConversationActivity(context, "${it.id}")
                    }
                    UMUtils.event(RecordUtils.V3ClkComHomepageMessage())
                    // Stores the entry page for the chat under a fixed preference key before the
                    // chat screen reads it.
                    SPUtils.putString("PrivateTalkPageView", "个人主页")
                }
            }
        })

        findViewById<LinearLayout>(R.id.userDetailSubHeaderFocusContainer).setOnClickListener {
            onClickFocus?.invoke()
        }

        // The tap event is logged even before data arrives; navigation to the fans list needs the
        // stored user id.
        findViewById<LinearLayout>(R.id.userDetailSubHeaderFansContainer).setOnClickListener {
            UMUtils.event(RecordUtils.V3ClkComHomepageFocus())
            userData?.let {
                val bundle = Bundle()
                bundle.putString(MyFansActivity.KEY_USER_ID, "${it.id}")
                JumpUtil.jump(context, MyFansActivity::class.java, bundle)
            }
        }
    }

    fun setDoctorInfo(doctorInfo: DoctorInfo) {
        mDoctorInfo = doctorInfo
    }

    /**
     * Order matters: the field is set first because showAsLookUser and updateFollowStatus read it,
     * and visibility is settled before values are bound.
     */
    fun updatePageWithData(userData: UserHomeBean.ResultBean) {
        this.userData = userData
        val isDoctorUser = userData.doctor != null
        // Own-profile check compares the numeric id as a string with the cached login user id.
        val isMySelf = userData.id.toString() == AppCache.getInstance().userId
        updatePartVisibility(isDoctorUser, isMySelf)

        // The first counter shows the doctor's service count for doctor profiles and the
        // starred-user count otherwise.
        findViewById<KYFontNumberView>(R.id.userDetailSubHeaderSubValue1).setNumValue(getSubValue1(userData))
        findViewById<KYFontNumberView>(R.id.userDetailSubHeaderFansNum).setNumValue("${userData.fans_count}")
        findViewById<KYFontNumberView>(R.id.userDetailSubHeaderHasAgreeNum).setNumValue("${userData.zan_count}")
        // An empty signature is replaced by fixed placeholder text rather than leaving the field
        // blank.
        findViewById<ExpandableTextView>(R.id.userDetailSubHeaderSign).setContent(userData.signature.ifEmpty { "这家伙很懒，什么都没有留下…" })

        // Doctor profiles hide the tag row; other profiles get the grey signature colours and a
        // tag list built from tag titles, or an empty list when home or tags is null.
        if (userData.doctor != null) {
            findViewById<UserDetailTagContainerView>(R.id.userDetailSubHeaderUserTag).visibility = GONE
        } else {
            findViewById<ExpandableTextView>(R.id.userDetailSubHeaderSign).setTextColor(ContextCompat.getColor(context, R.color.c80))
            findViewById<ExpandableTextView>(R.id.userDetailSubHeaderSign).setContractTextColor(ContextCompat.getColor(context, R.color.c40))
            findViewById<ExpandableTextView>(R.id.userDetailSubHeaderSign).setExpandTextColor(ContextCompat.getColor(context, R.color.c40))
            findViewById<UserDetailTagContainerView>(R.id.userDetailSubHeaderUserTag).visibility = VISIBLE
            findViewById<UserDetailTagContainerView>(R.id.userDetailSubHeaderUserTag).updateValue(userData.home?.tags?.map { it.title } ?: arrayListOf(), isMySelf)
        }

        findViewById<UserDetailDoctorInfoCardView>(R.id.userDetailSubHeaderDoctorCard).updatePageWithData(userData.doctor)

        // Redraws the follow button from the data just stored.
        updateFollowStatus()
    }

    fun updateFollowStatus() {
        // A followed user shows a muted outlined button with one of two labels picked by
        // isEachFollow; otherwise the plus icon returns with white text on a filled background.
        if (userData?.isFollowed == true) {
            findViewById<AppCompatImageView>(R.id.userDetailSubHeaderFocusIcon).visibility = GONE
            findViewById<AppCompatTextView>(R.id.userDetailSubHeaderFocusText).text = if (userData?.isEachFollow == true) "互相关注" else "已关注"
            findViewById<AppCompatTextView>(R.id.userDetailSubHeaderFocusText).setTextColor(ContextCompat.getColor(context, R.color.c131517_40))
            findViewById<LinearLayout>(R.id.userDetailSubHeaderFocusContainer).setBackgroundResource(R.drawable.bg_rect_r1_s1_000000_a10)
        } else {
            findViewById<AppCompatImageView>(R.id.userDetailSubHeaderFocusIcon).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.userDetailSubHeaderFocusText).text = "关注"
            findViewById<AppCompatTextView>(R.id.userDetailSubHeaderFocusText).setTextColor(ContextCompat.getColor(context, R.color.cWhite100))
            findViewById<LinearLayout>(R.id.userDetailSubHeaderFocusContainer).setBackgroundResource(R.drawable.bg_rect_r1_646ed9_a90)
        }
    }

    /**
     * Besides returning the counter text, toggles the label next to it for doctor profiles: a
     * service count of 100 keeps it visible, 101 hides it.
     */
    private fun getSubValue1(userData: UserHomeBean.ResultBean): String {
        return if (userData.doctor != null) {
            findViewById<FitTextView>(R.id.userDetailSubHeaderSubValueNear).visibility = if (userData.doctor.service_count > 100) GONE else VISIBLE
            KYConsultUtil.formatServiceCount(userData.doctor.service_count, "")
        } else {
            "${userData.star_user_count}"
        }
    }

    /**
     * Picks one of three layouts from two flags: doctor profile seen by a doctor, doctor profile
     * seen by a regular user, or a non-doctor profile.
     */
    private fun updatePartVisibility(isDoctorUser: Boolean, isMySelf: Boolean) {
        if (isDoctorUser) {
            if (KYConsultModule.isDoctor()) {
                showAsDoctorLookDoctor()
            } else {
                showAsUserLookDoctor()
            }
        } else {
            showAsLookUser()
            // Set again on every update so the closure captures this call's isMySelf; own profile
            // opens the follow list for the cached user id and logs an extra event, others use the
            // stored user's id.
            findViewById<LinearLayout>(R.id.userDetailSubHeaderSub1Container).setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View) {
                    if (isMySelf) {
                        UMUtils.event(RecordUtils.ClkMineFollow())
                        JumpTargetUtil.toUserFocusAct(context, AppCache.getInstance().userId)
                    } else {
                        JumpTargetUtil.toUserFocusAct(context, "${userData?.id}")
                    }
                    UMUtils.event(RecordUtils.V3ClkComHomepageFollownum())
                }
            })
        }
        // Runs after the layout variant so it overrides it: own profile shows the edit entry,
        // hides chat and makes follow INVISIBLE, which unlike GONE keeps its space in the row.
        if (isMySelf) {
            findViewById<AppCompatTextView>(R.id.userDetailSubHeaderEditEntrance).visibility = VISIBLE
            findViewById<AppCompatImageView>(R.id.userDetailSubHeaderPrivateChat).visibility = GONE
            findViewById<LinearLayout>(R.id.userDetailSubHeaderFocusContainer).visibility = INVISIBLE
        }
    }

    private fun showAsLookUser() {
        findViewById<FitTextView>(R.id.userDetailSubHeaderSubTitle1).text = "关注"
        // Chat entry is hidden when the viewer is a doctor, even on a regular user's profile.
        findViewById<AppCompatImageView>(R.id.userDetailSubHeaderPrivateChat).visibility = if (KYConsultModule.isDoctor()) GONE else VISIBLE
        findViewById<LinearLayout>(R.id.userDetailSubHeaderFocusContainer).visibility = VISIBLE
        findViewById<TextView>(R.id.userDetailSubHeaderDesc).visibility = VISIBLE
        findViewById<UserDetailTagContainerView>(R.id.userDetailSubHeaderUserTag).visibility = VISIBLE
        userData?.let {
            // Description text is filled by the format util from the stored user; this relies on
            // the field being set before updatePartVisibility runs.
            UserDetailDataFormatUtil.showDescString(findViewById<TextView>(R.id.userDetailSubHeaderDesc), it)
        }
    }

    private fun showAsUserLookDoctor() {
        findViewById<FitTextView>(R.id.userDetailSubHeaderSubTitle1).text = "服务人次"
        // An empty listener replaces any follow-list listener left from an earlier non-doctor
        // update, so tapping the counter does nothing.
        findViewById<LinearLayout>(R.id.userDetailSubHeaderSub1Container).setOnClickListener {
        }
        findViewById<AppCompatImageView>(R.id.userDetailSubHeaderPrivateChat).visibility = GONE
        // Follow and chat are taken away for doctor profiles, and the doctor card is shown in
        // place of the description.
        findViewById<LinearLayout>(R.id.userDetailSubHeaderFocusContainer).visibility = INVISIBLE
        findViewById<TextView>(R.id.userDetailSubHeaderDesc).visibility = GONE
        findViewById<UserDetailDoctorInfoCardView>(R.id.userDetailSubHeaderDoctorCard).visibility = VISIBLE
    }

    private fun showAsDoctorLookDoctor() {
        findViewById<FitTextView>(R.id.userDetailSubHeaderSubTitle1).text = "服务人次"
        // Same empty listener as in the user-viewing-doctor layout; this variant applies when the
        // viewer is a doctor and sets the same visibilities.
        findViewById<LinearLayout>(R.id.userDetailSubHeaderSub1Container).setOnClickListener {
        }
        findViewById<AppCompatImageView>(R.id.userDetailSubHeaderPrivateChat).visibility = GONE
        findViewById<LinearLayout>(R.id.userDetailSubHeaderFocusContainer).visibility = INVISIBLE
        findViewById<TextView>(R.id.userDetailSubHeaderDesc).visibility = GONE
        findViewById<UserDetailDoctorInfoCardView>(R.id.userDetailSubHeaderDoctorCard).visibility = VISIBLE
    }
}
