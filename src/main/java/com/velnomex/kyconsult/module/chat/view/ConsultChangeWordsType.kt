package com.velnomex.kyconsult.module.chat.view

/**
 * Integer states for word changes. None is -1, outside the 0–2 states.
 */
object ConsultChangeWordsType {

    const val Changing = 0
    const val Changed = 1
    const val Fail = 2
    const val None = -1
}
