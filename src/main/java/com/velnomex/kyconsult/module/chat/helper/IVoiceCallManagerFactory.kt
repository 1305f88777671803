/*
 * Function object that builds a new IVoiceCallManager on each invoke.
 */
package com.velnomex.kyconsult.module.chat.helper

internal object IVoiceCallManagerFactory : () -> IVoiceCallManager {
    override fun invoke(): IVoiceCallManager {
        return IVoiceCallManager()
    }
}
