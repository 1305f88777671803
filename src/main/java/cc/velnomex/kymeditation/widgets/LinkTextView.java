/*
 * Renders text that contains HTML-style anchor tags as styled text in which each tag is replaced
 * by its link name, underlined, colored and clickable. setLinkText finds the tags with one regex,
 * copies the plain text around them into a reused SpannableStringBuilder, and inside each tag
 * extracts the first URL-like substring and the text before the closing tag. A tap on a link name
 * passes the extracted URL to the OnLinkTabListener, if one is set.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.KYIndex;
import cc.velnomex.kymeditation.interfaces.OnLinkTabListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYRegexUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 处理多个超级链接
 */
public class LinkTextView extends AppCompatTextView {

    private final Context mContext;
    /**
     * Reused across calls to setLinkText and cleared at the start of each one.
     */
    private SpannableStringBuilder builder;
    private ClickableSpan targetClickableSpan;
    /**
     * Loaded once in init; the link spans read it each time they draw.
     */
    private int mClickColor;
    private OnLinkTabListener onLinkTabListener;
    private final String MARKER="##&##" ;

    public LinkTextView(Context context) {
        this(context,null);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContext must be assigned before init, which reads resources through it.
        this.mContext = context;
        init();
    }

    private void init() {
        builder = new SpannableStringBuilder();
        mClickColor=mContext.getResources().getColor(R.color.c_FF665EFF);
        targetClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 颜色
                ds.setColor(mClickColor);
                // 不显示下划线
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * The result is the text with each anchor tag replaced by its link name, with the text before,
     * between and after the tags kept as it was.
     */
    public void setLinkText(CharSequence text){
        // Without this, a second call would append to the previous text.
        builder.clear();
        //按照标签拆分字符串
        List<KYIndex> linkList = KYRegexUtils.getMatches("<[Aa]\\s+(.*?\\s+)*?href\\s*=\\s*(['\"]).+?\\2(\\s+.*?\\s*)*?>.+?</[Aa]>", text);
        // With no tags, the text is shown unchanged.
        if (CollectionUtil.isEmpty(linkList)){
            builder.append(text);
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(builder);
            return;
        }
        for (int index =0;index<linkList.size();index++){
            CharSequence linkStr = "";
            KYIndex targetLinkInfo = linkList.get(index);
            // For the last tag this is the text length, otherwise the start of the next tag.
            // Example: with tags at 5..20 and 30..45 in 60 chars, the first pass uses 30 and the
            // second 60.
            int nextStart = text.length();
            if (linkList.size()>index+1){
                nextStart = linkList.get(index+1).getStart();
            }
            int start = targetLinkInfo.getStart();
            int end = targetLinkInfo.getEnd();
            // A tag starting at offset 0 has no leading text to append before its link name.
            if (start >= 0){
                // Only the first tag copies the text before itself; for a later tag the
                // subsequence is empty, because its preceding text was already appended as the
                // previous tag's trailing text.
                int startTmp=0;
                if (index>0){
                    startTmp = start;
                }
                builder.append(text.subSequence(startTmp,start));
                if (nextStart > start){
                    // The text from this tag's end up to the next tag or the end of the text; it
                    // is appended after the link name.
                    linkStr = text.subSequence(end, nextStart);
                }
                String link = targetLinkInfo.getContent();
                if (!StringUtils.isEmpty(link)){
                    // The scheme is optional (http, ftp, https or kycc), followed by a 2 to 256
                    // character host and a 2 to 6 letter lowercase suffix.
                    List<KYIndex> urlList = KYRegexUtils.getMatches("((http|ftp|https|kycc):\\/\\/)?[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)", link);
                    List<KYIndex> linkNameList = KYRegexUtils.getHrefMatches(">.+?</a>", link);
                    // If either match is missing, the tag adds no text, and only its trailing text
                    // is appended.
                    if (!CollectionUtil.isEmpty(linkNameList) && !CollectionUtil.isEmpty(urlList)){
                        // Start offset of the link name in the builder.
                        int tmpLength = builder.length();

                        // Only the first match of each kind is used.
                        KYIndex url = urlList.get(0);
                        KYIndex linkName = linkNameList.get(0);

                        String targetUrl = url.getContent();
                        String targetName = linkName.getContent();
                        if (!StringUtils.isEmpty(targetName) && targetName.contains("</a>")){
                            // Removes the closing tag and every '>', so ">Terms</a>" becomes
                            // "Terms"; when no "</a>" is found nothing is appended and the span
                            // range is empty.
                            targetName  = targetName.replace("</a>","").replace(">","");
                            builder.append(targetName);
                        }

                        int endTmp = builder.length();

                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickColor);
                        // targetUrl is captured per link, and the listener is read at tap time, so
                        // a listener set after setLinkText still receives taps.
                        ClickableSpan clickSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                if (onLinkTabListener!=null){
                                    onLinkTabListener.onLinkTab(targetUrl);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // 颜色
                                ds.setColor(mClickColor);
                                // 显示下划线
                                ds.setUnderlineText(true);
                            }
                        };

                        LogUtils.e("builder.toString() >> "+builder.toString());
                        // EXCLUSIVE_EXCLUSIVE keeps the trailing text appended next from taking on
                        // the link style.
                        builder.setSpan(clickSpan, tmpLength, endTmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(foregroundColorSpan, tmpLength, endTmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // Runs for every tag, including those that produced no link name.
            builder.append(linkStr);
        }
        // ClickableSpan only receives taps when LinkMovementMethod is set.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }

    public void setClickColor(int color){
    }

    /**
     * When null, taps are still tracked but no URL is passed on.
     */
    public void setOnLinkTabListener(OnLinkTabListener onLinkTabListener) {
        this.onLinkTabListener = onLinkTabListener;
    }
}
