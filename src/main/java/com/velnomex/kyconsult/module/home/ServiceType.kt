/*
 * Service filter options with display labels and integer codes: all 0, text 1, voice 2.
 */
package com.velnomex.kyconsult.module.home

enum class ServiceType(val desc: String, val value: Int) {
    ALL("全部", 0),
    TEXT("文字", 1),
    VOICE("通话", 2);
}
