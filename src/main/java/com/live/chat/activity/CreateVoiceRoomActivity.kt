/*
 * Builds the form for creating a voice room and submits it. `initData` asks the presenter for room
 * defaults and the product list; `onResponeRoomType` then fills the title, seat count, room-type
 * chips and background grid from the server response. Every choice the user makes is written into
 * the shared `roomSetting`, and the index fields decide which option of each group is drawn as
 * selected. Tapping create runs several guards and opens a confirm dialog. Confirming sends
 * `roomSetting` through `createVoiceRoom`, and `onRoomCreated` reports the outcome, then opens the
 * room or shows a toast before finishing.
 */
package com.live.chat.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cc.velnomex.pay.utils.MoneyUtils

import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.MinUtil
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.kotlin.ui.widget.roundview.RoundFrameLayout
import com.live.chat.ICallProvider
import com.live.chat.ICreateRoomView
import com.live.chat.R
import com.live.chat.adapter.ChatRoomRefresh
import com.live.chat.adapter.TalentDetailRefresh
import com.live.chat.bean.ItemCategory
import com.live.chat.bean.ItemSkillBean
import com.live.chat.bean.RoomIdBean
import com.live.chat.bean.RoomInitInfoBean
import com.live.chat.bean.RoomSetting
import com.live.chat.databinding.ActivityCreateVoiceRoomBinding
import com.live.chat.databinding.LayoutItemRoomTypeBinding
import com.live.chat.dialog.CreateRoomConfirmDialog
import com.live.chat.dialog.TimeStartDialog
import com.live.chat.present.CreateRoomPresent
import com.live.chat.view.BackgroundItemView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

@Router(path = "create/voice/room")
class CreateVoiceRoomActivity : BModuleMVPActivity<ICreateRoomView, CreateRoomPresent>(), ICreateRoomView {
    /**
     * Assigned in `obtainLayoutId`; every other method reads views through it, so none of them may
     * run before that inflation.
     */
    lateinit var binding: ActivityCreateVoiceRoomBinding

    /**
     * 0 means start now and 1 means a scheduled start; `changeStartTimeUI` styles the two start
     * buttons from this value.
     */
    private var startTimePosition: Int = 0
    /**
     * Index of the highlighted category; it stays 0 until a chip is tapped, so the first category
     * is the default.
     */
    private var ROOM_TYPE_INDEX: Int = 0
    /**
     * Read by `BgImageAdapter` to mark the selected image and by `addBackgroundImages` to choose
     * the default background.
     */
    var SELECTED_BG_INDEX: Int = 0
    /**
     * Filled from `provisionUrl` in the room-type response and opened when the link in the confirm
     * dialog is tapped.
     */
    var ruleUrl: String = ""
    /**
     * Default agreement title shown in the confirm dialog until the server's `provisionUrlTitle`
     * replaces it.
     */
    private var ruleName = "《倾听师入驻协议及管理规范》"
    /**
     * Seat count taken from the server defaults, capped at 4 in `onResponeRoomType`.
     */
    private var SEAT_NUM: Int = 0
    /**
     * Passed to the confirm dialog; the server's `subscribeCount` overwrites the default of 1.
     */
    private var subscribeCount: Int = 1

    /**
     * 1 means the assistant seat is open and 0 means closed; it is copied into
     * `roomSetting.assistant` only when create is tapped.
     */
    private var openSeatStatus: Int = 1

    /**
     * Replaced in full by each product-list response.
     */
    private val allGoods = arrayListOf<ItemSkillBean>()
    /**
     * The product ids in this list become `roomSetting.productIds` when create is tapped.
     */
    private val selectGoods = arrayListOf<ItemSkillBean>()
    /**
     * Style arrays shared by every selector group: index 0 is the selected look and index 1 the
     * unselected look.
     */
    private val stokeColor = intArrayOf(ColorConstant._3B3FBD_20, ColorConstant.BLACK_10)
    private val soildColor = intArrayOf(ColorConstant._646ED9_8, ColorConstant._TRANSPARENT)
    private val textColor = intArrayOf(ColorConstant._3B3FBD, ColorConstant.BLACK_80)


    /**
     * Collects every user choice; this same instance is handed to the presenter on create.
     */
    val roomSetting = RoomSetting()
    /**
     * Both requests are answered through callbacks, `onResponeRoomType` and
     * `onResponseServiceList`, not by return values.
     */
    override fun initData(bundle: Bundle?) {
        presnenter?.requestRoomType()
        presnenter?.requestProductList()
    }

    override fun initView() {
        addItemTitle()
        initRoomSkills()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.contentLL.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    }

    private fun addItemTitle() {
        binding.roomTypeTitle.addTitleText("请选择语音房类型")
        // The "(0/15)" counter matches the 15-character limit that `onResponeRoomType` applies to
        // a prefilled title.
        binding.roomTitleTitle.addTitleText("语音房主题", "(0/15)")
        binding.roomStartTimeTitle.addTitleText("开启时间")
        binding.roomHelpSeatTitle.addTitleText("助播位设置")
        binding.roomPayTitle.addTitleText("参与方式")
        binding.roomBackgroundTitle.addTitleText("背景图")
        binding.roomTitleTitle.bindEditText(binding.roomTitleEdit)
    }

    override fun initListener() {
        binding.appTitleBar.bindActivity(this)

        binding.roomTitleEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only recolors the create button, dark when the title has text and grey when it is
            // empty; the click handler checks for an empty title again on its own.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.length > 0){
                        binding.createRoom.delegate.setBackgroundColor(Color.parseColor("#E6000000"))
                        binding.createRoomText.setTextColor(Color.parseColor("#ffffff"))
                    }else{
                        binding.createRoom.delegate.setBackgroundColor(Color.parseColor("#F5F5F5"))
                        binding.createRoomText.setTextColor(Color.parseColor("#33000000"))
                    }
                }
            }

        })
        // The guards run in order: a call in progress, the microphone permission (this one opens
        // the settings screen), then the `MinUtil` check. All of them except the permission case
        // return silently.
        binding.createRoom.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                if (ICallProvider.isCalling()) {
                    return
                }
                if (!PermissionUtils.checkPermission(this@CreateVoiceRoomActivity, Manifest.permission.RECORD_AUDIO)) {
                    PermissionUtils.openSettingActivity(this@CreateVoiceRoomActivity, "语音房功能需要麦克风（录音）权限")
                    return
                }
                if (MinUtil().isShow()) {
                    return
                }
                val list = arrayListOf<String>()
                selectGoods.forEach {
                    list.add(it.productId)
                }
                // Product ids and the assistant flag are written before the empty-title check, so
                // an empty title updates `roomSetting` but sends nothing.
                roomSetting.productIds = list
                roomSetting.assistant = openSeatStatus
                if (binding.roomTitleEdit.text.isNullOrEmpty()) {
                    return
                }
                // The third argument is true when no scheduled time is set, that is, for an
                // immediate start.
                CreateRoomConfirmDialog(this@CreateVoiceRoomActivity, ruleName, roomSetting.startTime == null, subscribeCount)
                        .addConfirmListener(object : CreateRoomConfirmDialog.CreateRoomConfirmListener {
                            override fun onClickCreate(dialog: CreateRoomConfirmDialog) {
                                // The title is read here, at confirm time, so the value sent is
                                // whatever the edit box holds when the user confirms.
                                roomSetting.title = binding.roomTitleEdit.text.toString()
                                createVoiceRoom()
                                dialog.dismiss()
                            }

                            override fun onUrlLinkClick() {
                                JumpUtil.jumpWeb(applicationContext, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", ruleUrl)
                            }
                        }).show()
            }
        })
        binding.startNow.setOnClickListener { view ->
            startTimePosition = 0
            changeStartTimeUI()
            // Clearing the start time makes `createVoiceRoom` choose type "1".
            roomSetting.startTime = null
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.startAtTime.setOnClickListener { view ->
            startTimePosition = 1
            changeStartTimeUI()
            // The scheduled button is highlighted at once, but `startTime` is set only when the
            // picker returns a time.
            showTimePickDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.openSeatView.setOnClickListener { view ->
            openSeatStatus = 1
            changeHelpSeatUI()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.closeSeatView.setOnClickListener { view ->
            openSeatStatus = 0
            changeHelpSeatUI()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // At this point `SEAT_NUM` may still be 0; `onResponeRoomType` later overwrites `seat`
        // with the capped server value.
        roomSetting.seat = SEAT_NUM
    }


    /**
     * Moves the selected style between the open and closed seat buttons, so exactly one of them
     * looks selected.
     */
    private fun changeHelpSeatUI() {
        if (openSeatStatus == 1) {
            binding.openSeatView.delegate.setStrokeColor(stokeColor[0])
            binding.openSeatView.delegate.setBackgroundColor(soildColor[0])
            binding.openSeatViewText.setTextColor(textColor[0])
            binding.closeSeatView.delegate.setStrokeColor(stokeColor[1])
            binding.closeSeatView.delegate.setBackgroundColor(soildColor[1])
            binding.closeSeatText.setTextColor(textColor[1])
        } else {
            binding.openSeatView.delegate.setStrokeColor(stokeColor[1])
            binding.openSeatView.delegate.setBackgroundColor(soildColor[1])
            binding.openSeatViewText.setTextColor(textColor[1])
            binding.closeSeatView.delegate.setStrokeColor(stokeColor[0])
            binding.closeSeatView.delegate.setBackgroundColor(soildColor[0])
            binding.closeSeatText.setTextColor(textColor[0])
        }
    }

    private fun showTimePickDialog() {
        val timeStartDialog = TimeStartDialog(this)
        // Cancelling falls back to an immediate start, so the UI never shows a scheduled mode with
        // a null `startTime`.
        timeStartDialog.setOnCancelListener { dialog ->
            dialog.dismiss()
            startTimePosition = 0
            binding.startAtTimeText.text = "预约时间"
            changeStartTimeUI()
            roomSetting.startTime = null
        }
        timeStartDialog.setTimeSelectedListener(object : TimeStartDialog.TimeSelectedListener {
            override fun onTimeSelected(timeStr: String?, timeStamp: Long?) {
                // A null time string is treated like a cancel and resets to immediate mode.
                if (timeStr == null) {
                    startTimePosition = 0
                    binding.startAtTimeText.text = "预约时间"
                    changeStartTimeUI()
                    roomSetting.startTime = null
                } else {
                    // `startTimePosition` is already 1 from the click, so only the label and the
                    // timestamp change here.
                    binding.startAtTimeText.text = timeStr
                    roomSetting.startTime = timeStamp
                }
            }

        })
        timeStartDialog.show()
    }

    /**
     * In immediate mode this also puts back the placeholder label, which erases any previously
     * chosen time text.
     */
    private fun changeStartTimeUI() {
        if (startTimePosition == 0) {
            binding.startNow.delegate.setStrokeColor(stokeColor[0])
            binding.startNow.delegate.setBackgroundColor(soildColor[0])
            binding.startNowText.setTextColor(textColor[0])
            binding.startAtTime.delegate.setStrokeColor(stokeColor[1])
            binding.startAtTime.delegate.setBackgroundColor(soildColor[1])
            binding.startAtTimeText.setTextColor(textColor[1])
            binding.startAtTimeText.text = "预约时间"
        } else {
            binding.startNow.delegate.setStrokeColor(stokeColor[1])
            binding.startNow.delegate.setBackgroundColor(soildColor[1])
            binding.startNowText.setTextColor(textColor[1])
            binding.startAtTime.delegate.setStrokeColor(stokeColor[0])
            binding.startAtTime.delegate.setBackgroundColor(soildColor[0])
            binding.startAtTimeText.setTextColor(textColor[0])
        }
    }

    /**
     * The type comes only from `startTime`: for example, null gives "1" (start now) and a picked
     * timestamp gives "2" (scheduled).
     */
    fun createVoiceRoom() {
        if (roomSetting.startTime == null) {
            //立即开播
            roomSetting.type = "1"
        } else {
            roomSetting.type = "2"
        }
        presnenter?.requestCreateVoiceRoom(roomSetting)
    }

    override fun obtainLayoutId(): View {
        binding = ActivityCreateVoiceRoomBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): CreateRoomPresent {
        return CreateRoomPresent()
    }

    /**
     * Fills the form from the server defaults, then builds the category chips and the background
     * list.
     */
    override fun onResponeRoomType(result: RoomInitInfoBean) {
        ruleUrl = result.provisionUrl
        ruleName = result.provisionUrlTitle
        subscribeCount = result.subscribeCount
        result.roomSetting?.apply {
            var length = this.title?.length.init()
            // A saved title longer than 15 characters is dropped. A 10-character title is shown
            // with the cursor at 10, while a 20-character title leaves the box empty with the
            // cursor at 0.
            if (length <= 15) {
                binding.roomTitleEdit.setText(this.title)
            } else {
                binding.roomTitleEdit.setText("")
                length = 0
            }
            binding.roomTitleEdit.setSelection(length.init())
            SEAT_NUM = this.seat.init()
            // For example, a server seat value of 6 is stored as 4, and that capped value is what
            // `roomSetting` receives.
            if (SEAT_NUM > 4) {
                SEAT_NUM = 4
            }
            roomSetting.seat = SEAT_NUM
            val indexOf = result.images.indexOf(this.background)
            // Only a match above 0 is kept: a match at 0 and a miss (-1) both select index 0.
            SELECTED_BG_INDEX = if (indexOf > 0) {
                indexOf
            } else {
                0
            }
        }

        // `addBackgroundImages` must run after `SELECTED_BG_INDEX` is set above, because it reads
        // that index for the default background.
        addRoomCategory(result.category)
        addBackgroundImages(result.images)
    }

    private fun addBackgroundImages(images: List<String>) {
        val bgImageAdapter = BgImageAdapter()
        bgImageAdapter.replaceList(images)
        binding.imageBgsRecy.addItemDecoration(RecyclerItemIDDecoration(0, 0, 0, 14))
        binding.imageBgsRecy.adapter = bgImageAdapter

        // The image list must not be empty, and it must contain `SELECTED_BG_INDEX`, for this
        // lookup to succeed.
        roomSetting.backgroundImage = images[SELECTED_BG_INDEX]
    }

    private fun addRoomCategory(category: List<ItemCategory>) {
        // Clearing the layout first stops a repeated response from adding duplicate chips.
        binding.roomTypeFlowLayout.removeAllViews()
        category.forEachIndexed { index, itemCategory ->
            val binding = LayoutItemRoomTypeBinding.inflate(layoutInflater)
            binding.roomTypeText.text = itemCategory.name
            binding.outerView.setOnClickListener { view ->
                ROOM_TYPE_INDEX = index
                changeRoomTypeUI(index)
                roomSetting.mainType = itemCategory.id
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            this.binding.roomTypeFlowLayout.addView(binding.root)
        }
        // Restores the highlight and `mainType` for the current index, so `category` must have an
        // entry at `ROOM_TYPE_INDEX`.
        changeRoomTypeUI(ROOM_TYPE_INDEX)
        roomSetting.mainType = category[ROOM_TYPE_INDEX].id
    }

    /**
     * Looks up the frame and text view inside each child by id and styles only the child at
     * `index` as selected.
     */
    private fun changeRoomTypeUI(index: Int) {
        val childCount = binding.roomTypeFlowLayout.childCount
        for (i in 0 until childCount) {
            val outerView = binding.roomTypeFlowLayout.getChildAt(i).findViewById<RoundFrameLayout>(R.id.outerView)
            val textView = binding.roomTypeFlowLayout.getChildAt(i).findViewById<FitTextView>(R.id.roomTypeText)
            if (index == i) {
                outerView.delegate.setStrokeColor(stokeColor[0])
                outerView.delegate.setBackgroundColor(soildColor[0])
                textView.setTextColor(textColor[0])
            } else {
                outerView.delegate.setStrokeColor(stokeColor[1])
                outerView.delegate.setBackgroundColor(soildColor[1])
                textView.setTextColor(textColor[1])
            }
        }
    }

    override fun onRoomCreated(result: RoomIdBean?) {
        // A null result counts as failure: an analytics event is logged with the failure label and
        // the screen stays open.
        if (result == null) {
            var type = if (roomSetting.type == "1") {
                "立即开场"
            } else {
                "预约"
            }
            val creat = RecordUtils.ChatroomCreat(null, roomSetting.title, UserUtils.getSelfUserId(),
                    AppCache.getInstance().getCurUser()?.name, "失败", roomSetting.seat, roomSetting.backgroundImage, type)
            UMUtils.event(creat)
            return
        }
        // Type "1" routes straight into the new room; any other type only shows a success toast.
        var type = if (result.type == "1") {
            RouterUtils.route("chat/voice/room?roomId=" + result.roomId)
            "立即开场"
        } else {
            NetToast.showToast("创建语音房成功")
            "预约"
        }
        val creat = RecordUtils.ChatroomCreat(result.roomId, roomSetting.title, UserUtils.getSelfUserId(),
                AppCache.getInstance().getCurUser()?.name, "成功", roomSetting.seat, roomSetting.backgroundImage, type)
        UMUtils.event(creat)
        val routeCallBack = RouterUtils.findRouteCallBack(this)
        // Sends a result back to the router callback registered for this activity, if there is
        // one, before the refresh events are posted and the screen closes.
        routeCallBack?.addResult(RouteResult(0, 0))
        EventBus.getDefault().post(TalentDetailRefresh())
        EventBus.getDefault().post(ChatRoomRefresh())
        finish()
    }

    /**
     * Replaces the product list in full on every response.
     */
    override fun onResponseServiceList(result: MutableList<ItemSkillBean>) {
        allGoods.clear()
        allGoods.addAll(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the title bar's binding to this activity, after the base class's own teardown.
        binding.appTitleBar.unBindActivity()
    }


    private fun initRoomSkills() {
    }





    /**
     * Shows the background images. Tapping to select one updates the shared index and
     * `roomSetting`, then redraws every row so the old choice loses its mark.
     */
    inner class BgImageAdapter : BaseRecyclerAdapter<String>(this@CreateVoiceRoomActivity) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_room_bg
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.let {
                val url = mList[position]
                val backgroundView = baseHolder.get<BackgroundItemView>(R.id.backgroundView)
                backgroundView.addImageAndState(url, position == SELECTED_BG_INDEX)
                backgroundView.setOnClickViewListener(object : BackgroundItemView.OnClickViewListener {
                    override fun onClickImgSelected() {
                        SELECTED_BG_INDEX = position
                        roomSetting.backgroundImage = url
                        notifyDataSetChanged()
                    }

                    override fun onClickImg() {
                        // Tapping the image itself opens a preview of this URL instead of
                        // selecting it.
                        RouterUtils.route("image/preview?image=$url&pos=0")
                    }
                })
            }
        }
    }

    /**
     * Shows product entries with name, formatted price, description and image; the delete icon
     * removes the item at the position captured when the row was bound.
     */
    inner class SkillsAdapter : BaseRecyclerAdapter<ItemSkillBean>(this@CreateVoiceRoomActivity) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_goods
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.let {
                val bean = mList[position]
                it.getText(R.id.goodsName).text = bean.productName
                it.getText(R.id.goodsPrice).text = MoneyUtils.parseMoney(bean.money)
                it.getText(R.id.goodsDesc).text = bean.desc
                ImageLoader.load(this@CreateVoiceRoomActivity, bean.productImage, it.getImage(R.id.goodsImg))
                it.getImage(R.id.delete).setOnClickListener { view ->
                    remove(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }
}
