/*
 * Singleton exposing createTemplate, which accepts an integer template id and returns no value.
 */
package com.app.component.message

object TemplateFactory {

    fun createTemplate(templateId:Int) {

    }
}
