/*
 * Holds the skill type codes as shared string constants.
 */
package com.live.chat

object StringTypeValue {
    val skillType_dcsf = "dcsf"

    val skillType_jssf_public = "jssf-public"

    val skillType_jssf_private = "jssf-private"

}
