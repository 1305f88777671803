/*
 * Holds a voice clip's URL and length in seconds, defaulting to 30.
 */
package com.velnomex.imchat.bean

data class VoiceInfo(val voiceUrl: String = "", val seconds: Int = 30)
