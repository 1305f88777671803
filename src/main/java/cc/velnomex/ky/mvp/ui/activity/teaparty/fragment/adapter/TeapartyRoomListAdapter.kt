/*
 * Binds each party-room entry to a reusable list row, choosing the row's backgrounds, time range,
 * badges, bottom action area and centre participant strip from the room's party status, the user's
 * status in it and its room type. Every bind first resets the views a recycled row may carry from
 * an earlier item, then shows only the parts that fit the current entry. Clicks on the row, the
 * entry view and the action text hand off to the owning fragment for navigation and each one also
 * sends a click record through UMUtils. The centre strip is rebuilt from scratch on each bind by
 * addCenterView, which inflates a fresh child layout and adds one avatar image per listed person.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyListItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyRoomTypeSort
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyStatus
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyUserSatus
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.fragment.SubTeapartyFragment

import com.dalnotra.kotlin.commom.enums.Records.PTTeaType
import com.dalnotra.kotlin.utils.DeviceUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.HttpConfig
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.imageview.CircleImageView

import java.text.SimpleDateFormat

/**
 * The fragment is kept for the whole life of the adapter because every click handler and the chat
 * popup request call back into it.
 */
class TeapartyRoomListAdapter(context: Context, val fragment: SubTeapartyFragment) : BaseRecyclerAdapter<PartyListItem>(context) {

    /**
     * Row background shapes rotate through these three entries by list position, so the pattern
     * repeats every three rows.
     */
    val itemBgShapes = intArrayOf(R.drawable.shape_item_party_home_bg_first, R.drawable.shape_item_party_home_bg_second, R.drawable.shape_item_party_home_bg_third)

    /**
     * Colours for the divider line, indexed the same way as itemBgShapes so a row's line matches
     * its background.
     */
    val itemBgColor = intArrayOf(Color.parseColor("#142779D6"), Color.parseColor("#147585C2"), Color.parseColor("#14088599"))

    /**
     * Backgrounds for the dealt-with bottom view, also indexed by position modulo three.
     */
    val itemBottomBgColor = intArrayOf(R.drawable.shape_item_party_home_bottom_first, R.drawable.shape_item_party_home_bottom_second, R.drawable.shape_item_party_home_bottom_third)

    val itemEndBgColor = Color.parseColor("#B3F2F3F6")

    /**
     * Background that replaces the rotating shape for any room whose party status is END.
     */
    val itemEndBg = R.drawable.shape_item_party_home_bg_end

    /**
     * One layout serves every row; viewType is ignored.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.layout_teaparty_rooms
    }

    /**
     * Builds the whole row in one pass, in this order: click handlers, backgrounds, time text,
     * badges, then the status-driven bottom area, then action handlers and the centre strip.
     */
    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {


        // mList comes from the base adapter; position is assumed to be within its bounds.
        val itemData = mList[position]



        // When the holder is null nothing is bound.
        baseHolder?.let {
            val created_at = itemData.begin_time

           // A tap anywhere on the row opens the room detail and records the click with a fixed
           // label.
           baseHolder.getConvertView().setOnClickListener(object :KYClickListener() {
               override fun dealClick(v: View?) {
                   fragment.toDetail(itemData.id)

                   // Each record carries the time string, the room id as text, the status text,
                   // GongKaiFang when the type is GONG_KAI and FeiGongKaiFang for any other type,
                   // the title, pay_num as an Int and a label naming where the tap landed.
                   val click = RecordUtils.PartyClick(
                           TimeUtil.getTimeString(),
                           itemData.id.toString(),
                           itemData.party_status_show,
                           if(itemData.type == PartyRoomTypeSort.GONG_KAI.value) PTTeaType.GongKaiFang else PTTeaType.FeiGongKaiFang,
                           itemData.title,
                           itemData.pay_num.toInt(),
                           "非按钮位置"
                   )

                   UMUtils.event(click)
               }
           })

            //如果是结束，就修改整个Itemde 的背景
            var itemRootView = baseHolder.get<View>(R.id.itemRootView)

            // Position modulo three picks the shape, so position 4 gives index 1, the second
            // shape; an ended room then overwrites it on the next line.
            itemRootView.setBackgroundResource(itemBgShapes[position % itemBgShapes.size])
            if(itemData.party_status == PartyStatus.END.value){
                baseHolder.get<View>(R.id.itemRootView).setBackgroundResource(itemEndBg)
            }


            var partyTitleView = baseHolder.getText(R.id.partyTitleView)
            var partyTimeView = baseHolder.getText(R.id.partyTimeView)
            var roomTypeTextview = baseHolder.getText(R.id.roomTypeTextview)
            var notDealedTextView = baseHolder.getText(R.id.notDealedTextView)
            var ingTextview = baseHolder.getText(R.id.ingTextview)
            var waitOrderTextview = baseHolder.getText(R.id.waitOrderTextview)
            var toMainView = baseHolder.get<View>(R.id.toMainView)
            var dealTextview = baseHolder.getText(R.id.dealTextview)
            var dealActionTextview = baseHolder.getText(R.id.dealActionTextview)
            var lineView = baseHolder.get<View>(R.id.lineView)
            var ingAndWaitOrderedView = baseHolder.get<View>(R.id.ingAndWaitOrderedView)
            var waitOrderedView = baseHolder.get<View>(R.id.waitOrderedView)
            var ingOrderedView = baseHolder.get<View>(R.id.ingOrderedView)
            var centerView = baseHolder.get<LinearLayout>(R.id.centerView)
            var hasDealedView = baseHolder.get<View>(R.id.hasDealedView)
            // Sets this view's background by position even though the view itself stays hidden
            // unless a later branch shows it.
            hasDealedView?.setBackgroundResource(itemBottomBgColor[position % itemBottomBgColor.size])
            var notDealedView = baseHolder.get<View>(R.id.notDealedView)

            lineView.setBackgroundColor(itemBgColor[position % itemBgColor.size])

            var hotIconView = baseHolder.get<AppCompatImageView>(R.id.hotIconView)

            var endBottom = baseHolder.get<View>(R.id.endBottom)

            // Both formatters are created on each bind and use the device's default locale and
            // time zone.
            var simpleDate = SimpleDateFormat("MM-dd HH:mm")

            var simpleTime = SimpleDateFormat("HH:mm")


            // begin_time and end_time_expect are treated as seconds and multiplied by 1000L to get
            // milliseconds, so the text reads as a start date and time, a dash, then only the
            // expected end time.
            partyTimeView.setText(simpleDate.format(created_at*1000L) + "-" + simpleTime.format(itemData.end_time_expect*1000L))

            // Reset to black on every bind because the END branch below dims this text, and a
            // recycled row would otherwise keep the dimmed colour.
            partyTimeView.setTextColor(Color.parseColor("#000000"))


            // INVISIBLE rather than GONE keeps the icon's space so the rest of the row does not
            // shift.
            if(itemData.is_hot){
                hotIconView.visibility = View.VISIBLE
            }else{
                hotIconView.visibility = View.INVISIBLE
            }






            // The divider and the room-type label show only for FEI_GONG_KAI rooms.
            if(itemData.type == PartyRoomTypeSort.FEI_GONG_KAI.value){
                lineView.visibility = View.VISIBLE
                roomTypeTextview.visibility = View.VISIBLE
            }else{
                lineView.visibility = View.INVISIBLE
                roomTypeTextview.visibility = View.INVISIBLE
            }
            // An ended room hides the divider even when it is FEI_GONG_KAI.
            if(itemData.party_status == PartyStatus.END.value){
                lineView.visibility = View.INVISIBLE
            }

            // The entry view hands the whole item to the fragment, which also creates the user,
            // and the click is recorded with its own label.
            toMainView.setOnClickListener(object :KYClickListener(true) {
                override fun dealClick(v: View?) {
                    fragment.toMainAndCreateUser(itemData)

                    val click = RecordUtils.PartyClick(
                            TimeUtil.getTimeString(),
                            itemData.id.toString(),
                            itemData.party_status_show,
                            if(itemData.type == PartyRoomTypeSort.GONG_KAI.value) PTTeaType.GongKaiFang else PTTeaType.FeiGongKaiFang,
                            itemData.title,
                            itemData.pay_num.toInt(),
                            "进行中"
                    )

                    UMUtils.event(click)

                }
            })

            partyTitleView.setText(itemData.title)

            // Every optional bottom view is hidden and the centre strip is emptied first, so only
            // the branch below that matches this entry makes a view visible.
            ingAndWaitOrderedView.visibility = View.GONE
            ingOrderedView.visibility = View.GONE
            waitOrderedView.visibility = View.GONE
            hasDealedView.visibility = View.GONE
            notDealedView.visibility = View.GONE
            endBottom.visibility = View.GONE

            centerView.removeAllViews()

            val party_status = itemData.party_status
            val user_party_status = itemData.user_party_status
            // ING shows the running-status text with a trailing ellipsis; the entry view becomes
            // visible for any user status other than PARTY_STATUS_NONE.
            if(party_status == PartyStatus.ING.value){
                ingAndWaitOrderedView.visibility = View.VISIBLE
                ingTextview.setText(itemData.party_status_show + "...")

                ingOrderedView.visibility = View.VISIBLE

                if(user_party_status == PartyUserSatus.PARTY_STATUS_NONE.value){
                    toMainView.visibility = View.INVISIBLE
                }else{
                    toMainView.visibility = View.VISIBLE
                }

            }else if(party_status == PartyStatus.JI_JIANG_KAI_SHI.value){

                // In the JI_JIANG_KAI_SHI state, LI_JI_JIN_RU or YI_BAO_MING shows the waiting
                // view, YI_BAO_MAN, YI_HOU_BU or YI_YU_YUE shows the dealt view with the user
                // status text, and any other user status falls to the not-dealt view.
                if(user_party_status == PartyUserSatus.LI_JI_JIN_RU.value || user_party_status == PartyUserSatus.YI_BAO_MING.value){
                    ingAndWaitOrderedView.visibility = View.VISIBLE
                    waitOrderedView.visibility = View.VISIBLE
                    waitOrderTextview.setText(itemData.party_status_show)
                }else if(user_party_status == PartyUserSatus.YI_BAO_MAN.value || user_party_status == PartyUserSatus.YI_HOU_BU.value || user_party_status == PartyUserSatus.YI_YU_YUE.value){
                    hasDealedView.visibility = View.VISIBLE
                    dealTextview.setText(itemData.user_party_status_show)
                }else{
                    notDealedView.visibility = View.VISIBLE
                    notDealedTextView.setText(itemData.party_status_show)
                    // With empty user status text the action label becomes INVISIBLE but keeps its
                    // space; the text is set either way.
                    if(TextUtils.isEmpty(itemData.user_party_status_show)){
                        dealActionTextview.visibility = View.INVISIBLE
                    }else{
                        dealActionTextview.visibility = View.VISIBLE
                    }
                    dealActionTextview.setText(itemData.user_party_status_show)
                }

            }else if(party_status == PartyStatus.END.value){
                // An ended room dims the time text and shows only the end footer; no action area
                // is shown.
                partyTimeView.setTextColor(Color.parseColor("#66000000"))
                endBottom.visibility = View.VISIBLE
            }else if(party_status == PartyStatus.BAO_MING.value){

                // In the BAO_MING state the user statuses split into three groups; a user status
                // in none of them leaves every bottom view hidden.
                if(user_party_status == PartyUserSatus.LI_JI_JIN_RU.value || user_party_status == PartyUserSatus.YI_BAO_MING.value ||
                    user_party_status == PartyUserSatus.YI_BAO_MAN.value || user_party_status == PartyUserSatus.YI_YU_YUE.value ||
                    user_party_status == PartyUserSatus.YI_HOU_BU.value ){
                    hasDealedView.visibility = View.VISIBLE
                    dealTextview.setText(itemData.user_party_status_show)
                }else if(user_party_status == PartyUserSatus.LI_JI_BAO_MING.value || user_party_status == PartyUserSatus.LI_JI_ZHU_CHI.value ||
                    user_party_status == PartyUserSatus.YU_YUE_WEI_GUAN.value||  user_party_status == PartyUserSatus.LI_JI_HOU_BU.value){
                    notDealedView.visibility = View.VISIBLE
                    notDealedTextView.setText(itemData.party_status_show)
                    dealActionTextview.setText(itemData.user_party_status_show)
                    dealActionTextview.visibility = View.VISIBLE
                }else if(user_party_status == PartyUserSatus.PARTY_STATUS_NONE.value){
                    notDealedView.visibility = View.VISIBLE
                    notDealedTextView.setText(itemData.party_status_show)
                    dealActionTextview.setText(itemData.user_party_status_show)
                    dealActionTextview.visibility = View.INVISIBLE
                }
            }

            // Default action: open the detail page. The two checks below may replace this
            // listener, because setting a listener on a view drops the previous one, so the most
            // specific case has to be set last.
            dealActionTextview.setOnClickListener(object :KYClickListener() {
                override fun dealClick(v: View?) {

                    fragment.toDetail(itemData.id)
                    val click = RecordUtils.PartyClick(
                            TimeUtil.getTimeString(),
                            itemData.id.toString(),
                            itemData.party_status_show,
                            if(itemData.type == PartyRoomTypeSort.GONG_KAI.value) PTTeaType.GongKaiFang else PTTeaType.FeiGongKaiFang,
                            itemData.title,
                            itemData.pay_num.toInt(),
                            dealActionTextview.text.toString()
                    )

                    UMUtils.event(click)
                }
            })


            //立即入场
            if(itemData.user_party_status == PartyUserSatus.LI_JI_JIN_RU.value){
                // For LI_JI_JIN_RU the action enters the room directly instead of opening the
                // detail page.
                dealActionTextview?.setOnClickListener(object :KYClickListener(true) {
                    override fun dealClick(v: View?) {
                        fragment.toMain(itemData.id)

                        val click = RecordUtils.PartyClick(
                                TimeUtil.getTimeString(),
                                itemData.id.toString(),
                                itemData.party_status_show,
                                if(itemData.type == PartyRoomTypeSort.GONG_KAI.value) PTTeaType.GongKaiFang else PTTeaType.FeiGongKaiFang,
                                itemData.title,
                                itemData.pay_num.toInt(),
                                dealActionTextview.text.toString()
                        )

                        UMUtils.event(click)
                    }
                })

            }




            //公开房进行中且未下单时，进入并创建用户
            if(itemData.user_party_status == PartyUserSatus.LI_JI_JIN_RU.value &&
                itemData.party_status == PartyStatus.ING.value &&
                itemData.type == PartyRoomTypeSort.GONG_KAI.value &&
                !itemData.has_order){
                // Narrower case of the one above, set after it so that it wins: a GONG_KAI room in
                // ING with no order routes through toMainAndCreateUser.
                dealActionTextview?.setOnClickListener(object :KYClickListener(true) {
                    override fun dealClick(v: View?) {
                        toMainAndCreateUser(itemData)

                        val click = RecordUtils.PartyClick(
                                TimeUtil.getTimeString(),
                                itemData.id.toString(),
                                itemData.party_status_show,
                                if(itemData.type == PartyRoomTypeSort.GONG_KAI.value) PTTeaType.GongKaiFang else PTTeaType.FeiGongKaiFang,
                                itemData.title,
                                itemData.pay_num.toInt(),
                                dealActionTextview.text.toString()
                        )

                        UMUtils.event(click)

                    }
                })
            }


            //展示气泡框
            if(position == 0 && itemData.is_hot && itemData.party_status == PartyStatus.ING.value &&
                itemData.type == PartyRoomTypeSort.GONG_KAI.value){
                HttpConfig.obtainTimeStamp()
                centerView.removeAllViews()

                addCenterView(itemData,centerView)
                fragment.getChatPopView(itemData.id)
            }else{
                addCenterView(itemData,centerView)

            }

        }
    }


    /**
     * Forwards to the fragment so the click handler above does not need to name it.
     */
    private fun toMainAndCreateUser(itemData:PartyListItem){
        fragment.toMainAndCreateUser(itemData)
    }


    /**
     * Fills centerView by status: END adds the end layout; ING adds online avatars only when
     * online_num is above zero; every other status adds participant avatars only when pay_num is
     * above zero. In the empty cases the strip stays empty, since the bind has already cleared it.
     */
    private fun addCenterView(itemData:PartyListItem,centerView:LinearLayout){

        if(itemData.party_status == PartyStatus.END.value){

            centerView.setGravity(Gravity.BOTTOM)

            // Inflating with a null parent gives the view no layout params; addView supplies
            // LinearLayout params, which is why the cast below comes after addView.
            val roomView = View.inflate(mContext, R.layout.layout_room_end, null)
            centerView.addView(roomView)

            var layoutParams = roomView.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = DeviceTools.dip2px(23f)
            roomView.layoutParams = layoutParams
        }else if (itemData.party_status == PartyStatus.ING.value){

            if(itemData.online_num <= 0){

            }else{
                val roomView = View.inflate(mContext, R.layout.layout_room_not_ing, null)

                var numberPeople = roomView.findViewById<AppCompatTextView>(R.id.numberPeople)
                var headViews = roomView.findViewById<RelativeLayout>(R.id.headViews)

                // The count comes from online_num, while the avatars come from online_partners, so
                // the two can differ in number.
                numberPeople.text = "${itemData.online_num}人在线"

                for(item in itemData.online_partners){
                    var circleView = CircleImageView(mContext)
                    circleView.setBorderWidth(DeviceUtils.dip2px(context,1f))
                    circleView.setBorderColor(Color.WHITE)
                    // Each avatar is loaded 200 ms later through a callback posted on that image
                    // view.
                    circleView.postDelayed(object : Runnable {
                        override fun run() {
                            ImageLoader.load(mContext, item.avatar, circleView)

                        }
                    },200)


                    headViews.addView(circleView)

                    // The cast works only after addView, which gives the child RelativeLayout
                    // params. Each avatar is 21 dp square, and its left margin is 12 dp times its
                    // index, so the third avatar sits at 24 dp and the avatars overlap by 9 dp.
                    var layoutParams =   circleView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = DeviceUtils.dip2px(context,21f)
                    layoutParams.height =  DeviceUtils.dip2px(context,21f)
                    layoutParams.leftMargin =  DeviceUtils.dip2px(context,12f) * (headViews.childCount - 1)
                    circleView.layoutParams = layoutParams

                }

                centerView.setGravity(Gravity.BOTTOM)
                centerView.addView(roomView)

                var layoutParams = roomView.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = DeviceTools.dip2px(31f)
                roomView.layoutParams = layoutParams




            }

        }else{


            // Outside END and ING the strip appears only once somebody has paid.
            if(itemData.pay_num > 0){
                val roomView = View.inflate(mContext, R.layout.layout_room_not_ing, null)

                var numberPeople = roomView.findViewById<AppCompatTextView>(R.id.numberPeople)
                var headViews = roomView.findViewById<RelativeLayout>(R.id.headViews)

                // The shown count is paid plus reserved, for example 6 + 2 gives 8; when pay_num
                // reaches max_limit, say 8 of 8, the fixed full-house text replaces it, and
                // reservations are not counted toward the limit.
                numberPeople.text = "${itemData.pay_num + itemData.reservation_num}人参与"
                if(itemData.pay_num >= itemData.max_limit){
                    numberPeople.text = "已报满"
                }


                // Avatars here come from partners rather than online_partners and use the same
                // overlap layout as the ING case.
                for(item in itemData.partners){
                    var circleView = CircleImageView(mContext)
                    circleView.setBorderWidth(DeviceUtils.dip2px(context,1f))
                    circleView.setBorderColor(Color.WHITE)
                    circleView.postDelayed(object : Runnable {
                        override fun run() {
                            ImageLoader.load(mContext, item.avatar, circleView)

                        }
                    },200)


                    headViews.addView(circleView)

                    var layoutParams =   circleView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = DeviceUtils.dip2px(context,21f)
                    layoutParams.height =  DeviceUtils.dip2px(context,21f)
                    layoutParams.leftMargin =  DeviceUtils.dip2px(context,12f) * (headViews.childCount - 1)
                    circleView.layoutParams = layoutParams

                }

                centerView.addView(roomView)
                centerView.setGravity(Gravity.BOTTOM)

                var layoutParams = roomView.layoutParams as LinearLayout.LayoutParams
                // Uses the same 31 dp bottom margin as the ING strip, against 23 dp for the end
                // layout.
                layoutParams.bottomMargin = DeviceTools.dip2px(31f)
                roomView.layoutParams = layoutParams




            }


        }

    }





}
