/*
 * Helpers for the consult chat screens: reading the cached user, choosing and uploading one image,
 * and turning timestamps into Chinese display text. getChatItemShowMessage builds a
 * conversation-list preview and unread count. It merges the offline message map held by
 * ConsultInstance with the newest local database row for the room and prefers the newer of the
 * two. formatChatDes and formatChatMessage map message types to fixed preview labels, and some
 * labels depend on isDoctor.
 */
package com.velnomex.kyconsult.common.util

import android.app.Activity

import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.SPConstants
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.velnomex.kyconsult.common.ConsultInstance
import com.velnomex.kyconsult.module.chat.data.BaseUser
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.kyconsult.module.chat.data.LatestMessageData
import com.kotlin.login.AppCache

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object KYConsultChatUtil {

    /**
     * 从SP中获取用户以便使用
     */
    fun getCacheUser() : BaseUser{
        // The key is the cache prefix plus the current user id, so each account reads its own
        // cached entry.
        val json = SPUtils.getString(SPConstants.CACHE_USER_JSON + AppCache.getInstance().userId)
        // The !! throws if nothing is cached for this user, so the user JSON must be stored before
        // this is called.
        return json!!.toData(BaseUser::class.java)
    }

    /**
     * 选择图片
     */
    fun chooseImage(act :Activity ) {
        //调用图片选择库
        ImageSelectorUtils.getInstance().helper.onChoosePhoto(
            act,
            1
        )
    }

    /**
     * 上传图片到图床
     */
    fun uploadImage(image :String,act :Activity,callback:(String)->Unit) {
        // A single-image list is uploaded, and only the first returned path is used.
        ImageSelectorUtils.getInstance().upload.uploadImage(listOf(image), act,
            object : BaseUploadImageListener {
                override fun onComplete(uploadedImageUrl: MutableList<String>) {
                    if (uploadedImageUrl.isNotEmpty()){
                        var imageUrl = uploadedImageUrl[0]
                        // The uploaded value is a path relative to the CDN host, so it is prefixed
                        // to form the full address.
                        val resultImage = "https://cdn-public.consult-app.example/$imageUrl"
                        // The callback fires only when at least one path comes back; an empty list
                        // or an error produces no callback.
                        callback.invoke(resultImage)
                    }

                }

                override fun onError(info: String) {
                    // 上传失败
                }

            })
    }


    /**
     * 格式化时间
     */
    fun getConsultChatTimeShow(time: Long): String {
        // Midnight today in the default zone is the boundary between the "yesterday" and "today"
        // formats.
        val weeOfToday = getWeeOfToday()
        val nowCalendar = Calendar.getInstance()
        val nowYear = nowCalendar[Calendar.YEAR]
        //当前年份
        val timeCalendar = Calendar.getInstance()
        timeCalendar.setTimeInMillis(time)
        val timeYear = timeCalendar[Calendar.YEAR]
        //描述年份
        val inYear = nowYear == timeYear

        // The year check comes first, so a message from 31 December viewed on 1 January gets the
        // full-date format rather than 昨天. Non-ASCII characters in the patterns are printed as
        // literal text.
        val sf = if(inYear){
            // With weeOfToday at today 00:00, these are the cases. A time before yesterday's
            // midnight gives MM月dd日 HH:mm. A time between yesterday's midnight and today's gives
            // 昨天 HH:mm. A time after today's midnight gives HH:mm. Exactly midnight falls through
            // to the month-day form.
            if (time < weeOfToday - 24 * 60 * 60 * 1000) SimpleDateFormat( "MM月dd日 HH:mm") else if (time < weeOfToday) SimpleDateFormat("昨天 HH:mm") else if (time > weeOfToday) SimpleDateFormat("HH:mm") else SimpleDateFormat("MM月dd日 HH:mm")
        }else {
            SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        }
        return sf.format(time)
    }



    /**
     * 获取今日时间起始点
     * @return
     */
    fun getWeeOfToday() :Long{
        // The clock fields are zeroed on a Calendar in the default zone and locale, so the result
        // is local midnight as epoch milliseconds.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 通过发送的时间戳 获取中文时间转换
     */
    fun getFriendlyTimeSpanByNowMillions(millis: Long): String {
        val now = System.currentTimeMillis()
        val timeSpanMillis = now - millis
        //现在的年
        val nowCalendar = Calendar.getInstance()
        val nowYear = nowCalendar[Calendar.YEAR]
        //消息时间的年
        val timeCalendar = Calendar.getInstance()
        timeCalendar.setTimeInMillis(millis)
        val timeYear = timeCalendar[Calendar.YEAR]
        // day is 86,400,000 and day * 4 is 345,600,000, so these Int values fit without overflow
        // and widen to Long in the comparisons.
        val minute = 60 * 1000
        val hour = 60 * minute
        val day = 24 * hour
        val friendly: String
        // A timestamp in the future, such as one from a skewed clock, is shown as 刚刚.
        if (timeSpanMillis < 0) return "刚刚"
        // The branches are checked in order, so the overlap between 3 and 4 days resolves to 前天.
        // For example, 90 minutes gives 1小时前 by integer division. Five days ago in the same year
        // gives M-dd, and a time in a previous year gives yyyy-MM-dd through %tF.
        if (timeSpanMillis < minute) friendly = "刚刚" else if (timeSpanMillis < hour) friendly = String.format(
            Locale.getDefault(), "%d分钟前", timeSpanMillis / minute
        ) else if (timeSpanMillis > hour && timeSpanMillis < day) friendly = (timeSpanMillis / hour).toString() + "小时前" else if (timeSpanMillis > day && timeSpanMillis < day * 2) friendly =
            "昨天" else if (timeSpanMillis > day * 2 && timeSpanMillis < day * 4) friendly =
            "前天" else if (timeSpanMillis > day * 3 && nowYear == timeYear) friendly =
            SimpleDateFormat("M-dd").format(millis) else friendly =
            String.format("%tF", millis)
        return friendly
    }

    /**
     * 获取会话列表的消息显示，按时间最新的显示
     */
    fun getChatItemShowMessage(roomId:String) : Pair<ConsultChatBean?,Int>{


        // This is the offline summary for the room, keyed by the room id string, and it may be
        // absent.
        val offlineItem = ConsultInstance.currentOfflineMessageMap[roomId]

        // This is the newest stored message row for the room, or null when the room has none.
        val latestDB = KYConsultDBUtil.getChatMsgNewestWithRoomId(roomId)

        if (offlineItem != null){
            // The preview bean is built only from the offline message's create_time, type and text
            // content.
            val chatBean = ConsultChatBean()
            chatBean.time = offlineItem.message.data.create_time
            chatBean.messageType = offlineItem.message.data.type

            chatBean.text = offlineItem.message.data.content.message

            if (latestDB != null){
                // When the database row is newer, it becomes the preview. The unread count is the
                // offline unread count plus the database count for this room at the offline
                // message's time, so an offline count of 3 plus a database count of 2 gives 5.
                if(latestDB.time > chatBean.time){
                    return Pair(KYConsultDBUtil.toChatBean(latestDB),offlineItem.unread_count + (KYConsultDBUtil.getChatUnReadCountWithRoomIdAndTime(roomId,chatBean.time)).toInt())
                }
            }

            // The offline message also wins when both times are equal.
            return Pair(chatBean,offlineItem.unread_count)
        }else{

            if(latestDB != null){
                // With no offline item but stored rows, no bean is returned, only the database
                // unread count for the room.
                return Pair(null, (KYConsultDBUtil.getChatUnReadCountWithRoomId(roomId)).toInt())
            }

        }


        // When neither source has anything, the result is no preview and zero unread.
        return Pair(null ,0 )

    }


    /**
     * Text messages are returned unchanged, and unknown types give an empty string.
     */
    fun formatChatDes(chatBean: ConsultChatBean) : String{

        // Event labels depend on the role. The comment-detail label is the same for both roles,
        // and the request-comment label is empty for doctors.
        return if(chatBean.messageType == ChatMessageType.Img.value){
            "「图片」"
        }else if(chatBean.messageType == ChatMessageType.Voice.value){
            "「语音」"
        }else if (chatBean.messageType == ChatMessageType.Text.value){
            chatBean.text
        }else if(chatBean.messageType == ChatMessageType.EventAddTime.value){
            if(KYConsultModule.isDoctor()){
                "[加时提醒]"
            }else{
                "感谢继续与我聊愈！"
            }

        }else if(chatBean.messageType == ChatMessageType.EventCommentDetail.value){
            if(KYConsultModule.isDoctor()){
                "[服务评价]"
            }else{
                "[服务评价]"
            }

        }else if(chatBean.messageType == ChatMessageType.EventRequestComment.value){
            if(KYConsultModule.isDoctor()){
                ""
            }else{
                "请对我的服务进行评价~"
            }

        }else{
            ""
        }

    }


    /**
     * This uses the same type-to-label mapping as formatChatDes, but for a latest-message record.
     */
    fun formatChatMessage(message: LatestMessageData): String {
        return if(message.type == ChatMessageType.Img.value){
            "「图片」"
        }else if(message.type == ChatMessageType.Voice.value){
            "「语音」"
        }else if (message.type == ChatMessageType.Text.value){
            // Line breaks are removed so the preview stays on one line, and null content gives an
            // empty string.
            message.content?.message?.replace("\n","")?:""
        }else if(message.type == ChatMessageType.EventAddTime.value){
            if(KYConsultModule.isDoctor()){
                "[加时提醒]"
            }else{
                "感谢继续与我聊愈！"
            }

        }else if(message.type == ChatMessageType.EventCommentDetail.value){
            if(KYConsultModule.isDoctor()){
                "[服务评价]"
            }else{
                "[服务评价]"
            }

        }else if(message.type == ChatMessageType.EventRequestComment.value){
            if(KYConsultModule.isDoctor()){
                ""
            }else{
                "请对我的服务进行评价~"
            }

        }else{
            ""
        }
    }


}
