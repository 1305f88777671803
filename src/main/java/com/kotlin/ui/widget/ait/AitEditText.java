package com.kotlin.ui.widget.ait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;

import java.util.ArrayList;
import java.util.Collections;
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

    /**
     * The text to upload: each kept range replaced by its upload format text, the rest as typed.
     */
    public String getUpLoadAtFormatStr() {
        CharSequence text = getText();
        if (text == null) {
            return "";
        }
        List<FormatRangBean> ranges = new ArrayList<>(mRangeManager);
        Collections.sort(ranges);
        StringBuilder builder = new StringBuilder();
        int last = 0;
        for (FormatRangBean rang : ranges) {
            if (rang.getFrom() < last || rang.getTo() > text.length()) {
                continue;
            }
            builder.append(text, last, rang.getFrom());
            String format = rang.getUploadFormatText();
            builder.append(format != null ? format : text.subSequence(rang.getFrom(), rang.getTo()));
            last = rang.getTo();
        }
        builder.append(text, last, text.length());
        return builder.toString();
    }
}
