/*
 * Holds one quoted chat entry: a sender name, a payload and its type. The per-type getters expose
 * the payload only when its type matches, and getQuoteContent builds the single-line preview text.
 */
package com.kotlin.ui.widget.voice.bean

data class CommonChatQuoteBean(
    val name: String,
    val value: String,
    val quoteType: QuoteType,
    val duration: Int = 0
) {

    /**
     * 引用条目的类型分为三种,文本、图片、语音
     */
    enum class QuoteType {
        Text,
        Image,
        Voice
    }

    /**
     * quoteText, quoteImg and quoteVoiceUrl each return an empty string when the type does not
     * match.
     */
    val quoteText get() = if (quoteType == QuoteType.Text) value else ""

    val quoteImg get() = if (quoteType == QuoteType.Image) value else ""

    val quoteVoiceUrl get() = if (quoteType == QuoteType.Voice) value else ""

    val quoteVoiceDuration get() = duration

    /**
     * For example, name "A" with Voice and duration 5 gives "A：「语音」5''". An empty name drops the
     * prefix, so a Text value of "hi" gives just "hi".
     */
    fun getQuoteContent() = "${if (name.isEmpty()) "" else "$name："}${
        when (quoteType) {
            CommonChatQuoteBean.QuoteType.Text -> value
            CommonChatQuoteBean.QuoteType.Image -> "「图片」"
            CommonChatQuoteBean.QuoteType.Voice -> "「语音」${duration}''"
        }
    }"

}
