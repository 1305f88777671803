/*
 * Binds a mixed list of Subscribe items (scheduled rooms) and ChatLiving items (live rooms) into
 * one card layout, with scene deciding which controls and actions appear. Button clicks call into
 * TalentVM to subscribe, delete a subscription or create a room. The observers registered in init
 * react to the results by opening the created room, rebinding or removing the affected row, and
 * posting TalentDetailRefresh or ChatRoomRefresh on EventBus. The adapter position passed to
 * subscribeRoom and subscribeRoomDel and the Int values observed from mSubRoomLD and mSubRoomDelLD
 * are all used as row indexes. getAppointmentTime and its two helpers format a subscription's
 * start time relative to today.
 */
package com.live.chat.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.SpanUtils
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.leftDrawable
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.MultiItem
import com.dalnotra.kotlin.utils.GlideRoundedCornersTransform
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.dialog.bottomdialog.TopCornerBottomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.lib_base.extentions.setTextColorRes
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.dialog.CommonDialog
import com.live.chat.ICallProvider
import com.live.chat.R
import com.live.chat.RoomMinUtils
import com.live.chat.bean.ChatLiving
import com.live.chat.bean.RoomSetting
import com.live.chat.bean.Subscribe
import com.live.chat.databinding.ItemChatNoticeBinding
import com.live.chat.vm.TalentVM
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The three LiveData observers are bound to owner, so they follow its lifecycle. data starts as
 * chatList, which is empty by default.
 */
class TalentChatListAdapter(
    private val activity: Activity,
    owner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    val talenVM: TalentVM,
    private val scene: Int, //0-主播详情 1-访客详情 2-聊天室
    private val loginAliasId: String,//当前登录用户id
    chatList: MutableList<MultiItem> = mutableListOf(),
) : BaseQuickAdapter<MultiItem, TalentChatListAdapter.ViewHolder>(chatList) {

    init {
        // Once TalentVM publishes a created room, its roomId opens the voice room. When that route
        // returns, only the host detail scene posts TalentDetailRefresh.
        talenVM.mCreateRoomLD.observe(owner) {
            RouterUtils.routeUrlWithCallback("chat/voice/room?roomId=${it.roomId}", object : RouteCallBack(
                RouteRequest(0)
            ) {
                override fun onRouteBack(result: RouteResult?) {
                    if (isMasterDetail()) {
                        EventBus.getDefault().post(TalentDetailRefresh())
                    }
                }

            })
        }

        // The emitted Int is used as a row index, and rebinding that row lets convert redraw the
        // button label. Any scene other than the chat room also posts ChatRoomRefresh so a
        // chat-room list can reload.
        talenVM.mSubRoomLD.observe(owner) {
            notifyItemChanged(it)
            if (!isChatRoom())
                EventBus.getDefault().post(ChatRoomRefresh())
        }

        talenVM.mSubRoomDelLD.observe(owner) {
            // An index outside 0 until data.size, such as one left stale by an earlier removal, is
            // ignored with no toast and no events.
            if (it >= 0 && it < data.size) {
                NetToast.showToast("删除成功")
                // The item leaves data before notifyItemRemoved, since RecyclerView expects the
                // backing list to already reflect the removal.
                data.removeAt(it)
                notifyItemRemoved(it)
                // Deleting the last card in the host detail scene posts TalentDetailRefresh.
                if (isMasterDetail() && data.isEmpty())
                    EventBus.getDefault().post(TalentDetailRefresh())
                if (!isChatRoom())
                    EventBus.getDefault().post(ChatRoomRefresh())
            }
        }
    }

    fun isMasterDetail() = scene == 0

    private fun isGuestDetail() = scene == 1

    private fun isChatRoom() = scene == 2

    /**
     * layoutResId is ignored: every row, of either item type, inflates ItemChatNoticeBinding. The
     * binding is kept in the ViewHolder so convert reaches the views through it.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolder {
        val viewBinding = ItemChatNoticeBinding.inflate(mLayoutInflater, parent, false)
        return ViewHolder(viewBinding.root, viewBinding)
    }

    inner class ViewHolder(view: View, val binding: ItemChatNoticeBinding) :
        BaseViewHolder(view)

    override fun convert(viewHolder: ViewHolder?, bean: MultiItem?) {

        /**
         * A null holder or item leaves the row as it was.
         */
        if (viewHolder == null || bean == null)
            return

        viewHolder.binding.apply {

            if (bean is Subscribe) {
                (cl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Recycled rows can change position, so the margin is recomputed on each bind.
                    // With 5 items, position 4 gets dp_11 and positions 0 to 3 get dp_0.
                    rightMargin = if (viewHolder.adapterPosition.init() == itemCount.minus(1)) {
                        root.resources.getDimensionPixelSize(R.dimen.dp_11)
                    } else {
                        root.resources.getDimensionPixelSize(R.dimen.dp_0)
                    }
                    // Assigning layoutParams back makes the view request a new layout with the
                    // changed margin.
                    cl.layoutParams = this
                }
                Glide.with(root)
                    .load(bean.background)
                    .apply(
                        RequestOptions.bitmapTransform(
                            GlideRoundedCornersTransform(
                                root.resources.getDimension(R.dimen.dp_8),
                                GlideRoundedCornersTransform.CornerType.TOP
                            )
                        )
                    )
                    .into(ivBg)

                // getAppointmentTime treats startTime as epoch milliseconds.
                tvDate.text = getAppointmentTime(bean.startTime.init())
                // These colors are reset on every bind because a ChatLiving row bound earlier into
                // the same view sets white text and other backgrounds.
                tvDate.setTextColorRes(android.R.color.black)
                tvDate.setBackgroundResource(R.drawable.bg_c80f_corner_9)
                triangle.setColor(root.resources.getColor(R.color.c80f))
                Glide.with(root)
                    .load(bean.avatar)
                    .into(ivIcon)
                tvName.text = bean.nickName
                tvContent.text = bean.title

                if (isMasterDetail()) {
                    group.visible()
                    // The view may last have held a ChatLiving row with a looping animation, so
                    // the animation is cancelled before the view is hidden.
                    lottie.cancelAnimation()
                    lottie.gone()
                    tvOnline.leftDrawable(R.mipmap.ic_trumpet)
                    // Builds the reservation count line with the number in black between words
                    // colored c70. A null subCount passes through init() first.
                    SpanUtils.with(tvOnline)
                        .append("预约")
                        .setForegroundColor(tvOnline.resources.getColor(R.color.c70))
                        .append("${bean.subCount.init()}")
                        .setForegroundColor(tvOnline.resources.getColor(android.R.color.black))
                        .append("人")
                        .setForegroundColor(tvOnline.resources.getColor(R.color.c70))
                        .create()

                    // In the host scene the button is an operation entry, and its click opens the
                    // bottom sheet below.
                    tvOrder.text = "操作"
                    tvOrder.setBackgroundResource(R.drawable.bg_corner_12_c90)

                } else {
                    group.gone()
                    // Enrollment wins over subscription: an item both enrolled and subscribed
                    // shows the enrolled label.
                    if (bean.isEnroll.init()) {
                        tvOrder.text = "已报名"
                        tvOrder.setBackgroundResource(R.drawable.bg_corner_12_c10)
                    } else if (bean.isSubscribe.init()) {
                        tvOrder.text = "已预约"
                        tvOrder.setBackgroundResource(R.drawable.bg_corner_12_c10)
                    } else {
                        // This unsubscribed label is the exact text the click handler compares
                        // against to decide whether to subscribe.
                        tvOrder.text = "预约"
                        tvOrder.setBackgroundResource(R.drawable.bg_corner_12_646ed9)
                    }
                }

                //预约、报名、操作
                tvOrder.setOnClickListener(object : KYClickListener(true) {
                    override fun dealClick(v: View?) {
                        //不可报名本人的预约
                        if (!isMasterDetail() && loginAliasId == bean.talentId) {
                            NetToast.showToast("本人的预约不可报名")
                            return
                        }

                        if (!isMasterDetail() && bean.isEnroll.init()) {
                            NetToast.showToast("已报名")
                            return
                        }

                        // The label set during binding acts as the state. Only the unsubscribed
                        // text calls subscribeRoom with type 1. In guest scenes, the subscribed
                        // label reaches the else branch and does nothing there.
                        if (tvOrder.text == "预约") {
                            // The adapter position is read at click time rather than bind time, so
                            // it reflects any moves since binding.
                            talenVM.subscribeRoom(viewHolder.adapterPosition, bean, 1)
                            UMUtils.event(
                                RecordUtils.ChatroomReserveButtonClick(
                                    bean.talentId,
                                    bean.nickName
                                )
                            )
                        } else {

                            if (isMasterDetail()) {

                                val residuePeople = (bean.seat?.minus(bean.count.init())).init()
                                // Opens a three-option bottom sheet for starting the broadcast,
                                // deleting and cancelling. The delete text switches to c40 when
                                // the item is already enrolled or subscribed, and stays black
                                // otherwise.
                                fragmentManager.beginTransaction()
                                    .let { mSupportTransaction ->
                                        TopCornerBottomDialog.newInstance(
                                            "去开播",
                                            android.R.color.black,
                                            "删除预约",
                                            if (bean.isEnroll.init() || bean.isSubscribe.init()) R.color.c40 else android.R.color.black,
                                            "取消"
                                        ).apply {
                                                // Starting the broadcast asks for microphone
                                                // permission first, then builds RoomSetting from
                                                // this subscription's fields with "1" as its seventh
                                                // argument. The created room comes back through
                                                // mCreateRoomLD, observed in init.
                                                this.mBlock1 = {
                                                    if (isMasterDetail()) {
                                                        //申请权限
                                                        ICallProvider.requestMicroPhone(activity!!) {
                                                            // When RoomMinUtils.isShow() is true, room creation
                                                            // is refused with a toast.
                                                            if (!RoomMinUtils.isShow()) {
                                                                talenVM.createRoom(
                                                                    RoomSetting(
                                                                        bean.title,
                                                                        bean.seat,
                                                                        bean.background,
                                                                        null,
                                                                        bean.mainType,
                                                                        bean.productIds,
                                                                        "1",
                                                                        bean.startTime,
                                                                        bean.subscribeId
                                                                    )
                                                                )
                                                            } else
                                                                NetToast.showToast("请先退出其他直播间")
                                                        }
                                                    }
                                                }

                                                // Deleting goes through a confirmation dialog. Only
                                                // the right button calls subscribeRoomDel, whose
                                                // result returns through mSubRoomDelLD.
                                                this.mBlock2 = {
                                                    if (isMasterDetail()) {
                                                        CommonDialog(activity)
                                                            .setTitle("是否删除该预约（删除后将不可恢复）")
                                                            .leftText("取消")
                                                            .rightText("确定")
                                                            .setClickListener(object :
                                                                CommonDialog.ClickListener {
                                                                override fun onLeftClick(dialog: CommonDialog?) {
                                                                    dialog?.dismiss()
                                                                }

                                                                override fun onRightClick(dialog: CommonDialog?) {
                                                                    dialog?.dismiss()
                                                                    talenVM.subscribeRoomDel(
                                                                        viewHolder.adapterPosition,
                                                                        bean.subscribeId ?: ""
                                                                    )
                                                                }
                                                            })
                                                            .show()
                                                    }
                                                }
                                            }.let { fragment ->
                                                mSupportTransaction.add(fragment, "")
                                                // commitAllowingStateLoss lets the sheet be added
                                                // even after the fragment manager has saved its
                                                // state, at the cost of the sheet being lost if that
                                                // state is restored.
                                                mSupportTransaction.commitAllowingStateLoss()
                                            }
                                    }
                            }
                        }
                    }
                })


                if (isChatRoom()) {
                    // In the chat room scene the whole card opens the host's user detail page.
                    root.setOnClickListener(object : KYClickListener(true) {
                        override fun dealClick(v: View?) {
                            RouterUtils.route("user/detail?id=${bean.talentId}")
                        }
                    })
                    // This analytics event is sent from convert, so it fires on every bind of the
                    // row, not on click.
                    UMUtils.event(
                        RecordUtils.ChatrooCellClick(
                            bean.talentId,
                            bean.nickName,
                            "未开启",
                            bean.mainTypeStr,
                            null,
                            bean.title,
                            "预告清单"
                        )
                    )
                }

            } else if (bean is ChatLiving) {

                // Live rows use the same layout, so each field the Subscribe branch sets is
                // overwritten here.
                Glide.with(root)
                    .load(bean.background)
                    .apply(
                        RequestOptions.bitmapTransform(
                            GlideRoundedCornersTransform(
                                root.resources.getDimension(R.dimen.dp_8),
                                GlideRoundedCornersTransform.CornerType.TOP
                            )
                        )
                    )
                    .into(ivBg)
                tvDate.text = "直播中"
                tvDate.setTextColorRes(android.R.color.white)
                tvDate.setBackgroundResource(R.drawable.bg_corner_9_646ed9_90)
                triangle.setColor(root.resources.getColor(R.color.color_646ED9_90))
                Glide.with(root)
                    .load(bean.avatar)
                    .into(ivIcon)
                tvName.text = bean.nickName
                tvContent.text = bean.title
                if (isMasterDetail()) {
                    group.visible()
                    // Passing 0 clears the trumpet icon that a Subscribe row may have left on this
                    // view.
                    tvOnline.leftDrawable(0)
                    lottie.visible()
                    lottie.setAnimation(R.raw.cover_live)
                    // The animation loops without end until it is cancelled when the row is
                    // rebound.
                    lottie.repeatCount = LottieDrawable.INFINITE
                    lottie.playAnimation()
                    // Builds the online count line, with the number in black between words colored
                    // c70.
                    SpanUtils.with(tvOnline)
                        .append("在线人数 : ")
                        .setForegroundColor(tvOnline.resources.getColor(R.color.c70))
                        .append("${bean.onlineCount.init()}")
                        .setForegroundColor(tvOnline.resources.getColor(android.R.color.black))
                        .append("人")
                        .setForegroundColor(tvOnline.resources.getColor(R.color.c70))
                        .create()

                } else {
                    group.gone()
                }
                // Every scene shows the same label and the same enter action for a live room.
                tvOrder.text = "立即进入"
                tvOrder.setBackgroundResource(R.drawable.bg_corner_12_646ed9)

                tvOrder.setOnClickListener {
                    ICallProvider.requestMicroPhone(activity) {

                        // Another minimized room blocks entry unless it is this same room, which
                        // may be re-entered.
                        if (RoomMinUtils.isShow() && !RoomMinUtils.isSameRoom(bean.roomId ?: "")) {
                            NetToast.showToast("请先退出其他直播间")
                            return@requestMicroPhone
                        }

                        // Unlike the create observer in init, returning from this room posts
                        // TalentDetailRefresh in every scene.
                        RouterUtils.routeUrlWithCallback("chat/voice/room?roomId=${bean.roomId}", object : RouteCallBack(RouteRequest(0)) {
                            override fun onRouteBack(result: RouteResult?) {
                                EventBus.getDefault().post(TalentDetailRefresh())
                            }

                        })
                    }
                }
            }

        }


    }
}

/**
 * Chooses a label by comparing the time against today's range, shifted by whole days of 86,400,000
 * ms. With today starting at midnight T, a time of T + 86,400,000 ms + 9.5 h shows as tomorrow
 * with 09:30. Anything past the day after tomorrow, or before today, falls back to the month-day
 * format.
 */
fun getAppointmentTime(millisecond: Long): String {
    val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    // Each range bound recomputes the day boundaries from the current clock.
    return when (millisecond) {
        in getStartTimeOfDay()..getEndTimeOfDay() -> "今天 ${simpleDateFormat.format(Date(millisecond))}"
        in getStartTimeOfDay() + 24 * 3600000..getEndTimeOfDay() + 24 * 3600000 -> "明天 ${simpleDateFormat.format(Date(millisecond))}"
        in getStartTimeOfDay() + 24 * 3600000 * 2..getEndTimeOfDay() + 24 * 3600000 * 2 -> "后天 ${simpleDateFormat.format(Date(millisecond))}"
        else -> {
            // The formatter is reused with a new pattern, and only on this branch.
            simpleDateFormat.applyPattern("MM-dd HH:mm")
            simpleDateFormat.format(Date(millisecond))
        }
    }
}

/**
 * Midnight of the current day, from a Calendar in the default time zone.
 */
fun getStartTimeOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * The last millisecond of the current day, so today's range is inclusive on both ends.
 */
fun getEndTimeOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    return calendar.timeInMillis
}
