// Stand-in for IndicatorSeekBar (com.warkiz.widget.OnSeekChangeListener): told when the bar is dragged or its progress changes.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
