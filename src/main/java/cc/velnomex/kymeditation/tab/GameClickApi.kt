/*
 * Describes a POST request to game/calculate-uv whose only parameter is the game id.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi

/**Reports a game click for UV counting*/
class GameClickApi(val gameId:String) : HttpMoonApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.POST
    override fun apiName(): String = "game/calculate-uv"
    /**
     * A new map is built on each call, so changes to it don't affect later calls.
     */
    override fun obtainHttpParam(): MutableMap<String,String> = mutableMapOf<String,String>().also {
        it["gameId"]=gameId
    }
}
