package com.live.chat.enum_

/**
 * @describe 服务状态
 */
enum class ServiceState(val value: Int, val desc: String) {
    WAIT(1, "等待中"),//等待中
    ING(2, "连线中"),//连线中
    END(3, "已结束"),//已结束
    /**
     * -1 lies outside the 1–3 range of the real states; desc holds the label for each state.
     */
    UNKNOW(-1, "未知");//未知


}
