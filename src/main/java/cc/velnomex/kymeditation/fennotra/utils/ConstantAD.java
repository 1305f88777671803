/*
 * Exposes the ad code as one app-wide string constant.
 */
package cc.velnomex.kymeditation.fennotra.utils;

public class ConstantAD {
    public static final String ADS_CODE = "YOUR_ADS_CODE";
}
