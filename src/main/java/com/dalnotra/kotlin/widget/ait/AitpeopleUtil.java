/*
 * Converts strings carrying mention and picture markers into styled text. getSpStr swaps each
 * "[id,name]" for its name, getAtBeanList finds where each name now sits, and
 * getClickSpannableString wraps each found range in a Clickable span. initAtBeanList rebuilds an
 * AitEditText from "@[id,name]" mention tokens and "[label](url)" picture tokens. It appends the
 * plain text between tokens and inserts each token at the selection start through insertText or
 * insertTextPic, which color the text and record its range in the edit text's mRangeManager. The
 * position finders search forward from the end of the previous hit, so bean order must follow text
 * order.
 */
package com.dalnotra.kotlin.widget.ait;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.dalnotra.kotlin.R;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.PicBean;
import com.kotlin.ui.widget.ait.model.PicInsertBean;
import com.kotlin.ui.widget.ait.model.UserBean;
import com.kotlin.ui.widget.ait.AitEditText;
import com.kotlin.ui.widget.ait.InsertData;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AitpeopleUtil {

    /**
     * Lookarounds keep the brackets out of the group and the lazy match takes each "[...]" alone.
     * Groups without a comma are skipped, because split(",")[1] is read.
     */
    private static Pattern PATTERN = Pattern.compile("(?<=\\[)(.+?)(?=\\])");
    private static final String TAG = "AitpeopleUtil";

    /**
     * 流程：1.接口返回数据     2. 字符串->bena   3、 遍历所有的@ai  4、显示到TextView
     */
    public static SpannableString getSpStr(String str, final Activity activity) {
        // Beans are queued with positions 0,0 and get real positions only later, in getAtBeanList.
        List<AtBean> atBeanList = new ArrayList<>();
        Matcher matcher = PATTERN.matcher(str);
        String replacedStr = "";
        // Each "[id,name]" is replaced by its name. For example, "hi [7, @tom]!" becomes "hi @tom!",
        // and an AtBean("7", "@tom", 0, 0) is queued.
        while (matcher.find()) {
            String strAIT = "[" + matcher.group() + "]";
            String[] splitStr = matcher.group().split(",");
            // A group without a comma produces no bean, and its bracketed text stays in the string
            // unchanged.
            if (splitStr.length < 2) continue;
            // Only the name is trimmed, so "[7, @tom]" yields id "7" and name "@tom".
            String idAt = splitStr[0];
            String nameAt = splitStr[1].trim();
            atBeanList.add(new AtBean(idAt, nameAt, 0, 0));
            // The first replacement reads the original str and later ones read replacedStr, so all
            // replacements accumulate.
            if (replacedStr == "") {
                replacedStr = str.replace(strAIT, nameAt);
            } else {
                replacedStr = replacedStr.replace(strAIT, nameAt);
            }
        }
        if (replacedStr != "") {
            str = replacedStr;
        }
        // Positions must be found in the replaced string, because the span indices apply to that
        // string.
        getAtBeanList(str, atBeanList);
        return getClickSpannableString(str, atBeanList, activity);
    }

    /**
     * 根据所有的@ai名字，查找位置赋值给AtBean对象
     */
    public static void getAtBeanList(String trsStr, List<AtBean> atBeanList) {
        int searchAIPos = 0;
        for (AtBean atBean : atBeanList) {
            // Each search starts where the previous name ended, so repeated names map to
            // successive occurrences: in "@a x @a", two "@a" beans get 0..2 and 5..7.
            int start = trsStr.indexOf(atBean.getName(), searchAIPos);
            // A name that is not found keeps its earlier positions and does not move the search
            // point.
            if (start == -1) continue;
            searchAIPos = start + atBean.getName().length();
            atBean.setStartPos(start);
            atBean.setEndPos(searchAIPos);
        }
    }

    /**
     * 根据所有的名字，查找位置赋值给PicBean对象(显示图片)
     */
    public static void getPicBeanList(String trsStr, List<PicBean> picBeanList) {
        // Same forward search as getAtBeanList, applied to picture beans.
        int searchAIPos = 0;
        for (PicBean picBean : picBeanList) {
            int start = trsStr.indexOf(picBean.getName(), searchAIPos);
            if (start == -1) continue;
            searchAIPos = start + picBean.getName().length();
            picBean.setStartPos(start);
            picBean.setEndPos(searchAIPos);
        }
    }

    /**
     * 根据所有的@ai名字，查找位置赋值给AtBean对象
     */
    public static List<AtBean> setAtBeanList(String trsStr, List<AtBean> atBeanList) {
        // Same as getAtBeanList, but it returns the list it was given with its beans updated in
        // place.
        int searchAIPos = 0;
        for (AtBean atBean : atBeanList) {
            int start = trsStr.indexOf(atBean.getName(), searchAIPos);
            if (start == -1) continue;
            searchAIPos = start + atBean.getName().length();
            atBean.setStartPos(start);
            atBean.setEndPos(searchAIPos);
        }
        return atBeanList;
    }

    /**
     * 初始化 话题，@功能
     * 输入框中@[%s,%s]格式和[%s](%s)格式的字符串转换成对应的值
     *
     * @param isAA true:使用公开样式的图片图标
     *             false:普通情况
     */
    public static void initAtBeanList(String replaceFristKey, AitEditText aitEditText,boolean isAA) {
        String pStr = replaceFristKey;
        Context context = aitEditText.getContext();
        if (TextUtils.isEmpty(pStr)) {
            return;
        }
        //用正则表达式，解析类似：@[111,rank]或者[xxxx](xxxx)的文字
        Pattern patternNum = Pattern.compile("(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))");
        Matcher matcher = patternNum.matcher(pStr);
        // End offset in pStr of the last token handled; it stays 0 while no token has matched.
        int index = 0;
        Editable editable = aitEditText.getText();
        String text = null;
        while (matcher.find()) {
            text = matcher.group();
            // The name is everything after the first comma, so it may hold commas itself.
            String[] result = text.split(",", 2);
            if (matcher.group(1) != null) {
                String name = result[1].trim();
                // For "@[111,rank]" the split gives "@[111" and "rank]". Dropping the last
                // character gives name "rank", and substring(2) gives id "111".
                name = name.substring(0, name.length() - 1);
                String id = result[0].trim();
                id = id.substring(2);
                //寻找对应的处理数据
                int start = matcher.start();
                // Text before the first token is copied only if the editor is empty; otherwise the
                // else branch copies pStr from index.
                if (start != 0 && editable.length() == 0) {
                    //首先判断是否等于0
                    String startStr = pStr.substring(0, start);
                    editable.append(startStr);
                } else if (start != index && index < start) {
                    //从上次位置到当前start之间的字符串
                    int oldLength = editable.length();
                    String btStr = pStr.substring(index, start);
                    editable.append(btStr);
                }
                //插入的数据
                index = matcher.end();
                // UserBean is passed as InsertData, which supplies the shown text, upload text and
                // color.
                insertText(new UserBean(id, name, ""), aitEditText);
            } else {
                //图片
                // The label ends at the first "](": "[abcd](u)" gives url "u" and label "abcd".
                int mid = text.indexOf("](");
                // The text inside the parentheses becomes the content and the label becomes the
                // key of the PicInsertBean.
                String emConetent = text.substring(mid + 2, text.length() - 1);
                String emKey = text.substring(1, mid);
                //寻找对应的处理数据
                int start = matcher.start();
                if (start != 0 && editable.length() == 0) {
                    //首先判断是否等于0
                    String startStr = pStr.substring(0, start);
                    editable.append(startStr);
                } else if (start != index && index < start) {
                    //从上次位置到当前start之间的字符串
                    String btStr = pStr.substring(index, start);
                    editable.append(btStr);
                }
                //插入的数据
                index = matcher.end();
                insertTextPic(new PicInsertBean(emConetent, emKey), aitEditText, isAA);
            }
        }
        // Text after the last token is appended. If no token matched, setText replaces the whole
        // editor content instead of appending to it.
        if (index != pStr.length() && index != 0) {
            int oldLength = editable.length();
            String btStr = pStr.substring(index);
            editable.append(btStr);
        } else if (index == 0) {
            aitEditText.setText(pStr);
        }
    }

    /**
     * 向EditText指定位置插入一段文本
     */
    private static void insertText(InsertData data, AitEditText aitEditText) {
        if (data == null) {
            return;
        }
        // The shown text goes into the editor, and the upload text is kept only in the recorded
        // range.
        String showText = data.showText();
        String unFormatText = data.uploadFormatText();
        String color = data.color();
        Editable editable = aitEditText.getText();
        int start = aitEditText.getSelectionStart();
        // For example, start 4 and "@rank" give end 9, the end-exclusive index of the inserted
        // text.
        int end = start + showText.length();
        editable.insert(start, showText);
        //点击内容颜色处理
        if (start < editable.length() || end <= editable.length()) {
            // Exclusive-exclusive bounds keep text typed at either edge of the token out of the
            // color span.
            editable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // mRangeManager is the same list that MentionInputConnection reads when deleting a whole
        // token.
        FormatRangBean range = new FormatRangBean(start, end);
        range.setUploadFormatText(unFormatText);
        aitEditText.mRangeManager.add(range);
    }

    /**
     * 向EditText指定位置插入一段文本(图片)
     */
    private static void insertTextPic(InsertData data, AitEditText aitEditText, boolean isAA) {
        if (data == null) {
            return;
        }
        Context context = aitEditText.getContext();
        // The two leading spaces leave room for the icon: the span at 1..2 replaces the second
        // space, so the result reads space, icon, label.
        String showText = "  " + data.showText();
        String unFormatText = data.uploadFormatText();
        String color = data.color();
        SpannableString spannableString = new SpannableString(showText);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.community_icon_photo_et);
        // isAA swaps in the public-style icon.
        if (isAA) {
            drawable = context.getResources().getDrawable(R.mipmap.community_icon_photo_et_public);
        }
        // An ImageSpan draws nothing until its drawable has bounds, so width and height come from
        // dimension resources.
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_19), context.getResources().getDimensionPixelOffset(R.dimen.dp_18));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        spannableString.setSpan(imageSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Editable editable = aitEditText.getText();
        int start = aitEditText.getSelectionStart();
        // The end includes both spaces, so the recorded range and the color span cover the icon as
        // well.
        int end = start + showText.length();
        editable.insert(start, spannableString);
        //点击内容颜色处理
        if (start < editable.length() || end <= editable.length()) {
            editable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        FormatRangBean range = new FormatRangBean(start, end);
        range.setUploadFormatText(unFormatText);
        aitEditText.mRangeManager.add(range);
    }

    /**
     * 处理@ai变颜色并且可点击
     */
    public static SpannableString getClickSpannableString(String trsStr, List<AtBean> atBeans,
                                                          final Activity activity) {

        // Each bean's start and end must lie within trsStr, or setSpan throws.
        SpannableString resultSp = new SpannableString(trsStr);
        // 使用Clickable类，第二个构造参数传递颜色值
        for (AtBean atBean : atBeans) {
            // Names starting with "@" are shown in red and all others in green.
            resultSp.setSpan(
                    new Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener only records the click for analytics.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, atBean.getName().startsWith("@") ? Color.RED : Color.GREEN),
                    atBean.getStartPos(),
                    atBean.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return resultSp;
    }

    /**
     * 可点击的字体
     */
    public static class Clickable extends ClickableSpan implements
            View.OnClickListener {
        private final View.OnClickListener mListener;
        int color;

        /**
         * A color of 0 (transparent) is replaced with blue, so 0 cannot be used to request an
         * invisible span.
         */
        public Clickable(View.OnClickListener l, int color) {
            mListener = l;
            if (color == 0)
                color = android.graphics.Color.BLUE;
            this.color = color;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass applies the link color and underline, and both are then overridden
            // here.
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false); // 去掉下划线
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            // One onClick satisfies both ClickableSpan and View.OnClickListener. It runs the given
            // listener, then records the click.
            mListener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
