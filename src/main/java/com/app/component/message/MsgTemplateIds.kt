/*
 * Singleton holding integer message template ids shared across callers.
 */
package com.app.component.message

object MsgTemplateIds {

    val SIMPLE_MSG_TEMPLATE = 1001
}
