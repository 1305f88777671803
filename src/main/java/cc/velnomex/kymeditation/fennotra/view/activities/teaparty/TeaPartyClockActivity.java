/*
 * Shows a tea party's title, image and start time, and lets the user add the party to the device
 * calendar. initView reads the title, image and start time from the bundle it receives, derives a
 * start date and an end date two hours later, and formats the start for display. openCalendar
 * checks both calendar permissions. Without them it shows a dialog that leads to the app settings
 * page; with them it asks CanlenderHelper to insert an event and, on success, opens the calendar
 * app at the start time using request code 1000. When that screen returns, onActivityResult shows
 * a confirmation dialog if CalendarUtil reports a matching event, and that dialog's button closes
 * this activity.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.helper.CanlenderHelper;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.ky.common.utils.canlender.CalendarEvent;
import cc.velnomex.ky.common.utils.canlender.CalendarUtil;
import cc.velnomex.kymeditation.fennotra.view.activities.base.SimpleAct;
import cc.velnomex.kymeditation.fennotra.widgets.common.CommonToolBar;
import cc.velnomex.kymeditation.fennotra.widgets.common.OnParentViewClickListener;

import com.dalnotra.kotlin.utils.BlurryBgDrawableUtil;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TeaPartyClockActivity extends SimpleAct {

    @BindView(R.id.common_toolbar)
    public CommonToolBar mCommonToolBar;
    @BindView(R.id.parent)
    public LinearLayout parentView;
    @BindView(R.id.theme_image)
    public ImageView themeImg;
    @BindView(R.id.tv_theme_title)
    public TextView themeTxt;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * Stays empty, and mStartTime stays 0, when initView gets a null bundle.
     */
    private String mTitle = "";
    private String mTheme_image;
    private long mStartTime;
    private long mEndTime;
    /**
     * Formatted start time, shown both on this screen and in the success dialog.
     */
    private String formatTime;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Start time in milliseconds; it is also the id appended to the calendar URI so the calendar
     * app opens at that instant.
     */
    private long timeStamp;

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("str");
            mTheme_image = savedInstanceState.getString("image");
            mStartTime = savedInstanceState.getLong("time_start");
            mEndTime = savedInstanceState.getLong("time_end");
        }
        // The bundle value is in seconds; for example 1,700,000,000 becomes 1,700,000,000,000 ms,
        // and since mStartTime is a long the product is computed in long arithmetic.
        timeStamp = mStartTime * 1000;

        mStartDate = new Date(timeStamp);

        // The end is fixed at two hours after the start: 2·60·60·1000 = 7,200,000 ms, which fits
        // in an int before it is added to the long timestamp.
        mEndDate = new Date(timeStamp + 2 * 60 * 60 * 1000);
        // Uses the device's default locale and time zone, so the weekday name and the hour depend
        // on device settings; the output is the weekday, a middle dot, then the date and 24-hour
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("E · yyyy-MM-dd HH:mm");
        formatTime = sdf.format(mStartDate);
        tvTime.setText(formatTime);
        themeTxt.setText(mTitle);
        ImageLoader.load(this, mTheme_image, themeImg);
        StatusBarUtil.darkMode(this);
        mCommonToolBar.addLeftIcon(R.mipmap.ic_back_black);
        mCommonToolBar.addCenterText("参与时间");
        mCommonToolBar.setCenterTextColor("#1a1a1a");
        // Only the left back icon does anything; it closes the screen.
        mCommonToolBar.setOnParentViewClickListener(new OnParentViewClickListener() {
            @Override
            public void onLeftParentClick(View view) {
                finish();
            }

            @Override
            public void onCenterParentClick(View view) {

            }

            @Override
            public void onRightParentClick(View view) {

            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_tea_party_clock;
    }

    @Override
    protected void loadData() {


    }

    /**
     * Ignores the view it is given and runs the permission check.
     */
    public void openCalendar(View view) {
        checkCalendarPermission();
    }

    private void checkCalendarPermission() {
        // Both the read and the write calendar permissions must be granted; if either is missing,
        // the settings dialog is shown and nothing is inserted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

            Calendar startCalendar = Calendar.getInstance();
            // 清除当前日历里面的数据
            startCalendar.clear();
            startCalendar.set(mStartDate.getYear(), mStartDate.getMonth() - 1, mStartDate.getDate(), mStartDate.getHours(), mStartDate.getMinutes());
            Calendar endCalendar = Calendar.getInstance();
            // 清除当前日历里面的数据
            endCalendar.clear();
            endCalendar.set(mEndDate.getYear(), mEndDate.getMonth() - 1, mEndDate.getDate(), mEndDate.getHours(), mEndDate.getMinutes());
            // The listener is registered on the shared helper before the insert is requested, so
            // the outcome of setCanlenderTips reaches this screen.
            CanlenderHelper.getInstance().setListener(new CanlenderHelper.OnEventInsertListener() {
                @Override
                public void onInsertSuccess() {
                    // Builds the calendar provider URI with "time" and the start milliseconds
                    // appended, which asks the calendar app to open its view at that instant.
                    Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                    builder.appendPath("time");
                    ContentUris.appendId(builder, timeStamp);
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(builder.build());
                    // Request code 1000 is the value onActivityResult checks for.
                    startActivityForResult(intent, 1000);
                }

                @Override
                public void onInsertFail() {

                }
            });

            // The event spans mStartDate to mEndDate in milliseconds and carries mTitle, the same
            // three values the later hasEvent check is given.
            CalendarEvent calendarEvent = new CalendarEvent(mTitle, "需要在茶话会开始前10分钟进入房间内签到哦~！", null, mStartDate.getTime(), mEndDate.getTime(), 5, null);
            CanlenderHelper.getInstance().setCanlenderTips(this, calendarEvent);
        } else {
            showPermissionDialog();
        }
    }

    /**
     * The dialog is not cancelable, so the back key cannot close it; the user must pick cancel or
     * go to settings.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_permission_request);
        dialog.findViewById(R.id.cacel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击去设置
                Intent localIntent = new Intent();
                // Opens the system app details screen for this package, where the calendar
                // permissions can be granted.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Nothing is dimmed behind the dialog; the blurred background is drawn from parentView
        // instead.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
        //背景虚化
        BlurryBgDrawableUtil.setPartViewBlurryBg(this, dialog.findViewById(R.id.rootview), parentView, Color.parseColor("#B3F6F6F6"));
        dialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the calendar screen started with code 1000 counts, and if hasEvent
        // returns false no dialog is shown.
        if (requestCode == 1000 && CalendarUtil.hasEvent(this, mStartDate.getTime(), mEndDate.getTime(), mTitle)) {
            showSucessDialog();
        }
    }

    /**
     * Repeats the title and formatted time from this screen; its only button dismisses the dialog
     * and then finishes the activity.
     */
    private void showSucessDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_clock_teaparty);
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView tv = dialog.findViewById(R.id.tv_theme_title);
        TextView timeTxt = dialog.findViewById(R.id.tv_time);
        tv.setText(mTitle);
        timeTxt.setText(formatTime);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
        //背景虚化
        BlurryBgDrawableUtil.setPartViewBlurryBg(this, dialog.findViewById(R.id.rootview), parentView, Color.parseColor("#B3F6F6F6"));
        dialog.show();
    }

    /**
     * Closes the screen; the view argument is not used.
     */
    public void onClickOk(View view) {
        finish();
    }
}
