/*
 * One menu entry pairing an operation with its icon resource id.
 */
package com.dalnotra.kotlin.utils.more

class OperationItem {
    var operation: Operation? = null

    var iconId: Int? = null
}
