/*
 * Formats a phone number for display, masking its middle when it has at least eleven characters
 * and prefixing the country code when one is given.
 */
@file:JvmName("AccountSecurityActivityKt")

package com.kotlin.login.activity

fun getPhoneText(countryCode: String, phone: String): String {
    // For example, "13812345678" with "+86" gives "+86 138****5678". A ten-character number is
    // shown unmasked.
    return if (phone.length >= 11) {
        if (countryCode.isNotEmpty()) {
            "%s %s****%s".format(
                countryCode,
                phone.substring(0, 3),
                phone.substring(phone.length - 4, phone.length)
            )
        } else {
            "%s****%s".format(phone.substring(0, 3), phone.substring(phone.length - 4, phone.length))
        }

    } else {
        if (countryCode.isNotEmpty()) {
            "%s %s".format(countryCode, phone)
        } else {
            "%s".format(phone)
        }
    }
}
