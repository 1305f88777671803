/*
 * Caps an EditText's content at a weighted length of 12 units. After each edit it removes
 * characters just before the cursor, or from the end when the cursor is at 0, until the text fits.
 * It then writes the text back and restores the cursor.
 */
package cc.velnomex.kymeditation.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import cc.velnomex.kymeditation.utils.LogUtils;

public class SketchTextWatcher implements TextWatcher {
    private final EditText editText;

    /**
     * These are the cursor bounds captured at the start of each afterTextChanged call. Trimming
     * moves both back by one for each deleted character.
     */
    private int editStart;
    private int editEnd;
    //设置最大长度 1个中文字算2个长度
    private final int maxLen = 12;

    public SketchTextWatcher(EditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LogUtils.i("afterTextChanged..." + editable);

        editStart = editText.getSelectionStart();
        editEnd = editText.getSelectionEnd();

        // 先去掉监听器，否则会出现栈溢出
        editText.removeTextChangedListener(this);

        // 注意这里只能每次都对整个EditText的内容求长度，不能对删除的单个字符求长度
        if (!TextUtils.isEmpty(editable.toString())) {
            while (calculateLength(editable.toString()) > maxLen) {// 当输入字符个数超过限制的大小时，进行截断操作
                if (editStart > 0) {
                    // Removes the character just typed before the cursor. E.g. 11 ASCII letters
                    // plus a typed 中 with the cursor at 12 weigh 13, so delete(11, 12) drops 中 and
                    // both bounds become 11.
                    editable.delete(--editStart, editEnd--);
                } else {
                    editable.delete(editable.length() - 1, editable.length());
                }
                LogUtils.i("editStart = " + editStart + " editEnd = " + editEnd + " s = " + editable);
            }
        }
        // Writes the trimmed text back while no listener is attached, then puts the cursor where
        // trimming stopped.
        editText.setText(editable);
        editText.setSelection(editStart);

        // 恢复监听器
        editText.addTextChangedListener(this);

    }

    /**
     * 计算单位字符的长度  中文：一个中文两单位，字母一个一单位  （1-12a  1-6汉字）
     */
    private int calculateLength(String c) {
        char[] tempCharArray = c.toCharArray();
        int length = 0;
        // 统计字节数
        for (char tempChar : tempCharArray) {
            // The 0x0080 test alone already counts every non-ASCII char as 2, so "ab中" weighs 1 +
            // 1 + 2 = 4.
            if ((tempChar >= 0x2E80 && tempChar <= 0xFE4F) || (tempChar >= 0xA13F && tempChar <= 0xAA40) || tempChar >= 0x0080) {
                length += 2;
            } else {
                length += 1;
            }
        }
        LogUtils.i("length : " + length + " l: " + c.length());
        return length;
    }
}
