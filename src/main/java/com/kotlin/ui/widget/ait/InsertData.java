/*
 * Data behind an inserted token: display text, upload text, color string and picture flag.
 */
package com.kotlin.ui.widget.ait;

public interface InsertData {
    boolean isPicIc();
    String showText();
    String uploadFormatText();
    String color();
}
