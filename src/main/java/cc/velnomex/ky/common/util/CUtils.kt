/*
 * Returns the current time in milliseconds, shifted by an offset stored in shared preferences.
 */
package cc.velnomex.ky.common.util

import com.garrilor.mvp.kotlin.utils.SPUtils

object CUtils {
    @JvmStatic
    fun getTimeStamp():Long{
        val time =  SPUtils.getLong("TimeDiff")
        return if (Math.abs(time)>0)
            System.currentTimeMillis()+ time else System.currentTimeMillis()
    }
}
