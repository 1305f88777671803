/*
 * Shows a post's text with mention tokens and picture-link tokens rewritten into readable labels
 * that are colored and tappable, either in full or cut to fit a line budget with a tappable end
 * label. toggleEllipsize stores the inputs and sets a view click that opens the post detail, then
 * calls open() or close(); on the first call this waits for a layout pass. Both paths call
 * setReplaceStr to build result and the bean lists, then setSS to turn result into the spanned
 * ssb, then add their own toggle label and set the text. Span clicks set isIntoAct so that the
 * view's own click listener skips one detail jump.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.ImageCenterSpan;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.PicBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 展开关闭自定义textview
 */
public class ExpandPicTxt extends AppCompatTextView {
    private int minLines;//最少显示行数
    /**
     * Screen width in pixels, read again on each toggleEllipsize call; close() sizes its line
     * budget from this rather than from the view's own width.
     */
    private int w = 0;
    private String originText;//原始文本
    private String endText;//展开关闭
    private int endColorID;
    private boolean isExpand = false;
    private SpannableStringBuilder ssb;//所有
    private List<AtBean> aitList;
    private List<PicBean> picList;
    /**
     * True until the first layout pass after the first toggleEllipsize call has rendered the text;
     * later calls render at once.
     */
    private boolean isInit = true;
    private String result;//需要显示的样式 带收起展开
    /**
     * Set by every span click; the view click listener returns early once and clears it, so a span
     * tap doesn't also open the detail page.
     */
    private boolean isIntoAct = false;
    private Click click;
    private int dp56;
    private String id;
    private Context cxt;
    private String pic;
    private final String COLOR = "#FF0175AC";

    public ExpandPicTxt(Context context) {
        this(context, null);
    }

    public ExpandPicTxt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandPicTxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cxt = context;
    }

    public void toggleEllipsize(final int minLines, final String originText, final String endText, final int endColorID, final boolean isExpand,
                                final Click click, final String id, final String pic) {
        // An empty originText returns before anything is stored, so the earlier text, fields and
        // listeners stay as they were.
        if (TextUtils.isEmpty(originText)) return;
        this.pic = pic;
        dp56 = getResources().getDimensionPixelOffset(R.dimen.dp_56);
        w = ScreenUtils.getScreenWidth();
        this.id = id;
        this.originText = originText;
        this.minLines = minLines;
        this.endText = endText;
        this.endColorID = endColorID;
        this.isExpand = isExpand;
        this.click = click;
        // Replaced on each call; id must parse as an int, or parseInt throws when the view is
        // tapped.
        setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View pv) {
                //进入动态详情
                if (isIntoAct) {
                    isIntoAct = false;
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("KEY_DYNAMIC_ID", Integer.parseInt(id));
                JumpUtil.jump(cxt, "cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity", intent.getExtras());
            }
        });
        if (!isInit) {
            if (isExpand) {
                open();
            } else {
                close();
            }
        } else {
            // The view may not be laid out yet on the first call, so rendering waits for a global
            // layout, runs once and unregisters itself; isExpand read inside is the method
            // argument.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isExpand) {
                        open();
                    } else {
                        close();
                    }
                    // removeOnGlobalLayoutListener exists from API 16; older releases only offer
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    isInit = false;
                }
            });
        }
    }

    private void setReplaceStr(String originText) {
        // Resets result and both lists on each call, so repeated open/close calls don't pile up
        // beans.
        result = "";
        aitList = new ArrayList<>();
        picList = new ArrayList<>();
        // Group 1 matches a mention such as @[12,Ann]; group 2 matches a picture link such as
        // [label](url).
        Pattern pattern = Pattern.compile("(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))");
        Matcher matcher = pattern.matcher(originText);
        while (matcher.find()) {
            // The name is everything after the first comma, so it may hold commas itself.
            String[] split = matcher.group().split(",", 2);
            if (matcher.group(1) != null) {
                // "@[12,Ann]" splits into "@[12" and "Ann]", giving the name "@Ann:" (bracket
                // dropped, colon added) and the id "12" (first two characters cut).
                String atName = split[1].trim();
                atName = "@" + atName.substring(0, atName.length() - 1) + ":";
                String atId = split[0].trim();
                atId = atId.substring(2);
                AtBean atBean = new AtBean(atId, atName, 0, 0);
                aitList.add(atBean);
                // The matcher keeps scanning the unmodified input, so reassigning originText
                // doesn't shift later matches; String.replace swaps every copy of the token.
                originText = originText.replace(matcher.group(), atName);
            } else {
                String group = matcher.group();
                // The label ends at the first "](": "[abcd](u)" gives url "u" and label "abcd".
                int mid = group.indexOf("](");
                String url = group.substring(mid + 2, group.length() - 1);
                // The label gets a leading space, so the replacement is one character longer than
                // the label.
                String replace = " " + group.substring(1, mid);
                PicBean picBean = new PicBean(url, replace, 0, 0);
                picList.add(picBean);
                originText = originText.replace(group, replace);
            }
        }
        // The beans are built with positions 0,0; these calls receive the rewritten text and the
        // lists before setSS reads getStartPos and getEndPos.
        AitpeopleUtil.getAtBeanList(originText, aitList);
        AitpeopleUtil.getPicBeanList(originText, picList);
        result = originText;
    }

    /**
     * Builds ssb from result and adds spans at each bean's positions; each span is checked against
     * the buffer length, so beans lying past a truncated result get no span.
     */
    private void setSS() {
        ssb = new SpannableStringBuilder(result);
        for (AtBean atBean : aitList) {
            int start = atBean.getStartPos();
            int end = atBean.getEndPos();
            // The click span stops one character before end while the color span runs to end:
            // start 0, end 5 makes characters 0–3 clickable and 0–4 colored.
            if (start < ssb.length() && end - 1 <= ssb.length())
                //All uid end number clickable
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //进入用户
                        ExpandPicTxt.this.isIntoAct = true;
                        Intent intent = new Intent();
                        intent.putExtra("id", atBean.getId());
                        JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", intent.getExtras());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (start < ssb.length() && end <= ssb.length())
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(COLOR)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (PicBean bean : picList) {
            int start = bean.getStartPos();
            int end = bean.getEndPos();

            // The image span covers only the single character at start, drawn at dp_19 by dp_18.
            if (start + 1 <= ssb.length() && start < ssb.length()) {
                Drawable value = cxt.getResources().getDrawable(R.mipmap.pic_min);
                value.setBounds(0, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_19), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_18));
                ImageCenterSpan imgSpan = new ImageCenterSpan(value);
                ssb.setSpan(imgSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (start < ssb.length() && end - 1 <= ssb.length())
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //进入图片
                        ExpandPicTxt.this.isIntoAct = true;
                        Intent intent = new Intent();
                        intent.putExtra("image", bean.getUrl());
                        intent.putExtra("pos", 0);
                        JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", intent.getExtras());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (start < ssb.length() && end <= ssb.length())
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(COLOR)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    //open
    public void open() {
        setReplaceStr(originText);
        // The collapse label is added only when the isExpand field is true, which the caller's
        // argument or a truncating close() sets.
        String toggleText = isExpand ? " 收起" : "";
        //点击收起
        result = result + toggleText;
        setSS();
        if (!TextUtils.isEmpty(toggleText)) {
            // The label's range is taken from the tail of result, which matches ssb because setSS
            // built ssb from this same string.
            int start = result.length() - toggleText.length(), end = result.length();
            ssb.setSpan(new ForegroundColorSpan(cxt.getResources().getColor(endColorID)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    isIntoAct = true;
                    if (click != null) click.onClose();
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(ssb);
        // ClickableSpans only receive taps with LinkMovementMethod set; the transparent highlight
        // hides the pressed background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    //close
    public void close() {
        setReplaceStr(originText);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        TextPaint paint = getPaint();
        // Reserves room for endText plus four characters, at textSize per character: textSize 42
        // and a two-character endText give 42*2 + 42*4 = 252.
        float endlen = getTextSize() * endText.length() + getTextSize() * 4;
        // Total width across minLines lines minus that reserve: screen 1080, dp56 168, no padding,
        // 3 lines gives (1080-168)*3 - 252 = 2484.
        float width = (w - dp56 - paddingLeft - paddingRight) * minLines - endlen;
        CharSequence str = TextUtils.ellipsize(result, paint, width, TextUtils.TruncateAt.END);//新的
        // A shorter string means ellipsize had to truncate; otherwise the whole text fits the
        // budget.
        if (str.length() < result.length()) {
            // Spans are laid on the kept text only; the ellipsis and endText are appended after.
            int cut = Math.max(0, str.length() - 1);
            result = str.subSequence(0, cut).toString();
            // Marks the text as truncated so that a later open() appends the collapse label.
            isExpand = true;
            setSS();
            ssb.append(str.subSequence(cut, str.length())).append(endText);
            // result now spells out the same text as ssb (kept part, ellipsis, endText), so the
            // endText range is measured at its tail.
            result = str + endText;
            int start = result.length() - endText.length(), end = result.length();
            ssb.setSpan(new ForegroundColorSpan(cxt.getResources().getColor(endColorID)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    isIntoAct = true;
                    if (click != null) click.onOpen();
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(ssb);
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);
        } else {
            setReplaceStr(originText);
            setSS();
            // With no mentions or pictures nothing was rewritten, so the plain original is shown
            // without spans or a movement method.
            if (CollectionUtil.isEmpty(aitList) && CollectionUtil.isEmpty(picList)) {
                ssb = new SpannableStringBuilder(originText);
                setText(originText);
            } else {
                setText(ssb);
                setMovementMethod(LinkMovementMethod.getInstance());
                setHighlightColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * Callbacks for the end label and the collapse label; both default to no-ops, so a caller
     * overrides only what it needs.
     */
    public static abstract class Click {
        public void onOpen() {
        }

        public void onClose() {
        }
    }
}
