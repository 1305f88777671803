// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.PickerOptions): what the builders hand to the picker views.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    private final BasePickerView.Options mBase = new BasePickerView.Options();
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public String[] labels;
    public int selectOption;

    public PickerOptions(Context context) {
        mBase.context = context;
    }

    public void layoutRes(int res, CustomListener listener) {
        mBase.layoutRes = res;
        mBase.customListener = listener;
    }

    public void isDialog(boolean isDialog) {
        mBase.isDialog = isDialog;
    }

    public void outSideCancelable(boolean cancelable) {
        mBase.outSideCancelable = cancelable;
    }

    public void dividerColor(int color) {
        mBase.dividerColor = color;
    }

    public void backgroundColor(int color) {
        mBase.backgroundColor = color;
    }

    public void contentTextSize(int sp) {
        mBase.contentTextSize = sp;
    }

    public void titleBgColor(int color) {
        mBase.titleBgColor = color;
    }

    public void cancelColor(int color) {
        mBase.cancelColor = color;
    }

    public void submitColor(int color) {
        mBase.submitColor = color;
    }

    public TimePickerView buildTime() {
        return new TimePickerView(mBase, type, startDate, endDate, date, labels, timeSelectListener, timeSelectChangeListener);
    }

    public <T> OptionsPickerView<T> buildOptions() {
        return new OptionsPickerView<>(mBase, selectOption, optionsSelectListener);
    }
}
