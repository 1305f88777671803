/*
 * Wallet requests build their path from the "wallet/" prefix and each implementer's apiName.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * description：钱包模块
 */
interface HttpWalletApi : HttpApi {
    override fun obtainAPiModule(): String = "wallet/"

    /**
     * An apiName of "balance" gives the path "wallet/balance".
     */
    override fun obtainApi(): String = obtainAPiModule() + apiName()

    fun apiName(): String
}
