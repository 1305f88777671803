/*
 * Contract for an item that stores and returns its own StatusType, so each list item keeps a
 * separate expanded or contracted state.
 */
package com.kotlin.ui.widget.common.text.expandabletextview.model;

import com.kotlin.ui.widget.common.text.expandabletextview.app.StatusType;

/**
 * Description: 状态字段
 */

public interface ExpandableStatusFix {

    /**
     * 状态 记录文本该列表子项是处于展开还是收缩状态
     */
    StatusType getStatus();

    void setStatus(StatusType status);
}
