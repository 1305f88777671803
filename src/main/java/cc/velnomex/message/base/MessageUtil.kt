/*
 * Helpers for the message screens: the notification check and settings jump, the conversation-list
 * query, relative and calendar date text, a tappable image-link span, and navigation to user,
 * space or community pages. Space, community and image-preview actions go through nullable
 * MessageModule callbacks, so each does nothing until one is set. Apart from the two callback
 * fields, the object keeps no state.
 */
package cc.velnomex.message.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.app.NotificationManagerCompat
import cc.velnomex.message.MessageModule
import cc.velnomex.message.R
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.dao.DBManager
import com.dalnotra.kotlin.dao.db.ChatMsgDB
import com.dalnotra.kotlin.dao.db.ChatMsgDBDao
import com.dalnotra.kotlin.utils.ImageCenterSpan
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.login.AppCache
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.greendao.query.WhereCondition

object MessageUtil {

    /**
     * Nullable callback slots that nothing in this object reads or sets; callers assign and invoke
     * them.
     */
    var chooseImageSuccess: ((path: String) -> Unit)? = null
    var replyDataState: ((id: Int) -> Unit)? = null 


    fun isPushOpen(cxt: Context): Boolean { // 检测是否打开了推送
        return NotificationManagerCompat.from(cxt).areNotificationsEnabled()
    }

    /**
     * Opens the system notification settings for this app, choosing the intent extras by API
     * level. If the first intent cannot start, it retries with the app details page, and a failure
     * of that second start propagates to the caller.
     */
    fun toPushSetting(cxt: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", cxt.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", cxt.packageName)
            intent.putExtra("app_uid", cxt.applicationInfo.uid)
        } else {
            // 其他
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", cxt.packageName, null)
        }
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // settings screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            cxt.startActivity(intent)
        } catch (e: Exception) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", cxt.packageName, null)
            cxt.startActivity(intent)
        }
    }

    fun getChatData(): List<ChatMsgDB> {
        return try {
            // Takes the current user's newest row (max _id) per conversation ID and skips rows
            // whose ID is the user's own. It keeps only rows stored for the current user (CUR_ID) and sorts them
            // newest first. Any query error gives an empty list.
            DBManager.get().getChatMsgDBDao().queryBuilder().where(
                WhereCondition.StringCondition(
                    "_id IN (SELECT max(_id) FROM CHAT_MSG_DB WHERE CUR_ID = ? GROUP BY ID) AND ID != " +
                            AppCache.getInstance().getUserId() + " AND CUR_ID = " + AppCache.getInstance().getUserId(),
                    AppCache.getInstance().getUserId()
                )
            )
                .orderDesc(ChatMsgDBDao.Properties.Time).list()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun getFriendlyTimeSpanByNowMillions(millis: Long): String {

        // Elapsed milliseconds. A timestamp in the future gives a negative value, which is
        // reported as just now.
        var time = System.currentTimeMillis() - millis;
        val nowYear = Calendar.getInstance()[Calendar.YEAR];
        val timeYear =
            Calendar.getInstance().let {
                it.timeInMillis = millis; it[Calendar.YEAR]
            }

        // Examples: 150000 ms elapsed gives 2 minutes and 7200000 ms gives 2 hours. Beyond the
        // day-based ranges, a date in the current year shows as M-dd and a date in another year as
        // yyyy-MM-dd.
        return when {
            time < 0 -> {
                "刚刚"
            }
            time < (60 * 1000) -> {
                "刚刚";
            }
            time < (60 * 60 * 1000) -> {
                val minute = time / 60000;//分钟
                String.format(Locale.getDefault(), "%d分钟前", minute);
            }
            time > (60 * 60 * 1000) && time < (24 * 60 * 60 * 1000) -> {
                val hours = time / (60 * 60 * 1000);//小时
                "$hours" + "小时前"
            }
            time > (24 * 60 * 60 * 1000) && time < (2 * 24 * 60 * 60 * 1000) -> {
                "昨天"
            }
            time > (2 * 24 * 60 * 60 * 1000) && time < (4 * 24 * 60 * 60 * 1000) -> {
                "前天";
            }
            time > (3 * 24 * 60 * 60 * 1000) && nowYear == timeYear -> {
                SimpleDateFormat("M-dd").format(millis)
            }
            else -> {
                // %tF applied to a Long of millis formats it as yyyy-MM-dd in the default zone.
                String.format("%tF", millis);
            }
        }
    }

    /**
     * Appends a space and a four-character link text to content. The space is drawn as a centred
     * image icon, and the space plus the link text open the image preview through
     * MessageModule.showPic.
     */
    fun formatImageString(act: Activity, content: String, imageUrl: String): SpannableString {
        val _content = "$content 查看图片"
        val res = act.resources

        val maxW = res.getDimensionPixelOffset(R.dimen.dp_16)
        val maxH = res.getDimensionPixelOffset(R.dimen.dp_16)

        //这里用TextUtils方法生成一个SpannableString
        val spannableString =
            SpannableString(if (TextUtils.isEmpty(_content)) "" else _content)

        val imgDrawable = act.resources.getDrawable(R.drawable.ic_message_img_icon)
        imgDrawable.setBounds(5, 5, maxW, maxH)
        //用这个drawable构造一个ImageSpan
        val imageSpan = ImageCenterSpan(imgDrawable)
        // The image span covers only the appended space: for content hi, the full string has
        // length 7, so the icon sits at 2 to 3, the click span at 2 to 7 and the colour at 3 to 7.
        spannableString.setSpan(
            imageSpan,
            _content.length - 5,
            _content.length - 4,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val end = spannableString.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Does nothing when no preview callback is registered; the click is still tracked.
                MessageModule.showPic?.invoke(act, imageUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        }, end - 5, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#0175AC")),
            end - 4,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**

     * 跳到个人空间
     */
    fun gotoUserDetail(userId: Long, userName: String, context: Context) {
        // Non-positive IDs return early, so neither the jump nor the analytics event happens.
        if (userId <= 0) {
            return
        }
        val intent = Intent()
        // The target activity receives the ID as a string extra under the key id.
        intent.putExtra("id", userId.toString())
        JumpUtil.jump(
            context,
            "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
            intent.extras
        )
        // The entrance-click event is recorded after the jump, tagged with the page constant
        // shown.
        UMUtils.event(
            RecordUtils.UserPageEntranceClick(
                Records.PTUserpageEntranceInPage.XiaoXiLieBiaoYe,
                userId.toString(), userName
            )
        )
    }


    /**
     * 空间打开之前的空间页面
     */
    fun gotoSpaceFindPage(context: Context) {
        // Does nothing if the MessageModule callback is unset.
        MessageModule.gotoSpaceFindPage?.invoke(context)
    }

    fun gotoHomeCommunty(activity: Activity) {
        // The activity is finished only after the community callback runs; with no callback, the
        // activity stays open.
        MessageModule.gotoCommunity?.let {
            it.invoke()
            activity.finish()
        }
    }

    /**
     * 根据时间戳获取年月日
     * @param time 时间戳(毫秒)
     * @return Triple<年,月,日>
     */
    fun getYearMonthDay(time: Long): Triple<String, String, String> {
        val mMonth =
            arrayOf(
                "January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December"
            )
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Setting the zone after the time makes the calendar recompute its fields in GMT+8, so the
        // result does not follow the device zone. For example, time 0 gives 1970, January, 1.
        calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, which matches the array index.
        val month = mMonth[calendar.get(Calendar.MONTH)]
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return Triple(year.toString(), month, day.toString())
    }


}
