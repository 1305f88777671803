/*
 * Custom LinearLayout that reads the AddLayoutTextView attributes into fields and, at
 * construction, adds one empty vertical child container. No code in the class adds text rows or a
 * button to that container.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

public class TextViewEndStr2 extends LinearLayout {
    private TextView mTextView;
    private LinearLayout ll;
    private String mString;
    private final float mSize;
    private final int mColor;

    private final String btnStr;
    private final int btnColor;
    private final float btnSize;
    private final int btnBg;
    private LinearLayout.LayoutParams lllpTv, lllp;
    private final Context mContext;
    private String type;
    private final int maxLine;

    public TextViewEndStr2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEndStr2(Context context) {
        this(context, null);
    }


    public TextViewEndStr2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Defaults are 2 lines, size 14, colour c666666 and no background (-1).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddLayoutTextView);
        maxLine = typedArray.getInteger(R.styleable.AddLayoutTextView_addLayoutMaxLine, 2);
        mString = typedArray.getString(R.styleable.AddLayoutTextView_addLayoutStr);
        // A missing or empty string attribute is stored as an empty string rather than null.
        if (TextUtils.isEmpty(mString)) mString = "";
        mSize = typedArray.getFloat(R.styleable.AddLayoutTextView_addLayoutSize, 14);
        mColor = typedArray.getColor(R.styleable.AddLayoutTextView_addLayoutColor, ContextCompat.getColor(context, R.color.c666666));
        btnStr = typedArray.getString(R.styleable.AddLayoutTextView_addLayoutBtnStr);
        btnColor = typedArray.getColor(R.styleable.AddLayoutTextView_addLayoutBtnColor, ContextCompat.getColor(context, R.color.c666666));
        btnSize = typedArray.getFloat(R.styleable.AddLayoutTextView_addLayoutBtnSize, 14);
        btnBg = typedArray.getResourceId(R.styleable.AddLayoutTextView_addLayoutBtnBg, -1);
        // All values are already copied into fields, so the array is recycled here, before init
        // runs.
        typedArray.recycle();
        init(context);
    }


    /**
     * Creates the vertical container ll with full width and wrap-content height and adds it as the
     * child of this layout. lllpTv gets zero width with weight 1, which in a horizontal parent
     * means taking the leftover space.
     */
    private void init(Context context) {
        lllpTv = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lllp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lllpTv.weight = 1;

        ll = new LinearLayout(context);
        ll.setLayoutParams(lllp);

        ll.setOrientation(VERTICAL);
        addView(ll);

    }

}
