/*
 * Type token letting Gson parse IMCustomDataBean with a Map<String, Any> payload.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.google.gson.reflect.TypeToken
import com.message.im.bean.IMCustomDataBean

class MsgMapCustomDataType : TypeToken<IMCustomDataBean<Map<String, Any>>>()
