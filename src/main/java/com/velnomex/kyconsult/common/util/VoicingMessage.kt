/*
 * Room-bound consult message with a mutable is_talking flag, initially false.
 */
package com.velnomex.kyconsult.common.util

class VoicingMessage(room_id: Long) : ConsultBaseMessage(room_id) {
    var is_talking = false
}
