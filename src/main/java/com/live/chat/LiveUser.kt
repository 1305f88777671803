/*
 * Models one seat in a live voice room and derives role and mute flags from integer identity and
 * speaking states. With the defaults it is an empty seat, because isEmpty only checks for a blank
 * userId.
 */
package com.live.chat

import android.text.TextUtils
import com.dalnotra.kotlin.user.UserUtils
import com.live.chat.enum_.Identity
import com.live.chat.enum_.MikeState

class LiveUser(
    val userId: String = "",
    val joinId: Int = -1,
    val avatar: String = "",
    val nickName: String = "助播位",
    val identity: Int = 4,
    val speakStatus: Int = 2,
var speakStatusAdmin: Int = 2 //管理员操作的禁麦
) {
    /**
     * True only when the id matches the current user and that user is logged in, so nothing counts
     * as self while logged out.
     */
    val isSelf: Boolean get() = userId==UserUtils.getSelfUserId() && UserUtils.isLogin()

    /**
     * A host is muted only by its own speakStatus. Anyone else is also muted as a LOOKER or when
     * an admin closed the mike. For example, speakStatus open with speakStatusAdmin CLOSE still
     * gives true.
     */
    val isMute: Boolean get() = if(!isHost) {
        speakStatus==MikeState.CLOSE.state || identity == Identity.LOOKER.idValue || speakStatusAdmin == MikeState.CLOSE.state
    } else {
        speakStatus==MikeState.CLOSE.state
    }

    val isEmpty: Boolean get() = TextUtils.isEmpty(userId)
    val isHost: Boolean get() = identity == Identity.HOST.idValue
    val isVip: Boolean get() = identity == Identity.VIPMICROPHONE.idValue
    val isMike: Boolean get() = identity == Identity.MICROPHONE.idValue
    val isLooker: Boolean get() = identity == Identity.LOOKER.idValue
    val isHostHelper: Boolean get() = identity == Identity.HOSTHELPER.idValue
}
