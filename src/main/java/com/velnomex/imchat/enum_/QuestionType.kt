/*
 * Enumerates question categories; most come in pairs that share a description and differ only in
 * the answered flag.
 */
package com.velnomex.imchat.enum_

enum class QuestionType(val typeDesc: String,val answered:Boolean) {

    STAR("星盘问答",false),
    STAR_ANSWERED("星盘问答",true),
    STAR_HEPAN("合盘问答",false),
    STAR_HEPAN_ANSWERED("合盘问答",true),
    TAROT("Tarot问答",false),
    TAROT_ANSWERED("Tarot问答",true),

    /**
     * This one has no unanswered counterpart.
     */
    PSYCHOLOGYMBTI_ANSWERED("心理情感问答",true);


}
