/*
 * Pairs a country code result with its status string.
 */
package com.kotlin.login.data

class CountryCodeData(
    val result: CountryCodeDataResult,
    val status: String
)
