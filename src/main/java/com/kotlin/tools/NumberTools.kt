/*
 * Formats counts as short strings, using "k" for thousands and "w" for ten-thousands. Each method
 * picks a range, divides, rounds half-up with BigDecimal, then trims the result with parseKWValue.
 * The methods differ in decimal places, in a trailing "+", and in what they return for zero or
 * negative numbers.
 */
package com.kotlin.tools

import java.math.BigDecimal

object NumberTools {

    fun parseNumKW(num: Int): String {
        return when {
            // Zero and negative numbers fall to else and give "".
            num in 1..999 -> {
                num.toString()
            }
            num in 1000..9999 -> {
                // For example, 1250 gives 1.25, which rounds to 1.3, so the result is "1.3k". 1000
                // gives "1.0", which is trimmed to "1k".
                val numTemp = BigDecimal(num.toDouble() / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()

                parseKWValue(numTemp.toString()) + "k"
            }
            num > 9999 -> {
                // For example, 123456 gives 12.3456, which rounds to 12.35, so the result is
                // "12.35w".
                val numTemp = BigDecimal(num.toDouble() / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

                parseKWValue(numTemp.toString()) + "w"
            }
            else -> {
                ""
            }
        }
    }

    fun parseNumKWWithAdd(num: Int): String {
        return when {
            num in 0..999 -> {
                num.toString()
            }
            // The value is rounded to a whole number. For example, 1500 gives "2k+", and 9999
            // gives 9.999, which rounds to "10k+".
            num in 1000..9999 -> {
                parseKWValue(
                    BigDecimal(num.toDouble() / 1000).setScale(
                        0,
                        BigDecimal.ROUND_HALF_UP
                    ).toDouble().toString()
                ) + "k+"
            }
            num > 9999 -> {
                parseKWValue(
                    BigDecimal(num.toDouble() / 10000).setScale(
                        0,
                        BigDecimal.ROUND_HALF_UP
                    ).toDouble().toString()
                ) + "w+"
            }
            else -> "0"
        }
    }

    /**
     * Numbers of 10000 and above give "" here, as do zero and negative numbers.
     */
    fun parseNumK(num: Int): String {
        return when {
            num in 1..999 -> {
                num.toString()
            }
            num in 1000..9999 -> {
                val numTemp = BigDecimal(num.toDouble() / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                parseKWValue(numTemp.toString()) + "k"
            }
            else -> ""
        }
    }

    /**
     * This is the same as parseNumKW, except that 0 gives "0".
     */
    fun parseNumKWContain0(num: Int): String {
        return when {
            num in 0..999 -> {
                num.toString()
            }
            num in 1000..9999 -> {
                val numTemp = BigDecimal(num.toDouble() / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                parseKWValue(numTemp.toString()) + "k"
            }
            num > 9999 -> {
                val numTemp = BigDecimal(num.toDouble() / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

                parseKWValue(numTemp.toString()) + "w"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * This is the same as parseNumK, except that 0 gives "0".
     */
    fun parseNumKContain0(num: Int): String {
        return when {
            num in 0..999 -> {
                num.toString()
            }
            num in 1000..9999 -> {
                val numTemp = BigDecimal(num.toDouble() / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                parseKWValue(numTemp.toString()) + "k"
            }
            else -> ""
        }
    }

    // Strips trailing zeros after the decimal point and a dangling '.'
    private fun parseKWValue(value: String): String {
        var result = value
        do {
            if (result.contains(".")) {
                // Only one character is removed per pass. The loop repeats while a zero remains
                // after the point.
                if (result[result.length - 1] == '0') {
                    result = result.substring(0, result.length - 1)
                }
            }

            // For example, "1.0" loses "0" and then ".", giving "1". "12.35" has no trailing zero,
            // so it is unchanged.
            if (result[result.length - 1] == '.') {
                result = result.substring(0, result.length - 1)
            }
        } while (result.contains(".") && result[result.length - 1] == '0')

        return result
    }

    /**
     * Below 100 the result is a fixed label. Otherwise the count is floored to hundreds, so 250
     * gives "200+".
     */
    fun describeNumberOfPeople(count: Int): String {
        return when {
            count < 100 -> {
                "近100"
            }
            count / 100 > 10 -> {
                "${(count / 100) * 100}+"
            }
            else -> {
                "${(count / 100) * 100}+"
            }
        }
    }
}
