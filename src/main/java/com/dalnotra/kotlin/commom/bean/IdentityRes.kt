/*
 * Wraps one optional string, jsonValue, which is null when not given.
 */
package com.dalnotra.kotlin.commom.bean

data class IdentityRes(val jsonValue: String? = null)
