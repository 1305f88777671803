package cc.velnomex.pay.enum_

/**
 * H5链接枚举
 */
enum class H5Info constructor(desc: String) {
    /**
     * 聊愈
     */
    LY("聊愈")
}
