// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a one-wheel picker over a list.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final int mSelectOption;
    private NumberPicker mPicker;

    OptionsPickerView(Options options, int selectOption, OnOptionsSelectListener listener) {
        super(options);
        mSelectOption = selectOption;
        mListener = listener;
    }

    /**
     * Only this single-list setPicker exists in the stub; the library also takes two or three
     * linked lists, one wheel each.
     */
    public void setPicker(List<T> optionsItems) {
        mWheels.removeAllViews();
        if (optionsItems == null || optionsItems.isEmpty()) {
            mPicker = null;
            return;
        }
        String[] names = new String[optionsItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        mPicker = wheel(0, names.length - 1, mSelectOption, null);
        mPicker.setDisplayedValues(names);
        mPicker.setWrapSelectorWheel(false);
    }

    @Override
    void returnData(View v) {
        if (mListener != null && mPicker != null) {
            mListener.onOptionsSelect(mPicker.getValue(), 0, 0, v);
        }
    }
}
