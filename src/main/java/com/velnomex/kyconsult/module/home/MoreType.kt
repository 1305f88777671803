/*
 * Filter options, each pairing a display label with an integer code from 0 to 3.
 */
package com.velnomex.kyconsult.module.home

enum class MoreType(val desc: String, val value: Int) {
    MORE("全部聊愈师", 0),
    ANDME("与我服务过", 1),
    CANSERVER("当前可服务", 2),
    FOLLOWED("我关注的", 3);

}
