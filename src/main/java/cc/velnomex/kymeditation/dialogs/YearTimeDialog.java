/*
 * Shows a bottom dialog with two wheels for choosing a year (the current year or one of the three
 * before it) and a month from 1 to 12, then reports the choice. setDate preselects values,
 * bindView builds the ViewHolder and fills both wheels, and initListener wires the buttons and
 * wheels to that holder, so it relies on bindView having run first. Wheel changes update mYear and
 * mMonth. Finish converts them to a time value through TimeUtil, passes everything to the CallBack
 * and dismisses.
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
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.widgets.picker.OnWheelChangedListener;
import cc.velnomex.kymeditation.fennotra.widgets.picker.WheelView;
import cc.velnomex.kymeditation.fennotra.widgets.picker.adapters.AbstractWheelTextAdapter;

import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class YearTimeDialog extends BaseBottomDialog {

    private ViewHolder holder;
    private CallBack callBack;
    /**
     * The current selection as actual year and month values, not wheel positions: setDate presets
     * them, setYear and setMonth snap them to a listed value, the wheel listeners update them and
     * Finish reads them.
     */
    private int mYear, mMonth;
    private FragmentManager mFragmentManager;

    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;

    private int nowYear;

    private final ArrayList<Integer> arry_year = new ArrayList<>();
    private final ArrayList<Integer> arry_month = new ArrayList<>();

    private int nowYearId = 0, nowMonthId = 0;

    private final int MAX_TEXT_SIZE = 17;
    private final int MIN_TEXT_SIZE = 15;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_year_time;
    }

    @Override
    public void bindView(View v) {
        holder = new ViewHolder(v);
        ImageLoader.load(mContext, R.drawable.svg_down_1a1a1a, holder.ivClose);
        initData();
    }

    /**
     * This must run before bindView to affect the initial wheel positions. A year outside the four
     * listed years falls back to the current year, and a month outside 1 to 12 falls back to month
     * 1.
     */
    public void setDate(int year, int month){
        this.mYear = year;
        this.mMonth = month;
    }

    @Override
    protected void initListener() {
        holder.tvFinish.setOnClickListener(v -> {
            // The month is formatted without zero padding (month 3 gives "-3"). The callback
            // receives both the parsed time and the raw year and month.
            Long time = TimeUtil.getTimeLong("yyyy-MM", String.format("%s-%s", mYear, mMonth));
            if (callBack != null) {
                callBack.finish(time, mYear, mMonth);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.vYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The wheel position is mapped back through arry_year, so mYear holds the year
                // itself.
                mYear = arry_year.get(wheel.getCurrentItem());
            }
        });
        holder.vMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mMonth = arry_month.get(wheel.getCurrentItem());
            }
        });

        // Closing dismisses without calling the callback, so the selection is dropped.
        holder.ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void doBusiness() {
    }



    private void initData() {
        setYear();
        setMonth();
    }

    /**
     * 设置年份
     */
    private void setYear() {
        arry_year.clear();
        // 当前年
        nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // The list runs newest first, so index 0 is the current year. With current year N, the
        // list is N, N-1, N-2, N-3, and a preset of N-2 gives nowYearId 2.
        arry_year.add(nowYear);
        arry_year.add(nowYear -1);
        arry_year.add(nowYear -2);
        arry_year.add(nowYear -3);
        // 当前年的位置
        nowYearId = arry_year.indexOf(mYear);
        if (nowYearId == -1) nowYearId = 0;
        // 设置适配
        mYearAdapter = new CalendarTextAdapter(mContext, arry_year, nowYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        holder.vYear.setVisibleItems(2);
        holder.vYear.setViewAdapter(mYearAdapter);
        holder.vYear.setCurrentItem(nowYearId);
        // This writes back the snapped value, so an unset or unlisted year (for example the
        // default 0) becomes the current year.
        mYear = arry_year.get(nowYearId);
        setTextViewStyle(mYear, mYearAdapter);
    }

    /**
     * 设置月份
     */
    private void setMonth() {
        arry_month.clear();
        // Month m sits at index m-1, so a preset month 5 gives nowMonthId 4.
        for (int i = 1; i < 13; i++) {
            arry_month.add(i);
        }
        // 当前月的位置
        nowMonthId = arry_month.indexOf(mMonth);
        if (nowMonthId == -1) nowMonthId = 0;
        // 设置适配
        mMonthAdapter = new CalendarTextAdapter(mContext, arry_month, nowMonthId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        holder.vMonth.setVisibleItems(2);
        holder.vMonth.setViewAdapter(mMonthAdapter);
        holder.vMonth.setCurrentItem(nowMonthId);
        mMonth = arry_month.get(nowMonthId);
        setTextViewStyle(mMonth, mMonthAdapter);
    }

    /**
     * 设置成功回调
     */
    public interface CallBack {
        void finish(long time, int year, int month);
    }

    /**
     * 选中设置新样式
     */
    public void setTextViewStyle(int currentItemText, CalendarTextAdapter adapter) {
        // Each adapter view whose text equals the value's string form is styled large and dark,
        // and every other view small and grey. This depends on getItemText producing exactly that
        // string.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText = currentItemText + "";
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            if (currentText.equals(textView.getText().toString())) {
                textView.setTextSize(MAX_TEXT_SIZE);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c1A1A1A));
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c9D9D9D));
            }
        }
    }

    /**
     * 显示dialog
     */
    public void showDialog(AppCompatActivity appCompatActivity) {
        // The manager is kept in a field, and show places the dialog through it.
        mFragmentManager = appCompatActivity.getSupportFragmentManager();
        getCancelOutside();
        show(mFragmentManager);
    }

    /**
     * 日历滚轮Adapter
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * This is the same list the dialog fills and reads, so the item count and texts follow
         * arry_year or arry_month.
         */
        ArrayList<Integer> list;

        protected CalendarTextAdapter(Context context, ArrayList<Integer> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The plain integer text here is what setTextViewStyle compares against.
            return list.get(index) + "";
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class. The ids must
     * exist in dialog_year_time with these view types.
     */
    class ViewHolder {
        @BindView(R.id.ivClose)
        AppCompatImageView ivClose;
        @BindView(R.id.tvFinish)
        TextView tvFinish;
        @BindView(R.id.vYear)
        WheelView vYear;
        @BindView(R.id.vMonth)
        WheelView vMonth;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }


}
