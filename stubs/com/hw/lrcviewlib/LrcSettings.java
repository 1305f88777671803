// Stand-in for LrcView (com.hw.lrcviewlib.LrcSettings): sizes and colours for LrcView, applied by commitLrcSettings.
package com.hw.lrcviewlib;

public class LrcSettings {
    int timeTextSize = 30;
    int timeTextColor = 0xFFFFFFFF;
    int selectLineColor = 0xFFFFFFFF;
    int selectLineTextSize = 25;
    int heightRowColor = 0xFFFFFFFF;
    int normalRowTextSize = 40;
    int normalRowColor = 0x99FFFFFF;
    int heightLightRowTextSize = 40;
    int trySelectRowTextSize = 40;
    int trySelectRowColor = 0x55FFFFFF;

    public LrcSettings setTimeTextSize(int size) {
        timeTextSize = size;
        return this;
    }

    public LrcSettings setTimeTextColor(int color) {
        timeTextColor = color;
        return this;
    }

    public LrcSettings setSelectLineColor(int color) {
        selectLineColor = color;
        return this;
    }

    public LrcSettings setSelectLineTextSize(int size) {
        selectLineTextSize = size;
        return this;
    }

    /** Colour of the line now playing. */
    public LrcSettings setHeightRowColor(int color) {
        heightRowColor = color;
        return this;
    }

    public LrcSettings setNormalRowTextSize(int size) {
        normalRowTextSize = size;
        return this;
    }

    /** Text size of the line now playing. */
    public LrcSettings setHeightLightRowTextSize(int size) {
        heightLightRowTextSize = size;
        return this;
    }

    /** Text size of the line under the finger while dragging. */
    public LrcSettings setTrySelectRowTextSize(int size) {
        trySelectRowTextSize = size;
        return this;
    }

    public LrcSettings setTrySelectRowColor(int color) {
        trySelectRowColor = color;
        return this;
    }
}
