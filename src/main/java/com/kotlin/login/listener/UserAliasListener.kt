/*
 * Abstract callback. Subclasses must handle UserAlias data, while onError does nothing unless
 * overridden.
 */
package com.kotlin.login.listener

import com.kotlin.login.data.UserAlias

abstract class UserAliasListener {
    abstract fun onGetUserAlias(data: UserAlias)
    open fun onError(errorCode:Int, errorMsg:String, domain:String){

    }
}
