/*
 * One love question item with its image, prompt text and target url.
 */
package cc.velnomex.kymeditation.tab

data class LoveQuestion(
    val head_image: String,
    val question: String,
    val url: String
)
