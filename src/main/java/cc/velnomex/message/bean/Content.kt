/*
 * Pairs a Card with a Text, and Card.extra points back to a Content.
 */
package cc.velnomex.message.bean

data class Content(
    var card: Card,
    var text: Text
)
