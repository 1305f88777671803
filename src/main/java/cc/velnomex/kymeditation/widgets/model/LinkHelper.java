package cc.velnomex.kymeditation.widgets.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Builds one Spannable from plain and linked pieces. Every link() call shares a single
 * ClickableSpan instance, so the listener always receives the text of the latest link() call.
 */
public class LinkHelper {

    public interface OnLinkTabListener {
        void onLinkTab(CharSequence charSequence);
    }

    private final SpannableStringBuilder builder;
    private int mClickColor;
    private int startIndex;
    private int endIndex;
    private CharSequence linkStr;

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
        linkStr = content;
        builder.append(content);
        endIndex = builder.length();
        // setSpan on a span object already attached moves it, so only the range from the latest
        // link() call stays clickable.
        builder.setSpan(linkClickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setLinkColor(int linkColor) {
        this.mClickColor = linkColor;
    }

    public void setOnLinkTabListener(OnLinkTabListener onLinkTabListener) {
        this.onLinkTabListener = onLinkTabListener;
    }

    private final ClickableSpan linkClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (onLinkTabListener != null) {
                onLinkTabListener.onLinkTab(linkStr);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mClickColor);
            ds.setUnderlineText(false);
        }
    };

    public SpannableStringBuilder getSpanBuilder() {
        return builder;
    }

}
