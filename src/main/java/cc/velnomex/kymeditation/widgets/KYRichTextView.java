/*
 * Shows text with URL-like runs coloured in mClickColor. Two of the three setters also make those
 * runs tappable, so a tap passes the matched text to KYRouter with the view's context cast to
 * Activity. setContent and setContentNoClick build a fresh SpannableStringBuilder from a string,
 * while setBuilderContent adds spans to the caller's own builder. The colour comes from the
 * clickColor styled attribute or from setClickColor.
 */
package cc.velnomex.kymeditation.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.KYIndex;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.utils.KYRegexUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 支持 url 识别
 */
public class KYRichTextView extends AppCompatTextView {

    private final Context mContext;
    /**
     * Stays 0, fully transparent, when the view is built without attrs, until setClickColor is
     * called.
     */
    private int mClickColor;
    /**
     * Holds the last string given to setContent (only if non-empty) or to setContentNoClick.
     * setBuilderContent leaves it unchanged.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public KYRichTextView(Context context) {
        this(context, null);
    }

    public KYRichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.richTextView);
            // Falls back to the app colour resource when the layout omits clickColor. The recycle
            // call releases the TypedArray and must follow the read.
            mClickColor = array.getColor(R.styleable.richTextView_clickColor, ContextCompat.getColor(context, R.color.c95B4E2));
            array.recycle();
        }
    }

    /**
     * Affects spans built afterwards. Existing click spans also pick it up when they next draw,
     * since they read the field at that point.
     */
    public void setClickColor(int clickColor) {
        this.mClickColor = clickColor;
    }

    public void setContent(String content) {
        // A null or empty string returns early and leaves both the shown text and content as they
        // were, unlike setContentNoClick, which clears them.
        if (TextUtils.isEmpty(content)) return;

        this.content = content;
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        List<KYIndex> matchesList = KYRegexUtils.getMatches("((http|ftp|https|kycc):\\/\\/)?[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)", content);

        if (matchesList != null && matchesList.size() > 0) {
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
            for (final KYIndex index : matchesList) {
                if (index == null) continue;
                // Built per match so each span captures its own KYIndex. The router receives the
                // matched text, which may have no scheme.
                ClickableSpan linkClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        KYRouter.getInstance().onUniversityRouterJump((Activity) mContext, index.getContent());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mClickColor);
                        ds.setUnderlineText(false);
                    }
                };

                spannableStringBuilder.setSpan(linkClickableSpan, index.getStart(), index.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(colorSpan, index.getStart(), index.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // ClickableSpans react to taps only with this movement method set.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableStringBuilder);
    }

    /**
     * 设置文字，但是不可以点击跳转
     */
    public void setContentNoClick(String content) {
        // Stored before the empty check, so content becomes null or empty here as well.
        this.content = content;
        if (TextUtils.isEmpty(content)) {
            setText("");
            return;
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        List<KYIndex> matchesList = KYRegexUtils.getMatches("((http|ftp|https|kycc):\\/\\/)?[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)", content);

        if (matchesList != null && matchesList.size() > 0) {
            for (final KYIndex index : matchesList) {
                if (index == null) continue;
                // a span instance can only cover one range, so each link gets its own
                final ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
                // Colour only, with no ClickableSpan, so links look highlighted but taps do
                // nothing.
                spannableStringBuilder.setSpan(colorSpan, index.getStart(), index.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableStringBuilder);
    }

    public void setBuilderContent(final SpannableStringBuilder spannableStringBuilder) {
        if(spannableStringBuilder == null)return;
        // Matching uses the builder's plain text, so offsets refer to its current characters.
        List<KYIndex> matchesList = KYRegexUtils.getMatches("((http|ftp|https|kycc):\\/\\/)?[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)", spannableStringBuilder.toString());
        if (matchesList != null && matchesList.size() > 0) {
            // This changes the caller's builder. The space is appended after matching, so the
            // match offsets stay valid. A builder with no matches is shown unchanged.
            spannableStringBuilder.append(" ");
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
            for (final KYIndex index : matchesList) {
                if (index == null) continue;
                ClickableSpan linkClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        KYRouter.getInstance().onUniversityRouterJump((Activity) mContext, index.getContent());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(mClickColor);
                        ds.setUnderlineText(false);
                    }
                };

                spannableStringBuilder.setSpan(linkClickableSpan, index.getStart(), index.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(colorSpan, index.getStart(), index.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // No movement method is set here, so taps reach the click spans only if one was set
        // earlier, for example by setContent.
        setText(spannableStringBuilder);
    }


    public interface OnLinkClickListener {
        void onLinkClick();
    }

}
