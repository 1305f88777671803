/*
 * Names the game/list endpoint; the method and parameters come from interface defaults.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpMoonApi

/**游戏列表*/
class GameListApi : HttpMoonApi {
    override fun apiName(): String = "game/list"
}
