/*
 * Holds one tarot entry: id, title, image, figure, explanation, an Int negative, and love, work,
 * friend and affection texts.
 */
package qa.model

data class Tarot(
    val affection: String,
    val explain: String,
    val figure: String,
    val friend: String,
    val id: Int,
    val img: String,
    val love: String,
    val negative: Int,
    val title: String,
    val work: String
)
