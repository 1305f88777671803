/*
 * Fetches the identity configuration list over the network and keeps the parsed result in the
 * shared mIdentity field. Both methods send the same request and parse the response's jsonValue
 * into a List<Identity> with a Gson TypeToken; the second also passes the new list to a
 * caller-supplied callback.
 */
package com.dalnotra.kotlin.utils

import com.blankj.utilcode.util.GsonUtils
import com.dalnotra.kotlin.commom.bean.Identity
import com.dalnotra.kotlin.commom.bean.IdentityRes
import com.google.gson.reflect.TypeToken
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.HttpCustomConfigImpl

object IdentityMark {

    /**
     * Stays null until a request succeeds; each success replaces it.
     */
    var mIdentity: MutableList<Identity>? = null

    fun getCustomConfigByConfigId() {
        HttpCustomConfigImpl().requestNewDomain(object : NewDomainHttpCallBack<IdentityRes?>(IdentityRes::class.java, null) {
            override fun onRequestSuccess(data: IdentityRes?) {
                val itemType = object : TypeToken<List<Identity>>() {}.type
                mIdentity = GsonUtils.fromJson(data?.jsonValue.toString(),itemType)
            }
        })
    }
    fun getCustomConfigByConfigIdByCallback(configCallBack: ConfigCallBack) {
        HttpCustomConfigImpl().requestNewDomain(object : NewDomainHttpCallBack<IdentityRes?>(IdentityRes::class.java, null) {
            override fun onRequestSuccess(data: IdentityRes?) {
                val itemType = object : TypeToken<List<Identity>>() {}.type
                mIdentity = GsonUtils.fromJson(data?.jsonValue.toString(),itemType)
                // Called after the assignment, so the callback and mIdentity see the same list.
                configCallBack.onCallBack(mIdentity)
            }
        })
    }

    fun interface ConfigCallBack{
        fun onCallBack(mIdentity: MutableList<Identity>?)
    }
}
