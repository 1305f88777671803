/*
 * Maps private-letter content kinds to the numeric type codes stored in messages.
 */
package cc.velnomex.message.bean

enum class PrivateLetterContentType(var num:Int) {
    TEXT(0),
    IMAGE(1),
    VOICE(2),
    CARD(3),
    TEXTIMAGE(4)
}
