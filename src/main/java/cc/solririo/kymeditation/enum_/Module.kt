/*
 * Lists module identifiers, each with a private description string; AgoraLiveManager passes one to
 * reInitSDK.
 */
package cc.solririo.kymeditation.enum_

/**
 * 模块名称
 */
enum class Module(private val desc:String) {
    YYF("语音房"),LY("聊愈"), PHP("原有模块")
}
