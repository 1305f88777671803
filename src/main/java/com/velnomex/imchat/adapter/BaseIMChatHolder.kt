/*
 * Base for chat holders. It adds helpers that inflate a time label into a container, mirror a row
 * for self-sent messages, and send clicks to a user detail page.
 */
package com.velnomex.imchat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.TimeUtils
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.databinding.LayoutImTimeBinding
import com.kotlin.ui.widget.adapter.viewholder.BaseMultViewHolder

/**
 * 聊天界面 holder 基类
 */
abstract class BaseIMChatHolder(private val v: View) : BaseMultViewHolder(v) {

    /**
     * The label is inflated without a parent and appended, so each call adds another label to the
     * group rather than replacing one.
     */
    fun addTimeStampView(group: ViewGroup,timeStamp:Long){
        val timeView = LayoutImTimeBinding.inflate(LayoutInflater.from(v.context))
        group.addView(timeView.root)
        val tvTime = timeView.tvTime
        tvTime.text = TimeUtils.getMsgTimeString(timeStamp)
    }

    /**
     * RTL mirrors the same row layout so self-sent content sits on the opposite side without a
     * separate layout.
     */
    fun changeLayoutDirection(selfSend:Boolean, group:ViewGroup){
        if (selfSend){
            group.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }else{
            group.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * The id is inserted into the route string as given, with no encoding.
     */
    fun toUserDetailClickListener(view:View, userId:String){
        view.setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                RouterUtils.route("user/detail?id=$userId")
            }
        })
    }

}
