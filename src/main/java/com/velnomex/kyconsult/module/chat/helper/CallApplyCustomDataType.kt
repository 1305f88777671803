/*
 * Gives Gson the full generic type IMCustomDataBean<CallApply>, which erasure would otherwise
 * lose.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.google.gson.reflect.TypeToken
import com.velnomex.kyconsult.module.chat.data.CallApply
import com.message.im.bean.IMCustomDataBean

class CallApplyCustomDataType : TypeToken<IMCustomDataBean<CallApply>>()
