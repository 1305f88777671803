/*
 * Bottom-sheet picker with three wheels: a day within one year, an hour and a minute. setDate may
 * preset the selection before showing. bindView builds the wheel lists, treating any zero field as
 * unset and filling it from the current time, and selects the matching items. The change listeners
 * keep the three selected strings current; the finish button parses them back into month and day,
 * joins them with the year into a time string and its millisecond value, passes every part to
 * CallBack, and dismisses.
 */
package cc.velnomex.kymeditation.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.picker.OnWheelChangedListener;
import cc.velnomex.kymeditation.fennotra.widgets.picker.WheelView;
import cc.velnomex.kymeditation.fennotra.widgets.picker.adapters.AbstractWheelTextAdapter;

import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeDialog extends BaseBottomDialog {

    private String mDateStr;

    private String mHourStr;

    private String mMinuteStr;

    private FragmentManager mFragmentManager;

    /**
     * Optional; without a callback the finish button only dismisses.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;

    private ViewHolder holder;

    /**
     * Preset selection from setDate; zero counts as unset, so an explicit hour 0 or minute 0 is
     * also replaced by the current hour or minute.
     */
    private int nowYear, nowMonth, nowDay, nowHour, nowMinite;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_time;
    }

    @Override
    public void bindView(View v) {
        timeUtil = new TimeUtil();
        holder = new ViewHolder(v);

        initData();

    }

    /**
     * Must be called before the view is bound, because initDate, initHour and initMinute read
     * these fields there; month is counted from 1 to 12.
     */
    public void setDate(int year, int month, int day, int hour, int minite) {
        this.nowYear = year;
        this.nowMonth = month;
        this.nowDay = day;
        this.nowHour = hour;
        this.nowMinite = minite;
    }

    @Override
    protected void initListener() {
        holder.tvFinish.setOnClickListener(v -> {
            // mDateStr has the form month月day日, a space, then a weekday label, so split[1] is that
            // label, and month and day are cut out around 月 and 日.
            String[] split = mDateStr.split(" ");
            String month = mDateStr.substring(0, mDateStr.indexOf("月"));
            String day = mDateStr.substring(mDateStr.indexOf("月") + 1, mDateStr.indexOf("日"));
            /*时间*/
            String time = String.format("%s-%s-%s %s:%s", nowYear, month, day, mHourStr, mMinuteStr);
            long l = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm", time);

            if (callBack != null) {
                callBack.finish(l, time, month, day, mHourStr, mMinuteStr, split[1]);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.vDay.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The listeners only refresh the stored strings; the highlighting from
                // setTextViewStyle is applied once during setup.
                mDateStr = "" + arry_date.get(wheel.getCurrentItem());

            }
        });

        holder.vHour.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mHourStr = "" + arry_hour.get(wheel.getCurrentItem());

            }
        });

        holder.vMinute.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mMinuteStr = "" + arry_minute.get(wheel.getCurrentItem());

            }
        });

        holder.ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private CalendarTextAdapter mDateAdapter;
    private CalendarTextAdapter mHourAdapter;
    private CalendarTextAdapter mMinuteAdapter;

    private TimeUtil timeUtil;

    /**
     * Wheel contents; each init method clears and refills its list, so binding again does not
     * append duplicates.
     */
    private final ArrayList<String> arry_date = new ArrayList<>();

    private final ArrayList<String> arry_hour = new ArrayList<>();

    private final ArrayList<String> arry_minute = new ArrayList<>();

    /**
     * Indexes of the preset items; when no entry matches, an index keeps its earlier value, which
     * starts at 0.
     */
    private int nowDateId = 0, nowHourId = 0, nowMinuteId = 0;

    /**
     * Text sizes for the selected item and for all other items, used by both the adapters and
     * setTextViewStyle.
     */
    private final int MAX_TEXT_SIZE = 17;
    private final int MIN_TEXT_SIZE = 15;

    private void initData() {
        // 日期
        initDate();
        // 小时
        initHour();
        // 分钟
        initMinute();

    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        // The wheel covers only this single year; a zero year becomes the current one.
        if (nowYear == 0) {
            nowYear = calendar.get(Calendar.YEAR);
        }
        arry_date.clear();
        setDate(nowYear);

        // nowDateId must already be set by setDate, because the adapter and the wheel start from
        // it.
        mDateAdapter = new CalendarTextAdapter(mContext, arry_date, nowDateId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        holder.vDay.setVisibleItems(3);
        holder.vDay.setViewAdapter(mDateAdapter);
        holder.vDay.setCurrentItem(nowDateId);
        mDateStr = arry_date.get(nowDateId);
        setTextViewStyle(mDateStr, mDateAdapter);
    }

    private void initHour() {
        Calendar newCalendar = Calendar.getInstance();
        if (nowHour == 0) {
            nowHour = newCalendar.get(Calendar.HOUR_OF_DAY);
        }
        arry_hour.clear();
        // Hours 0 to 23, padded to two digits, so 7 becomes "07"; the entry equal to nowHour
        // becomes the selected index.
        for (int i = 0; i <= 23; i++) {
            String s = i + "";
            if (i < 10) {
                s = "0" + s;
            }
            arry_hour.add(s);
            if (nowHour == i) {
                nowHourId = arry_hour.size() - 1;
            }

        }
        mHourAdapter = new CalendarTextAdapter(mContext, arry_hour, nowHourId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        holder.vHour.setVisibleItems(3);
        holder.vHour.setViewAdapter(mHourAdapter);
        holder.vHour.setCurrentItem(nowHourId);
        mHourStr = "" + arry_hour.get(nowHourId);
        setTextViewStyle(mHourStr, mHourAdapter);

    }

    private void initMinute() {
        Calendar newCalendar = Calendar.getInstance();

        if (nowMinite == 0) {
            nowMinite = newCalendar.get(Calendar.MINUTE);
        }

        arry_minute.clear();
        // Minutes 0 to 59, padded the same way; the entry equal to nowMinite becomes the selected
        // index.
        for (int i = 0; i <= 59; i++) {
            String s = i + "";
            if (i < 10) {
                s = "0" + s;
            }

            arry_minute.add(s);
            if (nowMinite == i) {
                nowMinuteId = arry_minute.size() - 1;
            }
        }
        mMinuteAdapter = new CalendarTextAdapter(mContext, arry_minute, nowMinuteId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        holder.vMinute.setVisibleItems(3);
        holder.vMinute.setViewAdapter(mMinuteAdapter);
        holder.vMinute.setCurrentItem(nowMinuteId);
        mMinuteStr = "" + arry_minute.get(nowMinuteId);
        setTextViewStyle(mMinuteStr, mMinuteAdapter);
    }

    /**
     * Appends one entry per day of the given year, month by month, 365 or 366 in all, each
     * followed by the weekday TimeUtil.getWeek returns for the year-month-day text.
     */
    private void setDate(int year) {
        boolean run = isRunNian(year);
        int dday = 31;
        Calendar calendar = Calendar.getInstance();
        if (nowMonth == 0) {
            nowMonth = calendar.get(Calendar.MONTH) + 1;
        }
        if (nowDay == 0) {
            nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        for (int i = 1; i <= 12; i++) {
            switch (i) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    dday = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    dday = 30;
                    break;
                case 2:
                    // February gets 29 days only in a leap year.
                    dday = (run ? 29 : 28);

                    break;
            }

            for (int day = 1; day <= dday; day++) {
                arry_date.add(i + "月" + day + "日 " + TimeUtil.getWeek(String.format("%s-%s-%s", year, i, day)));
                // If the preset day does not exist in that month, such as day 31 of month 4, no
                // entry matches and nowDateId keeps its earlier value.
                if (i == nowMonth && day == nowDay) {
                    nowDateId = arry_date.size() - 1;
                }
            }

        }
    }

    private boolean isRunNian(int year) {
        // Leap when divisible by 4 but not by 100, or when divisible by 400: 1900 is not a leap
        // year, 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * Gives each of the adapter's views whose text equals currentText the large dark style, and
     * all others the small grey style.
     */
    public void setTextViewStyle(String currentText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView timeTextView = (TextView) arrayList.get(i);
            if (currentText.equals(timeTextView.getText().toString())) {
                timeTextView.setTextSize(MAX_TEXT_SIZE);
                timeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c1A1A1A));
            } else {
                timeTextView.setTextSize(MIN_TEXT_SIZE);
                timeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c9D9D9D));
            }
        }
    }

    /**
     * Takes the fragment manager from the activity and shows this same instance.
     */
    public void showDialog(AppCompatActivity act) {
        this.mFragmentManager = act.getSupportFragmentManager();
        this.getCancelOutside();
        show(this.mFragmentManager);
    }

    @Override
    public void doBusiness() {

    }

    class ViewHolder {
        @BindView(R.id.ivClose)
        AppCompatImageView ivClose;
        @BindView(R.id.tvFinish)
        TextView tvFinish;

        @BindView(R.id.vDay)
        WheelView vDay;

        @BindView(R.id.vHour)
        WheelView vHour;

        @BindView(R.id.vMinute)
        WheelView vMinute;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Wheel adapter over one of the shared lists; items use the item_birth_year layout with its
     * tempValue text view, and the start index and both text sizes go to the base adapter.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Reads the list size on every call, so the count follows the clear-and-refill done in
            // the init methods.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }

    /**
     * Receives the parsed millisecond value, the full time text, and the month, day, hour, minute
     * and weekday parts as strings.
     */
    public interface CallBack {
        void finish(long time, String content, String month, String day, String hour, String minit, String week);
    }


}
