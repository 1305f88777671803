package com.velnomex.kyconsult.module.chat.activity

import com.google.gson.reflect.TypeToken
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.IMCustomEvent

/*
 * 解析自定义消息
 */
class HistoryChatMsgCustomData1 : TypeToken<IMCustomDataBean<IMCustomEvent>>()
