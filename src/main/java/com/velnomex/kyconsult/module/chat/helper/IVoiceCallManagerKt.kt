/*
 * Declares two string constants, exposed to Java under the class name IVoiceCallManagerKt.
 */
@file:JvmName("IVoiceCallManagerKt")

package com.velnomex.kyconsult.module.chat.helper

const val VOICE_CALL_FLOAT = "VoiceCallFloat"
const val VOICE_CALL_INVITE_FLOAT = "VoiceCallInviteFloat"
