/*
 * Shows text folded to a line limit, ending in an ellipsis and an expand action; once expanded, it
 * can show an action to fold it again. setContent stores the raw text and renders once the view
 * has a width. render formats the text and counts lines with a StaticLayout of the current width.
 * It then shows the full text, the full text with the fold action, or a trimmed prefix with the
 * ellipsis and expand action. formatContent turns regex matches into clickable spans and adds
 * bold, extra and top-pick icon spans. Any span click sets mLinkClicked, so performClick skips the
 * view-wide CallBack once.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalnotra.kotlin.R;

import com.kotlin.ui.widget.common.text.expandabletextview.app.LinkType;
import com.kotlin.ui.widget.common.text.expandabletextview.app.SelfType;
import com.kotlin.ui.widget.common.text.expandabletextview.app.StatusType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可展开收起的文本：超过限定行数时折叠并在末尾显示"展开"，可识别 @用户、图片、话题和网址
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final int DEFAULT_LIMIT_LINES = 4;
    /**
     * When mTopSelected is set, formatContent draws these characters as the pick icon; they stay
     * in the text.
     */
    private static final String TOP_SELECTED_PREFIX = "Space精选";

    private String mContent;
    /**
     * Lines shown while folded; text with more lines than this gets folded.
     */
    private int mLimitLines = DEFAULT_LIMIT_LINES;
    private String mExpandString = "展开";
    private String mContractString = "收起";
    private int mExpandTextColor = Color.parseColor("#999999");
    private int mContractTextColor = Color.parseColor("#999999");
    private int mSelfTextColor = Color.parseColor("#3B3FBD");
    private int mStartBoldLength;
    /**
     * Starts folded; the action spans switch it and re-render.
     */
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private boolean mNeedRealExpandOrContract = true;
    private String mSelfRegex;
    /**
     * Applied on every render in the order added; nothing removes them, so repeated addOtherSpan
     * calls accumulate.
     */
    private final List<OtherSpan> mOtherSpans = new ArrayList<>();
    private boolean mLinkClicked;
    private boolean mNeedContract = true;
    private boolean mNeedExpend = true;
    private boolean mTopSelected;
    private String mPageKey;
    private String mPageValue;

    private OnLinkClickListener mLinkClickListener;
    private OnExpandOrContractClickListener mExpandOrContractClickListener;
    private CallBack mCallBack;
    private IgnoreMoreCallBack mIgnoreMoreCallBack;

    /**
     * 是否识别自定义规则（selfRegex）的内容
     */
    public boolean needSelf = false;
    /**
     * 折叠时末尾是否显示可点击的"展开"；为 false 时只显示省略号并回调 IgnoreMoreCallBack
     */
    public boolean isExpendClick = true;
    /**
     * 为 true 时点击"展开"不在原地展开，只回调 OnExpandOrContractClickListener（由调用方跳详情）
     */
    public boolean needAllContract = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod delivers taps to the ClickableSpans; the transparent highlight keeps
        // a tapped span from showing a colored background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setContent(String content) {
        mContent = content;
        // Width is 0 before the first layout, so rendering is posted to run after it, when lines
        // can be measured.
        if (getWidth() == 0) {
            post(this::render);
        } else {
            render();
        }
    }

    public String getContent() {
        return mContent;
    }

    /**
     * 显示出来的全文（@、话题和链接换成显示的名字），不含折叠
     */
    public String getStr() {
        return mContent == null ? "" : formatContent(mContent).toString();
    }

    /**
     * 所在页面，点击时随 CallBack 回传
     */
    public void setPage(String key, String value) {
        mPageKey = key;
        mPageValue = value;
    }

    /**
     * Each call rebuilds the text from mContent, so changes such as mStatus show only through a
     * new render.
     */
    private void render() {
        if (mContent == null) {
            setText("");
            return;
        }
        SpannableStringBuilder formatted = formatContent(mContent);
        // Text area width, used below both for line breaking and for trimming the last line.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Still no usable width: show the formatted text unfolded.
        if (width <= 0) {
            setText(formatted);
            return;
        }
        StaticLayout layout = new StaticLayout(formatted, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Short text, or folding turned off, is shown in full with no action.
        if (layout.getLineCount() <= mLimitLines || !mNeedExpend) {
            setText(formatted);
            return;
        }
        // Expanded: full text, plus a space and the fold action when mNeedContract is set.
        if (mStatus == StatusType.STATUS_EXPAND) {
            if (mNeedContract) {
                formatted.append(" ");
                appendAction(formatted, mContractString, mContractTextColor, StatusType.STATUS_CONTRACT);
            }
            setText(formatted);
            return;
        }
        // With isExpendClick the tail is the ellipsis, a space and the expand string; without it,
        // only the ellipsis.
        String tail = ELLIPSIS + (isExpendClick ? " " + mExpandString : "");
        float tailWidth = getPaint().measureText(tail);
        // Index mLimitLines - 1 is the last visible line; trimming cuts only inside it, never
        // before its start.
        int lineStart = layout.getLineStart(mLimitLines - 1);
        int end = layout.getLineEnd(mLimitLines - 1);
        // 最后一行要给省略号和"展开"留出位置
        while (end > lineStart && (getPaint().measureText(formatted, lineStart, end) + tailWidth > width
                || formatted.charAt(end - 1) == '\n')) {
            end--;
        }
        // Spans inside the kept prefix carry over through subSequence.
        SpannableStringBuilder shown = new SpannableStringBuilder(formatted.subSequence(0, end));
        shown.append(ELLIPSIS);
        if (isExpendClick) {
            shown.append(" ");
            appendAction(shown, mExpandString, mExpandTextColor, StatusType.STATUS_EXPAND);
        } else if (mIgnoreMoreCallBack != null) {
            mIgnoreMoreCallBack.ignoreMore();
        }
        setText(shown);
    }

    /**
     * Adds text as a clickable span at the end of builder. A tap sets mLinkClicked and, unless
     * real switching is off or needAllContract is set, switches mStatus to target and re-renders.
     * It then calls the listener with target either way.
     */
    private void appendAction(SpannableStringBuilder builder, String text, final int color, final StatusType target) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mLinkClicked = true;
                // Skipping here leaves the fold unchanged; the caller reacts through the listener.
                if (mNeedRealExpandOrContract && !needAllContract) {
                    mStatus = target;
                    render();
                }
                if (mExpandOrContractClickListener != null) {
                    mExpandOrContractClickListener.onClick(target);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Rebuilt from scratch on each call, so spans never pile up across renders; bold and
     * other-span positions refer to this formatted text, not the raw content.
     */
    private SpannableStringBuilder formatContent(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Each match is replaced by its shown form, and text between matches is copied as is; the
        // pattern is compiled on every call.
        if (needSelf && !TextUtils.isEmpty(mSelfRegex)) {
            Matcher matcher = Pattern.compile(mSelfRegex).matcher(content);
            int last = 0;
            while (matcher.find()) {
                builder.append(content, last, matcher.start());
                appendSelf(builder, matcher.group());
                last = matcher.end();
            }
            builder.append(content, last, content.length());
        } else {
            builder.append(content);
        }
        // Bold is clamped to the text: with bold length 10 and 6 characters, 0 to 6 is bold.
        if (mStartBoldLength > 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(mStartBoldLength, builder.length()),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (OtherSpan span : mOtherSpans) {
            // Spans ending past the text are skipped, as when the formatted text is shorter than
            // the raw one.
            if (span.end <= builder.length()) {
                builder.setSpan(span.span, span.start, span.end, span.flags);
            }
        }
        // 精选内容以"Space精选"开头，这几个字显示成精选图标
        if (mTopSelected && builder.toString().startsWith(TOP_SELECTED_PREFIX)) {
            Drawable icon = ContextCompat.getDrawable(getContext(), R.mipmap.space_pick_icon);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, TOP_SELECTED_PREFIX.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * @[id,名字] 显示为 @名字，#[id,名字] 显示为 #名字，[文字](地址) 显示为文字，网址原样显示
     */
    private void appendSelf(SpannableStringBuilder builder, String match) {
        String show;
        String selfContent;
        SelfType selfType;
        // Example: "@[12,Tom]" gives inner "12,Tom", value "12" and shown "@Tom"; a bracket form
        // with no comma makes substring throw.
        if (match.startsWith("@[") || match.startsWith("#[")) {
            String inner = match.substring(2, match.length() - 1);
            int comma = inner.indexOf(',');
            selfContent = inner.substring(0, comma);
            show = match.charAt(0) + inner.substring(comma + 1);
            selfType = match.startsWith("@") ? SelfType.SELF_AT : SelfType.SELF_TOPIC;
        } else if (match.startsWith("[") && match.contains("](")) {
            int mid = match.indexOf("](");
            show = match.substring(1, mid);
            selfContent = match.substring(mid + 2, match.length() - 1);
            selfType = SelfType.SELF_PIC;
        } else {
            show = match;
            selfContent = match;
            selfType = SelfType.SELF_HTTP;
        }
        // The listener receives the raw match for web addresses and the shown text for the other
        // kinds.
        final String content = selfType == SelfType.SELF_HTTP ? match : show;
        final String value = selfContent;
        final SelfType type = selfType;
        int start = builder.length();
        builder.append(show);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mLinkClicked = true;
                if (mLinkClickListener != null) {
                    mLinkClickListener.onLinkClickListener(getContext(), LinkType.SELF, type, content, value);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mSelfTextColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public boolean performClick() {
        // Consumes the flag set by a span tap, so the same tap does not also trigger CallBack and
        // the normal click; returns true to report it handled.
        if (mLinkClicked) {
            mLinkClicked = false;
            return true;
        }
        if (mCallBack != null) {
            mCallBack.click(this, mPageKey, mPageValue);
        }
        return super.performClick();
    }

    public void setTopSelected(boolean topSelected) {
        mTopSelected = topSelected;
    }

    public boolean isNeedContract() {
        return mNeedContract;
    }

    /**
     * 展开后是否显示"收起"
     */
    public void setNeedContract(boolean needContract) {
        mNeedContract = needContract;
    }

    public boolean isNeedExpend() {
        return mNeedExpend;
    }

    /**
     * 为 false 时不折叠，总是显示全文
     */
    public void setNeedExpend(boolean needExpend) {
        mNeedExpend = needExpend;
    }

    /**
     * This and the other setters only store values; the text changes on the next setContent or
     * action tap.
     */
    public void setLimitLines(int limitLines) {
        mLimitLines = limitLines;
    }

    /**
     * Extra spacing in pixels with multiplier 1, passed to TextView's float overload.
     */
    public void setLineSpacing(int lineSpacing) {
        setLineSpacing(lineSpacing, 1f);
    }

    public String getExpandString() {
        return mExpandString;
    }

    public void setExpandString(String expandString) {
        mExpandString = expandString;
    }

    public String getContractString() {
        return mContractString;
    }

    public void setContractString(String contractString) {
        mContractString = contractString;
    }

    public void setExpandTextColor(int expandTextColor) {
        mExpandTextColor = expandTextColor;
    }

    public void setContractTextColor(int contractTextColor) {
        mContractTextColor = contractTextColor;
    }

    public int getStartBoldLength() {
        return mStartBoldLength;
    }

    public void setStartBoldLength(int startBoldLength) {
        mStartBoldLength = startBoldLength;
    }

    public boolean isNeedSelf() {
        return needSelf;
    }

    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
    }

    public String getSelfRegex() {
        return mSelfRegex;
    }

    public void setSelfRegex(String selfRegex) {
        mSelfRegex = selfRegex;
    }

    public void addOtherSpan(OtherSpan otherSpan) {
        mOtherSpans.add(otherSpan);
    }

    public OnLinkClickListener getLinkClickListener() {
        return mLinkClickListener;
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        mLinkClickListener = linkClickListener;
    }

    public OnExpandOrContractClickListener getExpandOrContractClickListener() {
        return mExpandOrContractClickListener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        mExpandOrContractClickListener = listener;
    }

    /**
     * @param needRealExpandOrContract 为 false 时点击只回调，不改变展开状态
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        mExpandOrContractClickListener = listener;
        mNeedRealExpandOrContract = needRealExpandOrContract;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setIgnoreMoreCallBack(IgnoreMoreCallBack ignoreMoreCallBack) {
        mIgnoreMoreCallBack = ignoreMoreCallBack;
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(Context context, LinkType type, SelfType selfType, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public interface CallBack {
        void click(ExpandableTextView view, String key, String value);
    }

    public interface IgnoreMoreCallBack {
        void ignoreMore();
    }

    /**
     * 额外加在内容上的 span，start/end 为内容中的位置
     */
    public static class OtherSpan {
        private final Object span;
        private final int start;
        private final int end;
        private final int flags;

        /**
         * Offsets index the formatted text; if end is past its length, formatContent skips the
         * span.
         */
        public OtherSpan(Object span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }
}
