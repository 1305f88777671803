/*
 * Supplies a token's shown text, upload text, picture flag and color.
 */
package com.dalnotra.kotlin.widget.ait;

public interface InsertData {
    String showText();

    String uploadFormatText();

    boolean isPicIc();           //校验是否是图片

    String color();             //点击颜色处理
}
