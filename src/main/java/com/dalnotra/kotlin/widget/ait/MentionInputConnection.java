/*
 * Wraps an AitEditText's input connection so that a delete next to a recorded token removes the
 * whole token at once. Hardware DEL presses and single-character soft-keyboard deletes both go
 * through sendKeyEvent. The view's selected flag carries state between presses: it is set when a
 * token is removed and cleared by the next DEL, which then deletes normally.
 */
package com.dalnotra.kotlin.widget.ait;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.kotlin.ui.widget.ait.AitEditText;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;

import java.util.List;

public class MentionInputConnection extends InputConnectionWrapper {
    private final AitEditText mEditText;
    private final List<FormatRangBean> mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable, AitEditText editText) {
        super(target, mutable);
        mEditText = editText;
        // This holds the edit text's own list, so ranges added by insertText are seen here; a null
        // list turns off token deletion.
        mRangeManager = editText.mRangeManager;
    }

    /**
     * 删除话题和@ai一部分
     */
    @Override
    public boolean sendKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && mRangeManager != null) {
                int curStart = mEditText.getSelectionStart();
                int curEnd = mEditText.getSelectionEnd();
                RangBean mentionRange = mEditText.getRangeOfClosestMentionString(curStart, curEnd);
                if (mentionRange == null) {
                    //删除普通字符
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
                // If the cursor sits exactly at the range start, or a token was just removed, the
                // DEL passes through as a normal one-character delete.
                if (!mEditText.isSelected() && curStart != mentionRange.getFrom()) {
                    //删除特殊字符，第一次keyDown
                    mEditText.setSelected(true);
                    if (mentionRange.getTo() > mEditText.getText().length() && mEditText.getText().length() > 0) {
                        mentionRange.setOffset(-1);
                    }
                    // A failed delete is only printed, and the event is still consumed.
                    try {
                        mEditText.getText().delete(mentionRange.getFrom(), mentionRange.getTo());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true keeps this DEL down from reaching the wrapped connection.
                    return true;
                } else {
                    //删除特殊字符的KeyUp
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }

            } else {
                return super.sendKeyEvent(event);
            }
        } else {
            return super.sendKeyEvent(event);
        }
    }

    /**
     * 删除
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Backspace from a soft keyboard usually arrives as deleteSurroundingText(1, 0). Because
        // of the short-circuiting &&, the up event is sent only if the down event returned true.
        if (beforeLength == 1 && afterLength == 0) {//软键盘删除键，模拟产生一个keyEvent
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        // Multi-character or forward deletes are passed on unchanged.
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
