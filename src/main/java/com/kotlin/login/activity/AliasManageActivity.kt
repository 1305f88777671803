/*
 * Shows the user's aliases and lets the user toggle a manage mode in which aliases other than the
 * current one expose a sign-out action. Each onResume fetches an AliasManage through
 * HttpManageApiImpl, bridges its callback into the coroutine with suspendCoroutine, and builds a
 * fresh adapter from the returned list. The mOpenManage flag is shared by the toggle and every row
 * bind: flipping it and calling notifyDataSetChanged rebinds all rows, so dimming and sign-out
 * visibility follow the new mode.
 */
package com.kotlin.login.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.utils.IdentityMark
import com.dalnotra.kotlin.utils.JumpUtil
import com.velnomex.bridge.router.Router
import com.kotlin.login.R
import com.kotlin.login.api.HttpManageApiImpl
import com.kotlin.login.data.AliasManage
import com.kotlin.login.data.UserAlias
import com.kotlin.login.databinding.ActivityAliasManageBinding
import com.kotlin.net.HttpApi
import com.kotlin.net.Urls
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.imageview.CircleImageView
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// 账号管理页面
@Router(path = "alias/manage")
class AliasManageActivity : BaseActivityWithViewBinding<ActivityAliasManageBinding>() {

    /**
     * Read by every row bind; false shows the plain list, true shows manage mode.
     */
    private var mOpenManage = false // 页面管理状态

    override fun getViewBinding() = ActivityAliasManageBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // 页面管理状态切换
        binding.tvManage.setOnClickListener {
            // Flip before rebinding so convert sees the new mode; the label switches between 管理
            // and 完成 to match it.
            mOpenManage = !mOpenManage
            if (mOpenManage) {
                binding.tvManage.text = "完成"
                binding.tvManage.setTextColor(resources.getColor(R.color.c3B3FBD))
            } else {
                binding.tvManage.text = "管理"
                binding.tvManage.setTextColor(resources.getColor(R.color.c40))
            }
            // The adapter stays null until the first non-empty fetch, so before that a tap changes
            // only the label.
            binding.rv.adapter?.notifyDataSetChanged()
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the list is fetched again whenever the page comes back to the
        // front, for example after the sign-out web page.
        lifecycleScope.launch {

            val api: HttpApi = HttpManageApiImpl()
            // Each callback path resumes exactly once, as suspendCoroutine requires; the unchecked
            // cast lets the callback carry a nullable result type.
            suspendCoroutine<AliasManage?> { continuation ->
                api.requestNewDomain(
                    object : NewDomainHttpCallBack<AliasManage?>(AliasManage::class.java as Class<AliasManage?>, null) {
                        override fun onRequestSuccess(data: AliasManage?) =
                            continuation.resume(data)

                        // 提示错误后以空结果继续
                        override fun onRequestError(
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            // Base error handling runs first, then the coroutine continues with
                            // null so the launch ends instead of staying suspended.
                            super.onRequestError(errorCode, errorMsg)
                            continuation.resume(null)
                        }
                    }
                )
            }.let {
                // On a null result or an empty list nothing is rebound, so an adapter from an
                // earlier resume stays on screen.
                if (it != null) {
                    val newList = it.list ?: mutableListOf()
                    if (newList.isEmpty()) return@launch
                    initAdapter(newList)
                }
            }

        }


    }

    /**
     * 适配器
     * @param clonedList 账号列表
     */
    private fun initAdapter(clonedList: List<UserAlias>) {

        binding.rv.adapter = object : BaseQuickAdapter<UserAlias, BaseViewHolder>(
            R.layout.item_alias_manage, clonedList
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder?, item: UserAlias?) {

                // Bail out on a null holder or item, leaving the row as it was.
                val itemView = helper?.itemView ?: return
                val alias = item ?: return

                // 加载头像
                Glide.with(itemView.context)
                    .load(alias.avatar)
                    .into(itemView.findViewById<CircleImageView>(R.id.iv_icon))

                itemView.findViewById<FitTextView>(R.id.tv_name).text = alias.name
                itemView.findViewById<FitTextView>(R.id.tv_short).text = "月食号 : " + alias.shortId
                itemView.findViewById<ImageView>(R.id.iv_select).visibility =
                    if (alias.isLogin == true) View.VISIBLE else View.GONE

                // The current alias never offers sign-out; in manage mode its row drops to 0.4
                // alpha while other rows stay at 1.
                if (alias.isLogin == true) { // 当前账号
                    itemView.findViewById<FitTextView>(R.id.tv_sign_out).gone()
                    itemView.findViewById<ConstraintLayout>(R.id.cl).alpha =
                        if (mOpenManage) 0.4f else 1f
                } else {
                    // Alpha is reset here because a recycled view may still carry 0.4 from a
                    // current-alias row.
                    itemView.findViewById<ConstraintLayout>(R.id.cl).alpha = 1f
                    itemView.findViewById<FitTextView>(R.id.tv_sign_out).visibility =
                        if (mOpenManage) View.VISIBLE else View.GONE
                }

                // 退出去web
                itemView.findViewById<FitTextView>(R.id.tv_sign_out).setOnClickListener {
                    // Passes a web activity class name and Urls.SIGN_OUT with the alias id
                    // appended to JumpUtil.jumpWeb.
                    JumpUtil.jumpWeb(
                        this@AliasManageActivity,
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        Urls.SIGN_OUT + alias.id
                    )
                }

                // first() throws on an empty list, which runCatching turns into ""; a null list
                // yields null, and both cases take the branch below.
                val identityTag =
                    runCatching { alias.identityTags?.first() }.getOrDefault("")
                if (identityTag.isNullOrEmpty()) {
                    // Clearing drops a tag image a recycled view may still hold from another
                    // alias; the return ends this bind.
                    Glide.with(this@AliasManageActivity)
                        .clear(itemView.findViewById<ImageView>(R.id.iv_tag))
                    return
                }

                // Takes the first IdentityMark entry whose tag matches; with no match or no loaded
                // table, url is null and Glide receives a null model.
                val url = IdentityMark.mIdentity?.find { it.identityTag == identityTag }
                    ?.tagImages?.normal

                // Width and height pass through init() before sizing the request.
                Glide.with(this@AliasManageActivity).load(url?.url)
                    .override(url?.width.init(), url?.height.init())
                    .into(itemView.findViewById<ImageView>(R.id.iv_tag))

            }

        }

    }

}
