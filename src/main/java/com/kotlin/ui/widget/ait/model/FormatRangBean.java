package com.kotlin.ui.widget.ait.model;

/**
 * A range together with the text that stands for it when the content is uploaded.
 */
public class FormatRangBean extends RangBean {
    private String uploadFormatText;

    public FormatRangBean(int from, int to) {
        super(from, to);
    }

    public String getUploadFormatText() {
        return uploadFormatText;
    }

    public void setUploadFormatText(String uploadFormatText) {
        this.uploadFormatText = uploadFormatText;
    }
}
