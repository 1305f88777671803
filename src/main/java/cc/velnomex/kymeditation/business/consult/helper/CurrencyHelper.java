/*
 * Formats an amount held in hundredths as text, e.g. 250 gives "2" and 5 gives ".05".
 */
package cc.velnomex.kymeditation.business.consult.helper;

public class CurrencyHelper {

    public static String getCurrency(long myCoin) {
        int integerPart = (int) (myCoin / 100);
        String integerText = "";
        if (integerPart > 0) {
            integerText += integerPart;
        }

        int decimalPart = (int) (myCoin % 100);
        String decimalText = "";
        // 只有整数部分为0时才显示小数部分
        if (integerPart <= 0 && decimalPart > 0) {
            // Pads single-digit remainders with a zero, so 5 becomes ".05", not ".5".
            decimalText += "." + (decimalPart < 10 ? "0" : "") + decimalPart;
        }
        return integerText + decimalText;
    }
}
