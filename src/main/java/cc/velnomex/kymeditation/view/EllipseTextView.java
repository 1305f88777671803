/*
 * A text view that shortens long text to a head, an ellipsis and a tail. The three counts it uses
 * come from XML attributes or from the defaults. Text no longer than maxTextNum is shown as given.
 * Longer text keeps its first startEllipse characters and its last tailNum characters, with "..."
 * between them.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;

/**
 * 自定义省略号需要的控件
 */
public class EllipseTextView extends AppCompatTextView {
    /**
     * Holds the full text last passed to setEllipseText, while the view shows the shortened form.
     */
    private CharSequence mEllipseText;
    private final Context mContext;
    private final String ellipsis = "...";
    /**
     * Number of leading characters kept before the ellipsis.
     */
    private int startEllipse = 4;
    private int endEllipse = 6;
    /**
     * Longest text length that is shown without shortening.
     */
    private int maxTextNum = 8;
    /**
     * Number of trailing characters kept after the ellipsis.
     */
    private int tailNum = 2;

    public EllipseTextView(Context context) {
        this(context, null);
    }

    public EllipseTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipseTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray ta = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.EllipseTextView, defStyleAttr, 0);
        int indexCount = ta.getIndexCount();
        // Only attributes actually set in XML are visited. Each one is matched against its
        // position in the EllipseTextView styleable and stored as an integer count.
        for (int i = 0; i<indexCount; i++) {
            int attr = ta.getIndex(i);
            // styleable attribute indices
            switch (attr) {
                case 0:
                    endEllipse = ta.getColor(attr, 6);
                    break;

                case 1:
                    maxTextNum = ta.getColor(attr, 8);
                    break;

                case 2:
                    startEllipse = ta.getColor(attr, 4);
                    break;

                case 3:
                    tailNum = ta.getColor(attr, 2);
                    break;

            }
        }
        // Returns the TypedArray to the framework once all values are read.
        ta.recycle();
        init();
    }

    private void init(){

    }

    public void setEllipseText(int resId) {

    }

    public void setEllipseText(CharSequence text) {
        if (text == null) {
            return;
        }
        mEllipseText = text;
        // The comparison is against maxTextNum. With the defaults, an 8-character text stays
        // whole, while "abcdefghij" (10 characters) goes to onSetEllipse.
        if (text.length() <= maxTextNum) {
            setText(text);
        } else {
            onSetEllipse(text);
        }
    }

    private void onSetEllipse(CharSequence text){
        if (text==null){
            return;
        }
        int length = text.length();
        CharSequence subHead = text.subSequence(0, startEllipse);
        // Both subSequence calls need the text to have at least startEllipse and tailNum
        // characters. The defaults guarantee this, because any shortened text is longer than 8.
        // Tracing "abcdefghij" gives "abcd" + "..." + "ij" = "abcd...ij".
        CharSequence subTail = text.subSequence(length-tailNum, length);
        setText(subHead + ellipsis + subTail);
    }

}
