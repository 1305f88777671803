/*
 * A text view that shows a counter as current/max, e.g. 12/500. Either setter rewrites the whole
 * text, and until one is called the text is whatever was set from XML or code.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountNumTextView extends AppCompatTextView {

    /**
     * Default limit shown until setMaxTextNum is called.
     */
    private int mMaxNum = 500;
    private int mCurrentNum = 0;

    public CountNumTextView(Context context) {
        super(context);
    }

    public CountNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setMaxTextNum(int maxNum) {
        this.mMaxNum = maxNum;
        setText(mCurrentNum + "/" + mMaxNum);
    }

    public void setCurrentNum(int num) {
        mCurrentNum = num;
        setText(mCurrentNum + "/" + mMaxNum);
    }
}
