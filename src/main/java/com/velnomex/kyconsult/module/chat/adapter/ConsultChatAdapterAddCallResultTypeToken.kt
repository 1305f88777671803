/*
 * Gson type token that keeps the full generic type IMCustomDataBean<IMCustomEvent> for
 * deserialization.
 */
package com.velnomex.kyconsult.module.chat.adapter

import com.google.gson.reflect.TypeToken
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.IMCustomEvent

class ConsultChatAdapterAddCallResultTypeToken :TypeToken<IMCustomDataBean<IMCustomEvent>>()
