/*
 * Four plain constants naming kinds of link, with no fields or methods.
 */
package com.kotlin.ui.widget.common.text.expandabletextview.app;

public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF,
    REPLY,
}
