/*
 * Converts integer cent amounts to decimal strings and back with BigDecimal, so no binary
 * floating-point rounding enters the result.
 */
package cc.velnomex.pay.utils

import java.math.BigDecimal

object MoneyUtils {

    fun parseMoney(cent: Int): String {
        // Dividing by 100 is exact, so the scale follows the digits. For example, 1250 gives
        // "12.5", 1200 gives "12" and 5 gives "0.05".
        return BigDecimal.valueOf(cent.toLong()).divide(BigDecimal.valueOf(100)).toString()
    }

    fun parseMoney(cent: Long): String {
        return BigDecimal.valueOf(cent).divide(BigDecimal.valueOf(100)).toString()
    }

    fun parseDiscount(discount: Int): String {
        // Anything outside 1 to 99 gives an empty string. For example, 85 gives "8.5" followed by
        // the suffix.
        if (discount <= 0 || discount >= 100) {
            return ""
        }
        return BigDecimal.valueOf(discount.toLong()).divide(BigDecimal.valueOf(10)).toString() + "折"

    }


    fun parseMoneyWithDot(cent: Int, dotNum: Int): String {
        // With dotNum 2, 1250 gives "12.50". Half-up rounding only changes the value when dotNum
        // is less than 2.
        return BigDecimal.valueOf(cent.toLong()).divide(BigDecimal.valueOf(100)).setScale(dotNum, BigDecimal.ROUND_HALF_UP).toString()
    }


    fun revertParseMoney(yuan: String): Int {
        // "12.345" becomes 1234.5, and toInt drops the fraction, giving 1234. Text that is not a
        // number makes the BigDecimal constructor throw NumberFormatException.
        return BigDecimal(yuan).multiply(BigDecimal(100)).toInt()
    }
}
