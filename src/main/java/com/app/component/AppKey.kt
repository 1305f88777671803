/*
 * Enumerates app keys; each key holds a short string value and a private description.
 */
package com.app.component

enum class AppKey(val value: String, private val desc: String) {
    gly("gly", "共联营"),
    ly("ly", "聊愈"),
    xlcp("xlcp", "心理测评"),
    yyf("yyf", "语音房"),
    mx("mx", "冥想"),
    ls("ls", ""),
    qb("qb", "钱包"),
    moon("moon", "月球问答"),
    unknown("unknown", "unknown")
}
