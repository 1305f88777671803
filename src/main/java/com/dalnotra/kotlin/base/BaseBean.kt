/*
 * Response base holding error_msg, empty by default, and error_code, 0 by default.
 */
package com.dalnotra.kotlin.base

open class BaseBean {

    var error_msg = ""

    var error_code = 0
}
