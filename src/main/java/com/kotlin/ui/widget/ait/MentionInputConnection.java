/*
 * Wraps the editor's input connection so that backspace removes a whole mention in one step. It
 * reads the editor's mention ranges, and single-character soft-keyboard deletes are turned into
 * backspace key events. This way both hardware and soft deletes pass through sendKeyEvent.
 */
package com.kotlin.ui.widget.ait;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;

import java.util.List;

public class MentionInputConnection extends InputConnectionWrapper {
    private final AitEditText mEditText;
    private final List<FormatRangBean> mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable, AitEditText editText) {
        super(target, mutable);
        mEditText = editText;

        // This holds the editor's own list reference, so ranges added by AitpeopleUtil are visible
        // here.
        mRangeManager = mEditText.mRangeManager;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        //点击的是删除键
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (mRangeManager == null) {
                //do nothing
            } else {
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();
                RangBean replaceRang = mEditText.getRangeOfClosestMentionString(selectionStart, selectionEnd);//获取当前关键字的范围
                if (replaceRang == null) {//不存在关键字显示，相当于无事件处理。 默认处理
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                } else if (!mEditText.isSelected() && selectionStart != replaceRang.getFrom()) {
                    //当前关键字没有被选中，整体删除关键字
                    mEditText.setSelected(true);

                    int offset = 0;
                    if (replaceRang.getTo() > mEditText.getText().length() && mEditText.getText().length() > 0) {
                        offset = -1;
                        replaceRang.setOffset(offset);
                    }
                    try {
                        // A failing delete is only printed, and the key still counts as handled.
                        mEditText.getText().delete(replaceRang.getFrom(), replaceRang.getTo());//删除文本
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true consumes the key, so the default one-character delete does
                    // not also run.
                    return true;
                } else {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
            }
        }
        return super.sendKeyEvent(event);
    }

    /**
     * 这里主要处理由软键盘触发的删除事件。
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        //将软键盘的删除转换为删除键的按下和抬起事件
        if (beforeLength == 1 && afterLength == 0) {
            // Only a one-character delete before the cursor is converted, and both the down and up
            // events must succeed.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        // Larger or forward deletes pass through unchanged, without mention handling.
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
