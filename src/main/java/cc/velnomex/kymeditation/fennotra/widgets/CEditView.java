/*
 * Labelled text field: a title, an EditText with a hint, and a divider line that XML can hide. The
 * title, hint and line visibility come from attributes read before init() runs. init() wires two
 * optional callbacks: an OnClick fired when a touch on the field is released, and a Back fired
 * with the full text on every edit. Callers can register these through onClick() and setBack() at
 * any time, because both listeners check for null when they fire.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

public class CEditView extends LinearLayout {
    private EditText et;
    private TextView tv;
    private final Context cxt;
    private String str;
    private String title;
    private boolean isHideLine;

    public CEditView(@NonNull Context context) {
        this(context, null);
    }

    public CEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;

        // Without attrs, the title and hint stay null and the divider line stays visible.
        if (attrs != null) {
            @SuppressLint("Recycle") TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cEditView);
            str = array.getString(R.styleable.cEditView_cEditView_01_str);
            title = array.getString(R.styleable.cEditView_cEditView_02_title);
            // Defaults to false, so the divider shows unless the attribute is set to true.
            isHideLine = array.getBoolean(R.styleable.cEditView_cEditView_00_isHideLine, false);
            array.recycle();
        }

        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.view_c_edit, this, false);
        tv = inflate.findViewById(R.id.tvTxt);
        et = inflate.findViewById(R.id.et);
        tv.setText(title);
        et.setHint(str);
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places the cursor. Only ACTION_UP triggers the callback, so one tap calls click() once
        // rather than also on DOWN and MOVE.
        et.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) if (onClick != null) {
                onClick.click();
            }
            return false;
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Receives the whole current text, not just the changed range; e.g. typing 'c'
                // after 'ab' delivers 'abc'.
                if (back != null) {
                    back.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayout llLine = inflate.findViewById(R.id.llLine);
        if (isHideLine) {
            // GONE rather than INVISIBLE, so the hidden line also gives up its layout space.
            llLine.setVisibility(GONE);
        }
        addView(inflate);
    }

    public void setTitle(String title) {
        tv.setText(title);
    }

    public EditText getEt() {
        return et;
    }

    /**
     * Returns an empty string instead of null when no hint was set, e.g. when the view was built
     * without attrs.
     */
    public String getHint() {
        CharSequence hint = et.getHint();
        return hint == null ? "" : hint.toString();
    }

    public String getText() {
        return et.getText().toString();
    }

    public void setText(String text) {
        et.setText(text);
    }

    public void setInputType(int type) {
        et.setInputType(type);
    }

    /**
     * Stays in place until replaced; setting it to null turns off the click callback, because the
     * touch listener checks for null.
     */
    private OnClick onClick;

    public void onClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void click();
    }

    private Back back;

    public Back getBack() {
        return back;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public interface Back {
        void onTextChanged(String s);
    }

}
