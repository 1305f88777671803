// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener): hands over the picker's custom top layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
