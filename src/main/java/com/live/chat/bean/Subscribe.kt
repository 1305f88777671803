/*
 * Carries one subscription entry: its talent, type, start time, seat, counts and product ids, and
 * implements MultiItem.
 */
package com.live.chat.bean

import com.dalnotra.kotlin.commom.MultiItem

/**
 * Every field is nullable with a null default, so partial data still constructs; only isSubscribe
 * and isEnroll are var, so those two flags can change in place, and data-class equality compares
 * them too.
 */
data class Subscribe(val subscribeId:String? = null, //订阅ID
                     val talentId:String? = null, //达人ID
                     val mainType:String? = null, //订阅类型
                     val mainTypeStr:String? = null, //订阅类型名称
                     val startTime:Long? = null, //开始时间
                     val title:String? = null, //标题
                     val seat:Int? = null,    //座位
                     val background:String? = null, //主题背景
                     val involved:String? = null, //参与类型
                     val isDelete:Int? = null, //是否已删除
                     var isSubscribe: Boolean? = null,  //是否已订阅
                     var isEnroll: Boolean? = null, //是否已报名
                     val nickName:String? = null, //达人名字
                     val avatar:String? = null, //达人头像
                     val count:Int? = null, //人数
                     val subCount:Int? = null, //订阅人数
                     val productIds:List<String>? = null   //商品ids
                ): MultiItem
