/*
 * Five plain constants with no fields or methods of their own, used only as tags.
 */
package com.kotlin.ui.widget.common.text.expandabletextview.app;

public enum SelfType {
    SELF_AT,

    SELF_PIC,

    SELF_TOPIC,

    SELF_HTTP,

    SELF_REPLY
}
