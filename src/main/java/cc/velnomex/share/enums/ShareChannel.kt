/*
 * Lists share targets, each with a type string equal to its name; desc is not kept as a property.
 */
package cc.velnomex.share.enums

enum class ShareChannel(val type: String, desc: String) {
    wechat("wechat", "微信"), moments("moments", "微信朋友圈"),
    generateImage("generateImage", "生成图片"), douyin("douyin", "抖音"),wechatxcx("wechatxcx","微信小程序")
}
