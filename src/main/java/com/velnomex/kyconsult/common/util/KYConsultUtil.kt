/*
 * Provides helpers for the consultation screens: it opens system notification and battery
 * settings, formats countdowns and clock times, and works out consultant status text and colours.
 * It also caches the room-to-friend id mapping in preferences with a network fallback, deletes
 * chats after a confirmation dialog, highlights search keywords, and binds a consultant list row.
 * The shared lazy `scope` runs the network calls in getFriendId, deleteChat and viewDoctor on the
 * main dispatcher, and getFriendId stores its last fetched message in `itemChatMessage`.
 * updateDoctorItemHolder is the main entry for list rows: it calls the private status and price
 * helpers and getConsultStatusForRecord for analytics.
 */
package com.velnomex.kyconsult.common.util

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import cc.velnomex.pay.utils.CouponUtils
import cc.velnomex.pay.utils.MoneyUtils

import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.maxLength
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseViewHolder
import com.google.gson.Gson
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.bean.DoctorInfo
import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.common.define.kThemeColor
import com.velnomex.kyconsult.module.chat.api.HttpConsultApi
import com.velnomex.kyconsult.module.chat.data.ItemChatMessage
import com.bralevex.biz_kit.common.extentions.click
import com.bralevex.biz_kit.common.utils.AppUtil
import com.bralevex.biz_kit.request.HttpConsultApi as BizHttpConsultApi
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.net.NetToast
import com.kotlin.tools.ColorTools
import com.kotlin.tools.NumberTools
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.FitTextView

import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.dip

object KYConsultUtil {

    /**
     * Builds a notification-settings intent for this app, with different extras depending on the
     * API level. If starting it throws, the same intent is rebuilt as the app details screen and
     * started again. That second start is not wrapped, so its exception reaches the caller.
     */
    fun toPushSetting(cxt: Context) {
        val intent = Intent()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> { // android 8.0引导
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, cxt.packageName)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> { // android 5.0-7.1
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", cxt.packageName)
                intent.putExtra("app_uid", cxt.applicationInfo.uid)
            }
            else -> { //小于Android 5.0
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", cxt.packageName, null)
            }
        }
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context such as the Application start this
        // screen; without it the platform rejects the start.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            cxt.startActivity(intent)
        } catch (e: Exception) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", cxt.packageName, null)
            cxt.startActivity(intent)
        }
    }

    /**
     * 判断应用程序是否忽略电池优化
     */
    private fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        // Starts as false, so a missing PowerManager counts as "not ignoring" and
        // requestIgnoreBatteryOptimizations goes on to show the system request.
        var isIgnoring = false
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
        return isIgnoring
    }

    /**
     * 申请忽略电池优化
     */
    fun requestIgnoreBatteryOptimizations(context: Context, callback: () -> Unit) {
        // The callback runs only when the app is already exempt. When the system request is shown
        // instead, nothing is invoked here, so the caller has to check again once the user comes
        // back.
        if (isIgnoringBatteryOptimizations(context)) {
            callback.invoke()
        } else {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:${context.packageName}")
            context.startActivity(intent)
        }
    }

    /**
     * Holds the last ChatInfo result fetched by getFriendId. It stays null until a network lookup
     * succeeds, and a cache hit leaves it unchanged.
     */
    var itemChatMessage: ItemChatMessage? = null

    /**
     * 设备像素密度转换
     */
    fun dp2px(dpValue: Float): Int {
        // Uses the system density rather than an app Context, and the +0.5f rounds positive
        // results to the nearest pixel. For example, density 2.75 and 10dp give 27.5 + 0.5 = 28.0,
        // so the result is 28.
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun getUserId(): String {
        return AppCache.getInstance().userId
    }

    fun copyText(context: Context, text: CharSequence) {
        // Copies the text as plain text under the label "text" and then shows a success toast.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        NetToast.showToast("复制成功")
    }

    /**
     * end_time is in seconds and is turned into milliseconds before subtracting now. The result is
     * "minutes:seconds", where the hours are folded into the minutes. Example: 1h 5m 7s left is
     * 3,907,000 ms, giving hour 1, a remainder of 307,000, minute 5 and second 7, so the output is
     * "65:07".
     */
    fun formatDownTime(end_time: Long): String {
        val differTime = end_time * 1000 - System.currentTimeMillis()
        var temp = differTime / (1000 * 3600 * 24)
        // temp now holds the time left after removing whole days, so anything beyond 24 hours is
        // dropped: 1 day and 2 minutes left shows "02:00".
        temp = differTime - temp * (1000 * 3600 * 24)
        val hour = temp / (1000 * 3600)
        val mill = temp - hour * (1000 * 3600)
        val minute = mill / (1000 * 60)
        val second = (mill - minute * (1000 * 60)) / 1000
        return "${String.format("%02d", hour * 60 + minute)}:${String.format("%02d", second)}"
    }

    /**
     * 服务器配置的时间(秒) 距当前时间的剩余分钟数
     */
    fun formatServerOtherTime(end_time: Long): String {
        var differTime = end_time * 1000 - System.currentTimeMillis()
        // Anything up to one minute, including a time already in the past, returns "1", so callers
        // never see 0 or a negative count. Otherwise whole days are dropped and hours are folded
        // into whole minutes, truncated. Example: 90.5 minutes left is 5,430,000 ms, which gives
        // hour 1 and minute 30, so the output is "90".
        if (differTime <= 1000 * 60) {
            return "1"
        } else {
            var temp = differTime / (1000 * 3600 * 24)
            differTime -= temp * (1000 * 3600 * 24)
            temp = differTime / (1000 * 3600)
            differTime -= temp * (1000 * 3600)
            val minute = differTime / (1000 * 60)
            return "${temp * 60 + minute}"
        }

    }

    /**
     * 服务器配置的时间(毫秒) 距当前时间的剩余分钟数
     */
    fun formatServerOtherTimeMilli(end_time: Long): String {
        // Same rules as formatServerOtherTime, except that end_time is already in milliseconds and
        // is not multiplied by 1000.
        var differTime = end_time - System.currentTimeMillis()
        if (differTime <= 1000 * 60) {
            return "1"
        } else {
            var temp = differTime / (1000 * 3600 * 24)
            differTime -= temp * (1000 * 3600 * 24)
            temp = differTime / (1000 * 3600)
            differTime -= temp * (1000 * 3600)
            val minute = differTime / (1000 * 60)
            return "${temp * 60 + minute}"
        }

    }

    //1:休息中 2:服务中 3:可服务
    private fun updateConsultDoctorStatus(
        tvStatus: FitTextView,
        tvConsult: FitTextView,
        item: DoctorInfo
    ) {
        //按钮样式默认值
        tvConsult.text = "立即咨询"
        // The consult button is reset to its default look on every call because view holders are
        // reused; only the resting state (1) changes it afterwards.
        tvConsult.setTextColor(tvConsult.resources.getColor(android.R.color.white))
        tvConsult.setBackgroundResource(R.drawable.bg_646ed9_corner_14)

        //文字和按钮内容默认值
        var typeFaceDim = Color.parseColor("#E13F40")
        // A null powers list makes contains() return null, and null == false is false, so the
        // status switch still runs. Only a non-null list without jswzcs shows 未开通.
        if (item.powers?.contains(AppItemKey.jswzcs.appItemKey) == false) {
            tvStatus.text = "未开通"
            typeFaceDim = ColorTools.parseColor("#000000", 0.4f)
        } else {
            // There is no else branch, so any value other than 1–3 sets no status text and keeps
            // the red default colour.
            when (item.doctorServiceStatus) {
                1 -> {
                    tvConsult.text = "给Ta留言"
                    tvConsult.setTextColor(tvConsult.resources.getColor(android.R.color.black))
                    tvConsult.setBackgroundResource(R.drawable.bg_stroke_d4d4d4_corner_14)
                    tvStatus.text = "休息中"
                    typeFaceDim = ColorTools.parseColor("#000000", 0.4f)
                }
                2 -> {
                    var mUserAliasId = LoginModule.mUserAliasId
                    // The "serving you" state needs a non-empty logged-in alias that equals the
                    // doctor's serviceUserAliasId; every other doctor in state 2 shows the orange
                    // 服务中.
                    if (!mUserAliasId.isNullOrEmpty() && item.serviceUserAliasId == LoginModule.mUserAliasId) {
                        tvStatus.text = "与你服务中"
                        typeFaceDim = Color.parseColor("#008255")
                    } else {
                        tvStatus.text = "服务中"
                        typeFaceDim = Color.parseColor("#F78A00")
                    }
                }
                3 -> {
                    tvStatus.text = "可服务"
                    typeFaceDim = kThemeColor
                }
            }
        }

        tvStatus.setTextColor(typeFaceDim)
    }

    /**
     * The checks run in a fixed order: identity 4, then team permission (allowed_flags), then the
     * personal switch (flags), then isToMe, then orderStatus. Example: identity 2, allowed_flags
     * 1, flags 2 and isToMe true shows 可留言, because the flags check comes before isToMe.
     */
    fun updateConsultDoctorStatus(
        tvStatus: TextView,
        vStatusPoint: View?,
        orderStatus: Int,
        isToMe: Boolean,
        identity: Int,
        flags: Int,
        allowed_flags: Int
    ) {
        var typeFaceDim = Color.parseColor("#E13F40")
        if (identity == 4) {
            tvStatus.text = "已离职"
            typeFaceDim = Color.parseColor("#E13F40")
        } else if (!canChatConsultForServer(allowed_flags)) {
            tvStatus.text = "未开通"
            typeFaceDim = ColorTools.parseColor("#000000", 0.4f)

        } else if (!canChatConsult(flags)) {
            tvStatus.text = "可留言"
            typeFaceDim = ColorTools.parseColor("#000000", 0.4f)
        } else if (isToMe) {
            tvStatus.text = "与你服务中"
            typeFaceDim = Color.parseColor("#008255")
        } else {
            // An orderStatus outside 1–3 sets no text and keeps the red default colour from above.
            if (orderStatus == 1) {//离线
                tvStatus.text = "可留言"
                typeFaceDim = ColorTools.parseColor("#000000", 0.4f)
            } else if (orderStatus == 2) {//忙碌中
                tvStatus.text = "服务中"
                typeFaceDim = Color.parseColor("#F78A00")
            } else if (orderStatus == 3) {//可服务
                tvStatus.text = "可服务"
                typeFaceDim = kThemeColor
            }
        }

        // The optional status dot is always given the same colour as the text.
        vStatusPoint?.setBackgroundColor(typeFaceDim)
        tvStatus.setTextColor(typeFaceDim)
        // This clears any background left from an earlier bind.
        tvStatus.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Returns (avatar, name, remark). A doctor gets the avatar and name of the current user with
     * an empty remark; any other user gets two empty strings and the chat order's remark_name.
     * Every missing value becomes "", so none of the three is null even though the types allow it.
     */
    fun getUserPhotoAndNickname(): Triple<String?, String?, String?> {
        return if (KYConsultModule.isDoctor()) {
            AppCache.getInstance().curUser?.run {
                Triple<String?, String?, String?>(avatar ?: "", name ?: "", "")
            } ?: Triple<String?, String?, String?>("", "", "")
        } else {
            KYConsultModule.mChatOrder?.run {
                val remark_name = remark?.remark_name ?: ""
                Triple<String?, String?, String?>("", "", remark_name)
            } ?: Triple<String?, String?, String?>("", "", "")
        }
    }

    /**
     * Reads the whole room-to-friend JSON map, sets one entry and writes the whole map back. The
     * key is prefixed by role, so roomId "42" is stored as "doctor_42" or "user_42" and the two
     * sides never overwrite each other; an existing entry for the same key is replaced.
     */
    fun setFriendId(roomId: String, friendId: String) {
        val key = "SP_KEY_ROOM_FRIENDIDS"
        val json = SPUtils.getString(key)
        // LinkedHashMap keeps the stored entries in the order they were inserted when the map is
        // serialized again.
        val idMap: MutableMap<String, String> = LinkedHashMap() //有序map
        if (json != null && json.isNotEmpty()) {
            idMap.putAll(json.toData(Map::class.java) as Map<String, String>)
        }
        var newKey: String = if (KYConsultModule.isDoctor()) "doctor_$roomId" else "user_$roomId"
        idMap[newKey] = friendId
        val friendJson = Gson().toJson(idMap)
        SPUtils.putString(key, friendJson)
    }

    fun getFriendId(roomId: String, callback: (friendId: String) -> Unit) {
        val json = SPUtils.getString("SP_KEY_ROOM_FRIENDIDS")
        // Looks in the cache first, using the same role-prefixed key that setFriendId writes. A
        // value that is missing or not a string counts as a miss.
        val id = if (!TextUtils.isEmpty(json)) {
            val idMap = json!!.toData(Map::class.java)
            var key = if (KYConsultModule.isDoctor()) "doctor_$roomId" else "user_$roomId"
            if (idMap.containsKey(key)) {
                idMap[key] as? String ?: ""
            } else {
                ""
            }
        } else {
            ""
        }
        // A cache hit calls back at once on the caller's thread. A miss calls back later from the
        // main-scope coroutine, and only after the lookup succeeds.
        if (id.isNotEmpty()) {
            callback.invoke(id)
        } else {
            scope.launch {
                val rid = roomId.toLong()
                // Room ids of zero or below end the lookup without a callback; a failed request
                // also never invokes the callback.
                if (rid <= 0) {
                    return@launch
                }
                val httpResponse = HttpConsultApi.ChatInfo(rid).doRequest(false)
                if (httpResponse.isSuccess()) {
                    val message = httpResponse.result.toData(ItemChatMessage::class.java)
                    itemChatMessage = message
                    // A doctor's friend is the message's user_id, while a patient's friend is the
                    // doctor's user_id. Either one is cached so the next call hits the preferences
                    // entry.
                    if (KYConsultModule.isDoctor()) {
                        val userId = message.user_id
                        setFriendId(roomId, userId.toString())
                        callback.invoke("${userId}")
                    } else {
                        val userId = message.doctor.user_id
                        setFriendId(roomId, userId.toString())
                        callback.invoke("${userId}")
                    }

                }
            }
        }
    }

    /**
     * The left button reports 0 at once without any request. The right button sends ChatDelete and
     * reports 1 only on success, so a failed delete produces no callback. isUser is passed to the
     * request unchanged.
     */
    fun deleteChat(context: Context, roomId: Long, alertDes: String, isUser: Int, callback: (type: Int) -> Unit) {
        DialogHelper.showIosDoubleButtonDialog(context, null, alertDes, "取消", "确定", object : OnOptionListener {
            override fun onLeft() {
                super.onLeft()
                callback.invoke(0)
            }

            override fun onRight() {
                scope.launch {
                    val httpResponse = HttpConsultApi.ChatDelete(roomId, isUser).doRequest(true)
                    if (httpResponse.isSuccess()) {
                        callback.invoke(1)
                    }
                }
            }
        })
    }

    fun formatTime(time: Long): String {
        // Produces a 24-hour "HH:mm" in the device's default time zone from a time in seconds; the
        // date is dropped. With UTC as the zone, 3600 becomes "01:00".
        val format = SimpleDateFormat("HH:mm")
        return format.format(time * 1000)
    }


    /**
     * Both strings are lowercased so the match ignores case, and Pattern.quote makes characters
     * such as "." or "+" in the keyword match literally. Every occurrence is coloured in the
     * original text. Example: text "Sleep SLEEP" with keyword "sleep" gets spans [0,5) and [6,11).
     */
    fun matcherSearchText(color: Int, text: String, keyword: String): SpannableString {
        val lowerText = text.lowercase(Locale.getDefault())
        val lowerKeyword = keyword.lowercase(Locale.getDefault())
        // 关键字按字面匹配
        val matcher = Pattern.compile(Pattern.quote(lowerKeyword)).matcher(lowerText)
        val ss = SpannableString(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            ss.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    //判断是否登录
    fun isLogin(): Boolean {
        // Has a side effect: when the user is not logged in, it starts the login flow through
        // LoginModule.login(true) before returning false.
        return if (!AppCache.getInstance().isLogin()) {
            LoginModule.login(true)
            false
        } else {
            true
        }
    }

    /**咨询医生 团队开通*/
    fun canChatConsultForServer(doctor: ConsultDoctorData): Boolean {
        // Only the values 1 and 3 count as enabled by the team; 0, 2 and any other value do not.
        // The Int overload below uses the same rule.
        return doctor.allowed_flags == 1 || doctor.allowed_flags == 3
    }

    /**咨询医生 设置开关*/
    fun canChatConsult(doctor: ConsultDoctorData): Boolean {
        // Only the values 1 and 3 count as the doctor's switch being on, the same rule as the Int
        // overload below.
        return doctor.flags == 1 || doctor.flags == 3
    }

    //是否因违规点击受限，当前始终返回false
    fun isPunish(): Boolean {
        return false
    }

    /**咨询医生 团队开通*/
    fun canChatConsultForServer(allowed_flags: Int): Boolean {
        return allowed_flags == 1 || allowed_flags == 3
    }

    /**咨询医生 设置开关*/
    fun canChatConsult(flags: Int): Boolean {
        return flags == 1 || flags == 3
    }

    fun getConsultStatusForRecord(item: DoctorInfo): Records.PTConsultantState {
        // An unknown status falls back to KeJieDan, the same as 3. The "with me" state compares
        // the alias with currentGuestAliasId.
        return when (item.doctorServiceStatus) {
            1 -> Records.PTConsultantState.XiuXiZhong
            2 -> if (!LoginModule.mUserAliasId.isNullOrEmpty() && LoginModule.mUserAliasId == item.currentGuestAliasId) {
                Records.PTConsultantState.YuWoFuWuZhong
            } else {
                Records.PTConsultantState.FuWuZhong
            }
            3 -> Records.PTConsultantState.KeJieDan
            else -> Records.PTConsultantState.KeJieDan
        }
    }

    /**
     * Maps each known power key to its description and keeps the input order; unknown keys are
     * skipped and repeated keys are repeated. A null list returns an empty list.
     */
    fun getDoctorType(flags: List<String>?): List<String> {
        if (flags == null) {
            return arrayListOf()
        }
        return arrayListOf<String>().also { list ->
            flags.forEach { flag ->
                when (flag) {
                    AppItemKey.jswzcs.appItemKey -> {
                        list.add(AppItemKey.jswzcs.desc)
                    }
                    AppItemKey.jswzjs.appItemKey -> {
                        list.add(AppItemKey.jswzjs.desc)
                    }
                    AppItemKey.jsth.appItemKey -> {
                        list.add(AppItemKey.jsth.desc)
                    }
                    AppItemKey.wztc.appItemKey -> {
                        list.add(AppItemKey.wztc.desc)
                    }
                }
            }
        }
    }

    //查看医生
    fun viewDoctor(type: Int, doctorId: Int) {
        // Fire-and-forget view report: the response is not read, so a failure is not surfaced.
        scope.launch {
            BizHttpConsultApi.UserViewDoctor(type, doctorId).doRequest(false)
        }
    }

    fun isServerMe(mDoctor: ConsultDoctorData): Boolean {
        // True only when the order status is 2 and to_user_id, turned into a string, equals the
        // logged-in user id.
        return mDoctor.order_status == 2 && mDoctor.to_user_id.toString() == getUserId()
    }

    fun formatServiceCount(count: Int, tipInfo: String = "近"): String {
        // Example outputs: 50 and 100 give "近100", 101 gives "101", 500 gives "500", and 501 gives
        // "500+". Zero and negative counts also show "近100".
        if (count > 500) {
            return "500+"
        }else if(count <= 100){
            return "${tipInfo}100"
        }
        return count.toString()
    }

    /**
     * 判断聊天页面是否位于栈顶
     */
    fun isActivityTop(): Boolean {
        // Reads only the top activity of the first running task and matches any class name that
        // contains "ChatActivity".
        val am = KYConsultModule.app
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val topActivity = am.getRunningTasks(1)[0].topActivity
        var className = topActivity?.className ?: ""
        return className.contains("ChatActivity")
    }

    /**
     * Created on first use and shared by every coroutine in this object. Its work runs on the main
     * dispatcher and lives as long as the object.
     */
    internal val scope by lazy { MainScope() }

    /**
     * Runs on every bind of a consultant row. It first logs an exposure event, then fills in the
     * avatar, name, sign, tags, service count, status, prices and coupon. A click on the avatar
     * stores PAGE_FROM "2" and routes to the user detail page; a click on the row logs the event
     * and opens the consult chat.
     */
    fun updateDoctorItemHolder(context: Context, holder: KYBaseViewHolder, item: DoctorInfo, index: Int, tag: String? = null, tagID: String? = null, filterSubject: String? = null, filterService: String? = null, filterRank: String? = null, filterMore: String? = null) {
        UMUtils.event(RecordUtils.ConsultantExpo(
            item.doctorId,
            item.userAliasCounsellingData?.nickName,
            getConsultStatusForRecord(item),
            index,
            tag,
            tagID,
            filterSubject,
            filterService,
            filterRank,
            filterMore
        ))

        //头像图片
        val niceIconImg = holder[R.id.iv_icon] as AppCompatImageView
        val nicelcon = holder[R.id.niceIconImg] as AppCompatImageView
        // The icon is hidden first so a reused holder does not keep it from an earlier item.
        nicelcon.visibility= View.GONE
        //chatMinDot=10500且callMinDot=13500时显示推荐图标
        if (item.chatMinDot == "10500" &&item.callMinDot ==  "13500") {
            nicelcon.visibility= View.VISIBLE
        }

        niceIconImg.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.ConsultantAvatarClick(
                    item.doctorId,
                    item.userAliasCounsellingData?.nickName,
                    getConsultStatusForRecord(item).value,
                    tag,
                    tagID,
                    index,
                    filterSubject,
                    filterService,
                    filterRank,
                    filterMore
                ))
                SPUtils.putString(IntentKeyStringConstant.PAGE_FROM, "2")
                RouterUtils.route(
                    "user/detail?id=${item.userAliasId ?: ""}"
                )
            }
        })
        ImageLoader.load(context, item.userAliasCounsellingData?.avatar ?: "", niceIconImg)

        //医生名字
        val nickNameTxt = holder[R.id.nickName] as FitTextView
        // The name is shortened by the maxLength extension with a limit of 7.
        nickNameTxt.text = item.userAliasCounsellingData?.nickName?.maxLength(7)

        //医生个签
        val signTxt = holder[R.id.tv_content] as FitTextView
        if (!item.sign.isNullOrEmpty()) {
            signTxt.visibility = View.VISIBLE
            signTxt.text = item.sign
        } else {
            signTxt.visibility = View.GONE
        }

        //标签
        val tagLl = holder[R.id.ll_tag] as LinearLayout
        val tagList = item.characteristic
        // The tag row is hidden and then cleared, so a reused holder neither shows nor stacks tags
        // from an earlier bind.
        tagLl.visibility = View.GONE
        if (!tagList.isNullOrEmpty()) {
            //tag
            tagLl.visibility = View.VISIBLE
            tagLl.removeAllViews()
            tagList.forEachIndexed { index, s ->
                var lableTv = FitTextView(context).apply {
                    setLines(1)
                    changeStyle(FitTextView.FitStyle.N1)
                    gravity = Gravity.CENTER
                    text = s
                    ellipsize = TextUtils.TruncateAt.END
                    setPadding(context.dip(4), context.dip(1), context.dip(3), context.dip(1))
                    setTextColor(ColorTools.parseColor("#000000", 0.6f))
                    setBackgroundColor(ColorTools.parseColor("#F2F3F8", 1f))
                }
                tagLl.addView(lableTv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // The first tag has no left margin and each later tag has 6dp, turned into
                    // pixels by DeviceTools.
                    leftMargin = DeviceTools.dip2px(if (index == 0) 0f else 6f)
                })
                // Runs after layout, once the label has a position. Any label whose right edge
                // passes the container's width is replaced by "...". Example: in a 300px row, a
                // label ending at 320px shows "...".
                lableTv.post {
                    if (lableTv.right > tagLl.width) {
                        lableTv.text = "..."
                    }
                }
            }
        }

        //服务人次
        val serviceTxt = holder[R.id.tv_service] as FitTextView
        serviceTxt.text = "服务人次: ${NumberTools.describeNumberOfPeople(item.serviceCount.init())}"

        //停用,休息中，服务中
        val consulTxt = holder[R.id.tv_consult] as FitTextView
        // The status text and the consult button are set by the private overload, which reads
        // doctorServiceStatus and powers.
        updateConsultDoctorStatus(holder[R.id.tv_status] as FitTextView, consulTxt, item)

        updateTextPriceView(
            holder[R.id.group_text] as Group,
            holder[R.id.tv_text_price] as FitTextView,
            holder[R.id.tv_limit] as FitTextView,
            item
        )

        updateCallPriceView(
            holder[R.id.group_call] as Group,
            holder[R.id.tv_call_price] as FitTextView,
            holder[R.id.tv_call_limit] as FitTextView,
            item
        )

        //优惠券
        val groupCoupon = holder[R.id.group_coupon] as View
        // CouponUtils picks the coupon. Without one, the consult button sits 8dp down and the
        // coupon group is hidden; with one, it moves to 36dp so the coupon line has room.
        val coupon = CouponUtils.findLYMaxCouponWithPower(item.coupon, item.powers)
        val layoutParams = consulTxt.layoutParams as ViewGroup.MarginLayoutParams
        if (coupon == null) {
            layoutParams.topMargin = consulTxt.resources.getDimensionPixelSize(R.dimen.dp_8)
            consulTxt.layoutParams = layoutParams
            groupCoupon.visibility = View.GONE
        } else {
            layoutParams.topMargin = consulTxt.resources.getDimensionPixelSize(R.dimen.dp_36)
            consulTxt.layoutParams = layoutParams
            groupCoupon.visibility = View.VISIBLE
            //threshold不大于0时显示无门槛
            if (coupon.threshold > 0) {
                // The label reads "满X减Y" when there is a threshold and "无门槛减Y" otherwise, with
                // both amounts formatted by MoneyUtils.parseMoney.
                holder.getTextView(R.id.tv_coupon_price).text =
                    "满${MoneyUtils.parseMoney(coupon.threshold)}减${MoneyUtils.parseMoney(coupon.amount)}"
            } else {
                holder.getTextView(R.id.tv_coupon_price).text =
                    "无门槛减${MoneyUtils.parseMoney(coupon.amount)}"
            }
        }

        holder.itemView.click {
            //日志
            UMUtils.event(RecordUtils.ConsultantClick(
                    item.doctorId,
                    item.userAliasCounsellingData?.nickName,
                    getConsultStatusForRecord(item),
                    index,
                    tag,
                    tagID,
                    filterSubject,
                    filterService,
                    filterRank,
                    filterMore
                )
            )
            KYConsultModule.toConsultChatActivity(item.userAliasId ?: "")
        }
    }

    private fun updateTextPriceView(
        groupText: Group,
        tvTextPrice: FitTextView,
        tvLimit: FitTextView,
        item: DoctorInfo
    ) {
        //文字咨询费用
        if (item.powers?.contains(AppItemKey.jswzcs.appItemKey) == true) {
            // Shows the lower of the activity price and chatMinDot, where a null chatMinDot counts
            // as 0. Example: chatMinDot "3000" with minPayPrice 1500 shows parseMoney(1500) in red
            // with the discount label. A minPayPrice of 3000 is not lower, so it shows the list
            // price in c80 with the label hidden.
            groupText.visible()
            val chatActivity = item.chatActivity
            val minPrice = if (chatActivity != null && chatActivity.minPayPrice < (item.chatMinDot?.toInt() ?: 0)) {
                chatActivity.minPayPrice
            } else {
                item.chatMinDot?.toInt() ?: 0
            }
            tvTextPrice.text = "¥${MoneyUtils.parseMoney(minPrice)}"
            tvTextPrice.typeface =
                Typeface.createFromAsset(tvTextPrice.context.assets, "font/regular.ttf")
            //特惠价
            if (chatActivity != null && chatActivity.minPayPrice < item.chatMinDot?.toInt().init()) {
                tvLimit.visible()
                tvTextPrice.setTextColor(tvTextPrice.resources.getColor(R.color.color_f85d48))
                tvLimit.text = MoneyUtils.parseDiscount(chatActivity.discountActivity.discount)
            } else {
                tvLimit.gone()
                tvTextPrice.setTextColor(AppUtil.getColor(R.color.c80))
            }
        } else {
            //未开通
            groupText.gone()
            // The discount label is hidden separately as well as the group, so it stays hidden
            // even when the group does not include it.
            tvLimit.gone()
        }
    }

    private fun updateCallPriceView(
        groupCall: Group,
        tvCallPrice: FitTextView,
        tvLimit: FitTextView,
        item: DoctorInfo
    ) {
        //语音咨询费用
        if (item.powers?.contains(AppItemKey.jsth.appItemKey) == true) {

            // Same rules as the text price, but for the jsth power with callMinDot and
            // callActivity. Example: callMinDot "5000" with minPayPrice 4000 shows
            // parseMoney(4000) and the discount label.
            groupCall.visible()
            val callActivity = item.callActivity
            val minPrice = if (callActivity != null && callActivity.minPayPrice < (item.callMinDot?.toInt() ?: 0)) {
                callActivity.minPayPrice
            } else {
                item.callMinDot?.toInt() ?: 0
            }
            tvCallPrice.text = "¥${MoneyUtils.parseMoney(minPrice)}"
            tvCallPrice.typeface =
                Typeface.createFromAsset(tvCallPrice.context.assets, "font/regular.ttf")
            //特惠价
            if (callActivity != null && callActivity.minPayPrice < item.callMinDot?.toInt().init()) {
                tvLimit.visible()
                tvCallPrice.setTextColor(tvCallPrice.resources.getColor(R.color.color_f85d48))
                tvLimit.text = MoneyUtils.parseDiscount(callActivity.discountActivity.discount)
            } else {
                tvLimit.gone()
                tvCallPrice.setTextColor(AppUtil.getColor(R.color.c80))
            }
        } else {
            //未开通
            groupCall.gone()
            tvLimit.gone()
        }
    }

}
