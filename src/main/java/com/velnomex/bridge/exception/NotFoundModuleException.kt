/*
 * Unchecked exception with a default module-not-found message; callers may pass their own.
 */
package com.velnomex.bridge.exception

class NotFoundModuleException(override val message: String = "Not Found Module in MoudleManager"): RuntimeException(message)
