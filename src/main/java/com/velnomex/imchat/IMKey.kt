/*
 * Holds the key under which a holder's extras map carries the show-time flag.
 */
package com.velnomex.imchat

object IMKey {

    const val needShowTime = "needShowTime"
}
