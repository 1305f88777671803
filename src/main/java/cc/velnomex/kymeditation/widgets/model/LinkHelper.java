package cc.velnomex.kymeditation.widgets.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Builds one Spannable from plain and linked pieces. Every link() call gets its own
 * ClickableSpan instance, so the listener receives the text of the link that was tapped.
 */
public class LinkHelper {

    public interface OnLinkTabListener {
        void onLinkTab(CharSequence charSequence);
    }

    private final SpannableStringBuilder builder;
    private int mClickColor;
    private int startIndex;
    private int endIndex;

    private OnLinkTabListener onLinkTabListener;

    public LinkHelper() {
        builder = new SpannableStringBuilder();
        mClickColor = Color.parseColor("#665EFF");
    }

    public void append(CharSequence content) {
        builder.append(content);
    }
    public void link(CharSequence content) {
        startIndex = builder.length();
        builder.append(content);
        endIndex = builder.length();
        // Each link() call attaches its own span object, so every linked range stays clickable.
        builder.setSpan(newLinkSpan(content), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setLinkColor(int linkColor) {
        this.mClickColor = linkColor;
    }

    public void setOnLinkTabListener(OnLinkTabListener onLinkTabListener) {
        this.onLinkTabListener = onLinkTabListener;
    }

    private ClickableSpan newLinkSpan(final CharSequence content) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onLinkTabListener != null) {
                    onLinkTabListener.onLinkTab(content);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };
    }

    public SpannableStringBuilder getSpanBuilder() {
        return builder;
    }

}
