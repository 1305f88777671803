/*
 * Sets itself up in the constructor as a centered, spaced, number-only field capped at six
 * characters. A text watcher reports every change to the listener set through
 * setOnInputEndCallBack, and also hands over the text each time it reaches six characters.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import cc.velnomex.kymeditation.interfaces.EditInputListener;

/**
 * The SMS code field: digits only, at most six; each change goes to afterTextChanged, the sixth digit to input.
 */
public class CodeEditView extends AppCompatEditText {

    /**
     * The length filter and the completion check both use this, so they stay in step.
     */
    private static final int CODE_LENGTH = 6;

    /**
     * Nothing is reported while this is null.
     */
    private EditInputListener onInputEndCallBack;

    public CodeEditView(Context context) {
        this(context, null);
    }

    public CodeEditView(Context context, AttributeSet attrs) {
        // Inflating from XML without a style still gets the normal EditText look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters set before, an XML maxLength included.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setGravity(Gravity.CENTER);
        // Spacing is in ems, so the gap between digits grows with the text size.
        setLetterSpacing(0.5f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputEndCallBack == null) {
                    return;
                }
                String text = s.toString();
                // Called on every change, including clear(), which reports "".
                onInputEndCallBack.afterTextChanged(text);
                // Six is the most the filter allows; deleting a digit and typing another fires
                // input again with the new code.
                if (text.length() == CODE_LENGTH) {
                    onInputEndCallBack.input(text);
                }
            }
        });
    }

    public void setOnInputEndCallBack(EditInputListener onInputEndCallBack) {
        this.onInputEndCallBack = onInputEndCallBack;
    }

    public void clear() {
        // Goes through the text watcher, so the listener sees the empty text.
        setText("");
    }

    /**
     * Input allowed again.
     */
    public void isClick() {
        // setEnabled(true) lets the field take input and focus again.
        setEnabled(true);
    }

    /**
     * Input stopped.
     */
    public void noClick() {
        // While disabled the field takes no input.
        setEnabled(false);
    }
}
