package com.kotlin.ui.widget.ait.model;

/**
 * Draft text of a reply, kept as its upload format.
 */
public class SaveEditBean {
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
