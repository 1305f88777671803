/*
 * Unchecked exception whose message defaults to a fixed router-path error text.
 */
package com.velnomex.bridge.exception

class ErrorRouterPathException(override val message: String = "Error Router Path") : RuntimeException(message)
