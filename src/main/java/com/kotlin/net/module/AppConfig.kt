/*
 * String constants for custom configuration keys. iconTag is the configId that
 * HttpCustomConfigImpl sends when none is given. The rest are plain string values; most of them
 * equal their own property name.
 */
package com.kotlin.net.module

/**
 * @describe APP中自定义配置内容的常量
 */
object AppConfig {

    /**
     * 默认的自定义配置ID
     */
    val iconTag = "nYDmO1"

    /**
     * 合盘
     */
    val hepan = "hepan"

    /**
     * 聊天室配置
     */
    val chatRoomConfigs = "chatRoomConfigs"

    /**
     * 聊天室音轨配置
     */
    val chatRoomAudioTracks = "chatRoomAudioTracks"

    val rulesTexts = "rulesTexts"

    val MoonHomeTopFunctions = "MoonHomeTopFunctions"

    val MoonHomeTopFunctionsV2: String = "MoonHomeTopFunctionsV2"

    val fabanwenanconfig = "fabanwenanconfig"

    val LiaoyuTopTwoBanners = "LiaoyuTopTwoBanners"

    val LiaoyuIndexBanners = "LiaoyuIndexBanners"

    /**
     * 启动页广告配置
     */
    val MoonLaunchScreenAd = "MoonLaunchScreenAd"

    /**
     * Android审核开关
     */
    val androidReviewSwitch = "AndroidReviewSwitch"

}
