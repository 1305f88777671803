/*
 * Hosts a FlutterBoost page and turns its reservation requests into device calendar events.
 * onCreate puts a callback into the shared TeaPartyUtil slot. When Flutter invokes it, the
 * callback stores the title and start time and checks calendar permissions. With both permissions
 * granted, CanlenderHelper inserts a two-hour event; otherwise a dialog leads to the app settings
 * screen. Results go back to Flutter as a "teaPartyReservation" notification. Local Flutter
 * configs from the launch intent are applied on resume and again when the Flutter UI is displayed.
 */
package cc.velnomex.ky.flutter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import cc.velnomex.ky.R;
import cc.velnomex.ky.base.LocalFlutterConfigImplementer;
import cc.velnomex.ky.common.utils.canlender.CalendarEvent;
import cc.velnomex.ky.common.utils.canlender.CanlenderHelper;
import cc.velnomex.ky.mvp.ui.activity.teaparty.pay.TeaPartyUtil;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class KYFlutterActivity extends FlutterBoostActivity implements LocalFlutterConfigImplementer.IGetData {
    private String mTitle = "";
    /**
     * Event start in seconds as received from Flutter; it stays 0 until the callback first runs.
     */
    private long mStartTime = 0;
    private Date mStartDate, mEndDate;
    /**
     * Start in milliseconds, kept as a field because the insert-success listener reads it later to
     * open the calendar at that moment.
     */
    private long timeStamp;
    /**
     * Held so onResume can put the same callback back and onDestroy can tell whether the shared
     * slot still holds this instance's callback.
     */
    private Function1<HashMap<String, Object>, Unit> mReservation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback keeps the title and start time on this activity, then checks calendar
        // permission. beginTime is in seconds and must arrive as an Integer, because a Long fails
        // the cast. The page shown takes the callback back on resume and clears it at destroy.
        TeaPartyUtil.INSTANCE.setTeaPartyReservationFunction(mReservation = new Function1<HashMap<String, Object>, Unit>() {
            @Override
            public Unit invoke(HashMap<String, Object> params) {
                mStartTime = (int) params.get("beginTime");
                // A missing "title" entry makes toString() throw a NullPointerException before any
                // calendar work starts.
                mTitle = params.get("title").toString();
                openCalendar();
                return Unit.INSTANCE;
            }
        });
    }

    public void openCalendar() {
        checkCalendarPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        TeaPartyUtil.INSTANCE.setTeaPartyReservationFunction(mReservation);
        // This activity is passed as the IGetData argument, so applyConfigs can reach it through
        // getDataActivity.
        LocalFlutterConfigImplementer.INSTANCE.applyConfigs(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comparison is by identity, so a callback that a newer instance has already put in
        // the slot is left in place.
        if (TeaPartyUtil.INSTANCE.getTeaPartyReservationFunction() == mReservation) {
            TeaPartyUtil.INSTANCE.setTeaPartyReservationFunction(null);
        }
    }

    @Override
    public void onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed();
        LocalFlutterConfigImplementer.INSTANCE.applyConfigs(getIntent(), this);
    }


    /**
     * 检查日历权限
     */
    private void checkCalendarPermission() {
        // READ_CALENDAR and WRITE_CALENDAR must both be granted; if either is missing, no event is
        // built and the dialog is shown instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED) {
            // Example: beginTime 3600 gives timeStamp 3,600,000 ms, and the end adds 7,200,000 ms
            // (two hours) to reach 10,800,000 ms.
            timeStamp = mStartTime * 1000L;
            mStartDate = new Date(timeStamp);
            mEndDate = new Date(timeStamp + 1000 * 60 * 60 * 2L);
            Calendar startTime = Calendar.getInstance();
            startTime.clear();
            startTime.set(mStartDate.getYear(), mStartDate.getMonth() - 1, mStartDate.getDate(),
                    mStartDate.getHours(), mStartDate.getMinutes());
            Calendar endTime = Calendar.getInstance();
            endTime.clear();
            endTime.set(mEndDate.getYear(), mEndDate.getMonth() - 1, mEndDate.getDate(),
                    mEndDate.getHours(), mEndDate.getMinutes());
            // The listener is registered on the shared helper before setCanlenderTips runs, so the
            // insert result reaches this activity.
            CanlenderHelper.getInstance().setListener(new CanlenderHelper.OnEventInsertListener() {
                @Override
                public void onInsertSuccess() {
                    // Tells Flutter that the reservation went through, then opens the calendar app
                    // at the event start through the calendar's time/<millis> view URI.
                    FlutterNotification.INSTANCE.postToFlutter("teaPartyReservation", true);
                    Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                    builder.appendPath("time");
                    ContentUris.appendId(builder, timeStamp);
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(builder.build());
                    startActivityForResult(intent, 1000);
                }

                @Override
                public void onInsertFail() {

                }
            });
            // The event runs from mStartDate to mEndDate in epoch milliseconds, and its
            // description asks the user to check in ten minutes before the start.
            CalendarEvent calendarEvent = new CalendarEvent(
                    mTitle,
                    "需要在茶话会开始前10分钟进入房间内签到哦~！",
                    null,
                    mStartDate.getTime(),
                    mEndDate.getTime(),
                    5, null);
            CanlenderHelper.getInstance().setCanlenderTips(this, calendarEvent);
        } else {
            showPermissionDialog();
        }
    }

    /**
     * 申请日历权限
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        // Not cancelable, so the back key and taps outside do nothing; only the two buttons close
        // the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_permission_request);
        dialog.findViewById(R.id.cacel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts the same "teaPartyReservation" true value as a successful insert,
                // then closes without adding an event.
                FlutterNotification.INSTANCE.postToFlutter("teaPartyReservation", true);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens this package's app details screen, where the permissions can be granted;
                // nothing is retried here, so the next reservation request runs the check again.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Wrap-content size and a dim amount of 0 leave the page behind the dialog fully visible.
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Implements IGetData and returns this activity to the code that receives it, such as
     * applyConfigs.
     */
    @Override
    public Activity getDataActivity() {
        return this;
    }
}
