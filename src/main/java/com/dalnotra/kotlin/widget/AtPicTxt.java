/*
 * Shows text that contains mention markup "@[id,name]" and image markup "[label](url)". Each
 * markup is replaced with readable text, then mentions are coloured and images get an icon plus a
 * tap that opens a picture viewer. toggleEllipsize stores the raw text and calls open, which runs
 * setReplaceStr, then setSS, then setText. setReplaceStr rewrites the text and collects one bean
 * per markup with positions 0. It then hands the rewritten text and the beans to AitpeopleUtil
 * before setSS reads each bean's start and end. The built spannable is kept in ssb between those
 * two steps.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.utils.ImageCenterSpan;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.PicBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 显示@用户和可点击图片的文字
 * */
public class AtPicTxt extends AppCompatTextView {
    private Context cxt;
    private int offset;
    private float mWidthSize;
    private String originText; // 原始文本内容
    private String result;
    private List<AtBean> aitList;
    private List<PicBean> picList;
    private SpannableStringBuilder ssb;
    /**
     * ARGB colour used for mention text and image labels.
     */
    private final String COLOR = "#FF0175AC";
    private int endColorID;
    private boolean isExpand = false;
    private String id;
    private String endText;
    private int minLines;
    /**
     * Set to true when an image label is tapped.
     */
    private boolean isIntoAct = false;
    private String titleStr = "";
    private String userStr = "";
    private String userId = "";
    private int w = 0;

    public AtPicTxt(Context context) {
        this(context, null);
    }

    public AtPicTxt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtPicTxt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cxt = context;
        TextPaint paint = getPaint(); // 获取画笔
        mWidthSize = ScreenUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight() -
                getResources().getDimensionPixelOffset(R.dimen.dp_32) -
                getResources().getDimensionPixelOffset(R.dimen.dp_28);
    }

    public void toggleEllipsize(final String originText) {
        // Null or empty text is ignored, so the previously shown text stays.
        if (TextUtils.isEmpty(originText)) {
            return;
        }
        titleStr = "";
        userStr = "";
        offset = getResources().getDimensionPixelOffset(R.dimen.dp_32);
        w = ScreenUtils.getScreenWidth();
        this.originText = originText;
        open();
    }

    private void setReplaceStr(String origText) {
        result = "";
        aitList = new ArrayList<>();
        picList = new ArrayList<>();
        // Group 1 matches a mention: "@[", digits, a comma, then any characters other than "]" and
        // a closing "]". Group 2 matches "[label](url)". Which group is non-null decides the
        // branch below.
        String regex = "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))";//正则表达式

        Pattern p_emotion = Pattern.compile(regex);
        Matcher matcher = p_emotion.matcher(origText);// 正则匹配出字符串中的@和图片
        String atId, atName, atN;
        String rep;
        String pN = "", pAdd;

        // The matcher scans the original string. Reassigning origText below builds new strings and
        // does not affect the scan.
        while (matcher.find()) {
            // A mention splits at its first comma, so the name may hold commas. "@[123,Tom]" gives
            // id "123" and shown text "@Tom ".
            String[] strings = matcher.group().split(",", 2);
            if (matcher.group(1) != null) {
                atN = strings[1].trim();
                atName = "@" + atN.substring(0, atN.length() - 1) + " ";

                atId = strings[0].trim();
                // Removes the leading "@[" and leaves only the digits.
                atId = atId.substring(2);

                AtBean atBean = new AtBean(atId, atName, 0, 0);
                aitList.add(atBean);

                // String.replace changes every copy of this markup in the text, not only this
                // occurrence.
                origText = origText.replace(matcher.group(), atName);
            } else {
                rep = matcher.group();
                // The label ends at the first "](": "[abcd](u)" gives url "u" and label " abcd".
                int mid = rep.indexOf("](");
                // The url is everything between "](" and the closing ")".
                pAdd = rep.substring(mid + 2, rep.length() - 1);
                // The leading space gives the label a first character for the icon span that setSS
                // places over [start, start+1).
                pN = " " + rep.substring(1, mid);
                PicBean picBean = new PicBean(pAdd, pN, 0, 0);
                picList.add(picBean);
                origText = origText.replace(rep, pN);
            }
        }
        AitpeopleUtil.getAtBeanList(origText, aitList);
        AitpeopleUtil.getPicBeanList(origText, picList);
        // For example "hi @[12,Ann] [pic](u)" ends up as "hi @Ann   pic".
        result = origText;
    }

    private void setSS(boolean isExpand) {
        // Rebuilt from result on every call, so spans from an earlier call are not carried over.
        ssb = new SpannableStringBuilder(result);

        for (AtBean atBean : aitList) {
            int start = atBean.getStartPos();
            int end = atBean.getEndPos();
            if (isExpand) {
                if (start < ssb.length()) {
                    if (end > ssb.length()) {
                        // When expanded, an end past the text is pulled back to 3 characters
                        // before the end. The span is set only if that still leaves end > start.
                        end = ssb.length() - 3;
                    }
                    if (end > start) {
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(COLOR)), start, end, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                // When not expanded, a mention is coloured only if its whole range lies inside the
                // text.
                if (start < ssb.length() && end <= ssb.length()) {
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(COLOR)), start, end, Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        for (final PicBean picBean : picList) {
            int start = picBean.getStartPos();
            int end = picBean.getEndPos();
            // Both tests come down to start < length. The icon then replaces the label's first
            // character.
            if (start + 1 <= ssb.length() && start < ssb.length()) {
                Drawable d = cxt.getResources().getDrawable(R.mipmap.pic_min);
                d.setBounds(0, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15), cxt
                        .getResources().getDimensionPixelOffset(R.dimen.dp_14));
                ImageCenterSpan imgV = new ImageCenterSpan(d); // 强制垂直居中对齐
                // INCLUSIVE_EXCLUSIVE spans exactly one character, the label's leading space.
                ssb.setSpan(imgV, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The tap area stops one character before end.
            if (end - 1 <= ssb.length() && start < ssb.length()) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        isIntoAct = true;
                        Intent intent = new Intent();
                        intent.putExtra("image", picBean.getUrl());
                        intent.putExtra("pos", 0);
                        // Opens the viewer activity by class name with the image url under "image"
                        // and position 0.
                        JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", intent.getExtras());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {  // 去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Colours the label's full range [start, end) when it fits inside the text.
            if (start < ssb.length() && end <= ssb.length()) {
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(COLOR)), start, end, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Needs originText to be set already, normally by toggleEllipsize. With null text the regex
     * matcher throws.
     */
    public void open() {
        setReplaceStr(originText);
        setSS(false);
        setText(ssb);
        // LinkMovementMethod lets ClickableSpan receive taps, and the transparent highlight hides
        // the pressed colour.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

}
