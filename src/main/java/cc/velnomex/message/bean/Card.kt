/*
 * Card model; its extra Content holds a Card again, so the nesting recurses.
 */
package cc.velnomex.message.bean

data class Card(
    var tip: String,
    var url: String,
    var summary: String,
    val user: User?,
    var image: String,
    var extra: Content,
    var data: Data
)
