/*
 * Callback that receives country code data as a Codes value, which may be null.
 */
package com.kotlin.login.listener

import com.kotlin.login.data.Codes

interface CountryCodeListener {
    fun onObtainCountryCode(code: Codes?)
}
