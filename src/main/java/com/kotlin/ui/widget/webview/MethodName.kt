/*
 * Holds the method names that page JavaScript may send to the app. Each name is a read-only
 * property whose getter returns one fixed literal. The class keeps no state, so every instance
 * gives the same values. The literals are case-sensitive strings. Renaming a property leaves the
 * runtime name unchanged, but editing its literal changes the name the app sees.
 */
package com.kotlin.ui.widget.webview

// js可调用的方法名
class MethodName {
    val getAuthToken: String //android通过此标记用于获取token
        get() = "getAuthToken"
    /**
     * The getter returns a string literal rather than building a string, so reading it costs no
     * more than reading a constant.
     */
    val getSystemInfo: String
        get() = "getSystemInfo"
    val pushRouter: String
        get() = "pushRouter"
    val pop: String
        get() = "pop"
    val hideStatusHeight: String
        get() = "hideStatusHeight"
    val hideBackBar: String
        get() = "hideBackBar"
    val backKeyDisable: String
        get() = "backKeyDisable"
    /**
     * For snake_case entries like this one, the underscores stay in the literal, and the property
     * and the string are spelled alike.
     */
    val pop_generate_checklist: String
        get() = "pop_generate_checklist"
    val setLocalStorage: String
        get() = "setLocalStorage"
    val getLocalStorage: String
        get() = "getLocalStorage"
    val getUserInfo: String
        get() = "getUserInfo"
    val pop_card_image: String
        get() = "pop_card_image"
    val pop_share_menu: String
        get() = "pop_share_menu"
    val show_pay_dialog: String
        get() = "show_pay_dialog"
    val consult_msg_read: String
        get() = "consult_msg_read"
    val consult_mail_success: String
        get() = "consult_mail_success"
    val saveImageToAlbum: String
        get() = "saveImageToAlbum"
    val pop_social_menu: String
        get() = "pop_social_menu"
    val publish_dynamic: String
        get() = "publish_dynamic"

    //H5调用app上报点击方法名
    val point_clk: String
        get() = "point_clk"

    val socialOperation: String
        get() = "socialOperation"

    //H5调用app打开地址
    val openUrl: String
        get() = "openUrl"
    val onImgPreview: String
        get() = "onImgPreview"
    val loadCmp: String
        get() = "loadCmp"
    val setTitle: String
        get() = "setTitle"
    val showReference: String
        get() = "showReference"
    val pushPrincipleVC: String
        get() = "pushPrincipleVC"
    val getBlindBox: String
        get() = "getBlindBox"
    val popBoxHome: String
        get() = "popBoxHome"
    val closeAudio: String//Android H5调用app关闭音频
        get() = "closeAudio"
    val toPractice: String//去课程练习页
        get() = "toPractice"
    val onTrack: String
        get() = "onTrack"
    val popVideo: String//弹出视频窗口
        get() = "popVideo"
    /**
     * The literal keeps its leading capital, so a lowercase fullPIP would be a different name.
     */
    val FullPIP: String//大小小窗切换通知
        get() = "FullPIP"
    val showShareMenu: String
        get() = "showShareMenu"
    val agreement: String//调用APP的[注册即代表已阅读并同意]协议
        get() = "agreement"
    val onTrackV2: String
        get() = "onTrackV2"
    val setShareStatus: String
        get() = "setShareStatus"
    val login: String
        get() = "login"
    val toFlutter: String
        get() = "toFlutter"
    /**
     * This name is separate from getAuthToken: the two literals differ, and neither is an alias of
     * the other.
     */
    val getToken: String
        get() = "getToken"

    //H5 发送用户行为数据
    val sendEvent: String
        get() = "sendEvent"
    val payMoneyByThirdParty: String
        get() = "payMoneyByThirdParty"

    //分享弹窗
    val showSharePopup: String
        get() = "showSharePopup"

    //从相册选择照片然后到h5上传图片
    val pickAndUploadImage: String
        get() = "pickAndUploadImage"
    val setBarInfo: String//校园banner图 设置城市和学校信息
        get() = "setBarInfo"
    val logout: String//退出登录
        get() = "logout"
    /**
     * A new name is added the same way: a property whose getter returns its exact literal.
     */
    val getAppVersion: String//获取APP版本号
        get() = "getAppVersion"


}
