/*
 * Builds a TextView text from an optional pinned icon, an optional selection icon and a body text.
 * The setters return this so they can be chained. update must be called afterwards to rebuild the
 * SpannableStringBuilder and apply it. Each icon is an image span laid over a three-character
 * placeholder, sized by setIconSize.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.Tag;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import com.blankj.utilcode.util.RegexUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.widgets.ScaleCenteredImageSpan;

import java.util.List;

public class RichTextView extends AppCompatTextView {


    private final Context mContext;
    private SpannableStringBuilder builder;
    private String mTopicTitle;
    // 添加的置顶Icon StartPosition
    private int mStart;
    // 添加的置顶Icon EndPosition
    private int mEnd;
    private final String ellipsis = "...";
    private final StringBuilder mTxtStringBuilder = new StringBuilder();
    private ScaleCenteredImageSpan mChoiceIcon;
    private ScaleCenteredImageSpan mTopIcon;
    // 是否有精选标签
    private List<Tag> mTagList;
    private boolean isTop;
    private boolean isBlankShow = true;
    private int mIconWidth = SizeUtils.dp2px(30);
    private int mIconHeight = SizeUtils.dp2px(15);

    public RichTextView(Context context) {
        this(context, null);
    }


    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        int rel_width = SizeUtils.dp2px(30);
        int del_height = SizeUtils.dp2px(15);
        builder = new SpannableStringBuilder();
        setIconSize(rel_width, del_height);
    }


    /**
     * Recreates both icon spans at the new size. It takes effect on the next update, so it should
     * be called before update.
     */
    public RichTextView setIconSize(int iconWidth, int iconHeight) {
        mIconWidth = iconWidth;
        mIconHeight = iconHeight;
        Drawable choice = getResources().getDrawable(R.drawable.icon_selected);
        choice.setBounds(0, 0, mIconWidth, mIconHeight);
        mChoiceIcon = new ScaleCenteredImageSpan(choice);

        Drawable top = getResources().getDrawable(R.drawable.icon_stick_top);
        top.setBounds(0, 0, mIconWidth, mIconHeight);
        mTopIcon = new ScaleCenteredImageSpan(top);
        return this;
    }

    public RichTextView setTop(boolean isTop) {
        this.isTop = isTop;
        return this;
    }

    public RichTextView setTags(List<Tag> tags) {
        this.mTagList = tags;
        return this;
    }

    public RichTextView isBlankShow(boolean isBlankShow) {
        this.isBlankShow = isBlankShow;
        return this;
    }

    /**
     * A null text keeps the previous body. When isBlankShow is false, runs of two or more newlines
     * collapse to one, so "a\n\n\nb" becomes "a\nb".
     */
    public RichTextView setTopicTitle(CharSequence text) {
        if (text != null) {
            CharSequence str_topic = isBlankShow ? text :RegexUtils.getReplaceAll(text.toString(), "(\\n){2,}", "\n");;
            mTxtStringBuilder.delete(0, mTxtStringBuilder.length());
            mTxtStringBuilder.append(str_topic.toString());
        }
        return this;
    }

    public void update() {
        builder.clear();
        mStart = 0;
        mEnd = 0;
        // With isTop and a non-empty tag list, the result is "<K> <K>  body". The pinned icon
        // covers 0–3, a space follows, the selection icon covers 4–7, and two spaces precede the
        // body at 9. Without tags, the pinned icon is followed by two spaces instead.
        if (isTop) {
            builder.append("<K>");
            mEnd = builder.length();
            builder.setSpan(mTopIcon, mStart, mEnd, 1);
            if (!CollectionUtil.isEmpty(mTagList)) builder.append(" ");
            else builder.append("  ");
            mEnd = builder.length();
        }
        // Only whether the tag list is empty matters here; the tags' contents are not shown.
        if (!CollectionUtil.isEmpty(mTagList)) {

                mStart = mEnd;
                builder.append("<K>");

                mEnd = builder.length();
                builder.setSpan(mChoiceIcon, mStart, mEnd, 1);
                builder.append("  ");
                mEnd = builder.length();
        }
        builder.append(mTxtStringBuilder.toString());
        setText(builder);
    }


}
