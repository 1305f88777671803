/*
 * Builds one spannable string from a title, an optional count with unit and a row of tags, then
 * sets it as the view's text. The first match of the keyword in the title is coloured, and the
 * count follows after a space. Each tag with a non-empty value follows after another space,
 * wrapped in a TagSpan that draws it as white text on a rounded coloured box. A tag colour that
 * fails to parse falls back to the highlight colour.
 */
package com.dalnotra.kotlin.widget.TagView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalnotra.kotlin.commom.bean.TagShowBean;

import java.util.List;

/**
 * 话题标题后面跟标签的文本：标题（关键字高亮）、数量，最后是带底色的标签
 */
public class TagTextView extends AppCompatTextView {
    /**
     * This colours the keyword match and is also the fallback tag background.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3B3FBD");

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagEndTopic(List<TagShowBean> tags, String title, String keyword, int num) {
        // An empty unit means the count is shown with no suffix.
        setTagEndTopic(tags, title, keyword, num, "");
    }

    /**
     * @param keyword 标题中要高亮的文字，为空时不高亮
     * @param num     小于 0 时不显示数量
     * @param unit    数量后面的文字
     */
    public void setTagEndTopic(List<TagShowBean> tags, String title, String keyword, int num, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        if (!TextUtils.isEmpty(keyword) && title != null) {
            // Only the first occurrence is coloured, and the match is case-sensitive: in "abcab",
            // keyword "ab" colours characters 0 to 2 only.
            int index = title.indexOf(keyword);
            if (index >= 0) {
                builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Zero is still shown; only a negative num hides the count. For example, num 5 with unit
        // "x" appends " 5x".
        if (num >= 0) {
            builder.append(" ").append(String.valueOf(num)).append(unit == null ? "" : unit);
        }
        if (tags != null) {
            // This is 4 dp in pixels, rounded down by the cast (density 2.75 gives 11). Each tag
            // uses it both as the corner radius and as its horizontal padding.
            int radius = (int) (4 * getResources().getDisplayMetrics().density);
            for (TagShowBean tag : tags) {
                // A null tag or an empty value is skipped without adding its separating space.
                if (tag == null || TextUtils.isEmpty(tag.getValue())) {
                    continue;
                }
                // The space lies outside the span because start is taken after it, so it shows as
                // a plain gap between tags.
                builder.append(" ");
                int start = builder.length();
                builder.append(tag.getValue());
                builder.setSpan(new TagSpan(parseColor(tag.getColor()), radius), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * Any RuntimeException from Color.parseColor, such as one for a string it does not accept,
     * yields the highlight colour.
     */
    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return HIGHLIGHT_COLOR;
        }
    }

    /**
     * 白字加圆角底色的标签
     */
    private static class TagSpan extends ReplacementSpan {
        private final int mColor;
        private final int mRadius;

        TagSpan(int color, int radius) {
            mColor = color;
            mRadius = radius;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // The width is the text width plus one radius on each side. Since fm is left
            // untouched, the line keeps the font's height.
            return (int) (paint.measureText(text, start, end) + mRadius * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            int oldColor = paint.getColor();
            float width = paint.measureText(text, start, end) + mRadius * 2;
            paint.setColor(mColor);
            // The box runs from ascent to descent around baseline y, not from line top to bottom,
            // and is as wide as getSize reported.
            canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), mRadius, mRadius, paint);
            paint.setColor(Color.WHITE);
            // Text starts one radius in from the box's left edge, which matches the padding in
            // getSize.
            canvas.drawText(text, start, end, x + mRadius, y, paint);
            // The paint is shared with the rest of the text, so its colour is put back.
            paint.setColor(oldColor);
        }
    }
}
