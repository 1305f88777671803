/*
 * Unchecked exception that keeps the parameter key and builds its default message from it.
 */
package com.velnomex.bridge.exception

class NotFoundMustParamException(
    val key: String,
    override val message: String = "Not Found Must Param key $key"
) : RuntimeException(message)
