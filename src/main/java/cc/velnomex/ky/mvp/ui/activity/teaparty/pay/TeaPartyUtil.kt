/*
 * Keeps tea-party state and helpers in a singleton. orderPay creates an order and either reports
 * it paid or opens the payment screen, and settingClock writes a calendar reminder. A reservation
 * callback can also be stored here and read back by other code. orderPay must run before
 * TeaPartyOrderActivity opens, because it stores the order in mOrderBean for that activity to
 * read. Coroutines run on a lazily created MainScope that nothing here cancels, so launched work
 * outlives the caller that started it.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.pay

import android.Manifest.permission
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.WindowManager.LayoutParams
import androidx.core.app.ActivityCompat
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.canlender.CalendarEvent
import cc.velnomex.ky.common.utils.canlender.CanlenderHelper
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.mvp.model.pay.OrderApi
import cc.velnomex.ky.mvp.model.pay.UserApi
import cc.velnomex.ky.mvp.model.space.data.toData
import com.dalnotra.kotlin.entity.bean.OrderBean
import com.dalnotra.kotlin.utils.JumpUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

object TeaPartyUtil {
    /**
     * Holds the last reminder start in milliseconds. It is written and read only inside
     * settingClock.
     */
    private var timeStamp: Long = 0
    /**
     * The getter and setter below only expose this callback; nothing in this object invokes it.
     */
    private var teaPartyReservationFunction: ((HashMap<String, Any>) -> Unit)? = null

    fun getTeaPartyReservationFunction(): ((HashMap<String, Any>) -> Unit)? {
        return teaPartyReservationFunction
    }

    fun setTeaPartyReservationFunction(function: ((HashMap<String, Any>) -> Unit)?) {
        teaPartyReservationFunction = function
    }

    lateinit var mOrderBean: OrderBean
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failing launch does not
     * cancel the others.
     */
    private val scope by lazy { MainScope() }
    private lateinit var mStartDate: Date
    private lateinit var mEndDate: Date

    fun orderPay(context: Context, id: String, type: String) {
        scope.launch {
            // The two requests run one after the other. If either fails, nothing is posted, no
            // screen opens and no error is shown.
            val data = OrderApi.CreateOrder(id, type).doRequest(true)
            val data1 = UserApi.UserDot().doRequest(false)
            if (data.isSuccess() && data1.isSuccess()) {
                val orderBean = data.result.toData(OrderBean::class.java)
                // Orders without a dot price are reported as paid; others open the payment dialog
                if (orderBean.dot <= 0) {
                    val map = hashMapOf<String, Any>()
                    map["orderID"] = orderBean.id
                    map["status"] = 1
                    FlutterNotification.postToFlutter("orderPay", map)
                } else {
                    // This must be assigned before the jump, because TeaPartyOrderActivity reads
                    // it in initData.
                    mOrderBean = orderBean
                    // The activity is started by its class-name string, with no extras.
                    JumpUtil.jumpNoAnimation(
                        context,
                        "cc.velnomex.ky.mvp.ui.activity.teaparty.pay.TeaPartyOrderActivity",
                        null
                    )
                }
            }
        }
    }


    /**
     * The callback runs only after a successful insert, and onInsertFail does nothing. Without
     * both calendar permissions, the permission dialog is shown and the callback is never called.
     */
    fun settingClock(title: String, context: Activity, startTime: Long, callback : () -> Unit) {
        if (ActivityCompat.checkSelfPermission(
                context,
                permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                context,
                permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // startTime is the party's begin_time in seconds; the calendar takes milliseconds. The
            // end time is start + 2 × 3600 × 1000 = 7,200,000 ms. That product is computed as an
            // Int, which fits, and is then widened to Long.
            timeStamp = startTime * 1000
            mStartDate = Date(timeStamp)
            // the calendar event lasts two hours
            mEndDate = Date(timeStamp + 2 * 3600 * 1000)

            val start = Calendar.getInstance().apply {
                clear()
                set(
                    mStartDate.year,
                    mStartDate.month - 1,
                    mStartDate.date,
                    mStartDate.hours,
                    mStartDate.minutes
                )
            }

            val end = Calendar.getInstance().apply {
                clear()
                set(
                    mEndDate.year,
                    mEndDate.month - 1,
                    mEndDate.date,
                    mEndDate.hours,
                    mEndDate.minutes
                )
            }
            val tips = "需要在茶话会开始前10分钟进入房间内签到哦~！"
            // The listener is set before setCanlenderTips is called, so that the outcome of this
            // insert reaches it.
            CanlenderHelper.getInstance()
                .setListener(object : CanlenderHelper.OnEventInsertListener {
                    override fun onInsertSuccess() {
                        callback.invoke()
                    }

                    override fun onInsertFail() {
                    }
                })
            CanlenderHelper.getInstance().setCanlenderTips(
                context,
                CalendarEvent(title, tips, null, mStartDate.time, mEndDate.time, 5, null)
            )
        } else {
            showPermissionDialog(context)
        }
    }

    private fun showPermissionDialog(context: Activity) {
        val dialog = Dialog(context)
        // The dialog cannot be cancelled, so the back key and outside touches leave it open; only
        // the two buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_permission_request)
        dialog.findViewById<View>(R.id.cacel)
            .setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            })
        dialog.findViewById<View>(R.id.sure).setOnClickListener(View.OnClickListener {
            val intent = Intent()
            // Opens the system app-details page for this package, where the user can grant the
            // calendar permissions. settingClock is not run again afterwards.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri: Uri = Uri.fromParts("package", context.getPackageName(), null)
            intent.setData(uri)
            context.startActivity(intent)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        })
        val win = dialog.window
        val lp: LayoutParams = win!!.attributes
        lp.width = LayoutParams.WRAP_CONTENT
        lp.height = LayoutParams.WRAP_CONTENT
        // A dim amount of 0 leaves the screen behind the dialog undimmed, and wrap_content sizes
        // the window to its layout.
        lp.dimAmount = 0f
        win.attributes = lp
        dialog.show()
    }
}
