/*
 * Persists login-related strings through SPUtils, each under its own LoginModuleStringConstant
 * key: the current token, the IM sig, a previous token, the user alias id, the DistanctId and the
 * user id. Each cache* writer has a matching getter that returns String?. clearAll removes all six
 * keys together, so LoginModule.releaseLoginData wipes every value written here.
 */
package com.kotlin.login

import com.app.component.constant.LoginModuleStringConstant
import com.dalnotra.kotlin.utils.SPUtils

object LoginCacheUtils {

    //缓存消克tokey
    fun cacheToken(token: String) {
        SPUtils.putString(LoginModuleStringConstant.CACHE_KY_TOKEN_KEY, token)
    }

    //缓存值im sig
    fun cacheIMSig(imSig: String) {
        SPUtils.putString(LoginModuleStringConstant.CACHE_KY_IM_SIG_KEY, imSig)
    }
    //获取消克token
    fun getCacheToken(): String? {
        return SPUtils.getString(LoginModuleStringConstant.CACHE_KY_TOKEN_KEY)
    }

    //im
    fun getCacheIMSig(): String? {
        return SPUtils.getString(LoginModuleStringConstant.CACHE_KY_IM_SIG_KEY)
    }

    /**
     * The previous token has its own key, so cacheToken never overwrites it, and clearAll removes
     * it too.
     */
    fun cacheOldToken(token: String) {
        SPUtils.putString(LoginModuleStringConstant.CACHE_OLD_KY_TOKEN_KEY, token)
    }

    fun getOldCacheToken(): String? {
        return SPUtils.getString(LoginModuleStringConstant.CACHE_OLD_KY_TOKEN_KEY)
    }

    fun cacheUserAliasId(id: String) {
        SPUtils.putString(LoginModuleStringConstant.CACHE_USER_ALIAS_ID, id)
    }

    fun getCacheUserAliasId(): String? {
        return SPUtils.getString(LoginModuleStringConstant.CACHE_USER_ALIAS_ID)
    }

    fun  cacheDistanctId(distanctId:String){
        SPUtils.putString(LoginModuleStringConstant.CACHE_USER_DISTANCTID,distanctId)
    }

    fun getCacheDistanctId():String?{
        return SPUtils.getString(LoginModuleStringConstant.CACHE_USER_DISTANCTID)
    }
    fun cacheUserId(userId:String){
        SPUtils.putString(LoginModuleStringConstant.CACHE_USER_ID,userId)
    }

    fun getCacheUserId():String?{
        return SPUtils.getString(LoginModuleStringConstant.CACHE_USER_ID)
    }
    /**
     * Any key added to this object must also be cleared here, or its value survives
     * LoginModule.releaseLoginData.
     */
    fun clearAll(){
        SPUtils.clear(LoginModuleStringConstant.CACHE_KY_TOKEN_KEY)
        SPUtils.clear(LoginModuleStringConstant.CACHE_KY_IM_SIG_KEY)
        SPUtils.clear(LoginModuleStringConstant.CACHE_USER_ALIAS_ID)
        SPUtils.clear(LoginModuleStringConstant.CACHE_OLD_KY_TOKEN_KEY)
        SPUtils.clear(LoginModuleStringConstant.CACHE_USER_DISTANCTID)
        SPUtils.clear(LoginModuleStringConstant.CACHE_USER_ID)
    }
}
