/*
 * Hosts a Flutter page and lets it book a tea-party reminder in the device calendar. On create and
 * on resume, the activity registers a callback with TeaPartyUtil. When that callback gets
 * beginTime (in seconds) and a title, it stores them and runs the calendar-permission check. If
 * both calendar permissions are granted, it builds a two-hour CalendarEvent and inserts it through
 * CanlenderHelper; on success it tells Flutter and opens the calendar app at the start time.
 * Otherwise it shows a dialog that leads to the app's settings page. Config from the launching
 * intent is applied on resume and again once the Flutter UI is displayed.
 */
package cc.velnomex.ky.flutter

import android.Manifest
import android.app.Dialog
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import cc.velnomex.ky.R
import cc.velnomex.ky.base.LocalFlutterConfigImplementer
import cc.velnomex.ky.common.utils.canlender.CalendarEvent
import cc.velnomex.ky.common.utils.canlender.CanlenderHelper
import cc.velnomex.ky.mvp.ui.activity.teaparty.pay.TeaPartyUtil
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class MFlutterAct : FlutterBoostActivity(), SensorEventListener,
    LocalFlutterConfigImplementer.IGetData {
    /**
     * Start time in milliseconds, kept as a field so the insert-success listener can open the
     * calendar at that moment.
     */
    private var timeStamp: Long = 0
    private var mStartTime: Long = 0 //开始时间，单位秒
    private var mEndDate: Date? = null
    private var mStartDate: Date? = null
    private var mTitle: String = ""
    /**
     * This activity's own callback instance: the same object is registered with TeaPartyUtil and
     * later compared by identity in onDestroy.
     */
    private var reservation: ((HashMap<String, Any>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this)
        // Dark status-bar mode is applied a second time, 200 ms after the first call above.
        lifecycleScope.launch {
            delay(200)
            StatusBarUtil.darkMode(this@MFlutterAct)
        }

        //设置添加茶会提醒功能
        // The page shown takes the callback back on resume and clears it at destroy.
        reservation = { param ->
            mStartTime = (param["beginTime"] as Int).toLong()
            mTitle = param["title"].toString()
            openCalendar()
        }
        TeaPartyUtil.setTeaPartyReservationFunction(reservation)
    }

    /**
     * 添加日历并建立订阅
     */
    open fun openCalendar() {
        // By default this goes straight to the permission check, which either inserts the event or
        // shows the permission dialog.
        checkCalendarPermission()
    }

    override fun onResume() {
        super.onResume()
        TeaPartyUtil.setTeaPartyReservationFunction(reservation)
        val intent = intent
        // Applies config carried by the launching intent; the same call runs again in
        // onFlutterUiDisplayed.
        LocalFlutterConfigImplementer.applyConfigs(intent, this)
    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()

        StatusBarUtil.darkMode(this)

        LocalFlutterConfigImplementer.applyConfigs(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check: the shared callback is cleared only if no other activity has replaced it
        // since, so a newer page's registration survives.
        if (TeaPartyUtil.getTeaPartyReservationFunction() === reservation) {
            TeaPartyUtil.setTeaPartyReservationFunction(null)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    open fun checkCalendarPermission() {
        // Both READ_CALENDAR and WRITE_CALENDAR must already be granted. This method never
        // requests them; it only shows the settings dialog.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Seconds to milliseconds: a beginTime of 1,000 s gives 1,000,000 ms. The end date
            // below adds 7,200,000 ms, which is 2 hours.
            timeStamp = mStartTime * 1000
            mStartDate = Date(timeStamp)
            mEndDate = Date(timeStamp + 2 * 60 * 60 * 1000) // 结束时间为活动持续2小时

            // 活动开始时间的日历对象
            val startCalendar: Calendar = Calendar.getInstance()
            startCalendar.clear()
            startCalendar.set(
                (mStartDate as Date).year, (mStartDate as Date).month-1, (mStartDate as Date).date,
                (mStartDate as Date).hours, (mStartDate as Date).minutes
            )
            val endCalendar: Calendar = Calendar.getInstance()
            endCalendar.clear()
            endCalendar.set(
                (mEndDate as Date).year, (mEndDate as Date).month -1, (mEndDate as Date).date,
                (mEndDate as Date).hours,  (mEndDate as Date).minutes
            )

            // On success, Flutter gets teaPartyReservation=true and the calendar app opens at the
            // start time. A failed insert does nothing.
            var listener: CanlenderHelper.OnEventInsertListener = object : CanlenderHelper.OnEventInsertListener {
                override fun onInsertSuccess() {
                    FlutterNotification.postToFlutter(
                        "teaPartyReservation",
                        true
                    )

                    //跳转指定日期
                    val builder = CalendarContract.CONTENT_URI.buildUpon()
                    // Produces the calendar content URI with a time/<start millis> path, which a
                    // calendar app opens at that moment.
                    builder.appendPath("time")
                    ContentUris.appendId(builder, timeStamp)
                    val intent = Intent(Intent.ACTION_VIEW)
                            .setData(builder.build())
                    // Started with request code 1000.
                    startActivityForResult(intent, 1000)
                }

                override fun onInsertFail() {
                }
            }

            // Start and end are passed as epoch milliseconds taken from the Date fields.
            val event = CalendarEvent(
                mTitle,
                "需要在茶话会开始前10分钟进入房间内签到哦~！",
                null,
                mStartDate!!.time,
                mEndDate!!.time,
                5,
                null
            )

            //将日历添加到应用中的日历
            CanlenderHelper.getInstance().setListener(listener)
            // The listener is set on the shared helper before the insert, so it is in place when
            // this insert reports its outcome.
            CanlenderHelper.getInstance().setCanlenderTips(this, event)
        } else {
            //用户授权
            showPermissionDialog()
        }
    }

    open fun showPermissionDialog() {
        val dialog = Dialog(this)
        // Not cancelable: the user must tap one of the two buttons to close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_permission_request)
        // The cancel button also reports teaPartyReservation=true to Flutter before closing.
        dialog.findViewById<View>(R.id.cacel).setOnClickListener { v: View? ->
            FlutterNotification.postToFlutter(
                "teaPartyReservation",
                true
            )
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        dialog.findViewById<View>(R.id.sure).setOnClickListener { v: View? ->
            val intent = Intent()
            // Opens this app's system details page, where calendar permissions can be granted by
            // hand.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        val window = dialog.window
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT //设置属性
        // No dimming behind the dialog.
        params.dimAmount = 0f
        window.attributes = params
        dialog.show()
    }

    override val dataActivity: MFlutterAct get() {
        // Supplies this activity to LocalFlutterConfigImplementer when it applies configs.
        return this
    }


}
