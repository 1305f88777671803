/*
 * Mutable user info carried inside EventData, with only a nickname and avatar.
 */
package com.velnomex.kyconsult.common.data

data class EventUser(
    var nickname: String,
    var avatar: String
) {
}
