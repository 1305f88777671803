/*
 * Shows a text followed by a row of tags, each drawn as its value on a rounded, colored background
 * span. Callers set the tags, and optionally a corner radius, through the chainable setters. Then
 * they call onSetText to build and apply the text, and the view hides itself when the result is
 * empty.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.bean.subject.TagShow;
import cc.velnomex.kymeditation.widgets.RadiusBackgroundSpan;

import java.util.List;

public class TagsTextView extends AppCompatTextView {
    private final Context mContext;
    private List<TagShow> tagShowList;
    /**
     * Corner radius in pixels. It defaults to 2dp converted by dip2px, while setBackRadius stores
     * its argument as pixels unchanged.
     */
    private int mBackRadius;

    public TagsTextView(Context context) {
        this(context, null);
    }

    public TagsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mBackRadius = dip2px(mContext, 2);
    }

    public TagsTextView setBackRadius(int backRadius) {
        this.mBackRadius = backRadius;
        return this;
    }

    public TagsTextView setTags(List<TagShow> list) {
        this.tagShowList = list;
        return this;
    }

    public void onSetText() {
        onSetText("");
    }

    /**
     * tagShowList is read without a null check, so setTags must run first. The view goes GONE only
     * when both s and the list are empty, because each tag appends at least a space.
     */
    public void onSetText(String s) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        for (int i = 0; i < tagShowList.size(); i++) {
            builder.append(" ");
            TagShow tagShow = tagShowList.get(i);
            int start = builder.length();
            builder.append(tagShow.getValue());
            int end = builder.length();
            //设置span
            RadiusBackgroundSpan span = new RadiusBackgroundSpan(Color.parseColor(tagShow.getColor()), mBackRadius);
            // The span covers only the tag value, not the space added before it.
            builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (builder.length() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            setText(builder);
        }
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
