/*
 * Shows text in which every substring matching URL_MARCHER is coloured with mClickColor.
 * setContent and setBuilderContent also attach a ClickableSpan per match, and a click passes the
 * matched text and the context, cast to Activity, to the jump function from KYConsultModule.
 * setContentNoClick only colours matches. getMatches is the static scanner that all three share,
 * and KYLinkMovementClickMethod routes touches to the clickable spans.
 */
package com.velnomex.kyconsult.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.kotlin.ui.widget.FitTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KYCustomTextView extends FitTextView {

    public static final String URL_MARCHER = "((http|ftp|https|kycc):\\/\\/)?[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)";
    private final Context mContext;
    private int mClickColor;
    /**
     * Holds the last non-empty text given to setContent, or any text given to setContentNoClick;
     * setBuilderContent leaves it alone.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public KYCustomTextView(Context context) {
        this(context, null);
    }

    public KYCustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attrs, mClickColor keeps its default of 0, which as an ARGB colour is fully
     * transparent, until setClickColor is called.
     */
    public KYCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichTextView);
            mClickColor = typedArray.getColor(R.styleable.RichTextView_rich_txt_link_color,
                    ContextCompat.getColor(context, R.color.c95B4E2));
            typedArray.recycle();
        }
    }

    /**
     * Clickable spans read this field in updateDrawState, so they pick up a new colour on their
     * next redraw; ForegroundColorSpans already created keep the colour they were made with.
     */
    public void setClickColor(int mClickColor) {
        this.mClickColor = mClickColor;
    }

    public void setContent(String content) {
        // Null or empty input leaves both the text and content unchanged, unlike
        // setContentNoClick.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.content = content;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        List<KYIndexBean> matches = getMatches(URL_MARCHER, content);
        if (matches != null && matches.size() > 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
            for (KYIndexBean kyIndex : matches) {
                if (kyIndex == null) {
                    continue;
                }
                // Each match gets its own span that captures its KYIndexBean, so a click opens the
                // text of the link that was touched.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A click works only when the view's context is an Activity, because of
                        // this cast.
                        KYConsultModule.INSTANCE.getJumpUrl().invoke((Activity) mContext, kyIndex.getContent());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mClickColor);
                        // ClickableSpan underlines by default; this turns that off and applies the
                        // link colour.
                        ds.setUnderlineText(false);
                    }
                };
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a link is not taken
                // into the span.
                spannableString.setSpan(clickableSpan, kyIndex.getStart(), kyIndex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpan, kyIndex.getStart(), kyIndex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // ClickableSpan only gets touches through a movement method; this one applies its own
        // press-time rule to clicks.
        setMovementMethod(KYLinkMovementClickMethod.getInstance());
        setText(spannableString);
    }

    /**
     * Null or empty input clears the text, unlike setContent.
     */
    public void setContentNoClick(String content) {
        this.content = content;
        if (TextUtils.isEmpty(content)) {
            setText("");
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        List<KYIndexBean> matches = getMatches(URL_MARCHER, content);
        if (matches != null && matches.size() > 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
            for (KYIndexBean kyIndex : matches) {
                if (kyIndex == null) {
                    continue;
                }
                spannableString.setSpan(colorSpan, kyIndex.getStart(), kyIndex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // No ClickableSpan is attached here, so the movement method finds no link and hands
        // touches to LinkMovementMethod.
        setMovementMethod(KYLinkMovementClickMethod.getInstance());
        setText(spannableString);
    }

    /**
     * Changes the caller's builder in place and does not set a movement method, so links respond
     * to touches only if one has already been set on this view.
     */
    public void setBuilderContent(SpannableStringBuilder builder) {
        if (builder == null) {
            return;
        }
        List<KYIndexBean> matches = getMatches(URL_MARCHER, builder.toString());
        if (matches != null && matches.size() > 0) {
            // The space is added after the matches were found at the end of the text, so their
            // offsets stay valid.
            builder.append(" ");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
            for (KYIndexBean kyIndex : matches) {
                if (kyIndex == null) {
                    continue;
                }
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        KYConsultModule.INSTANCE.getJumpUrl().invoke((Activity) mContext, kyIndex.getContent());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mClickColor);
                        ds.setUnderlineText(false);
                    }
                };
                builder.setSpan(clickableSpan, kyIndex.getStart(), kyIndex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(colorSpan, kyIndex.getStart(), kyIndex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * Compiles reg on every call and returns non-overlapping matches from left to right, with each
     * end offset exclusive; "go to ab.cd now" yields one entry with start 6, end 11 and content
     * "ab.cd". Null input returns Collections.emptyList(), which cannot be added to.
     */
    public static List<KYIndexBean> getMatches(String reg, CharSequence inputStr) {

        final List<KYIndexBean> result;
        if (inputStr == null)
            result = Collections.emptyList();
        else {

            result = new ArrayList<>();

            final Matcher matcher = Pattern.compile(reg).matcher(inputStr);

            while (matcher.find()) {
                KYIndexBean id = new KYIndexBean();
                int start = matcher.start();
                int end = matcher.end();
                String content = matcher.group();
                id.setContent(content);
                id.setStart(start);
                id.setEnd(end);
                result.add(id);
            }
        }

        return result;
    }


    public interface OnLinkClickListener {
        void onLinkClick();
    }
}
