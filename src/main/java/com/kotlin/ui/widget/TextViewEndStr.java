/*
 * Shows a string as a collapsible block: expandText splits it into rows by measuring each code
 * point against the usable width, shows at most maxLine rows with the last one single-line and
 * ellipsized, and adds a tappable label when text is cut off. onMeasure stores the width inside
 * the padding and calls expandText, so every measure pass rebuilds the children of contentLayout
 * from scratch; setters that call requestLay rely on this. isExpansion is shared by the label
 * clicks, expansion, setClose and setText: when true the row limit becomes 1000 and a collapse
 * label is shown. ClickListener is told of each toggle made through the labels.
 */
package com.kotlin.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.kotlin.ui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 可折叠文字
 */
public class TextViewEndStr extends LinearLayout {

    private final Context mContext;
    private TextView mTextView;
    private String mString;
    /**
     * Rows shown while collapsed; defaults to 2 from XML.
     */
    private int maxLine;//最大行数
    private int mColor;//颜色
    /**
     * Text size in dp; every use converts it with SizeUtils.dp2px. Defaults to 14.
     */
    private float mSize;//大小
    /**
     * Usable width in pixels, i.e. measured width minus horizontal padding, written by onMeasure
     * before each expandText run.
     */
    private int mWidthSize;//当前控件宽度
    /**
     * Set by expandText when the text exceeds the row limit or the view is expanded; decides
     * whether the label is added to the last row.
     */
    private boolean isShowBtnTv = false;//展开按钮
    private LinearLayout.LayoutParams textLayoutParams;
    private LinearLayout.LayoutParams rowLayoutParams;
    private LinearLayout contentLayout;
    private String btnStr;
    private final int btnColor;
    private final float btnSize;
    /**
     * Background resource for the label, or -1 when the attribute is absent, in which case no
     * background or extra padding is applied.
     */
    private final int btnBg;
    private ClickListener clickListener;
    private boolean isBold = false;
    /**
     * When true, expandText lifts the row limit and shows the collapse label; set by expansion and
     * setText, cleared by the collapse label and setClose.
     */
    private boolean isExpansion = false;
    /**
     * Reset to the XML value on every pass before the 400-character check in dynamic mode.
     */
    private boolean isCanExpansion = true;
    /**
     * XML value of addLayoutCanExpansion, kept so isCanExpansion can be restored before each
     * dynamic check.
     */
    private final boolean canExpansionDefault;
    /**
     * Enables the 400-character limit on expanding in expandText.
     */
    private boolean isDynamic = false;
    private boolean isCenter = false;
    /**
     * Typeface style constant applied to every row, default Typeface.NORMAL.
     */
    private final int textStyle;

    public void setCenter(boolean center) {
        isCenter = center;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    /**
     * Receives true when the expand label is tapped and false when the collapse label is tapped.
     */
    public interface ClickListener {
        void onBackClick(boolean isExpansion);
    }


    private String type;

    public TextViewEndStr(Context context) {
        this(context, null);
    }

    public TextViewEndStr(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final int dp5;
    private final int dp4;

    private final int dp2;
    private final int dp1;

    private final int dp16;

    private final int dp32;

    private final int dp3;


    public TextViewEndStr(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        dp5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        dp16 = context.getResources().getDimensionPixelOffset(R.dimen.dp_13);
        dp4 = context.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp1 = context.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = context.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp32 = context.getResources().getDimensionPixelOffset(R.dimen.dp_32);
        dp3 = context.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddLayoutTextView);
        maxLine = typedArray.getInteger(R.styleable.AddLayoutTextView_addLayoutMaxLine, 2);
        mString = typedArray.getString(R.styleable.AddLayoutTextView_addLayoutStr);
        if (TextUtils.isEmpty(mString)) {
            mString = "";
        }
        mSize = typedArray.getFloat(R.styleable.AddLayoutTextView_addLayoutSize, 14.0F);
        mColor = typedArray.getColor(R.styleable.AddLayoutTextView_addLayoutColor, ContextCompat.getColor(context, R.color.c666666));

        btnStr = typedArray.getString(R.styleable.AddLayoutTextView_addLayoutBtnStr);
        btnColor = typedArray.getColor(R.styleable.AddLayoutTextView_addLayoutBtnColor, ContextCompat.getColor(context, R.color.c666666));
        btnSize = typedArray.getFloat(R.styleable.AddLayoutTextView_addLayoutBtnSize, 14.0F);

        int addLayoutBtnBg = typedArray.getResourceId(R.styleable.AddLayoutTextView_addLayoutBtnBg, -1);
        btnBg = addLayoutBtnBg;

        isCanExpansion = typedArray.getBoolean(R.styleable.AddLayoutTextView_addLayoutCanExpansion, true);
        canExpansionDefault = isCanExpansion;
        textStyle = typedArray.getInteger(R.styleable.AddLayoutTextView_addLayoutTextStyle, Typeface.NORMAL);
        isDynamic = typedArray.getBoolean(R.styleable.AddLayoutTextView_addLayoutTextDynamic, false);
        typedArray.recycle();

        init(context);
    }

    /**
     * Creates the single vertical container that expandText empties and refills; row views share
     * the full-width rowLayoutParams.
     */
    private void init(Context context) {
        textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.weight = 1;
        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(rowLayoutParams);
        contentLayout.setOrientation(VERTICAL);
        addView(contentLayout);
        mTextView = getTextView(mSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the spec size is used, whatever the mode, so rows are split against the offered
        // width.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        widthSize = widthSize - getPaddingLeft() - getPaddingRight();
        mWidthSize = widthSize;
        //重新生成显示的内容
        expandText();
        // Rows are rebuilt before the parent measures, so the new child views are the ones
        // measured in this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void expandText() {
        // Local copy: the label-width reductions below apply only to this pass and never shrink
        // the field across repeated measures.
        int mWidthSize = this.mWidthSize;
        //预先用于计算文字宽高的TextView
        TextView textView = new TextView(mContext);
        // Throwaway TextView used only for its paint, set to the same size and boldness as the
        // rows so measured widths match.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));
        if (isBold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        TextPaint paint = textView.getPaint();
        //控制展示的多少行
        List<String> content = new ArrayList<>();
        //是否显示展开
        isShowBtnTv = false;

        // Empty or null text clears the rows on screen and returns here.
        if (TextUtils.isEmpty(mString)) {
            contentLayout.removeAllViews();
            return;
        }
        // Collapses runs of blank lines, e.g. "a\n\n\nb" becomes "a\nb", and stores the result
        // back in mString.
        mString = mString.replaceAll("(\n){2,}", "\n");
        int addMaxLine = maxLine;
        if (isExpansion) {
            // Expanded text uses a row limit of 1000 and always shows the collapse label.
            addMaxLine = 1000;
            isShowBtnTv = true;
        }
        if (addMaxLine == 1) {
            // 只有一行时处理
            if (!TextUtils.isEmpty(btnStr)) {
                // With one row the label shares that row, so its width is taken off before any row
                // is split.
                float btnStrW = paint.measureText(btnStr);
                // 预留btn的宽度
                mWidthSize -= (int) btnStrW;
            }
        }

        //对显示的文字进行处理
        int start = 0;//每一行显示文字的开始位置
        int length = mString.length();
        float rowWidth = 0;//每行的总宽度
        float lineWidth = 0;//加上当前字之后的行宽度
        float nextRowWidth;//下一个字的宽度
        // Steps by code point so a surrogate pair is measured and kept as one character.
        for (int i = 0, cpLen; i < length; i += cpLen) {
            cpLen = Character.charCount(mString.codePointAt(i));
            String substring = mString.substring(i, i + cpLen);
            float width = paint.measureText(substring);
            // Width of the following code point, or 0 at the end of the string; used to close the
            // row before a character that would overflow.
            nextRowWidth = i + cpLen < length ? paint.measureText(mString.substring(i + cpLen, mString.offsetByCodePoints(i + cpLen, 1))) : 0;
            lineWidth = rowWidth + width;
            // 当前字和下一个字都放得下且不是换行时继续拼接
            if (lineWidth < mWidthSize && (lineWidth + nextRowWidth) < mWidthSize && TextUtils.equals(substring, "\r") == false && TextUtils.equals(substring, "\n") == false && i + cpLen < length) {
                rowWidth = lineWidth;
                continue;
            }

            //开始另起下一行
            String rowText = mString.substring(start, i + cpLen);
            // A leading or trailing newline marks a break and is dropped from the row text.
            if (!TextUtils.isEmpty(rowText) && rowText.length() > 0 && rowText.charAt(0) == '\n') {
                rowText = rowText.substring(1);
            }
            if (!TextUtils.isEmpty(rowText) && rowText.length() > 0 && rowText.endsWith("\n")) {
                rowText = rowText.substring(0, rowText.length() - 1);
            }
            // A row that was only a newline is skipped without moving start, so that newline
            // becomes the leading character of the next row and is stripped there.
            if (!TextUtils.isEmpty(rowText) && !TextUtils.equals(rowText, "\n")) {
                content.add(rowText);
                //数量过多
                if (content.size() > addMaxLine) {
                    // Rows are still collected past the limit; the extra ones only turn on the
                    // label and feed the character count below.
                    isShowBtnTv = true;
                }
                // 大于1行时的处理，读取到倒数第二行时把btn的宽度计算进去
                if (addMaxLine > 1 && content.size() == (addMaxLine - 1)) {
                    // 预留btn的宽度，使最后一行能显示btn
                    if (!TextUtils.isEmpty(btnStr)) {
                        float btnStrW = paint.measureText(btnStr);
                        // Taken from the local width, so it narrows every row from index
                        // addMaxLine - 1 onward, including the last visible one.
                        mWidthSize -= (int) btnStrW;
                    }
                }
                // Next row starts after the current character, with its width counted from zero.
                start = i + cpLen;
                rowWidth = 0;
            }
        }

        isCanExpansion = canExpansionDefault;
        if (isDynamic) {
            int sumCount = 0;
            for (int i = 0, size = content.size(); i < size; i++) {

                sumCount = sumCount + content.get(i).length();
                // Counts characters over all rows, including those past the limit; e.g. five
                // 90-char rows reach 450, above 400, so the label shows but cannot expand.
                if (sumCount > 400) {
                    isCanExpansion = false;
                    break;
                }
            }
        }
        contentLayout.removeAllViews();
        // Shows the collected rows capped at the limit; zero rows leave the container empty.
        int minOfSize = Math.min(content.size(), addMaxLine);
        for (int i = 0; i < minOfSize; i++) {
            String string = content.get(i);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setLayoutParams(rowLayoutParams);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView tv = new TextView(mContext);
            tv.setPadding(0, 0, 0, dp1);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));
            tv.setText(string);
            tv.setTypeface(Typeface.defaultFromStyle(textStyle));
            if (isCenter) {
                layout.setGravity(Gravity.CENTER);
                tv.setGravity(Gravity.CENTER);

            }
            // Bold here overrides textStyle when setBold was called.
            if (isBold) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
            tv.setTextColor(mColor);
            //最后一行需要添加展开按钮
            if (i == (minOfSize - 1)) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                if (isCenter) {
                    linearLayout.setGravity(Gravity.CENTER);
                }
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The last row is forced to one line and ellipsized at the end, so text that still
                // does not fit beside the label is cut rather than wrapped.
                tv.setSingleLine(true);
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(tvParams);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                linearLayout.addView(tv);
                // 后半部分
                if (isShowBtnTv) {
                    TextView btnTextView = new TextView(mContext);
                    btnTextView.setPadding(0, 0, 0, 0);
                    // 点击事件
                    if (isCanExpansion) {
                        // When expansion is not allowed the label gets no listener and is shown as
                        // plain text.
                        btnTextView.setOnClickListener(v -> {
                            expansion(v);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }

                    // -1 is the getResourceId default, so this runs only when a background was set
                    // in XML.
                    if (btnBg != -1) {
                        btnTextView.setBackgroundResource(btnBg);
                        btnTextView.setPadding(dp4, dp2, dp4, dp2);
                        layout.setGravity(Gravity.CENTER_VERTICAL);
                    }
                    btnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(btnSize));
                    btnTextView.setTextColor(btnColor);
                    String showStr;
                    // With expansion disabled the fixed label below is shown instead of btnStr.
                    if (isCanExpansion) {
                        showStr = btnStr;
                    } else {
                        showStr = "全文";
                    }
                    btnTextView.setText(showStr);
                    // 展开全部
                    if (isExpansion) {
                        tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        btnTextView.setPadding(0, 0, 0, 0);
                        tv.setLayoutParams(tvParams);
                        String btnShowzStr = "收起";
                        btnTextView.setText(btnShowzStr);
                        // Collapsing calls expandText directly rather than requestLay, rebuilding
                        // the rows at once with isExpansion false.
                        btnTextView.setOnClickListener(v -> {
                            //收起
                            if (clickListener != null)
                                clickListener.onBackClick(false);
                            isExpansion = false;
                            expandText();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // 如果最后一行剩余的宽度不足以显示收起的时候
                        if (btnTextView.getPaint().measureText(btnShowzStr) + lineWidth > mWidthSize) {
                            btnTextView.setPadding(0, 0, 0, 0);
                            // Vertical orientation puts the collapse label under the text instead
                            // of beside it.
                            linearLayout.setOrientation(VERTICAL);
                        } else {
                            linearLayout.setOrientation(HORIZONTAL);
                        }
                    }
                    linearLayout.addView(btnTextView);
                }
                layout.addView(linearLayout);
            } else {
                layout.addView(tv);
            }
            contentLayout.addView(layout);
        }
    }

    // 展开之后直接展示全部文字
    private void expansion(View v) {
        // The listener is told before the state changes.
        if (clickListener != null) clickListener.onBackClick(true);
        isExpansion = true;
        // The tapped label is hidden; v may be null, in which case nothing is hidden.
        if (v != null) {
            v.setVisibility(GONE);
        }
        // Replaces all rows with one inflated TextView holding the full text in the same dp size,
        // boldness and colour; since onMeasure runs expandText, a later measure pass rebuilds the
        // rows in expanded form with the collapse label.
        contentLayout.removeAllViews();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_plan_comment, null);
        TextView tv_zk = inflate.findViewById(R.id.tv);
        tv_zk.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));
        tv_zk.setText(mString);
        if (isBold) {
            tv_zk.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tv_zk.setTextColor(mColor);
        contentLayout.addView(inflate);
    }

    /**
     * Only clears the flag; nothing is rebuilt until the next measure pass runs expandText.
     */
    public void setClose() {
        isExpansion = false;
    }

    /**
     * Builds a full-width TextView whose size is converted from dp to pixels.
     */
    private TextView getTextView(float size) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(size));
        return tv;
    }

    /**
     * requestLayout leads to onMeasure, which rebuilds the rows through expandText; invalidate
     * redraws them.
     */
    private void requestLay() {
        requestLayout();
        invalidate();
    }


    /**
     * Replaces the text, sets expanded or collapsed state and the toggle listener, then rebuilds
     * on the next layout.
     */
    public void setText(String text, boolean isShowAll, ClickListener clickListener) {
        this.mString = text;
        this.isExpansion = isShowAll;
        this.clickListener = clickListener;
        requestLay();
    }

    /**
     * Takes effect only at the next rebuild, since no layout is requested here.
     */
    public void setBold() {
        isBold = true;
    }

    /**
     * Replaces the text and the label text; an empty label skips the width reservation in
     * expandText.
     */
    public void setText(String text, String btnStr) {
        this.mString = text;
        this.type = btnStr;
        this.btnStr = btnStr;
        requestLay();
    }

    public void setText(String text) {
        this.mString = text;
        requestLay();
    }

    public void setTextColor(int color) {
        mColor = color;
        requestLay();
    }

    /**
     * size is in dp and is converted at each use.
     */
    public void setTextSize(float size) {
        mSize = size;
        requestLay();
    }

}
