/*
 * Singleton whose registerSdk accepts any SDK implementation and returns no value.
 */
package com.app.component.sdk

object SdkManager{

    fun registerSdk(sdk: SDK) {

    }
}
