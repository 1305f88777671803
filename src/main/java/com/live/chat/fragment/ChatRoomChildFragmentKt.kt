/*
 * Top-level functions that fill one chat-room row from a Talent, one for rooms in progress and one
 * for rooms not open. Both take a position in which 0 and 1 mean the first two rows and -1 means
 * one of the final rows after paging has ended. Unless type is "推荐聊聊", they set the margins of fl
 * from that position. The living row also switches the product card and the status icon or
 * animation. Its click asks for the microphone before entering the voice room. The break row
 * routes to chat or to the user detail page. Each row click logs an analytics event tagged with
 * type.
 */
package com.live.chat.fragment

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieDrawable
import com.app.component.constant.IntentKeyStringConstant
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.maxLength
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.utils.GlideRoundedCornersTransform
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.NetToast
import com.velnomex.bridge.router.RouterUtils
import com.live.chat.ICallProvider
import com.live.chat.R
import com.live.chat.RoomMinUtils
import com.live.chat.bean.Talent
import com.live.chat.databinding.ItemChatRoomBreakBinding
import com.live.chat.databinding.ItemChatRoomLivingBinding
import cc.velnomex.pay.utils.MoneyUtils

//进行中的聊天室UI
fun setItemChatRoomLivingUI(position: Int, type: String, activity: Activity, binding: ItemChatRoomLivingBinding, talent: Talent) {
    if (talent.isShow == false) { //不展示商品信息
        // isShow=false hides these three. The group is shown further down only when there is a
        // product name and isShow is not false.
        binding.group.visibility = View.GONE
        binding.tvSkill.visibility = View.GONE
        binding.tvBuy.visibility = View.GONE
    } else {
        binding.group.visibility = View.VISIBLE
        binding.tvSkill.visibility = View.VISIBLE
        binding.tvBuy.visibility = View.VISIBLE
    }
    // Both margins are set on every bind, so a recycled row never keeps a margin from its last
    // position. Positions 0 and 1 get dp_18 on top and the rest get dp_13; only -1 gets dp_20
    // below, and the rest get dp_0.
    if (type != "推荐聊聊") {
        binding.fl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = binding.root.resources.getDimensionPixelSize(if (position == 0 || position == 1) R.dimen.dp_18 else R.dimen.dp_13)
            bottomMargin = binding.root.resources.getDimensionPixelSize(if (position == -1) R.dimen.dp_20 else R.dimen.dp_0)
        }
    }
    // Only the top corners of the cover are rounded, with radius dp_8_5.
    Glide.with(binding.root).load(talent.cover)
        .apply(RequestOptions.bitmapTransform(GlideRoundedCornersTransform(binding.root.resources.getDimension(R.dimen.dp_8_5), GlideRoundedCornersTransform.CornerType.TOP)))
        .into(binding.ivBg)
    // The label is hidden for a null or empty value, so a recycled row does not show the previous
    // text.
    if (talent.mainTypeStr.isNullOrEmpty()){
        binding.tvMain.gone()
    }else{
        binding.tvMain.visible()
        binding.tvMain.text = talent.mainTypeStr
    }
    binding.tvName.text = talent.nickName.maxLength(7)
    // Loads font/regular.ttf from assets on every bind.
    binding.tvOnline.typeface = Typeface.createFromAsset(binding.root.context.assets, "font/regular.ttf")
    binding.tvOnline.text = "${talent.onlineCount}"
    // The private status is checked before the public one: if both are 1, the private icon shows.
    // In these two branches the Lottie animation is stopped and hidden, so a recycled row does not
    // keep playing it.
    if (talent.privateChatStatus == 1) {
        binding.lottie.cancelAnimation()
        binding.lottie.gone()
        binding.ivTag.setImageResource(R.mipmap.ic_private_living)
    } else if (talent.publicChatStatus == 1) {
        binding.lottie.cancelAnimation()
        binding.lottie.gone()
        binding.ivTag.setImageResource(R.mipmap.ic_public_living)
    } else {
        binding.lottie.visible()
        binding.lottie.setAnimation(R.raw.room_live)
        binding.lottie.repeatCount = LottieDrawable.INFINITE
        binding.lottie.playAnimation()
        binding.ivTag.setImageResource(R.mipmap.ic_chat_living)
    }
    binding.tvTitle.text = talent.title
    if (talent.productName.isNullOrEmpty()) { //商品名为空，商品卡片不显示
        binding.group.gone()
    } else {
        if (talent.isShow != false) binding.group.visible()
        // The price is productPrice passed through init() and then MoneyUtils.parseMoney, followed
        // by 元.
        binding.tvLunar.text = "${MoneyUtils.parseMoney(talent.productPrice.init())}元"
        binding.tvType.text = "${talent.productName}"
    }
    // The counts are filled in even when isShow has hidden these views.
    binding.tvSkill.text = "${talent.productCount.init()}项技能"
    binding.tvBuy.text = "${talent.orderCount.init()}人买过"
    binding.root.setOnClickListener(object : KYClickListener(true) {
        override fun dealClick(v: View) {
            // Entry happens only inside the microphone-request callback. If a minimized room is
            // showing and it is a different room, a toast appears and routing stops. A null roomId
            // is compared as "".
            ICallProvider.requestMicroPhone(activity) {
                val isShow = RoomMinUtils.isShow()
                if (isShow) {
                    val isSameRoom = RoomMinUtils.isSameRoom(talent.roomId ?: "")
                    if (!isSameRoom) {
                        NetToast.showToast("请先退出其他直播间")
                        return@requestMicroPhone
                    }
                }
                RouterUtils.route("chat/voice/room?roomId=${talent.roomId}")
            }
            // This runs outside the callback, so the event is logged on every click, even when
            // entry is refused.
            UMUtils.event(RecordUtils.ChatrooCellClick(talent.talentId, talent.nickName, "进行中", talent.mainTypeStr, talent.roomId, talent.title, type))
        }
    })
}
//未开启的聊天室UI
fun setItemChatRoomBreakUI(position: Int, type: String, binding: ItemChatRoomBreakBinding, talent: Talent) {
    // This is the same margin rule as in the living row.
    if (type != "推荐聊聊") {
        binding.fl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = binding.root.resources.getDimensionPixelSize(if (position == 0 || position == 1) R.dimen.dp_18 else R.dimen.dp_13)
            bottomMargin = binding.root.resources.getDimensionPixelSize(if (position == -1) R.dimen.dp_20 else R.dimen.dp_0)
        }
    }
    Glide.with(binding.root).load(talent.cover)
        .apply(RequestOptions.bitmapTransform(GlideRoundedCornersTransform(binding.root.resources.getDimension(R.dimen.dp_8_5), GlideRoundedCornersTransform.CornerType.TOP)))
        .into(binding.ivBg)
    if (talent.mainTypeStr.isNullOrEmpty()){
        binding.tvMain.gone()
    }else{
        binding.tvMain.visible()
        binding.tvMain.text = talent.mainTypeStr
    }
    // The avatar is loaded without any corner transform.
    Glide.with(binding.root).load(talent.avatar).into(binding.ivIcon)
    binding.tvName.text = talent.nickName.maxLength(7)
    binding.tvContent.text = talent.unLiveName
    // The chat button and the whole row route to different pages. Only the row click logs an
    // event, and it sends unLiveName where the living row sends the title.
    binding.tvChat.setOnClickListener(object : KYClickListener(true) {
        override fun dealClick(v: View) {
            RouterUtils.route("talent/chat?${IntentKeyStringConstant.toAliasId}=${talent.talentId}")
        }
    })
    binding.root.setOnClickListener(object : KYClickListener(true) {
        override fun dealClick(v: View) {
            RouterUtils.route("user/detail?id=${talent.talentId}")
            UMUtils.event(RecordUtils.ChatrooCellClick(talent.talentId, talent.nickName, "未开启", talent.mainTypeStr, talent.roomId, talent.unLiveName, type))
        }
    })
}
