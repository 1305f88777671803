/*
 * Pairs one page of ItemQuestion with a separate total count, which need not equal list.size.
 */
package com.velnomex.imchat.bean

data class QuestionItemBean(
    val list: List<ItemQuestion>,
    val total: Int
)
