/*
 * Lays out a string as a stack of single-line rows, splitting it by measured character widths so
 * the last visible row can carry a trailing button. onMeasure stores the content width and calls
 * expandText, which rebuilds every row inside the vertical child ll before the base class measures
 * them, so setters only change fields and request a layout. While collapsed, at most maxLine rows
 * appear and the button label comes from btnStr. Once expanded, up to 1000 rows appear with a
 * collapse button. The expansion flag is shared by the click handlers, expansion, setText and
 * setClose, and ClickListener hears each switch made by a click.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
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

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.MeasureUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TextViewEndStr extends LinearLayout {
    private TextView mTextView;
    private LinearLayout ll;
    private String mString;
    private float mSize;
    private int mColor;

    private String btnStr;
    private final int btnColor;
    private final float btnSize;
    private final int btnBg;

    /**
     * Content width in pixels, set on each measure pass from the width spec minus left and right
     * padding; expandText breaks lines against it.
     */
    private int mWidthSize;
    /**
     * Recomputed by each expandText run: true when the text needs more than maxLine rows or the
     * view is expanded, and only then is the trailing button added.
     */
    private boolean isShowBtnTv = false;
    private boolean isBold = false;
    private boolean isExpansion = false;//默认关闭
    private boolean isCanExpansion = true;//默认可以点击收缩
    private LinearLayout.LayoutParams lllpTv, lllp;
    private ClickListener clickListener;
    private String type;
    /**
     * Collapsed row limit from the addLayoutMaxLine attribute; expandText shadows it with a local
     * that becomes 1000 when expanded.
     */
    private final int maxLine;
    private boolean isDynamic = false;//动态帖子特出处理
    private boolean isCenter = false;//居中处理

    /**
     * Like setDynamic, setBold and setClose, this requests no layout, so the change shows only at
     * the next measure pass.
     */
    public void setCenter(boolean center) {
        isCenter = center;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public TextViewEndStr(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEndStr(Context context) {
        this(context, null);
    }

    private final int dp5;
    private final int dp16;
    private final int dp4;
    private final int dp1;
    private final int dp2;
    private final int dp32;
    private final int dp3;
    private final int textStyle;
    private final Context mContext;

    /**
     * Defaults are 2 lines, size 14, colour c666666 and no button background (-1).
     */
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
        // A missing or empty attribute becomes an empty string, which expandText renders as no
        // rows.
        if (TextUtils.isEmpty(mString)) mString = "";
        mSize = typedArray.getFloat(R.styleable.AddLayoutTextView_addLayoutSize, 14);
        mColor = typedArray.getColor(R.styleable.AddLayoutTextView_addLayoutColor, ContextCompat.getColor(context, R.color.c666666));
        btnStr = typedArray.getString(R.styleable.AddLayoutTextView_addLayoutBtnStr);
        btnColor = typedArray.getColor(R.styleable.AddLayoutTextView_addLayoutBtnColor, ContextCompat.getColor(context, R.color.c666666));
        btnSize = typedArray.getFloat(R.styleable.AddLayoutTextView_addLayoutBtnSize, 14);
        // -1 marks no background resource; expandText checks for it before styling the button.
        btnBg = typedArray.getResourceId(R.styleable.AddLayoutTextView_addLayoutBtnBg, -1);
        isCanExpansion = typedArray.getBoolean(R.styleable.AddLayoutTextView_addLayoutCanExpansion, true);

        // Passed to Typeface.defaultFromStyle for every row, and setBold's flag overrides it.
        textStyle = typedArray.getInteger(R.styleable.AddLayoutTextView_addLayoutTextStyle, 0);
        isDynamic = typedArray.getBoolean(R.styleable.AddLayoutTextView_addLayoutTextDynamic, false);
        typedArray.recycle();

        init(context);
    }

    /**
     * Builds the single vertical child ll that expandText fills with rows; lllp is also reused as
     * the layout params of every row.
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

        mTextView = getTextView(mSize);


    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content width must be known before expandText runs, and the rows must exist before
        // super.onMeasure measures them, hence this order.
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        expandText();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Rebuilds every row from mString: splits the text into lines by width and line breaks,
     * decides whether the button is needed, and replaces ll's children. It runs on every measure
     * and directly from the collapse click, so each step starts from fields and not from earlier
     * rows.
     */
    public void expandText() {
        //总宽度
        int totalWidth = mWidthSize;

        // A throwaway TextView at the rows' pixel size and boldness supplies the paint used for
        // all width measurement below.
        TextView mTextView = new TextView(mContext);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));
        if (isBold)
            mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        TextPaint textPaint = mTextView.getPaint();
        //显示文本
        List<String> showStrs = new ArrayList<>();
        isShowBtnTv = false;
        // Empty text clears the rows from the previous text and returns.
        if (TextUtils.isEmpty(mString)) {
            ll.removeAllViews();
            return;
        }
        //处理空行
        mString = mString.replaceAll("(\n){2,}", "\n");

        int maxLine;
        // Expanded text allows 1000 rows and always shows the button, which becomes the collapse
        // control further down.
        if (isExpansion) {
            maxLine = 1000;
            isShowBtnTv = true;
        } else
            maxLine = this.maxLine;

        // With a one-line limit the only row must leave room for the button, so the button text
        // width is subtracted before splitting; longer limits subtract it later, after the
        // second-to-last row.
        if (maxLine == 1 && !TextUtils.isEmpty(btnStr))
            totalWidth = totalWidth - (int) textPaint.measureText(btnStr);

        //当前行宽
        float lastWidth = 0;
        //累加到当前字符的宽度
        float currentWidth = 0;
        int lastIndex = 0;
        int stringLen = mString.length();

        // Greedy line breaking: a row ends when the accumulated width reaches the limit, when
        // adding the next character would reach it, at a carriage return or newline, or at the
        // last character. Example with a limit of 100 and characters 30 wide: at index 1 the row
        // is 60 and 60+30 is under 100, so it goes on; at index 2 it is 90 and 90+30 reaches 100,
        // so indices 0 to 2 form a row 90 wide.
        for (int i = 0; i < stringLen; i++) {  // 遍历
            String etc = mString.substring(i, i + 1);
            float charWidth = textPaint.measureText(etc);  // 获取当前(第i个)字符的宽度。

            float nextStrWidth = 0;//预置下一个字符宽度
            // The last character has no successor, so its look-ahead width stays 0.
            if (i != stringLen - 1) {
                String nextStr = mString.substring(i + 1, i + 2);
                nextStrWidth = textPaint.measureText(nextStr);//预置下一个字符宽度
            }

            currentWidth = lastWidth + charWidth;// 累加当前宽度

            //预置到下个字符后大于限制宽度就换行（同时加上换行符）
            if (currentWidth >= totalWidth || currentWidth + nextStrWidth >= totalWidth || TextUtils.equals(etc, "\r") || TextUtils.equals(etc, "\n") || i == mString.length() - 1) {
                //处理上行结尾符
                String str = mString.substring(lastIndex, i + 1);
                // A newline that ended the previous row starts this slice, and one that ended this
                // row closes it; both are cut so rows hold no line breaks. A slice that ends up
                // empty is not added and lastIndex does not move, so its characters join the next
                // row.
                if (!TextUtils.isEmpty(str) && str.length() > 0 && str.charAt(0) == '\n') {
                    str = str.substring(1);
                }

                if (!TextUtils.isEmpty(str) && str.length() > 0 && str.endsWith("\n")) {
                    str = str.substring(0, str.length() - 1);
                }

                if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, "\n")) {
                    showStrs.add(str);
                    // The loop keeps splitting past the limit, so showStrs holds every row of the
                    // text; a count above maxLine means text is hidden and the button is needed.
                    if (showStrs.size() > maxLine) {//可以换行说明不用处理
                        isShowBtnTv = true;
                    }

                    // Once maxLine-1 rows are taken, the width limit shrinks by the button text
                    // width so the last visible row leaves room for it. Example: maxLine 2, width
                    // 300 and button text 40 wide; after the first row is added, the second row
                    // breaks against 260.
                    if (maxLine > 1 && showStrs.size() == maxLine - 1 && !TextUtils.isEmpty(btnStr))
                        totalWidth = totalWidth - (int) textPaint.measureText(btnStr);

                    lastIndex = i + 1;
                    lastWidth = 0;

                }
            } else {
                lastWidth = currentWidth;
            }
        }

        // Dynamic posts with more than 400 characters across all lines lose expansion.
        // This applies to the current text only.
        boolean canExpansion = isCanExpansion;
        if (isDynamic) {
            int totalStr = 0;
            for (int i = 0; i < showStrs.size(); i++) {
                totalStr += showStrs.get(i).length();
                if (totalStr > 400) {// 大于400不处理 避免卡顿
                    canExpansion = false;
                    break;
                }
            }
        }

        ll.removeAllViews();
        // aa is the number of rows built, the smaller of maxLine and the line count; 5 lines with
        // maxLine 2 build 2 rows.
        int aa = maxLine;
        if (showStrs.size() <= maxLine) {
            aa = showStrs.size();
        }
        for (int i = 0; i < aa; i++) {
            String str = showStrs.get(i);
            LinearLayout lll = new LinearLayout(mContext);
            lll.setLayoutParams(lllp);
            lll.setOrientation(VERTICAL);
            TextView textView = new TextView(mContext);
            textView.setPadding(0, 0, 0, dp1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));
            textView.setText(str);

            textView.setTypeface(Typeface.defaultFromStyle(textStyle));

            if (isCenter) {
                lll.setGravity(Gravity.CENTER);
                textView.setGravity(Gravity.CENTER);
            }
            if (isBold)
                textView.setTypeface(Typeface.DEFAULT_BOLD);

            textView.setTextColor(mColor);
            // Only the last built row is wrapped in a horizontal llText, single-line with end
            // ellipsis, so it stays on one line beside the button.
            if (i == aa - 1) {
                //添加最后一个文本的文本
                LinearLayout llText = new LinearLayout(mContext);
                if (isCenter) {
                    llText.setGravity(Gravity.CENTER);
                }
                llText.setOrientation(HORIZONTAL);

                textView.setSingleLine(true);
                textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                llText.addView(textView);

                if (isShowBtnTv) {
                    TextView textViewEnd = new TextView(mContext);
                    textViewEnd.setPadding(0, 0, 0, 0);

                    // The label is btnStr when expansion is allowed and the fixed 全文 otherwise,
                    // and only the allowed case gets the expand handler.
                    if (canExpansion) {
                        textViewEnd.setOnClickListener(v -> {
                            expansion(v);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                    // A background resource also adds padding and centres the row vertically; -1
                    // skips all three.
                    if (btnBg != -1) {
                        textViewEnd.setBackgroundResource(btnBg);
                        textViewEnd.setPadding(dp4, dp2, dp4, dp2);
                        lll.setGravity(Gravity.CENTER_VERTICAL);
                    }
                    textViewEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(btnSize));
                    textViewEnd.setTextColor(btnColor);
                    textViewEnd.setText(canExpansion ? btnStr : "全文");
                    // When expanded, the button becomes the collapse control: its label changes to
                    // 收起, and its new handler replaces the expand handler, tells the listener
                    // false and rebuilds the collapsed rows at once.
                    if (isExpansion) {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                        textViewEnd.setPadding(0, 0, 0, 0);
                        textView.setLayoutParams(layoutParams);
                        textViewEnd.setText("收起");
                        textViewEnd.setOnClickListener(v -> {
                            if (clickListener != null) {
                                clickListener.onBackClick(false);
                            }
                            isExpansion = false;
                            expandText();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // currentWidth still holds the width accumulated up to the last character,
                        // the final row's width; if that plus the collapse label exceeds the
                        // limit, llText turns vertical so the label drops below the text.
                        float collapseWidth = textViewEnd.getPaint().measureText("收起");
                        if (collapseWidth + currentWidth > totalWidth) {
                            textViewEnd.setPadding(0, 0, 0, 0);
                            llText.setOrientation(VERTICAL);
                        } else {
                            llText.setOrientation(HORIZONTAL);
                        }
                    }
                    llText.addView(textViewEnd);
                }
                lll.addView(llText);

            } else lll.addView(textView);
            ll.addView(lll);
        }

    }


    /**
     * Expand click path: tells the listener true, sets isExpansion, hides the tapped button and
     * swaps all rows for one inflated layout_plan_comment view holding the whole text. Because
     * onMeasure calls expandText on every measure pass, any later measure replaces that view with
     * expanded rows and the collapse button.
     */
    private void expansion(View v) {
        if (clickListener != null) {
            clickListener.onBackClick(true);
        }

        isExpansion = true;
        if (v != null)
            v.setVisibility(GONE);
        ll.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_plan_comment, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));
        tv.setText(mString);
        if (isBold)
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(mColor);
        ll.addView(view);
    }

    /**
     * Only clears the flag: the collapsed rows appear at the next measure pass, and the listener
     * is not told.
     */
    public void setClose() {
        isExpansion = false;
    }

    /**
     * 获取单个字符的宽度
     */
    private float getCharWidth(TextView mTextView, char c) {
        // Overwrites the text of the passed view and returns its measured width after the view has
        // been handed to MeasureUtil.getMeasuredWidth.
        mTextView.setText(String.valueOf(c));
        MeasureUtil.getMeasuredWidth(mTextView);
        return mTextView.getMeasuredWidth();
    }

    /**
     * 获取字符串的宽度
     */
    private float getStrWidth(TextView mTextView, String str) {
        mTextView.setText(str);
        MeasureUtil.getMeasuredWidth(mTextView);
        return mTextView.getMeasuredWidth();
    }

    /**
     * The size is given in dp and converted to pixels with SizeUtils.dp2px, as in expandText.
     */
    private TextView getTextView(float size) {
        TextView textView = new TextView(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(size));
        return textView;
    }

    /**
     * Used by each setText overload and by the colour and size setters, so that onMeasure reruns
     * expandText with the new values.
     */
    private void requestLay() {
        requestLayout();//通知父视图，自己的大小发生了变化。
        invalidate();//只是刷新自己
    }

    /**
     * Replaces text, expansion state and listener together; passing true shows the text expanded,
     * with the collapse button, on the next measure.
     */
    public void setText(String string, boolean isExpansion, ClickListener clickListener) {
        mString = string;
        this.isExpansion = isExpansion;
        this.clickListener = clickListener;
        requestLay();
    }

    public void setBold() {
        isBold = true;
    }

    /**
     * The type string also becomes the button label, replacing the btnStr attribute value.
     */
    public void setText(String str, String type) {
        mString = str;
        this.type = type;
        btnStr = type;
        requestLay();
    }

    public void setText(String str) {
        mString = str;
        requestLay();
    }

    public void setTextColor(int color) {
        mColor = color;
        requestLay();
    }

    /**
     * The size is in dp; expandText and expansion convert it to pixels.
     */
    public void setTextSize(float size) {
        mSize = size;
        requestLay();
    }

    /**
     * Called with true when a click expands the text and with false when a click collapses it;
     * setText and setClose do not call it.
     */
    public interface ClickListener {
        void onBackClick(boolean isExpansion);
    }

}
