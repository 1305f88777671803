package com.dalnotra.kotlin.commom

/**
 * Pages of other modules, by class name for JumpUtil or by Flutter route for FlutterJumpUtil.
 */
object ClassRouter {
    const val privateChatActivity = "cc.velnomex.kymeditation.business.friends.ui.PrivateChatActivity"

    const val FL_COLLECT_ALL = "fl/collect/all"
}
