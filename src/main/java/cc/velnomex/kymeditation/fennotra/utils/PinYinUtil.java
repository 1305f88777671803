/*
 * Turns a string into uppercase initials with pinyin4j, after trimming the surrounding whitespace.
 * Each input character yields at most one output character.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinYinUtil {

    /**
     * 获取汉字串拼音首字母，英文字符不变: each Chinese character gives the first letter of its first
     * reading, in capitals, and Latin letters are capitalised; e.g. "中国" gives "ZG". Other
     * characters are kept as they are.
     */
    public static String getFirstSpell(String chinese) {
        // A null input gives an empty string rather than an exception.
        StringBuilder builder = new StringBuilder();
        if (chinese == null) {
            return builder.toString();
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chinese.trim().toCharArray()) {
            // Codes up to 128 are treated as ASCII and only uppercased, so digits and punctuation
            // pass through unchanged.
            if (c > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // When there is no reading, the character is appended as it is. When there are
                    // several readings (polyphones), only the first is used.
                    if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                        builder.append(pinyins[0].charAt(0));
                    } else {
                        builder.append(c);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // After this exception the character is left out of the result.
                    e.printStackTrace();
                }
            } else {
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }
}
