/*
 * Contract for a message template that reports its own integer template id.
 */
package com.app.component.message

interface MsgTemplate {
    fun templateId(): Int
}
