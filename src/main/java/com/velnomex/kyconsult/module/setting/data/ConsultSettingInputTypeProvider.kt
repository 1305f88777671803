/*
 * Declares what a settings input screen must supply: the input text, its host activity and intent,
 * and a callback for a successful submit that may carry a result Intent.
 */
package com.velnomex.kyconsult.module.setting.data

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

interface ConsultSettingInputTypeProvider {
    val providerInput: String
    val providerActivity: AppCompatActivity
    val providerIntent: Intent
    fun onInputSubmitSuccess(data: Intent? = null)
}
