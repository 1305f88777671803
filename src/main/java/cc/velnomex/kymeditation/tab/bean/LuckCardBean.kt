/*
 * Holds whether a luck card is held and its expiry time, and turns them into a JSON string through
 * toString.
 */
package cc.velnomex.kymeditation.tab.bean

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

data class LuckCardBean(
    val expiryTime: Long,
    val isHaving: Boolean,
)
{
    override fun toString(): String {
        val resultJson = JSONObject()
        // requestTime is the formatting moment, so equal objects can stringify differently.
        val formatter = SimpleDateFormat("yyyy.MM.dd")
        val currentTime = Date()
        val formattedTime = formatter.format(currentTime)
        resultJson.put("isHaving", isHaving)
        resultJson.put("expiryTime", expiryTime)
        resultJson.put("requestTime", formattedTime)
        return resultJson.toString()
    }
}
