package com.dalnotra.kotlin.commom.bean

/**
 * Extra data of a consult chat message: the sender's avatar and name, whether it was sent as a
 * quick (convenient) word, and the message it quotes.
 */
class ConsultExtraBean {
    var avatar: String? = null
    var nickname: String? = null
    var convenient: Boolean = false
    var ref: ConsultRef? = null
}
