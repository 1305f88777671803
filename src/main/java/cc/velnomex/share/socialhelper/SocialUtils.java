/*
 * Builds request ids as a type prefix plus the current milliseconds: "img" at 1234 gives
 * "img1234", and a null type gives "1234".
 */
package cc.velnomex.share.socialhelper;

/**
 * 社会化分享的工具方法
 */
public class SocialUtils {

    /**
     * 微信请求的唯一标识：类型加时间戳
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
