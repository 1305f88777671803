/*
 * Time display for the consult chat list plus a countdown label. Lazily created shared
 * SimpleDateFormat instances use the default zone. Days are compared by their yyyyMMdd text, and
 * formatTime shows only the time of day for today's messages and month/day plus time otherwise.
 */
package com.velnomex.kyconsult.common.util

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velnomex.kyconsult.R

import java.text.SimpleDateFormat
import java.util.Date

object KYConsultTimeUtil {

    private val todaySdf by lazy {
        SimpleDateFormat("HH:mm")
    }

    private val beforeSdf by lazy {
        SimpleDateFormat("MM/dd HH:mm")
    }

    val daySdf by lazy {
        SimpleDateFormat("MM/dd")
    }

    private val allSdf by lazy {
        SimpleDateFormat("yyyyMMdd")
    }

    private val checkSameDaySdf by lazy {
        SimpleDateFormat("yyyyMMdd")
    }


    private fun isToday(time:Long) = allSdf.format(Date()) == allSdf.format(Date(time))

    /**
     * 格式化聊天列表的时间格式
     */
    fun formatTime(time : Long) :String{
        return if(isToday(time)){
            todaySdf.format(time)
        }else{
            beforeSdf.format(time)
        }
    }

    /**
     * 查询是否是同一天的消息
     */
    fun isSameDay(time1 : Long,time2 :Long) = checkSameDaySdf.format(time1)== checkSameDaySdf.format(time2)


    /**
     * 设置剩余时间
     */
    fun setRemainTime(textView: TextView,remainTime: Long){

        // remainTime is in seconds. For example, 3725 gives 1, 2 and 5, which display as 1:02:05;
        // hours are not zero-padded.
        val hour = remainTime / 60 / 60

        val min = remainTime % (60 * 60) / 60

        val second = remainTime % 60

        val minShow = if(min >= 10L) min else "0$min"

        val secondShow = if (second >= 10L) second else "0$second"

        textView.text = "$hour:$minShow:$secondShow"

        // The color is c40 above 6 hours and orange above 2 hours. Exactly 2 hours or less is red.
        textView.setTextColor( if(remainTime > 6 * 60 * 60) {
            ContextCompat.getColor(textView.context, R.color.c40)
        }else if(remainTime > 2 * 60 * 60) {
            ContextCompat.getColor(textView.context, R.color.appThemeOrange)
        }else{
            ContextCompat.getColor(textView.context, R.color.appThemeRed)
        })


    }

    /**
     * 超过规定时间
     */
    fun overTime(targetTime : Long,distanceTime : Long) : Boolean{
        val now = System.currentTimeMillis()
        // Both arguments are in seconds and are scaled to milliseconds. The result is true only
        // when strictly more than distanceTime has passed since targetTime.
        return now - targetTime * 1000 > distanceTime * 1000
    }


}
