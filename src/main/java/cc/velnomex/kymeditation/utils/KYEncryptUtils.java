/*
 * Computes MD5 or MD2 digests and renders them as lowercase hexadecimal, and derives a SHA-1
 * fingerprint of the signing certificate of the package behind a Context. Every public digest
 * method goes through hashTemplate, which looks up a MessageDigest by algorithm name, and then
 * through bytes2HexString. As a result, null or empty input, or an unavailable algorithm, gives a
 * null digest and then an empty string. The fingerprint path reads the package's first signature,
 * parses it as an X.509 certificate, hashes its encoded form with SHA-1 and formats the digest
 * with the same hex encoder.
 */
package cc.velnomex.kymeditation.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class KYEncryptUtils {

    /**
     * 对字符串进行MD5加密，并转为十六进制字符串
     *
     * @param text 明文字符串
     * @return 十六进制摘要字符串
     */
    public static String encryptMD5ToString(final String text) {
        // Null and empty text return an empty string without hashing. Any other text is encoded
        // with the platform default charset first, so the digest of non-ASCII text depends on that
        // charset.
        return (text == null || text.length() == 0) ? "" : encryptMD5ToString(text.getBytes());
    }

    /**
     * 对字符数组进行MD5加密，并转为十六进制字符串
     *
     * @param data 明文字符数组
     * @return 十六进制摘要字符串
     */
    public static String encryptMD5ToString(final byte[] data) {
        return bytes2HexString(encryptMD5(data));
    }

    /**
     * 对字符数组进行MD5加密
     *
     * @param data 加密字符数组
     * @return 摘要字节数组
     */
    public static byte[] encryptMD5(final byte[] data) {
        return hashTemplate(data, "MD5");
    }

    /**
     * 对字符数组进行MD2加密，并转为十六进制字符串
     *
     * @param data 字符数组
     * @return 十六进制摘要字符串
     */
    public static String encryptMD2ToString(final byte[] data) {
        return bytes2HexString(encryptMD2(data));
    }

    /**
     * 对字符数组进行MD2加密
     *
     * @param data 加密字符数组
     * @return 摘要字节数组
     */
    public static byte[] encryptMD2(final byte[] data) {
        return hashTemplate(data, "MD2");
    }

    /**
     * 哈希模板函数
     *
     * @param data      数据
     * @param algorithm 哈希算法
     * @return 摘要字节数组，数据为空或算法不可用时为 null
     */
    private static byte[] hashTemplate(final byte[] data, final String algorithm) {
        // Empty input returns null rather than the digest of zero bytes, so a caller that
        // hex-encodes the result gets an empty string, never the hash of the empty message.
        if (data == null || data.length <= 0) return null;
        try {
            // A fresh MessageDigest is fetched on each call, so no digest state is carried between
            // calls or shared between threads.
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base16编码，将字节数组转成字符串形式
     *
     * @param bytes 字节数组
     * @return 字符串形式
     */
    private static String bytes2HexString(final byte[] bytes) {
        if (bytes == null) return "";
        int len = bytes.length;
        if (len <= 0) return "";
        // Each byte yields exactly two characters, so the shift by one makes the output twice the
        // input length; a 16-byte MD5 digest becomes 32 characters.
        char[] ret = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // The shift works on the sign-extended int, and the mask then keeps only the high
            // nibble. For byte 0xAB (-85), this line picks index 10 and the next line picks 11,
            // producing "ab".
            ret[j++] = HEX_DIGITS[bytes[i] >> 4 & 0x0f];
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }

    /**
     * Lowercase digit table indexed by nibble value 0 to 15.
     */
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * 用于获取签名证书的 SHA1 值，以十六进制字符串返回
     */
    public static String getCertificateSHA1Fingerprint(Context context) {
        //获取包管理器
        PackageManager pm = context.getPackageManager();

        //获取当前要获取 SHA1 值的包名
        String packageName = context.getPackageName();

        //返回包括在包中的签名信息
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            //获得包的所有内容信息类
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //签名信息
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is read; any further signatures on the package are ignored.
        byte[] cert = signatures[0].toByteArray();
        //将签名转换为字节数组流
        InputStream input = new ByteArrayInputStream(cert);
        //证书工厂类
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //X509 证书，X.509 是一种非常通用的证书格式
        X509Certificate c = null;
        try {
            // The certificate parsed here is re-encoded below, and that encoding is what gets
            // hashed.
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        // SHA-1 over the DER-encoded certificate gives a 20-byte digest, which bytes2HexString
        // turns into 40 lowercase hex characters without separators.
        try {
            //摘要算法的类，这里使用 SHA1
            MessageDigest md = MessageDigest.getInstance("SHA1");
            //证书的 SHA1 摘要
            byte[] publicKey = md.digest(c.getEncoded());
            //字节到十六进制的格式转换
            hexString = bytes2HexString(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        // Stays null when the hashing step throws, because each failure is only printed.
        return hexString;
    }

    /**
     * 将字节数组转为以冒号分隔的大写十六进制字符串
     */
    private static String byte2HexFormatted(byte[] bytes) {
        StringBuilder str = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so 0xAB arrives as "ffffffab".
            // Keeping the last two characters gives "ab", and a one-digit result such as "5" is
            // padded to "05".
            String h = Integer.toHexString(bytes[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            // A colon goes between bytes but not after the last one, so bytes 0x0A and 0xFF give
            // "0A:FF".
            if (i < (bytes.length - 1)) str.append(':');
        }
        return str.toString();
    }

}
