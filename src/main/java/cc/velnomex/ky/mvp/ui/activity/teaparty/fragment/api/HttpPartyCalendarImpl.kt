/*
 * Builds the party-calendar request, sending a single "time" date parameter that defaults to the
 * current day.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import java.text.SimpleDateFormat
import java.util.Date

class HttpPartyCalendarImpl(var time: String? = null) : HttpTeapartyApi {
    override fun apiName(): String = "party/calendar"

    override fun obtainHttpParam(): Map<String, Any?>? {
        val map = mutableMapOf<String, Any?>()
        // Without an explicit time, today's date is used and kept
        if (time == null) {
            // The pattern gives a zero-padded four-digit year, month and day in the device's
            // default time zone; the stored value is reused by every later call on this instance.
            time = SimpleDateFormat("yyyy-MM-dd").format(Date())
        }
        map["time"] = time!!
        return map
    }
}
