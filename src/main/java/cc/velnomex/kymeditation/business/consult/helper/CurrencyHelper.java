package cc.velnomex.kymeditation.business.consult.helper;

public class CurrencyHelper {

    public static String getCurrency(long myCoin) {
        // Amounts are in hundredths: 250 gives "2", 50 gives ".50", 0 gives "".
        int integerPart = (int) (myCoin / 100);
        String str1 = "";
        if (integerPart > 0) {
            str1 += integerPart;
        }

        int decimalPart = (int) (myCoin % 100);
        String str2 = "";
        // 只有整数部分为0时才显示小数部分
        if (integerPart <= 0 && decimalPart > 0) {
            str2 += "." + (decimalPart < 10 ? "0" : "") + decimalPart;
        }
        return str1 + str2;
    }
}
