package cc.velnomex.kymeditation.fennotra.utils;

import android.util.Log;

import cc.velnomex.kymeditation.bean.profile.Country;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 根据中文字符串取出拼音并进行比较大小
 */
public class PinyinComparator implements Comparator {

    /**
     * Both objects must be Country, or the cast throws ClassCastException. Order is by the pinyin
     * form of getFirst().
     */
    @Override
    public int compare(Object o1, Object o2) {
        Country p1 = (Country) o1;
        Country p2 = (Country) o2;
        return getPingYin(p1.getFirst()).compareTo(getPingYin(p2.getFirst()));
    }
    /**
     * 获取汉语字符串的拼音
     *
     * @param inputString 待转换拼音的汉字字符串
     * @return String
     */
    private String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // inputString must not be null, since trim() runs outside the try.
        char[] input = inputString.trim().toCharArray();
        String output = "";
        try {
            for (int i = 0; i < input.length; ++i) {
                // Only U+4E00–U+9FA5 is converted, using the first reading, in lowercase, without
                // tone and with v for ü. Every other character is then also appended as-is, while
                // "中" yields just "zhong". If conversion fails, the text built so far is returned.
                if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    output += PinyinHelper.toHanyuPinyinStringArray(input[i], format)[0];
                    continue;
                } else if(input[i]>='A'&&input[i]<='Z'){
                    output += Character.toString(input[i]);
                    output = output.toLowerCase();
                }
                output += Character.toString(input[i]);
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return output;
    }
}
