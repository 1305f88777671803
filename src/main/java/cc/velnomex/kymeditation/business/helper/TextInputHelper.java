/*
 * Measures text with a weighted count and installs an input filter that applies the nickname limit
 * to both typed and pasted text.
 */
package cc.velnomex.kymeditation.business.helper;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Text length as a nickname counts it: a Chinese (non-ASCII) character counts 2, any other 1.
 */
public class TextInputHelper {

    private static final int NICKNAME_MAX_LENGTH = 20;

    public static int calculateLength(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Every char from 128 up counts 2, not only Chinese ones, so accented letters and each
            // half of an emoji also count 2.
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    /**
     * Keeps what is typed into the nickname field within 20 by calculateLength.
     */
    public static void setEditTextInputNickname(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The room left is 20 minus the weight of the text that stays, which is the field
                // without the span being replaced; with 18 kept, the room is 2.
                int keep = NICKNAME_MAX_LENGTH - (calculateLength(dest) - calculateLength(dest.subSequence(dstart, dend)));
                if (keep <= 0) {
                    return "";
                }
                int used = 0;
                for (int i = start; i < end; i++) {
                    used += source.charAt(i) < 128 ? 1 : 2;
                    if (used > keep) {
                        // Cuts the insertion before the char that overflows; with room 3, typing
                        // "a你好" keeps "a你".
                        return source.subSequence(start, i);
                    }
                }
                // null tells the framework to accept the source unchanged.
                return null;
            }
        }});
    }
}
