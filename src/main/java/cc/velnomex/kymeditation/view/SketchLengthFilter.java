/*
 * Caps an edit field's text by a weighted length in which CJK ideographs, CJK and general
 * punctuation, and full-width forms count as two and every other char as one. The default cap is
 * 12. filter works out how much weight remains after the replaced range is removed. It then
 * accepts the new input, drops it, or keeps the longest prefix that fits.
 */
package cc.velnomex.kymeditation.view;

import android.text.InputFilter;
import android.text.Spanned;

import cc.velnomex.kymeditation.utils.LogUtils;

public class SketchLengthFilter implements InputFilter {

    private final int LENGTH_ENGLISH;

    SketchLengthFilter() {
        this(12);
    }

    SketchLengthFilter(int maxEnglishCount) {
        LENGTH_ENGLISH = maxEnglishCount;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // Example with a cap of 12, dest "abcdefghij" (weight 10) and nothing replaced. Typing
        // "你好" (weight 4) leaves keep = 2, so only "你" is kept.
        int keep = LENGTH_ENGLISH - (calculateLength(dest.toString())
                - calculateLength(dest.subSequence(dstart, dend).toString()));
        int length = calculateLength(source.subSequence(start, end).toString());
        LogUtils.i("source(" + start + "," + length + ")=" + source + ",dest(" + dstart + "," + dend
                + ")=" + dest + " keep:" + keep);
        CharSequence result;
        // Per InputFilter, "" rejects the whole insertion and null accepts the source unchanged.
        if (keep < 0) {
            result = "";
        } else if (keep >= length) {
            result = null;
        } else {
            // Keeps as many characters of the source from start as fit in keep weight units.
            result = subSequence(source.toString(), start, weightedEnd(source, start, end, keep));
        }
        LogUtils.i("result : " + (result == null ? "null" : result) + ".");
        return result;
    }

    private CharSequence subSequence(String string, int start, int end) {
        int length = calculateLength(string);
        // The first check compares the weighted length with end, which is a char index.
        if (length < end) {
            return string;
        }
        char[] chars = string.toCharArray();
        if (chars.length < end) {
            return string;
        }
        char[] subString = new char[end - start];
        System.arraycopy(chars, start, subString,0, end - start);
        return new String(subString);
    }

    /**
     * Walks from start, spending 2 per wide char and 1 otherwise. It stops before the first char
     * that would exceed the budget and returns that index as the exclusive end.
     */
    private int weightedEnd(CharSequence source, int start, int end, int budget) {
        int i = start;
        while (i < end) {
            int weight = isChinese(source.charAt(i)) ? 2 : 1;
            if (weight > budget) {
                break;
            }
            budget -= weight;
            i++;
        }
        return i;
    }

    private int calculateLength(String text) {
        char[] array = text.toCharArray();
        int length = 0;
        for (char character : array) {
            if (isChinese(character)) {
                length += 2;
            } else {
                length += 1;
            }
        }
        return length;
    }

    /**
     * Decides by Unicode block alone, so general punctuation and half-width forms also weigh two.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock instance = Character.UnicodeBlock.of(c);
        return instance == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || instance == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || instance == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || instance == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || instance == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || instance == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
