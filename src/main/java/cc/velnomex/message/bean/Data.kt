/*
 * Holds a style string and a Long timestamp, used as Card.data.
 */
package cc.velnomex.message.bean

data class Data(
    var style: String,
    var timestamp:Long
)
