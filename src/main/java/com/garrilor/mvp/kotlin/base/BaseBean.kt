/*
 * Holds an error code and message that subclasses inherit, starting at zero and empty.
 */
package com.garrilor.mvp.kotlin.base

open class BaseBean {
    var error_code: Int = 0
    var error_msg: String = ""
}
