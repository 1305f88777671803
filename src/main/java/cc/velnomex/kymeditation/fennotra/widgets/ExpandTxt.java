/*
 * Shows a post's text in a text view, either folded to a set number of lines ending in "..." and a
 * tappable end label, or in full with an optional " 收起" link. Each toggleEllipsize overload stores
 * its inputs and click handlers, then calls open() or close(). Both rebuild the display text with
 * setReplaceStr, which turns mention markup "@[id,name]" and picture markup "[label](url)" into
 * plain text and fills aitList and picList. setSS then styles that text into ssb; the end label,
 * author prefix, title and topic get their own spans; checkTopSelectAndShow is the step that calls
 * setText. Span taps set the shared isIntoAct flag, and the next whole-view tap only clears it and
 * does nothing else.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.utils.CommentPop;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.CenterImageSpan;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.ImageCenterSpan;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.PicBean;
import com.kotlin.login.AppCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Callers set the topic, tab name, top-selected flag and listeners first, then call a
 * toggleEllipsize overload, because open() and close() read all of them while building the text.
 */
public class ExpandTxt extends AppCompatTextView {

    /**
     * An ARGB hex colour, parsed with Color.parseColor for every mention span and every
     * picture-label span.
     */
    private final String COLOR = "#FF0175AC";
    /**
     * Rebuilt from scratch by each setReplaceStr call, so it only ever holds the mentions of the
     * latest text.
     */
    private List<AtBean> aitList;
    private List<PicBean> picList;
    private boolean isExpand = false;
    /**
     * Set only when the "展开" end label is tapped; open() appends " 收起" only while both this and
     * isExpand are true.
     */
    private boolean isClick = false;
    /**
     * Set by every span tap; each view click handler and toDynamicDetailAct reset it and return
     * early when they find it set.
     */
    private boolean isIntoAct = false;
    /**
     * Bold title prefix; it follows userStr in originText, and setTitleUI uses both lengths to
     * find its range.
     */
    private String titleStr = "";
    private String userStr = "";
    private String topicStr;
    private String topicId;
    private String userId = "";
    private Click click;
    /**
     * Line budget for the folded view; close() counts wrapped and explicit line breaks against it.
     */
    private int minLines;
    /**
     * The styled text last handed to setText; each open() or close() call replaces it with a new
     * builder.
     */
    private SpannableStringBuilder ssb;
    /**
     * Only passed on to CommentPop in showDialog.
     */
    private int pos;
    private Records.PT3AllTabname pt3AllTabname;
    /**
     * Built once in the constructor and reused, so every rebuild sets the same span object on the
     * first character.
     */
    private final CenterImageSpan topSelectedSpan;
    private boolean isTopSelected;

    /**
     * Only the click handler installed by the first toggleEllipsize overload calls this listener.
     */
    public void setMOnClickListener(MOnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    private MOnClickListener mOnClickListener;

    /**
     * Read each time a long press fires, so it can be set before or after toggleEllipsize.
     */
    public void setMOnLongClickListener(MOnLongClickListener mOnLongClickListener) {
        this.mOnLongClickListener = mOnLongClickListener;
    }

    private MOnLongClickListener mOnLongClickListener;

    /**
     * close() overwrites this value with the width of the line it is on, so a value set here only
     * lasts when minLines is 0 or less.
     */
    public void setmWidthSize(float mWidthSize) {
        this.mWidthSize = mWidthSize;
    }

    private float mWidthSize;

    /**
     * Returns the field itself, so changes made by the caller show up in the text on screen.
     */
    public SpannableStringBuilder getSsb() {
        return ssb;
    }

    private boolean isEnter;

    private final Context cxt;

    public ExpandTxt(Context context) {
        this(context, null);
    }

    public ExpandTxt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The width starts from the full screen width. The first toggleEllipsize overload can replace
     * it with an explicit width, and the second subtracts an offset from the base width.
     */
    public ExpandTxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cxt = context;
        TextPaint paint = this.getPaint();
        // Example: a 1080-pixel screen with 20 pixels of padding on each side and dp_44 at 132
        // pixels gives 1080 - 40 - 132 = 908.
        viewWidth = ScreenUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight() -
                getResources().getDimensionPixelOffset(R.dimen.dp_44);
        baseViewWidth = viewWidth;

        // The star image is scaled to a 16 dp height here, once per view.
        Bitmap bitmap = CenterImageSpan.Companion.getTargetHeightBitmap(
                getContext(), R.mipmap.ic_community_star, SizeUtils.dp2px(16));
        topSelectedSpan = new CenterImageSpan(
                getContext(),
                bitmap
        );
    }

    /**
     * Text after markup replacement and, when folded, after "..." and the end label were added.
     */
    public String getResultText() {
        return result;
    }

    private boolean isOriginal = false;

    /**
     * Only read in close(): for non-original posts, a "全文" label becomes "展开" when the text is
     * short.
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    private String originText;
    private int endColorID;
    private String endText;
    private String id;
    private String result;
    private int offset;
    /**
     * Set only by close(). setTopic reads it afterwards, so after an open() call it still holds
     * the count from the last close().
     */
    private int line = 0;
    /**
     * The width that close() measures lines against; the second overload sets it to baseViewWidth
     * minus its offset.
     */
    private int viewWidth;
    private int baseViewWidth;

    /**
     * An empty originText returns before any field changes, so the view keeps its previous text
     * and handlers.
     */
    public void toggleEllipsize(final int viewWidth, final int minLines, final String originText,
                                String endText, final int endColorID, final boolean isExpand,
                                final Click click, final String id, int pos) {
        if (TextUtils.isEmpty(originText)) return;
        this.pos = pos;
        titleStr = "";
        userStr = "";
        offset = getResources().getDimensionPixelOffset(R.dimen.dp_32);
        // A width of -1 keeps the current width; any other value becomes both the working width
        // and the base width for later offsets.
        if (viewWidth != -1) {
            this.viewWidth = viewWidth;
            baseViewWidth = viewWidth;
        }
        this.id = id;
        this.originText = originText;
        this.minLines = minLines;
        this.endText = endText;
        this.endColorID = endColorID;
        this.isExpand = isExpand;
        this.click = click;

        // A new handler replaces the old one on each call, so the latest listener fields are the
        // ones used.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIntoAct) {
                    isIntoAct = false;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The detail callback runs before the comment callback, and both receive this
                // view.
                if (mOnClickListener != null) {
                    mOnClickListener.toDynamicDetailAct(ExpandTxt.this);
                    mOnClickListener.toComment(ExpandTxt.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.showDialog();
                }
                // The long press is consumed when the dialog listener is set, so the click
                // listener does not also run when the finger lifts.
                return mOnLongClickListener != null;
            }
        });

        // A caller that passes true gets the full text directly, without measuring lines.
        if (isExpand) {
            open();
        } else {
            close();
        }

    }

    /**
     * Unlike the first overload, this one always folds and puts an author and title prefix before
     * the body text.
     */
    public void toggleEllipsize(final int minLines, final String originText,
                                String endText, final int endColorID,
                                final Click click, final String id, String nick, String userId,
                                String title, int widthOffset, int pos) {
        if (TextUtils.isEmpty(originText)) return;
        this.pos = pos;
        // Subtracts from the base width, so repeated calls give the same width.
        viewWidth = baseViewWidth - widthOffset;
        this.id = id;
        this.userId = userId;
        this.originText = originText;
        this.minLines = minLines;
        this.endText = endText;
        this.endColorID = endColorID;
        this.click = click;
        userStr = "";
        // Example: nick "Ann" gives the prefix "@Ann：", which setTitleUI later colours and links
        // to userId.
        if (!TextUtils.isEmpty(nick)) userStr = "@" + nick + "：";
        titleStr = "";
        if (!TextUtils.isEmpty(title)) titleStr = title + " ";
        // The stored text includes both prefixes, so showDialog and the fit check in close() see
        // the prefixed text.
        this.originText = userStr + titleStr + originText;

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIntoAct) {
                    isIntoAct = false;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Taps on plain text go to click.toDynamicAct with this post's id; nothing happens
                // when click is null.
                if (click != null)
                    click.toDynamicAct(id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        close();
    }

    private int width;


    private void setReplaceStr(String replaceStr) {
        result = "";
        String replaced = replaceStr;
        aitList = new ArrayList<>();
        picList = new ArrayList<>();
        // Group 1 matches "@[", digits, a comma, then any characters up to "]". The second form
        // matches "[label](url)" with a non-empty label and url.
        String patternStr = "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(replaceStr);

        AtBean atBean;
        // String.replace swaps every equal occurrence, so a repeated mention is replaced on its
        // first match and still adds one bean for each match.
        while (matcher.find()) {
            String group = matcher.group();
            // A mention splits at its first comma, so the name may hold commas. Example: "@[12,Ann]"
            // gives "@[12" and "Ann]", so the id is "12" and the shown text is "@Ann " with a
            // trailing space.
            String[] split = group.split(",", 2);
            if (matcher.group(1) != null) {
                String ait = split[1].trim();
                ait = "@" + ait.substring(0, ait.length() - 1) + " ";
                String id = split[0].trim();
                // substring(2) drops the leading "@[" from "@[12", leaving the id "12". The start
                // and end positions begin at 0.
                atBean = new AtBean(id.substring(2), ait, 0, 0);
                aitList.add(atBean);
                replaced = replaced.replace(matcher.group(), ait);
            } else {
                String str = matcher.group();
                // The label ends at the first "](". Example: "[abcd](x.png)" gives url "x.png" and
                // the shown text " abcd".
                int mid = str.indexOf("](");
                String url = str.substring(mid + 2, str.length() - 1);
                String desc = " " + str.substring(1, mid);
                PicBean picBean = new PicBean(url, desc, 0, 0);
                picList.add(picBean);
                replaced = replaced.replace(str, desc);
            }
        }

        // Positions are created as 0, 0; setSS reads start and end from these beans after they
        // pass through AitpeopleUtil with the replaced text.
        AitpeopleUtil.getAtBeanList(replaced, aitList);
        AitpeopleUtil.getPicBeanList(replaced, picList);
        result = replaced;
    }

    /**
     * With isClose true, result must already end in "..." plus endText; limit is the index of that
     * "...". Example: "hello world...全文" has length 16, so limit = 16 - 3 - 2 = 11.
     */
    private void setSS(final boolean isClose) {
        // 设置@人的颜色
        ssb = new SpannableStringBuilder(result);
        // When truncated, spans stay before "..." and the end text.
        int limit = isClose ? ssb.length() - 3 - endText.length() : ssb.length();

        // Mention spans get the link colour and a tap that opens the personal detail screen with
        // the mention's id.
        for (final AtBean atBean : aitList) {
            int s = atBean.getStartPos();
            int e = atBean.getEndPos();

            if (isClose) {
                if (s < limit) {
                    // A mention cut by truncation is clamped to end before "...". Spans with
                    // e <= s are skipped.
                    if (e > limit)
                        e = limit;

                    if (e > s) {
                        ssb.setSpan(new ForegroundColorSpan(
                                        Color.parseColor(COLOR)),
                                s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssb.setSpan(
                                new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        if (click != null) {
                                            click.toUserAct();
                                        }
                                        // Set before the jump so that the view-level click that
                                        // may follow is skipped.
                                        isIntoAct = true;
                                        Intent i = new Intent();
                                        i.putExtra("id", atBean.getId());
                                        JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", i.getExtras());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                    }

                                    @Override
                                    public void updateDrawState(@NotNull TextPaint ds) {
                                        ds.setUnderlineText(false);
                                    }
                                },
                                s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {

                // In the full view, a mention is styled only if it lies wholly inside the text;
                // out-of-range positions are skipped rather than clamped.
                if (s < ssb.length() && e <= ssb.length()) {
                    ssb.setSpan(
                            new ForegroundColorSpan(
                                    Color.parseColor(COLOR)),
                            s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ssb.setSpan(
                            new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (click != null) {
                                        click.toUserAct();
                                    }
                                    isIntoAct = true;
                                    Intent i = new Intent();
                                    i.putExtra("id", atBean.getId());
                                    JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", i.getExtras());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }

                                @Override
                                public void updateDrawState(@NotNull TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            },
                            s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Each picture gets up to three spans with separate bounds checks. Example: s = 4, e = 9
        // and limit = 7 gives the image only, because 8 <= 7 fails for the tap span and 9 <= 7
        // fails for the colour.
        for (final PicBean bean : picList) {
            int s = bean.getStartPos();
            int e = bean.getEndPos();

            // The drawable covers the single character at the start position, drawn at dp_19 by
            // dp_18.
            if (s + 1 <= limit && s < limit) {
                Drawable drawable = cxt.getResources().getDrawable(R.mipmap.pic_min);
                drawable.setBounds(0, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_19), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_18));
                ssb.setSpan(new ImageCenterSpan(drawable), s, s + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The tap range stops one character before e and opens the picture viewer with the url
            // under "image" and position 0.
            if (e - 1 <= limit && s < limit) {
                ssb.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isIntoAct = true;
                                Intent i = new Intent();
                                i.putExtra("image", bean.getUrl());
                                i.putExtra("pos", 0);
                                JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", i.getExtras());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NotNull TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        },
                        s, e - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The colour span needs the whole label before limit, so a label cut by folding keeps
            // no colour.
            if (s < limit && e <= limit) {
                ssb.setSpan(
                        new ForegroundColorSpan(
                                Color.parseColor(COLOR)),
                        s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
    }

    /**
     * Shows the whole text; only the end label, when present, differs from the short-text branch
     * of close().
     */
    public void open() {
        setReplaceStr(originText);
        String str = "";
        // Example: result "abc" becomes "abc 收起" of length 6, so the label span runs from 3 to 6.
        if (isExpand && isClick) str = " 收起";
        result = result + str;
        setSS(false);
        if (!TextUtils.isEmpty(str)) {
            int s = result.length() - str.length(),
                    e = result.length();
            ssb.setSpan(new ForegroundColorSpan(cxt.getResources().getColor(endColorID)),
                    s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Tapping " 收起" only calls click.onClose; the caller is expected to refold, since
            // nothing here calls close().
            ssb.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isIntoAct = true;
                                if (click != null)
                                    click.onClose();
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NotNull TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        },
                    s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // open() calls setTopic directly, not setTitleUI, so the author prefix and title get no
        // spans in this view.
        setTopic();

        checkTopSelectAndShow();
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight keeps
        // a tapped span from being tinted.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Walks the result one character at a time, copying characters into buffer until minLines
     * lines are full. A count above minLines means text was left over, so the folded form is used.
     */
    public void close() {
        setReplaceStr(originText);
        TextPaint paint = this.getPaint();
        final float wid = getPaddingLeft() + getPaddingRight();
        final float size = getTextSize();
        paint.setTextSize(size);
        int mWid = 0;
        StringBuffer buffer = new StringBuffer();
        line = 0;
        int len = result.length();

        // Widths come from the view's own paint at its current text size, so they match what the
        // view draws.
        for (int i = 0; i < len; i++) {
            String str = result.substring(i, i + 1);
            float mWidth = mWid + paint.measureText(str);
            // Lines before the last use the full width; the last allowed line is dp_60 shorter to
            // leave room for "..." and the end label.
            if (line < minLines - 1) {
                mWidthSize = viewWidth;
            } else if (line == minLines - 1) {
                mWidthSize = viewWidth - getResources().getDimensionPixelOffset(R.dimen.dp_60);
            }
            // The character that overflows a line is still appended; only the width count restarts
            // from 0 for the new line.
            if (line < minLines) {
                buffer.append(str);
                if (mWidth < mWidthSize) {
                    mWid = (int) mWidth;
                    // Runs of characters that CutilsKt.validateEn accepts are gathered in enStr so
                    // that a run split by a wrap can be moved as a whole.
                    if (CutilsKt.validateEn(str)) {
                        enStr = enStr + str;
                    } else {
                        // After a wrap, the first character that validateEn rejects ends the run.
                        // The buffer is rebuilt as the text before the run, a "\n", then the run,
                        // and the width restarts from the run's width. The line count is not
                        // raised again because the wrap already counted.
                        if (isEnter && !TextUtils.isEmpty(enStr)) {
                            enStr = enStr + str;
                            String bufferStr = buffer.toString();
                            int index = bufferStr.length() - enStr.length();//这里index不能等于0
                            if (index > 0) {
                                String replaceStr = bufferStr.substring(0, index);
                                buffer.delete(0, buffer.length());

                                buffer.append(replaceStr + "\n" + enStr);
                                mWid = (int) paint.measureText(enStr);
                            }
                        }
                        isEnter = false;
                        enStr = "";
                    }
                    // An explicit line break uses up one line and resets the width without passing
                    // the width check.
                    if (TextUtils.equals(str, "\r") || TextUtils.equals(str, "\n")) {
                        line++;
                        mWid = 0;
                    }
                } else {
                    // Width overflow: a run of accepted characters carries over into the new line,
                    // any other character clears the run, and isEnter marks that a wrap just
                    // happened.
                    mWid = 0;
                    if (CutilsKt.validateEn(str)) {
                        enStr = enStr + str;
                    } else {
                        enStr = "";
                    }
                    isEnter = true;
                    line++;
                }
            } else if (line == minLines && minLines > 0) {
                line++;
            }
        }
        if (line > minLines) {
            String resultStr = buffer.toString();
            // 非原创且原文不足400字时，可点击文字由“全文”变为“展开”
            if (TextUtils.equals(endText, "全文") && !isOriginal) {
                if (originText.length() < 400)
                    endText = "展开";
                else
                    endText = "全文";
            }

            // result now holds the folded text; setSS(true) relies on this exact "..." plus
            // endText ending to find its limit.
            result = resultStr + "..." + endText;
            // 去掉末尾的换行，防止末尾留白
            if (!TextUtils.isEmpty(resultStr)) {
                String str = resultStr.substring(resultStr.length() - 1);
                if (TextUtils.equals(str, "\r") || TextUtils.equals(str, "\n"))
                    result = buffer.substring(0, buffer.length() - 1) + "..." + endText;
            }

            // Set here so that setTopic, called later through setTitleUI, trims 3 characters from
            // the end instead of 5.
            isExpand = true;
            setSS(true);
            // Example: "abc...全文" has length 8, so the label span runs from 6 to 8.
            int s = result.length() - endText.length(),
                    e = result.length();

            ssb.setSpan(new ForegroundColorSpan(cxt.getResources().getColor(endColorID)),
                    s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isIntoAct = true;
                                // "展开" asks the caller to expand in place and marks isClick, so
                                // the next open() shows " 收起"; "全文" opens the post via
                                // toDynamicAct.
                                if (TextUtils.equals(endText, "展开")) {
                                    isClick = true;
                                    if (click != null)
                                        click.onOpen();
                                } else {
                                    if (click != null)
                                        click.toDynamicAct(id);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NotNull TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        },
                    s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTitleUI();

            checkTopSelectAndShow();
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);

        } else if (line <= minLines) {
            // The whole text fits, so replacement runs again and all mention and picture spans are
            // applied without a limit.
            setReplaceStr(originText);
            setSS(false);
            // With no mentions or pictures the builder is rebuilt from originText.
            if (CollectionUtil.isEmpty(aitList) && CollectionUtil.isEmpty(picList)) {
                ssb = new SpannableStringBuilder(originText);
                setTitleUI();

                checkTopSelectAndShow();
                this.setMovementMethod(LinkMovementMethod.getInstance());
                this.setHighlightColor(Color.TRANSPARENT);
            } else {
                setTitleUI();
                checkTopSelectAndShow();
                this.setMovementMethod(LinkMovementMethod.getInstance());
                this.setHighlightColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Every open() and close() path ends here, and this setText is the only one in the view.
     */
    private void checkTopSelectAndShow() {
        if (isTopSelected) {
            // The star replaces only the first of two leading spaces; text without them gets no
            // star even when top-selected.
            if (ssb.toString().startsWith("  ")) {
                ssb.setSpan(topSelectedSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        setText(ssb);

    }

    private String enStr = "";

    /**
     * Adds the author and title styling, then the topic spans; each range is clamped to the
     * current text length.
     */
    private void setTitleUI() {
        if (!TextUtils.isEmpty(userStr)) {
            int minLen = ssb.toString().length();
            int maxLen = userStr.length();
            // Example: userStr "@Ann：" has length 5; a folded text of length 3 limits the colour
            // span to 0..3.
            if (maxLen > minLen) maxLen = minLen;
            ssb.setSpan(new ForegroundColorSpan(cxt.getResources().getColor(R.color.c0175AC)),
                    0, maxLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (click != null)
                                click.toUserAct();
                            ExpandTxt.this.isIntoAct = true;
                            Intent i = new Intent();
                            // The author link opens the personal detail screen with the userId
                            // given to the second overload.
                            i.putExtra("id", userId);
                            JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", i.getExtras());
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NotNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    },
                    0, userStr.length() > ssb.length() ? ssb.length() : userStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(titleStr)) {
            // The bold range starts right after the author prefix and covers the title and its
            // trailing space.
            int maxLen = userStr.length() + titleStr.length();
            if (maxLen > ssb.length()) maxLen = ssb.length();
            ssb.setSpan(new StyleSpan(Typeface.BOLD),
                    userStr.length(), maxLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setTopic();
    }

    /**
     * Styles the topic only when its last occurrence ends exactly at the cut-off e; otherwise no
     * span is added.
     */
    private void setTopic() {
        if (!TextUtils.isEmpty(topicStr)) {
            String mStr = ssb.toString();
            int s = mStr.lastIndexOf(topicStr), e = mStr.length();
            // When line reaches minLines, 3 trailing characters are skipped if isExpand is true
            // and 5 otherwise. " 收起" is 3 characters long, and "..." plus a two-character label is
            // 5.
            if (line >= minLines) {
                if (isExpand) {
                    e = mStr.length() - 3;
                } else {
                    e = mStr.length() - 5;
                }
            }
            if (s >= 0 && (topicStr.length() + s) == e && s < e) {
                // A random index into the article colour array, so the topic colour may change on
                // every rebuild.
                int color = ((int) (Math.random() *
                        Constant.INSTANCE.getArticleTextColor().length));

                ssb.setSpan(new ForegroundColorSpan(
                                cxt.getResources().getColor(Constant.INSTANCE.getArticleTextColor()[color])),
                        s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isIntoAct = true;
                                UMUtils.event(new RecordUtils.ClkComFollowingtopicCellTopic(topicId, id));
                                UMUtils.event(new RecordUtils.V3ClkComCellTopic(id, pt3AllTabname));
                                Records.PTCommunityPage page = Records.PTCommunityPage.DongTaiXiangQingYe;
                                // Maps the tab name to the page reported in the event, with the
                                // dynamic detail page as the default. setPt3AllTabname must be
                                // given a non-null value before a topic tap, because its getValue
                                // is read in each comparison.
                                if (TextUtils.equals(Records.PT3AllTabname.GuanZhu.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.SheQuGuanZhu;
                                } else if (TextUtils.equals(Records.PT3AllTabname.GuangChang.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.SheQuGuangChang;
                                } else if (TextUtils.equals(Records.PT3AllTabname.SpaceXiangQingYeZuiXin.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.SpaceXiangQingYe;
                                } else if (TextUtils.equals(Records.PT3AllTabname.SpaceXiangQingYeReMen.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.SpaceXiangQingYe;
                                } else if (TextUtils.equals(Records.PT3AllTabname.HuaTiXiangQingYeZuiXin.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.HuaTiXiangQingYe;
                                } else if (TextUtils.equals(Records.PT3AllTabname.HuaTiXiangQingYeReMen.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.HuaTiXiangQingYe;
                                } else if (TextUtils.equals(Records.PT3AllTabname.GeRenZhuYe.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.GeRenZhuYe;
                                } else if (TextUtils.equals(Records.PT3AllTabname.SheQuShouCangDongTai.getValue(), pt3AllTabname.getValue())) {
                                    page = Records.PTCommunityPage.SheQuShouCangYe;
                                }
                                UMUtils.event(new RecordUtils.TopicEntranceClick(page, topicId, topicStr, "其他"));
                                Intent i = new Intent();
                                i.putExtra("id", topicId);
                                JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct", i.getExtras());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NotNull TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        },
                        s, e - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public void setPt3AllTabname(Records.PT3AllTabname pt3AllTabname) {
        this.pt3AllTabname = pt3AllTabname;
    }

    /**
     * Only stored; it takes effect at the next open() or close() call.
     */
    public void setTopic(String topicStr, String topicId) {
        this.topicStr = topicStr;
        this.topicId = topicId;
    }

    /**
     * Returns early after a span tap. Otherwise it reads "TOPIC_ID" from SPUtils, reports an event
     * when that value is set, and opens the dynamic screen.
     */
    public void toDynamicDetailAct() {
        if (isIntoAct) {
            isIntoAct = false;
            return;
        }
        String topicId = SPUtils.INSTANCE.getString("TOPIC_ID");
        if (!TextUtils.isEmpty(topicId)) {
            UMUtils.event(new RecordUtils.ClkComTopicdetailCell(topicId, id));
        }
        Intent i = new Intent();
        // Integer.parseInt throws NumberFormatException unless id is a decimal integer string.
        i.putExtra("KEY_DYNAMIC_ID", Integer.parseInt(id));
        JumpUtil.jump(cxt, "cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity", i.getExtras());
    }

    public void showDialog(View view, Activity activity, String mUserId, NetControl.TaskListener listener) {
        CommentPop commentPop = new CommentPop(activity, listener);
        // The flag tells CommentPop whether mUserId equals the logged-in user's id from AppCache;
        // the text passed includes any author and title prefix.
        commentPop.show(view, id, this.originText, TextUtils.equals(mUserId,
                AppCache.getInstance().getUserId()), pos);
    }


    /**
     * 关闭、展开、点击事件监听器
     */
    public static abstract class Click {
        /**
         * Every callback has an empty default, so a subclass overrides only what it needs and a
         * null click is checked before each call.
         */
        public void toUserAct() {

        }

        public void onOpen() {

        }

        public void onClose() {

        }

        public void toDynamicAct(String id) {
        }

    }

    /**
     * The first overload's click handler calls toDynamicDetailAct and then toComment for the same
     * tap.
     */
    public static abstract class MOnClickListener {
        public void toComment(View view) {
        }

        public void toDynamicDetailAct(View view) {
        }
    }

    /**
     * showDialog runs on a long press; a non-null listener also marks the long press as consumed.
     */
    public static abstract class MOnLongClickListener {
        public void showDialog() {
        }
    }

    /**
     * Takes effect at the next open() or close() call, when checkTopSelectAndShow reads it.
     */
    public void setTopSelected(boolean topSelected) {
        isTopSelected = topSelected;
    }
}
