/*
 * Possible payment outcomes, each carrying the Chinese text shown to the user.
 */
package cc.velnomex.pay

enum class PayResult(val msg: String) {
    SUCCESS("支付成功"), ERROR("支付失败"), CANCEL("取消支付"), ERROR_NOT_ENOUGH("余额不足，请更换其他支付方式")
}
