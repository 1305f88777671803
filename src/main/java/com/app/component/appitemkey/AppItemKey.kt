/*
 * Lists product keys, each pairing a raw string in appItemKey with a description. Callers compare
 * against appItemKey directly, because no code here maps a string back to a constant.
 */
package com.app.component.appitemkey

enum class AppItemKey(val appItemKey: String, val desc: String) {
    gly("gly", "共练营"),

    jswzcs("jswzcs", "即时文字初始"),
    jswzjs("jswzjs", "即时文字加时"),
    jsth("jsth", "即时文字通话"),
    sxwz("sxwz", "书信文字"),
    wztc("wztc", "文字套餐"),

    cpjd("cpjd", "测评解读"),
    xlcp("xlcp", "心理测评"),
    tlzb("tlzb", "塔罗占卜"),
    bzy("bzy", "白噪音"),
    cbt("cbt", "系列CBT"),
    zblx("zblx", "直播连线"),

    xlmx("xlmx", "心理冥想"),
    yyf("yyf", "语音房"),
    dcsf("dcsf", "聊聊产品"),
    jssf("jssf", "聊聊即时收费产品"),
    question("question", "聊聊提问"),

    singleTarot("singleTarot", "单人塔罗"),
    tarot("tarot", "多人塔罗"),
    singleAstrology("singleAstrology", "单人星盘"),
    astrology("astrology", "多人星盘"),

    combining("combining", "星盘合盘"),
    singleCombining("singleCombining", "星盘单人合盘"),

    beginningTarot("beginningTarot", "初阶塔罗师"),
    lifeTarot("lifeTarot", "人生塔罗师"),
    loveTarot("loveTarot", "爱情塔罗师"),

    psychologyMbti("psychologyMbti", "心理情感问答"),

    /**
     * Fallback whose key and description are both the literal unknown. Every constant's name
     * equals its appItemKey, so name and key can be used interchangeably.
     */
    unknown("unknown", "unknown")
}
