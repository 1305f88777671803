/*
 * Formats counts for display and tests whether a float is near zero.
 */
package cc.velnomex.kymeditation.utils;

public class KYNumerUtils {
    /**
     * 转化次数的值
     *
     * @param count 次数
     */
    public static String getFormatCount(long count) {
        if (count <= 0) {
            return "0";
        } else if (count < 10000) {
            return count + "";
        } else if (count < 100000000) {
            // Shows ten-thousands with one truncated decimal: 123456 becomes "12.3w".
            return (count / 10000) + "." + ((count % 10000) / 1000) + "w";
        } else {
            return (count / 100000000) + "亿+";
        }
    }

    /**
     * 判断这个float值是否为0
     */
    public static boolean isFree(float value) {
        // Any value within 0.0001 of zero counts as zero.
        return (Math.abs(value - 0.0f) < 0.0001);
    }


}
