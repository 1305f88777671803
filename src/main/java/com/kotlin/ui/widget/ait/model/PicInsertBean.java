/*
 * Supplies the InsertData view of a picture link: isPicIc reports true, the label is the shown
 * text, and the upload text wraps the label and the url.
 */
package com.kotlin.ui.widget.ait.model;

import com.kotlin.ui.widget.ait.InsertData;

/**
 * A picture link shown as its label and uploaded as "[label](url)".
 */
public class PicInsertBean implements InsertData {
    private final String url;
    private final String desc;

    public PicInsertBean(String url, String desc) {
        this.url = url;
        this.desc = desc;
    }

    @Override
    public boolean isPicIc() {
        return true;
    }

    @Override
    public String showText() {
        return desc;
    }

    @Override
    public String uploadFormatText() {
        // For the label logo and the url u, the upload text is [logo](u).
        return "[" + desc + "](" + url + ")";
    }

    @Override
    public String color() {
        return "#3B3FBD";
    }
}
