/*
 * Share channels with a display name and an int key: WeChat friend 0, moments 1.
 */
package com.dalnotra.kotlin.commom.enums;

/**
 * Description: 分享渠道
 */
public enum EShareType {
    WX_FRIEND(
            "微信好友",
            0),
    WX_MOMENT(
            "朋友圈",
            1);

    private String value;
    /**
     * 0 for WX_FRIEND and 1 for WX_MOMENT; callers pass this value, not the ordinal.
     */
    private int key;

    EShareType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public int getKey() {
        return key;
    }
}
