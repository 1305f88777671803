/*
 * Splits its text into rows by measuring it character by character against the measured width less
 * a dp_32 reserve. It then rebuilds one child layout per row under the vertical container ll, with
 * a type label (btnStr) after the last shown row. Text always gets a trailing space on entry, and
 * runs of line breaks collapse to one before splitting. Rows past maxLine are joined into the last
 * shown row. The label sits beside that row when row text plus padded label fits the full content
 * width, and below it otherwise. Setters other than setBold request a layout so the split reruns.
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

/**
 * 按可用宽度把文本拆成多行显示，最后一行后面附加类型文字
 */
public class TextViewEndStr extends LinearLayout {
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
     * mWidthSize is the row-breaking width saved in onMeasure, already reduced by dp_32.
     */
    private int dp5, dp16, dp4, dp1, dp2, dp32, dp3, mWidthSize,maxLine;//最大显示文字行数
    private LinearLayout ll;
    private LinearLayout.LayoutParams lllp, lllpType;/*tv的LayoutParams*/
    /**
     * isBold affects both the measuring paint and the row typeface here, so bold text is broken at
     * bold widths.
     */
    private boolean isBold = false, isExpansion = false, isCanExpansion = true;

    //  构造方法
    public TextViewEndStr(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // In the fit test, dp32 adds back the same dp_32 reserve that onMeasure subtracts. dp4 and
        // dp2 pad a label that has a background.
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
        if (TextUtils.isEmpty(mString)) mString = "";
        // The added space becomes the last character, so it closes the final row and ends up in
        // that row's text. An empty attribute leaves a single space.
        mString = mString + " ";
        mSize = ta.getFloat(R.styleable.AddLayoutTextView_addLayoutSize, 14);
        mColor = ta.getColor(R.styleable.AddLayoutTextView_addLayoutColor, ContextCompat.getColor(mContext, R.color.c666666));
        btnStr = ta.getString(R.styleable.AddLayoutTextView_addLayoutBtnStr);
        btnColor = ta.getColor(R.styleable.AddLayoutTextView_addLayoutBtnColor, ContextCompat.getColor(mContext, R.color.c666666));
        btnSize = ta.getFloat(R.styleable.AddLayoutTextView_addLayoutBtnSize, 14);
        // -1 means the label has no background and does not get the dp4/dp2 padding.
        btnBg = ta.getResourceId(R.styleable.AddLayoutTextView_addLayoutBtnBg, -1);
        isCanExpansion = ta.getBoolean(R.styleable.AddLayoutTextView_addLayoutCanExpansion, true);
        textStyle = ta.getInteger(R.styleable.AddLayoutTextView_addLayoutTextStyle, 0);
        ta.recycle();

        lllpType = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The label gets only a top margin and no left margin, so in a horizontal row the trailing
        // space is what separates text and label.
        lllpType.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1);
        init(context);
    }

    public TextViewEndStr(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEndStr(Context context) {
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
        addView(ll);
        mTextView = getTextView(mSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The reserve narrows every row. A 400px spec with 16px padding on each side and a dp_32
        // of 64px leaves 304px for breaking.
        mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_32);
        // Rows must be rebuilt before super.onMeasure so the fresh children are measured.
        expandText();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void expandText() {
        TextView textView = new TextView(mContext);
        int maxWidth = mWidthSize;
        textView.setTextSize(mSize);
        // Bold is set on the measuring paint, but textStyle is not, so italic rows are measured
        // with the normal face.
        if (isBold) textView.setTypeface(Typeface.DEFAULT_BOLD);
        TextPaint textPaint = textView.getPaint();
        int firstNum = 0;//当前行的起始下标
        float lineWidth = 0;//当前行已累计的宽度
        List<String> stringList = new ArrayList<>();
        if (TextUtils.isEmpty(mString)) return;
        // Two or more consecutive \n become one, so "a\n\n\nb" gives "a\nb". A \r between them
        // stops the collapse. The result is stored back in mString.
        String txt = mString.replaceAll("(\n){2,}", "\n");
        mString = txt;
        if (isExpansion) return;
        // The last character always fails the continue test, so the final row is emitted inside
        // this loop and no remainder step follows.
        for (int i = 0; i < txt.length(); i++) {
            String itemStr = txt.substring(i, i + 1);
            float d_textWidthWithLineBreak = textPaint.measureText(itemStr) + lineWidth;//加上当前字符后的行宽
            float d_textWidthWithoutLineBreak = 0;//下一个字符的宽度
            if (i != txt.length() - 1) {
                // This is a look-ahead: the next character's width joins the test, and it is 0 on
                // the last character.
                d_textWidthWithoutLineBreak = textPaint.measureText(txt.substring(i + 1, i + 2));
            }
            String lineStr;     //最终显示字符串内容
            // A row continues only while its width plus this char plus the next char stays under
            // maxWidth; with width 100, row 80, char 10, next 12, 102 closes the row including
            // this char.
            if (d_textWidthWithLineBreak + d_textWidthWithoutLineBreak < maxWidth && !TextUtils.equals(itemStr, "\r") && !TextUtils.equals(itemStr, "\n") && i != txt.length() - 1) {
                lineWidth = d_textWidthWithLineBreak;
                continue;
            }
            // The row runs from firstNum through i inclusive, so a closing \n, or the final space,
            // belongs to this row before trimming.
            lineStr = txt.substring(firstNum, i + 1);
            // At most one leading and one trailing \n are trimmed. A \r stays in the row text.
            if (!TextUtils.isEmpty(lineStr) && lineStr.length() > 0 && lineStr.substring(0, 1).equals("\n"))
                lineStr = lineStr.substring(1);
            if (!TextUtils.isEmpty(lineStr) && lineStr.length() > 0 && lineStr.substring(lineStr.length() - 1).equals("\n"))
                lineStr = lineStr.substring(0, lineStr.length() - 1);

            // A row that trims to nothing, such as a lone \n, is not added. firstNum and lineWidth
            // stay put, so its characters join the next row, where the leading \n is trimmed
            // again.
            if (!TextUtils.isEmpty(lineStr) && !TextUtils.equals(lineStr, "\n")) {
                stringList.add(lineStr);
                firstNum = i + 1;
                lineWidth = 0;
            }
        }

        //最后修改数据并追加结尾的字符串
        if (maxLine <= 0 || stringList.size() < maxLine) {
        } else {
            // Rows from maxLine-1 on are joined, so maxLine 3 with rows A to E gives A, B, CDE.
            StringBuilder s = new StringBuilder();
            for (int j = maxLine - 1; j < stringList.size(); j++) {
                s.append(stringList.get(j));
            }
            stringList.set(maxLine - 1, s.toString());
        }

        // Clearing first keeps repeated measure passes from stacking rows.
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
            tv.setTypeface(Typeface.defaultFromStyle(textStyle));
            // The default bold face replaces the textStyle typeface, dropping any italic.
            if (isBold) tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(mColor);
            linearLayout.addView(tv);
            // Only the last shown row gets the label.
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
                float typeWidth = 0;
                // Unlike the row text, the label width includes its horizontal padding, which is
                // dp4 on each side when a background is set. An empty label counts as 0.
                if (!TextUtils.isEmpty(btnStr)) typeWidth = paint.measureText(btnStr) + tvType.getPaddingLeft() + tvType.getPaddingRight();
                // The row text plus the type text width is compared against the full row width,
                // dp_32 included.
                if (lenth + typeWidth <= maxWidth + dp32) {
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
        // This takes a color resource id and resolves it, while setTextColor takes a color value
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

    private void requestLay() {
        // The new layout reruns onMeasure and expandText.
        requestLayout();
        invalidate();
    }

    /**
     * 设置文本
     *
     * @param string 文本
     */
    public void setText(String string) {
        // The space is added on each call. A null argument becomes the text "null " through string
        // concatenation.
        mString = string + " ";
        requestLay();
    }

    /**
     * 设置文本加粗
     */
    public void setBold() {
        // This only sets the flag and does not request a layout, so it applies on the next measure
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
        // The title and label change together under a single layout request, and the title gets
        // the same trailing space.
        mString = string + " ";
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
