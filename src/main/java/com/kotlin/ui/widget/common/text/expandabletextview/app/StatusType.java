/*
 * Two plain constants telling whether a text is expanded or contracted.
 */
package com.kotlin.ui.widget.common.text.expandabletextview.app;

public enum StatusType {
    /**
     * 展开状态
     */
    STATUS_EXPAND,

    /**
     * 收缩状态
     */
    STATUS_CONTRACT,
}
