package com.kotlin.ui.widget.ait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText that keeps the ranges of inserted mentions and pictures, so that backspace removes a
 * whole mention (see MentionInputConnection) and the upload text can be rebuilt from the ranges.
 */
public class AitEditText extends AppCompatEditText {

    /**
     * Ranges of the inserted tokens; callers add to it as they insert text.
     */
    public List<FormatRangBean> mRangeManager = new ArrayList<>();

    public AitEditText(Context context) {
        super(context);
    }

    public AitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    /**
     * The range that holds the selection [selStart, selEnd], or null when it lies in plain text.
     */
    public RangBean getRangeOfClosestMentionString(int selStart, int selEnd) {
        if (mRangeManager == null) {
            return null;
        }
        for (RangBean rang : mRangeManager) {
            if (rang.contains(selStart, selEnd)) {
                return rang;
            }
        }
        return null;
    }
}
