/*
 * Lists the input states for the consult chat box with their integer codes.
 */
package com.velnomex.kyconsult.module.chat.data

enum class ConsultInput(val value: Int) {
    none(0), inputing(1), voicing(2);
}
