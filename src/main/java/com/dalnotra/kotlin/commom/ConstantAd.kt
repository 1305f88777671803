package com.dalnotra.kotlin.commom

/**
 * Description: 广告位id; each page asks the ad service for the ads of its own position.
 */
object ConstantAd {
    val SLEEP_ADS_ID = "sleep"
    val MEDITATION_ADS_ID = "meditation"
    val TEA_PARTY_AD_ID = "tea_party"
    val CHAT_ADS_ID = "chat"
    val TOPIC_ADS_ID = "topic"
    val PSYCHO_ADS_ID = "psycho"
}
