/*
 * Groups numeric error codes as constants in one object.
 */
package cc.velnomex.pay.error

object ErrorCode {
    /**
     * 余量币不足
     */
    val MONEY_NOT_ENOUGH = 104
}
