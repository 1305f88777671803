/*
 * Declares shared string keys for dialog arguments and room parameters.
 */
package com.bralevex.biz_kit.define

object KYParamKeyDefine {
    const val DIALOG_TAG  ="DIALOG_TAG"
    const val LAYOUT_GRAVITY  ="LAYOUT_GRAVITY"
    const val room_id = "room_id"
    const val roomId = "roomId"
    const val notJoin = "notJoin"

}
