/*
 * Lays out a title by breaking its text into rows itself. On each measure pass the usable width
 * comes from the spec, and expandText measures the string one character at a time to cut rows at
 * that width and at line breaks. Rows past maxLine are folded into the last shown row, and one
 * child layout per row is rebuilt inside the inner vertical container ll. The last row also
 * carries a type label (btnStr), placed beside the text when both fit the width and below it
 * otherwise. Every public setter except setBold stores its value and requests a layout, which
 * reruns this rebuild.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnotra.kotlin.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectTitleView extends LinearLayout {
    private Context mContext;
    private String mString;
    private float mSize;
    private int mColor;
    private TextView mTextView;
    private String btnStr, type;
    private int btnColor, btnBg,textStyle;
    private float btnSize;

    private TextView tvType;
    /**
     * mWidthSize is the content width saved in onMeasure and used by expandText as the row limit.
     */
    private int dp5, dp16, dp4, dp1, dp2, dp32, dp3, mWidthSize,maxLine;//最大显示文字行数
    private LinearLayout ll;
    private LinearLayout.LayoutParams lllp, lllpType;/*tv的LayoutParams*/
    /**
     * Once setBold sets isBold, the default bold face replaces the textStyle typeface on every
     * row. No shown code clears it.
     */
    private boolean isBold = false, isExpansion = false, isCanExpansion = true;

    //  构造方法
    public SubjectTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Pixel offsets are read once here. dp4 and dp2 are the label padding used when the label
        // has a background.
        dp5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        dp16 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_13);
        dp4 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp1 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp32 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_32);
        dp3 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_3);

        // 从属性样式类里寻找相应的属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AddLayoutTextView);
        // 获取属性，并设置默认值
        maxLine = ta.getInteger(R.styleable.AddLayoutTextView_addLayoutMaxLine, 2);
        mString = ta.getString(R.styleable.AddLayoutTextView_addLayoutStr);
        // A missing string attribute comes back null and is turned into an empty string here.
        if (TextUtils.isEmpty(mString)) mString = "";
        mSize = ta.getFloat(R.styleable.AddLayoutTextView_addLayoutSize, 14);
        mColor = ta.getColor(R.styleable.AddLayoutTextView_addLayoutColor, ContextCompat.getColor(mContext, R.color.c666666));
        btnStr = ta.getString(R.styleable.AddLayoutTextView_addLayoutBtnStr);
        btnColor = ta.getColor(R.styleable.AddLayoutTextView_addLayoutBtnColor, ContextCompat.getColor(mContext, R.color.c666666));
        btnSize = ta.getFloat(R.styleable.AddLayoutTextView_addLayoutBtnSize, 14);
        // -1 marks a label with no background. expandText then also skips the dp4/dp2 label
        // padding.
        btnBg = ta.getResourceId(R.styleable.AddLayoutTextView_addLayoutBtnBg, -1);
        isCanExpansion = ta.getBoolean(R.styleable.AddLayoutTextView_addLayoutCanExpansion, true);
        // textStyle goes to Typeface.defaultFromStyle, so 0 is normal, 1 bold, 2 italic and 3 bold
        // italic.
        textStyle = ta.getInteger(R.styleable.AddLayoutTextView_addLayoutTextStyle, 0);
        ta.recycle();
        // The left margin spaces the label from the text when the last row turns horizontal. It is
        // not counted in the fit test in expandText.
        lllpType = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lllpType.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_4);
        init(context);
    }

    public SubjectTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubjectTitleView(Context context) {
        this(context, null);
    }

    /**
     * 初始化  addView
     */
    private void init(Context context) {
        lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll = new LinearLayout(context);
        ll.setLayoutParams(lllp);
        ll.setOrientation(LinearLayout.VERTICAL);
        // ll is the only direct child. expandText replaces ll's children on each pass and adds
        // nothing to this view itself.
        addView(ll);
        mTextView = getTextView(mSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are broken against the content width: a 400px spec with 16px padding on each side
        // gives 368px.
        mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Rows are rebuilt before super.onMeasure so the new children are the ones measured. All
        // row views are recreated on every measure pass.
        expandText();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void expandText() {
        TextView textView = new TextView(mContext);
        int maxWidth = mWidthSize;
        textView.setTextSize(mSize);
        TextPaint textPaint = textView.getPaint();
        List<String> stringList = new ArrayList<>();
        // Empty text clears rows from an earlier pass and returns.
        if (TextUtils.isEmpty(mString)) {
            ll.removeAllViews();
            return;
        }
        int lineWidth = 0;//当前行已累计的宽度
        int start = 0;
        // start marks the first character of the open row. Each step either extends the row,
        // closes it at a line break, or closes it before a character that would reach maxWidth.
        for (int i = 0; i < mString.length(); i++) {
            String itemStr = mString.substring(i, i + 1);
            float d_textWidth = lineWidth + textPaint.measureText(itemStr);//加上当前字符后的宽度
            // The last character never takes this branch, so the final row stays open and is added
            // after the loop. A width exactly equal to maxWidth counts as overflow.
            if (d_textWidth < maxWidth && !(TextUtils.equals(itemStr, "\r")) &&
                    !(TextUtils.equals(itemStr, "\n")) && i != mString.length() - 1) {
                // The running width is truncated to int at each step. For example, 7.6 becomes 7,
                // then 7 + 7.6 becomes 14.
                lineWidth = (int) d_textWidth;
            } else if (TextUtils.equals(itemStr, "\r") || TextUtils.equals(itemStr, "\n")) {
                // A \n right after \r ends the same row, so "a\r\nb" gives "a", "b".
                if (!TextUtils.equals(itemStr, "\n") || i == 0 || mString.charAt(i - 1) != '\r')
                    stringList.add(mString.substring(start, i));
                // The break character is dropped: the next row starts after it, from a width of
                // zero.
                start = i + 1;
                lineWidth = 0;
            } else if (d_textWidth >= maxWidth) {
                // If the row's first character already overflows, nothing is emitted and that
                // character stays as the row start. So each emitted row holds at least one
                // character.
                if (i > start) {
                    stringList.add(mString.substring(start, i));
                    start = i;
                }
                // The new row starts at this character's width. With maxWidth 100, a row at 95 and
                // a character of 10, the old row is emitted and the new row begins at 10.
                lineWidth = (int) textPaint.measureText(itemStr);
            }
        }
        // This adds the rest, including the last character. Text ending in a line break leaves
        // start equal to the length and adds nothing.
        if (start < mString.length()) stringList.add(mString.substring(start));

        //最后修改数据并追加结尾的字符串
        if (maxLine <= 0 || stringList.size() < maxLine) {
        } else {
            // With maxLine 2 and rows A, B, C, this sets row 1 to BC. Rows after it stay in the
            // list but are never shown.
            StringBuilder s = new StringBuilder();
            for (int j = maxLine - 1; j < stringList.size(); j++) {
                s.append(stringList.get(j));
            }
            stringList.set(maxLine - 1, s.toString());
        }

        // Old rows are removed first so repeated measure passes do not stack rows.
        ll.removeAllViews();
        // max is the smaller of row count and maxLine; a maxLine of 0 or less shows every row.
        int max = maxLine <= 0 || stringList.size() <= maxLine ? stringList.size() : maxLine;
        for (int i = 0; i < max; i++) {
            String text = stringList.get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setLayoutParams(lllp);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(mSize);
            tv.setText(text);
            // textStyle is applied first. isBold then replaces it with the default bold face,
            // which drops any italic.
            tv.setTypeface(Typeface.defaultFromStyle(textStyle));
            if (isBold)
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(mColor);
            linearLayout.addView(tv);
            // Only the last shown row gets the label. With maxLine 2 and five rows, it follows the
            // joined second row.
            if (i == max - 1) {
                float lenth = tv.getPaint().measureText(text);
                tvType = new TextView(mContext);
                tvType.setLayoutParams(lllpType);
                if (btnBg != -1) {
                    tvType.setBackgroundResource(btnBg);
                    tvType.setPadding(dp4, dp2, dp4, dp2);
                }
                tvType.setTextSize(btnSize);
                tvType.setTextColor(btnColor);
                linearLayout.addView(tvType);
                tvType.setText(btnStr);
                TextPaint paint = tvType.getPaint();
                // Only the label's text is measured, not its padding or margin. An empty label
                // counts as 0.
                float f = TextUtils.isEmpty(btnStr) ? 0 : paint.measureText(btnStr);
                // For example, maxWidth 300, row text 250 and label 40 give 290, so the label sits
                // beside the text. At 320 the row stays vertical and the label drops below.
                if (lenth + f <= maxWidth) {
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
            ll.addView(linearLayout);
        }
    }

    /**
     * 设置type布局背景
     *
     * @param typeBg 背景资源
     */
    public void setTypeBg(int typeBg) {
        this.btnBg = typeBg;
        requestLay();
    }

    /**
     * 设置type文字色值
     *
     * @param typeTxtColor 色值资源
     */
    public void setTypeTxtColor(int typeTxtColor) {
        // This takes a color resource id and resolves it, while setTextColor expects a color value
        // that is already resolved.
        this.btnColor = ContextCompat.getColor(getContext(), typeTxtColor);
        requestLay();
    }


    private TextView getTextView(float size) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setTextSize(size);
        return tv;
    }

    /**
     * The new layout reruns onMeasure and with it expandText.
     */
    private void requestLay() {
        requestLayout();
        invalidate();
    }

    /**
     * 设置文本
     *
     * @param string 文本
     */
    public void setText(String string) {
        // null is accepted: expandText treats it as empty and clears the rows.
        mString = string;
        requestLay();
    }

    /**
     * 设置文本加粗
     */
    public void setBold() {
        // This only sets the flag and does not request a layout, so it shows on the next measure
        // pass.
        isBold = true;
    }

    /**
     * 设置文本
     *
     * @param string 文本
     * @param s      类型文字
     */
    public void setText(String string, String s) {
        // The title and label text change together under a single layout request.
        mString = string;
        type = s;
        btnStr = s;
        requestLay();
    }

    /**
     * 设置字体色值
     *
     * @param color 字体色
     */
    public void setTextColor(int color) {
        mColor = color;
        requestLay();
    }

    /**
     * 设置字体大小
     *
     * @param size 大小
     */
    public void setTextSize(float size) {
        mSize = size;
        requestLay();
    }

}
