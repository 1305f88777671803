/*
 * Screen for a plan's practice reminder: it loads the user's saved reminder, shows its weekdays
 * and time, and saves the whole setting again after each change. The switch, the weekday screen's
 * result and the time picker each save it this way. All of them share arrTime, a seven-entry list
 * of 0/1 flags ordered Monday to Sunday, plus the fields time and open. These together form the
 * request body of setUserRemind. getUserRemind fills the same fields from the server. The minute
 * and second fields hold the hour and minute of time, parsed from its "HH:mm" text, so the picker
 * can start at the saved time.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanRemindUserBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchView;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 冥想 提醒
 **/
public class PlanRemindAct extends CBaseAct {

    @BindView(R.id.dayInto)
    AppCompatImageView dayInto;
    @BindView(R.id.timeInto)
    AppCompatImageView timeInto;
    @BindView(R.id.llDayInto)
    LinearLayout llDayInto;
    @BindView(R.id.llTimeInto)
    LinearLayout llTimeInto;
    //提醒周期
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    //提醒时间点
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.csv)
    CSwitchView csv;
    /**
     * Weekday labels in the same Monday-first order as arrTime, so index i of one names flag i of
     * the other.
     */
    private List<String> arrDay;
    /**
     * One flag per weekday, 1 meaning a reminder on that day. It is passed to and returned from
     * PlanRemindDayAct under the "arr" key, and setDayUI reads indices 0 to 6, so it must keep
     * exactly seven entries.
     */
    private ArrayList<Integer> arrTime;
    /**
     * Reminder time as "HH:mm". It stays empty until it is loaded or first saved, and
     * setUserRemind treats empty as the cue to fill in defaults.
     */
    private String time;
    private TimePickerView pvTime;
    private PlanModel model = new PlanModel();
    //冥想id
    private String planId;
    /**
     * Starts at the moment initData runs. The picker opens on it, and its hour and minute are
     * replaced by the saved time once one is known.
     */
    private Calendar selectedDate;
    /**
     * Holds the hour part of time (and second holds the minute part), e.g. "07:45" gives 7 and 45.
     */
    private int minute;
    private int second;
    private String orderId;//来源id

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_remind;
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("练习提醒");
        ImageLoader.load(cxt, R.drawable.svg_into_303133, dayInto);
        ImageLoader.load(cxt, R.drawable.svg_into_303133, timeInto);
        // Fixed list of seven labels; it is only read, never changed.
        arrDay = Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");
        // All seven flags start at 0, so a plan with no saved weekdays shows none marked until the
        // user picks some.
        arrTime = new ArrayList<>();
        arrTime.add(0);
        arrTime.add(0);
        arrTime.add(0);
        arrTime.add(0);
        arrTime.add(0);
        arrTime.add(0);
        arrTime.add(0);
        // The switch starts off; getUserRemind turns it on only when the server reports open == 1.
        csv.close();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The plan id is both sent with each save and used to fetch the saved reminder.
        planId = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra(Params.ORDER_ID);
        selectedDate = Calendar.getInstance();
    }

    @Override
    protected void loadData() {
        getUserRemind();
    }

    @Override
    protected void initListener() {
        llDayInto.setOnClickListener(view -> {
            Intent intent = new Intent(act, PlanRemindDayAct.class);
            // The weekday screen gets the current flags, so it opens with the saved days already
            // ticked.
            intent.putIntegerArrayListExtra("arr", arrTime);
            ToActUtils.toResultAct(act, intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        llTimeInto.setOnClickListener(view -> {
            initTimePicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        csv.setSwitchStateListener(new CSwitchView.SwitchStateListener() {
            @Override
            public void onStateChange(boolean checked) {
                // open is set before saving, so the request carries the switch's new state.
                open = checked ? 1 : 0;
                setUserRemind();
                if (checked) {
                    openUI();
                } else {
                    closeUI();
                }

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initTimePicker() {
        // Today's date is read only so the picker's start value keeps a current date; the picker
        // shows only hour and minute.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        JLog.d("year:" + year + ",month:" + month + "day:" + day);
        // Without a saved time, selectedDate keeps the moment from initData. Otherwise its hour
        // and minute become the saved ones, e.g. minute=7, second=45 gives 07:45.
        if (!TextUtils.isEmpty(time)) {
            selectedDate.set(year, month, day, minute, second);
        }
        //时间选择器
        pvTime = new TimePickerBuilder(act, null).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = v.findViewById(R.id.tvCancel);
                final TextView tvFinish = v.findViewById(R.id.tvFinish);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen time is formatted as "HH:mm", parsed into minute/second for
                        // the next opening, shown, and then saved with the current days and switch
                        // state.
                        time = TimeUtil.getTimeString(pvTime.getData().getTime(), "HH:mm");
                        setTime(time);
                        tvTime.setText(time);
                        setUserRemind();
                        pvTime.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.TRANSPARENT)
                .setDate(selectedDate)
                .setBackgroundId(0x88000000)
                .setOutSideCancelable(true)
                .setContentTextSize(20)
                .build();
        // The picker dialog is placed at the bottom of the screen at full width, and it slides in.
        pvTime.setDate(selectedDate);

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime.show();
    }

    private int dayIndex;
    private String strDay;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1 that carry data are handled, so backing out with no
        // data keeps the current days.
        if (requestCode == 1 && data != null) {
            // The returned list replaces arrTime and is saved at once. PlanRemindDayAct only
            // returns it when at least one day is set.
            arrTime = data.getIntegerArrayListExtra("arr");
            setUserRemind();
            setDayUI();
        }
    }

    private void setDayUI() {
        // Three patterns get set labels: all seven days, Monday to Friday only, and Saturday plus
        // Sunday only. Any other mix lists the chosen days.
        if (arrTime.get(0) == 1
                && arrTime.get(1) == 1
                && arrTime.get(2) == 1
                && arrTime.get(3) == 1
                && arrTime.get(4) == 1
                && arrTime.get(5) == 1
                && arrTime.get(6) == 1) {
            tvRemind.setText("每日");
        } else if (arrTime.get(0) == 1
                && arrTime.get(1) == 1
                && arrTime.get(2) == 1
                && arrTime.get(3) == 1
                && arrTime.get(4) == 1
                && arrTime.get(5) == 0
                && arrTime.get(6) == 0) {
            tvRemind.setText("每个工作日");
        } else if (arrTime.get(0) == 0
                && arrTime.get(1) == 0
                && arrTime.get(2) == 0
                && arrTime.get(3) == 0
                && arrTime.get(4) == 0
                && arrTime.get(5) == 1
                && arrTime.get(6) == 1) {
            tvRemind.setText("每周末");
        } else {
            // The flags are walked in order. dayIndex follows the position, so flag i picks label
            // i.
            Observable.fromIterable(arrTime).compose(CUtils.schedulersTransformer).subscribe(new SimpleObserver<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Both accumulators are reset on each subscribe, so text from an earlier call
                    // never carries over.
                    strDay = "";
                    dayIndex = 0;
                }

                @Override
                public void onNext(Integer integer) {
                    if (integer == 1) {
                        // Each chosen day adds its label and a separator. For flags 1,0,1,0,0,0,0
                        // this builds "周一、周三、".
                        strDay = strDay + arrDay.get(dayIndex) + "、";
                    }
                    dayIndex++;
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (!TextUtils.isEmpty(strDay)) {
                        // The trailing separator is removed and "每" is added in front, giving
                        // "每周一、周三". With no day set, the label is cleared.
                        tvRemind.setText("每" + strDay.substring(0, strDay.length() - 1));
                    } else {
                        tvRemind.setText("");
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Set only by the save that filled in default values, so that save's success callback can show
     * the time and days it filled in.
     */
    private boolean def = false;
    //冥想开关 1是打开 0是关闭
    private int open;

    /**
     * 设置用户冥想提醒
     */
    private void setUserRemind() {

        // First save with no time yet: it sends the current time, and every day if no day is
        // marked. time is no longer empty, so the recursive call goes straight to the request.
        if (TextUtils.isEmpty(time)) {
            // The defaults are the current time and, if no day is set, all seven days. The seven
            // added entries keep arrTime at its required length.
            def = true;
            time = TimeUtil.getTimeString("HH:mm");
            //默认周期 每日
            if (!arrTime.contains(1)) {
                arrTime.clear();
                arrTime.add(1);
                arrTime.add(1);
                arrTime.add(1);
                arrTime.add(1);
                arrTime.add(1);
                arrTime.add(1);
                arrTime.add(1);
            }
            setUserRemind();
            return;
        }
        // Every save sends the full state: order id, time, plan id, all seven flags and the switch
        // state.
        model.userRemind(orderId, time, planId, arrTime, open).subscribe(new NetObserver<BaseBean>(this, true) {
            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
                // Only the defaulted save updates the labels. Other callers have already shown
                // their own change.
                if (def) {
                    setTime(time);
                    def = false;
                    setDayUI();
                    tvTime.setText(time);
                }
            }
        });
    }

    private void setTime(String time) {
        String[] split = time.split(":");
        // Input without exactly one colon leaves minute and second unchanged.
        if (split != null && split.length == 2) {
            minute = Integer.valueOf(split[0]);
            second = Integer.valueOf(split[1]);
        }
    }

    private void getUserRemind() {
        model.getUserRemind(planId).subscribe(new NetObserver<PlanRemindUserBean>(this) {
            @Override
            public void onComplete(PlanRemindUserBean baseBean) {
                super.onComplete(baseBean);
                // With no saved reminder, the rows are disabled and the switch is off, and
                // arrTime, time and open keep their current values.
                if (baseBean.getResult() == null) {
                    closeUI();
                    csv.close();
                    return;
                }
                List<Integer> list = baseBean.getResult().getWeek();
                if (!CollectionUtil.isEmpty(list)) {
                    // Each entry of week is a weekday index from 0 (Monday) to 6. For example,
                    // [0,4] marks Monday and Friday. Entries absent from the list keep the flag
                    // they already had.
                    Observable.fromIterable(list).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) {
                            arrTime.set(integer, 1);
                        }
                    });
                }
                setDayUI();
                //开关状态判断(1开)
                open = baseBean.getResult().getOpen();
                // time may come back empty. In that case, the first later save goes through the
                // default path in setUserRemind.
                time = baseBean.getResult().getTime();
                if (open == 1) {
                    openUI();
                    csv.open();
                } else {
                    closeUI();
                    csv.close();
                }
                // With no saved time, the screen shows the current time, and "每日" when no day is
                // saved. These are the same defaults setUserRemind sends on the first save.
                if (TextUtils.isEmpty(time)) {
                    // The label shows the moment from initData, and "每日" replaces an empty day
                    // label. Nothing is saved until the user changes something.
                    tvTime.setText(TimeUtil.getTimeString(selectedDate.getTime().getTime(), "HH:mm"));
                    if (!arrTime.contains(1)) {
                        tvRemind.setText("每日");
                    }
                } else {
                    try {
                        // A non-numeric part is logged and skipped, leaving minute and second as
                        // they were, while the raw text is still shown.
                        minute = Integer.valueOf(time.split(":")[0]);
                        second = Integer.valueOf(time.split(":")[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    tvTime.setText(time);
                }
            }
        });
    }

    private void closeUI() {
        // When off, both rows stop taking taps and turn grey. openUI reverses this.
        llTimeInto.setClickable(false);
        llDayInto.setClickable(false);
        tvRemind.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
        tvTime.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
        ImageLoader.load(cxt, R.drawable.svg_into_909299, dayInto);
        ImageLoader.load(cxt, R.drawable.svg_into_909299, timeInto);
    }

    private void openUI() {
        llTimeInto.setClickable(true);
        llDayInto.setClickable(true);
        tvRemind.setTextColor(ContextCompat.getColor(cxt, R.color.c303133));
        tvTime.setTextColor(ContextCompat.getColor(cxt, R.color.c303133));
        ImageLoader.load(cxt, R.drawable.svg_into_303133, dayInto);
        ImageLoader.load(cxt, R.drawable.svg_into_303133, timeInto);
    }
}
