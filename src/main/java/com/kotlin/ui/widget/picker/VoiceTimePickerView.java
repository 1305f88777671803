package com.kotlin.ui.widget.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of the voice-room start-time dialog; it behaves as PickerView.
 */
public class VoiceTimePickerView extends PickerView {

    public VoiceTimePickerView(Context context) {
        super(context);
    }

    public VoiceTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
