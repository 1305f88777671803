/*
 * Enumerates archive kinds by description only, and NONE stands for no type.
 */
package com.velnomex.imchat.enum_

enum class RecordType(val typeDesc: String){
    STAR("星盘档案"),
    HEPAN("合盘档案"),
    MBTI("MBTI档案"),
    MBTI_HEPAN("MBTI合盘档案"),
    NONE("无类型");
}
