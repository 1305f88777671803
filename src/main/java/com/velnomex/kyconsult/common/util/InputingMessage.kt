/*
 * Room payload with a typing flag that stays false until a caller sets it.
 */
package com.velnomex.kyconsult.common.util

class InputingMessage (room_id:Long): ConsultBaseMessage(room_id) {

    /**
     * 是否在输入
     */
    var is_write:Boolean = false

}
