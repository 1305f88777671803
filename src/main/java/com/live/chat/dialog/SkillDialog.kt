/*
 * Shows a bottom sheet of the room's purchasable voice services, public or private by
 * isShowPublic, with a button that turns the room's service on or off. Callers use
 * requestSkillDataAndShow, which shows the dialog only after the list request succeeds. A toggle
 * sends the new status, writes it into the shared roomInfoBean and reloads the list. While the
 * status is off, an empty view replaces the list. Each row opens a detail web page, or through its
 * select button a ChatAutoBuyDialog whose successful purchase closes this dialog.
 */
package com.live.chat.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cc.velnomex.pay.utils.MoneyUtils

import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.Urls
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.live.chat.IntTypeValue
import com.live.chat.LiveUser
import com.live.chat.StringTypeValue
import com.live.chat.bean.RoomInfoBean
import com.live.chat.callback.UserServiceListener
import com.live.chat.databinding.LayoutAutoBuyProductItemBinding
import com.live.chat.databinding.LayoutEmptySkillViewBinding
import com.live.chat.databinding.LayoutSkillsListDialogBinding
import com.live.chat.http.HttpServiceListInRoomImpl
import com.live.chat.http.HttpServiceStatusImpl
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.VoiceProduct

/**
 * roomInfoBean is the caller's object: its serviceStatus is read at build time and overwritten
 * after a successful toggle, so the caller sees the new status too.
 */
class SkillDialog(
    private val context: Activity,
    private val selfLiveUser: LiveUser,
    private val roomInfoBean: RoomInfoBean?,
    private val isShowPublic: Boolean,
) : BottomDialog(context) {

    private lateinit var emptyViewBinding: LayoutEmptySkillViewBinding
    private lateinit var binding: LayoutSkillsListDialogBinding

    init {
        binding = LayoutSkillsListDialogBinding.inflate(layoutInflater)
        emptyViewBinding = LayoutEmptySkillViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts with an empty adapter so the list has one before the first request returns; each
        // successful fetch swaps in a new adapter.
        binding.emptyRecyclerView.recyclerView.adapter = SingleItemAdapter(context, arrayListOf())
        binding.emptyRecyclerView.addEmptyView(emptyViewBinding.root)
        binding.emptyRecyclerView.recyclerView.addItemDecoration(RecyclerItemIDDecoration(0, 12, 0, 0))

        // Hosts and users get different header bars and top padding, 16dp versus 4dp; only the
        // user header carries the public/private title.
        if (selfLiveUser.isHost) {//主播
            binding.hostTop.visibility = View.VISIBLE
            binding.userTop.visibility = View.GONE
            binding.emptyRecyclerView.setPadding(0, UITools.dpNumValue2dpIdPxValue(16, context), 0, 0)
            binding.hostDismiss.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    dismiss()
                }
            })
        } else {//用户
            binding.hostTop.visibility = View.GONE
            binding.userTop.visibility = View.VISIBLE
            binding.emptyRecyclerView.setPadding(0, UITools.dpNumValue2dpIdPxValue(4, context), 0, 0)
            binding.userDismiss.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    dismiss()
                }
            })
            if (isShowPublic) {
                binding.userTitle.text = "公开连线"
            } else {
                binding.userTitle.text = "私密连线"
            }
        }
        // The label names the action the button will take, so an off status shows the
        // start-service text.
        if (roomInfoBean?.serviceStatus == IntTypeValue.SWITCH_OFF_BUY_SKILL) {
            binding.closeBuySkills.text = "开启服务"
        } else {
            binding.closeBuySkills.text = "关闭服务"
            onCloseService()
        }
        binding.closeBuySkills.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                // Without room info nothing is sent; any status other than SWITCH_ON_BUY_SKILL,
                // including an unknown one, requests SWITCH_ON_BUY_SKILL.
                if (roomInfoBean != null) {
                    requestSwitchBuySkills(
                        if (roomInfoBean.serviceStatus == IntTypeValue.SWITCH_ON_BUY_SKILL) IntTypeValue.SWITCH_OFF_BUY_SKILL else IntTypeValue.SWITCH_ON_BUY_SKILL,
                        roomInfoBean.roomId
                    )
                }
            }
        })
    }

    private var userServiceListener: UserServiceListener? = null
    /**
     * Replaces any earlier listener and returns this dialog so setup can be chained.
     */
    fun addUserServiceListener(listener: UserServiceListener?): SkillDialog {
        userServiceListener = listener
        return this
    }


    /**
     * Only the success callback updates roomInfoBean, relabels the button and reloads the list, so
     * the label always follows a status the server accepted.
     */
    private fun requestSwitchBuySkills(status: Int, roomId: String) {
        HttpServiceStatusImpl(status, roomId).requestNewDomain(object :
            NewDomainHttpCallBack<Any>(Any::class.java) {
            override fun onRequestSuccess(data: Any) {
                roomInfoBean?.serviceStatus = status
                if (status == IntTypeValue.SWITCH_OFF_BUY_SKILL) {
                    binding.closeBuySkills.text = "开启服务"
                } else {
                    binding.closeBuySkills.text = "关闭服务"
                }
                requestSkillsList(true)
            }
        })
    }

    /**
     * The dialog is shown from the request's success callback, not here, so nothing appears until
     * the list has loaded.
     */
    fun requestSkillDataAndShow() {
        requestSkillsList(true)
    }

    /**
     * roomInfoBean must be non-null here, since the !! throws otherwise; the callback relies on
     * that same value.
     */
    private fun requestSkillsList(needShow: Boolean = false) {
        val skillType = if (isShowPublic) {
            StringTypeValue.skillType_jssf_public
        } else {
            StringTypeValue.skillType_jssf_private
        }
        HttpServiceListInRoomImpl(roomInfoBean!!.roomId, skillType).requestNewDomain(object :
            NewDomainArrayHttpCallBack<VoiceProduct>(VoiceProduct::class.java) {
            override fun onRequestSuccess(datas: List<VoiceProduct>) {
                if (datas.isEmpty()) {
                    emptyViewBinding.emptyText.text = "暂无推荐服务"
                    binding.emptyRecyclerView.showEmptyView()
                } else {
                    binding.emptyRecyclerView.recyclerView.adapter = SingleItemAdapter(context, datas)
                    binding.emptyRecyclerView.changeUI()
                }
                // Checked after the list is filled so an off status ends with the service-off
                // empty view even when services came back.
                if (roomInfoBean.serviceStatus == IntTypeValue.SWITCH_OFF_BUY_SKILL) {
                    onCloseService()
                }
                if (needShow) {
                    show()
                }
            }
        })
    }

    private fun onCloseService() {
        emptyViewBinding.emptyText.text = "暂未开启服务"
        binding.emptyRecyclerView.showEmptyView()
    }


    /**
     * Inner so rows can reach the dialog's context, layoutInflater and showChatAutoBuyDialog; the
     * given list is copied into a mutable list.
     */
    inner class SingleItemAdapter(context: Context, datas: List<VoiceProduct>) :
        BaseDataBindingAdapter<VoiceProduct, LayoutAutoBuyProductItemBinding>(context, datas.toMutableList()) {
        override fun bindData(
            binding: LayoutAutoBuyProductItemBinding,
            itemData: VoiceProduct,
            itemViewType: Int,
            position: Int
        ) {
            val title = binding.goodsName
            val desc = binding.goodsDesc
            val price = binding.goodsPrice
            val img = binding.goodsImg
            val btn = binding.selectBtnParent
            title.text = itemData.productName
            desc.text = itemData.desc
            price.text = MoneyUtils.parseMoney(itemData.money)
            ImageLoader.load(this@SkillDialog.context, itemData.productImage, img)
            // Listeners are set on every bind, so a recycled row acts on the item now bound to it.
            btn.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(view: View?) {
                    showChatAutoBuyDialog(itemData)
                }
            })
            // The detail address is Urls.SKILL_DETAIL with productId appended, opened in the web
            // activity named by the class string.
            binding.root.setOnClickListener {
                JumpUtil.jumpWeb(
                    this@SkillDialog.context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    Urls.SKILL_DETAIL + itemData.productId
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup
        ): LayoutAutoBuyProductItemBinding {
            return LayoutAutoBuyProductItemBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * A null product does nothing; only a successful purchase closes this dialog, so after a
     * failed one the list stays open.
     */
    fun showChatAutoBuyDialog(goods: VoiceProduct?) {
        if (goods != null) {
            ChatAutoBuyDialog(
                context,
                goods,
                roomInfoBean,
            ).addBuyResultListener(object : ChatAutoBuyDialog.BuyResultListener {
                override fun onBuyResult(isOk: Boolean) {
                    if (isOk) {
                        dismiss()
                    }
                }
            }).show()
        }
    }
}
