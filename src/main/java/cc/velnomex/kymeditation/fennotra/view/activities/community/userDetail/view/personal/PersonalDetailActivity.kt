/*
 * Shows a user's profile screen by first fetching two records for the given alias id in parallel
 * (alias info and home data), merging them, and then adding one of two fragments depending on
 * whether the alias is a talent. The fetch runs in lifecycleScope and must finish before the
 * fragment is created, because the fragment receives mUserAlias and mUserResult directly rather
 * than loading them itself. A "more" dialog then works on the same shared fields to open the honor
 * page, report, blacklist or share. After any blacklist change, mFragment is asked to refresh.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import cc.velnomex.ky.mvp.ui.activity.icon.view.activity.IconAct
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.bean.BaseEntity
import cc.velnomex.kymeditation.bean.Result
import cc.velnomex.kymeditation.bean.users.PubUser
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper
import cc.velnomex.kymeditation.fennotra.dialog.KYUserDetailMoreDialog
import cc.velnomex.kymeditation.fennotra.dialog.UserDetailMoreType
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.api.KYUserDetailApi
import cc.velnomex.kymeditation.fennotra.view.activities.user.UserCardAct
import cc.velnomex.kymeditation.databinding.ActivityPersonalDetailBinding
import cc.velnomex.kymeditation.network.ApiTransformer
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver
import cc.velnomex.kymeditation.utils.ToastUtils

import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.toMap
import com.dalnotra.kotlin.commom.Refresh
import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct
import com.google.gson.Gson
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.api.HttpUserHomeImpl
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.login.data.UserAlias
import com.kotlin.login.data.userAliasIsTalent
import com.kotlin.login.newapi.NewDomainGetUserAliasInfoImpl
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity registered under the route path user/detail. It reads the "id" and "pos" intent extras
 * and keeps the merged profile in fields that showMoreDialog reads later.
 */
@Router(path = "user/detail")
class PersonalDetailActivity : BaseActivityWithViewBinding<ActivityPersonalDetailBinding>() {

    /**
     * user
     */
    var mUserResult: UserHomeBean.ResultBean? = null
    /**
     * Alias record from the alias request. It stays null when that request fails, so every use
     * below falls back with ?: "".
     */
    var mUserAlias: UserAlias? = null

    /**
     * Fragment added in init, kept so that a blacklist change can call refresh on it.
     */
    var mFragment: Refresh? = null

    override fun getViewBinding(): ActivityPersonalDetailBinding {
        return ActivityPersonalDetailBinding.inflate(layoutInflater)
    }

    override fun setTopPadding(): Boolean {
        return false
    }

    override fun init(savedInstanceState: Bundle?) {

        // A missing or empty "id" extra falls back to LoginModule.mUserAliasId. If both are
        // absent, the requests run with an empty id.
        val userAliasId = intent.getStringExtra("id") ?: ""
        val userAliasId2 = userAliasId.takeIf { it.isNotEmpty() } ?: (LoginModule.mUserAliasId ?: "")

        lifecycleScope.launch {
            // Suspends until both requests have settled, so the branch below sees the final
            // mUserAlias and mUserResult.
            getPersonalDetailInfo(userAliasId2)
            // An empty "pos" or the literal text "null" both become "0". For example, pos="2"
            // selects tab index 2.
            val currentIndex = intent.getStringExtra("pos").takeIf {
                !TextUtils.isEmpty(it) && "null" != it
            } ?: "0"
            val transaction = supportFragmentManager.beginTransaction()

            // The talent check uses the fetched alias. When the alias request failed, mUserAlias
            // is null and the non-talent fragment is used.
            if (userAliasIsTalent(mUserAlias)) {
                val fragment = TalentDetailFragment.newInstance(userAliasId2, currentIndex!!.toInt())
                mFragment = fragment
                fragment.mUserResult = mUserResult
                transaction.add(R.id.fl_container, fragment)
            } else {
                val fragment = UserOrDoctorDetailFragment()
                mFragment = fragment
                fragment.mTabIndex = currentIndex!!.toInt()
                fragment.mUserAlias = mUserAlias
                fragment.mUserResult = mUserResult
                transaction.add(R.id.fl_container, fragment)
            }
            // This runs after network waits, when the activity may already have saved its state.
            // commitAllowingStateLoss does not throw in that case, unlike commit.
            transaction.commitAllowingStateLoss()

            // The block lookup runs only when the logged-in account itself is a talent. A true
            // result shows a toast and closes the screen, and a request error also closes it.
            if (userAliasIsTalent(LoginModule.currentAccount())) {
                KYUserDetailApi.HttpIsBlockImpl(userAliasId2, AppCache.getInstance().userId).requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java, null) {
                    override fun onRequestSuccess(data: Boolean?) {
                        if (data == true) {
                            NetToast.showToast("你已拉黑该用户")
                            finish()
                        }
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Awaits the alias and home requests together on the main dispatcher and stores both results
     * in the fields. When an alias is present, its values overwrite the home data. block, if
     * given, receives both values after the merge. It is not invoked when the alias error code is
     * "31".
     */
    suspend fun getPersonalDetailInfo(
        userAliasId: String,
        block: ((UserAlias?, UserHomeBean.ResultBean?) -> Unit)? = null
    ) {
        /**
         * 这里需要聚合两个接口的结果
         * 并且这里直接将该协程声明调度器为主线程
         */
        withContext(Dispatchers.Main.immediate) {
            // Passing a new SupervisorJob makes this async a child of that job instead of the
            // withContext scope. A failure therefore does not cancel the sibling request or the
            // caller, and the exception stays in the Deferred until await.
            val mUserAliasDef: Deferred<UserAlias?> = async(SupervisorJob()) {
                // Bridges the callback API to a suspension. A success resumes with the alias,
                // which may be null. An error resumes with a failure instead.
                suspendCoroutine {
                    NewDomainGetUserAliasInfoImpl(
                        userAliasId
                    ).requestNewDomain(
                        object : NewDomainHttpCallBack<UserAlias?>(
                            UserAlias::class.java, null
                        ) {
                            override fun onRequestSuccess(data: UserAlias?) {
                                it.resumeWith(kotlin.Result.success(data))
                            }

                            override fun onRequestError(errorCode: Int, errorMsg: String) {
                                super.onRequestError(errorCode, errorMsg)
                                // The error code and message are packed as JSON into the Throwable
                                // message, so the await below can read errorCode back.
                                it.resumeWith(
                                    kotlin.Result.failure(
                                        Throwable(
                                            Gson().toJson(
                                                mapOf(
                                                    "errorCode" to errorCode,
                                                    "errorMsg" to errorMsg,
                                                )
                                            )
                                        )
                                    )
                                )
                                return
                            }
                        }
                    )
                }
            }

            // Started before either await, so this request runs alongside the alias request.
            val mUserResultDef: Deferred<UserHomeBean.ResultBean> = async(
                SupervisorJob()
            ) {
                HttpUserHomeImpl(userAliasId)
                    .doRequest().result
                    .toData(
                        UserHomeBean.ResultBean::class.java
                    )
            }

            // Any exception from the home request is caught here and replaced with an empty
            // ResultBean.
            mUserResult = mUserResultDef.runCatching { await() }.getOrNull() ?: UserHomeBean.ResultBean()

            // A failed alias request yields null, except when the errorCode read back from the
            // JSON message equals "31".
            mUserAlias = mUserAliasDef.runCatching { await() }.getOrElse {
                val errCode = ((it.message ?: "").toMap(String::class.java, String::class.java).get(
                    "errorCode"
                ) ?: "")
                // On "31" the screen is finished and withContext returns early. mUserAlias is then
                // not assigned, no merge happens, and block is not called.
                if (errCode == "31") {
                    finish()
                    return@withContext
                }
                return@getOrElse null
            }
            // Alias fields override the home response. With a null alias, the home response is
            // kept as is.
            mUserAlias?.let { updateUserResult(mUserResult!!, it) }
            block?.invoke(mUserAlias, mUserResult)
        }
    }

    /**
     * Copies alias values over the home data. Each string field becomes the alias value or "" when
     * that alias value is null, so a null alias field clears the home value.
     */
    private fun updateUserResult(userData: UserHomeBean.ResultBean, userAlias: UserAlias?) {
        // If the alias id does not parse as a Long, the existing id is kept. For example, "123"
        // becomes 123 after init(), while "abc" throws inside runCatching and keeps userData.id.
        userData.id = runCatching {
            userAlias?.id?.toLong().init()
        }.getOrElse { userData.id }
        userData.nickname = userAlias?.name ?: ""
        userData.short_id = userAlias?.shortId ?: ""
        userData.avatar = userAlias?.avatar ?: ""
        userData.sex = userAlias?.sex.init()
        userData.birthday = userAlias?.birthday ?: ""
        userData.signature = userAlias?.sign ?: ""
        userData.area_name = userAlias?.area ?: ""
        userData.first_login_days = userAlias?.daysOnMoon.init()
    }

    /**
     * 显示更多弹窗
     */
    fun showMoreDialog(showHonor: Boolean) {
        // Before getPersonalDetailInfo has assigned mUserResult, the dialog is not shown. This is
        // what makes the !! reads below succeed.
        if (mUserResult == null) return
        val dialog = KYUserDetailMoreDialog(this) { type ->
            when (type) {
                UserDetailMoreType.honor -> {
                    val intent = Intent(this, IconAct::class.java)
                    intent.putExtra(IconAct.KEY_USER_ID, mUserResult!!.id)
                    intent.putExtra(IconAct.KEY_USER_NAME, mUserResult!!.nickname)
                    intent.putExtra(IconAct.KEY_USER_HEAD, mUserResult!!.avatar)
                    JumpUtil.jump(this, intent)
                }
                UserDetailMoreType.report -> {
                    // The report targets the alias id, or "" when the alias request failed.
                    KYCommonReportAct.jump(this, mUserAlias?.id ?: "", KYCommonReportType.ReportUser)
                }

                UserDetailMoreType.black -> {
                    FriendsDialogHelper.showDialog(
                        this,
                        if (mUserResult!!.isBlack) "确定要将此用户移出黑名单" else "确定加入黑名单?",
                        if (mUserResult!!.isBlack) "" else "拉黑后将解除关注关系并禁止对方关注你，你将不会在首页刷到对方发布的内容，且对方不能评论点赞及私信你。",
                        "取消",
                        "确定",
                        object : FriendsDialogHelper.OnListener() {
                            override fun onClickRight() {
                                val params = HashMap<String, Any>()
                                params["user_id"] = mUserAlias?.id ?: ""
                                // Type 2 is sent when the user is already blacklisted (removal)
                                // and 1 otherwise (adding). It is chosen from the same isBlack
                                // value as the dialog text.
                                params["type"] = if (mUserResult!!.isBlack) 2 else 1
                                ApiTransformer.onAddOrCancelBlack(
                                    params,
                                    Result::class.java)
                                    .subscribe(object : KYBaseObserver<BaseEntity<Result?>>() {
                                        // Errors are swallowed here: there is no toast, no
                                        // analytics event and no refresh.
                                        override fun onHandleError(
                                            e: Throwable,
                                            shouldHandle: Boolean
                                        ) {
                                        }

                                        // isBlack is read again to choose the message. Because it
                                        // is not changed locally, it still matches the state from
                                        // before the request. Both branches log the same event key
                                        // and differ only in the status value.
                                        override fun onNext(resultBaseEntity: BaseEntity<Result?>) {
                                            if (mUserResult!!.isBlack) {
                                                ToastUtils.showShort("移除黑名单成功")
                                                UMUtils.onEvent(this@PersonalDetailActivity, UMParams.v1_clk_ppsubject_remove,
                                                    UMUtils.getMap(UMParams.status,"移除黑名单"))
                                                //  刷新数据
                                                mFragment?.refresh()
                                            } else {
                                                ToastUtils.showShort("加入黑名单成功")
                                                UMUtils.onEvent(this@PersonalDetailActivity, UMParams.v1_clk_ppsubject_remove,
                                                    UMUtils.getMap(UMParams.status,"拉黑"))
                                                //  刷新数据
                                                mFragment?.refresh()
                                            }
                                        }
                                    })
                            }

                            override fun onClickLeft() {}
                        })
                }
                UserDetailMoreType.share -> {
                    val intent = Intent()
                    intent.setClass(this, UserCardAct::class.java)
                    // Builds the share card from the merged profile, so any alias overrides
                    // already applied appear on the card.
                    val user = PubUser()
                    user.setQr_code(mUserResult!!.qr_code)
                    user.setAvatar(mUserResult!!.avatar)
                    user.setNickname(mUserResult!!.nickname)
                    user.setBirthday(mUserResult!!.birthday)
                    user.setSex(mUserResult!!.sex)
                    user.setPicture_frame(mUserResult!!.picture_frame)
                    user.setSignature(mUserResult!!.signature)
                    user.first_login_days = mUserResult!!.first_login_days
                    // Passed under the key "Parcelable", cast to Parcelable so the Parcelable
                    // overload of putExtra is used.
                    intent.putExtra("Parcelable", user as Parcelable)
                    ToActUtils.toAct(this, intent)
                }
            }
        }
        // The dialog receives showHonor as given and the negation of the current isBlack flag.
        dialog.show(showHonor, !mUserResult!!.isBlack)
    }
}
