/*
 * Holds two lists of Codes, one named common, one named list.
 */
package com.kotlin.login.data

data class CountryCodeDataResult(
    val common: List<Codes>,
    val list: List<Codes>
)
