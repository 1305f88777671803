/*
 * Builds the cloudCustomData string attached to messages by filling an IMCloudBean and serializing
 * it with its toJonString method. The two functions differ only in which optional fields they
 * accept.
 */
package com.message.im.util

import com.message.im.bean.IMCloudBean
import com.message.im.bean.RefBean

object IMCloudJsonUtils {
    /**
     * 取得消息的cloudCustomData json
     */
    fun getLyCloudJson(appKey:String,avatar:String?,nickName:String?,appItemKey:String,orderId:String?=null,ref:RefBean?=null, remarkName:String?=null, privateChat:Boolean=false):String{
        // orderId, ref and remarkName default to null and privateChat to false, so callers may
        // omit them.
        return IMCloudBean(
            appKey = appKey,
            avatar = avatar,
            nickName = nickName,
            appItemKey = appItemKey,
            privateChat = privateChat,
            orderId = orderId,
            ref = ref,
            remarkName = remarkName
        ).toJonString()
    }

    /**
     * 获取消息的cloudCustomData json（不带订单号和备注名）
     */
    fun getIMYYFCloudJson(appKey:String,appItemKey:String,avatar:String?,nickName:String?=null,ref: RefBean?=null,privateChat:Boolean = false):String{

        // orderId and remarkName are not passed, so they keep IMCloudBean's own defaults.
        // appItemKey is the second positional parameter here, unlike in getLyCloudJson.
        return IMCloudBean(
            appKey = appKey,
            avatar = avatar,
            nickName = nickName,
            appItemKey = appItemKey,
            privateChat = privateChat,
            ref = ref
        ).toJonString()
    }

}
