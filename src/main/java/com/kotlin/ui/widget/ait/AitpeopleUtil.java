/*
 * Converts mention and picture markup between stored strings and display text. getSpStr turns each
 * "[id,name]" group into its bare name, finds the names' positions in order, and wraps each one in
 * a colored Clickable span. initAtBeanList parses "@[id,name]" and "[label](url)" tokens and
 * rebuilds them in an AitEditText. It copies the plain text between tokens and inserts each token
 * at the cursor through insertText or insertTextPic. Those two color the token and record its
 * range and upload-format text in the editor's mRangeManager. The position helpers search left to
 * right, each search starting after the previous match, so beans must be listed in text order.
 */
package com.kotlin.ui.widget.ait;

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
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.kotlin.ui.R;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.PicBean;
import com.kotlin.ui.widget.ait.model.PicInsertBean;
import com.kotlin.ui.widget.ait.model.UserBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AitpeopleUtil {
    private static final String TAG = "AitpeopleUtil";
    /**
     * Look-behind and look-ahead keep the brackets out of the match, and the lazy group stops at
     * the first "]". For example, "hi [7,Ann]" yields "7,Ann".
     */
    private static Pattern PATTERN = Pattern.compile("(?<=\\[)(.+?)(?=\\])");//正则的表达式
    /**
     * Group 1 matches "@[digits,name]" and group 2 matches "[label](url)". initAtBeanList chooses
     * its branch by which group is non-null.
     */
    private static String PATTERN_AT_PIC = "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))";

    /**
     * 将[id,名字]格式替换为名字，并生成带点击样式的文本
     */
    public static SpannableString getSpStr(String s, Activity activity) {
        // Bracketed groups without a comma are skipped. Positions start at 0,0
        // and are filled in by getAtBeanList.
        List<AtBean> atBeanList = new ArrayList();
        Matcher matcher = PATTERN.matcher(s);
        String replaceStr = "";
        while (matcher.find()) {
            // The bracketed form is rebuilt because the match excludes the brackets, and this
            // exact text is what gets replaced.
            String originalText = "[" + matcher.group() + "]";
            String idAndName = matcher.group();
            // Splitting on every comma keeps only the second piece as the name. "[7,Ann,B]" gives
            // the name "Ann", and the whole bracket is replaced by "Ann".
            String[] split = idAndName.split(",");
            if (split.length < 2) {
                continue;
            }
            String userId = split[0];
            String userName = split[1].trim();
            AtBean atBean = new AtBean(userId, userName, 0, 0);
            atBeanList.add(atBean);

            // The first replacement works on s and later ones on the accumulated result.
            // String.replace swaps every occurrence of that group, not just the matched one.
            if (replaceStr == "") {
                replaceStr = s.replace(originalText, userName);
            } else {
                replaceStr = replaceStr.replace(originalText, userName);
            }
        }
        if (replaceStr != ""){
            s = replaceStr;
        }

        // Positions are computed on the replaced text. For example, "hi [7,Ann]" becomes "hi Ann",
        // and Ann gets 3..6.
        getAtBeanList(s, atBeanList);
        return getClickSpannableString(s, atBeanList, activity);
    }

    /**
     * 计算所有@人在文本中的起止位置
     */
    public static void getAtBeanList(String s, List<AtBean> atBeanList) {
        int lastEndPos = 0;
        for (AtBean atBean : atBeanList) {
            // Starting each search at the previous end maps repeated names to successive
            // occurrences. In "Ann and Ann", two beans named "Ann" get 0..3 and 8..11. A name that
            // is not found keeps its earlier positions and does not move lastEndPos.
            int startPos = s.indexOf(atBean.getName(), lastEndPos);
            if (startPos == -1) {
                continue;
            }
            int endPos = startPos + atBean.getName().length();
            atBean.setStartPos(startPos);
            atBean.setEndPos(endPos);
            lastEndPos = endPos;
        }
    }

    /**
     * 计算图片在文本中的起止位置
     */
    public static void getPicBeanList(String s, List<PicBean> picBeanList) {
        int lastEndPos = 0;
        for (PicBean picBean : picBeanList) {
            // Same left-to-right matching as getAtBeanList, applied to picture names.
            int startPos = s.indexOf(picBean.getName(), lastEndPos);
            if (startPos == -1) {
                continue;
            }
            int endPos = startPos + picBean.getName().length();
            picBean.setStartPos(startPos);
            picBean.setEndPos(endPos);
            lastEndPos = endPos;
        }
    }

    /**
     * 设置@人在文本中的起止位置并返回列表
     */
    public static List<AtBean> setAtBeanList(String s, List<AtBean> atBeanList) {
        int lastEndPos = 0;
        for (AtBean atBean : atBeanList) {
            // Same in-order search as getAtBeanList. The returned list is the same list object
            // whose beans were updated.
            int startPos = s.indexOf(atBean.getName(), lastEndPos);
            if (startPos == -1) {
                continue;
            }
            int endPos = startPos + atBean.getName().length();
            atBean.setStartPos(startPos);
            atBean.setEndPos(endPos);
            lastEndPos = endPos;
        }
        return atBeanList;
    }

    /**
     * Span that draws its text in one color without an underline and passes clicks to the given
     * listener.
     */
    public static class Clickable extends ClickableSpan implements View.OnClickListener {
        private View.OnClickListener mListener;
        int color;

        public Clickable(View.OnClickListener l, int color) {
            mListener = l;
            // A color of 0 falls back to opaque blue.
            if (0 == color) {
                color = 0xff0000ff;
            }
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            // The wrapped listener runs first, then the click is reported to the tracking helper.
            mListener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * 匹配@人和图片的内容并插入到输入框中
     */
    public static void initAtBeanList(String s, AitEditText editText) {
        Context context = editText.getContext();
        if (TextUtils.isEmpty(s)){
            return;
        }
        Pattern pattern = Pattern.compile(PATTERN_AT_PIC);
        Matcher matcher = pattern.matcher(s);
        // lastEndPos is the end in s of the previous token, so the plain text between tokens can
        // be appended before each insertion.
        int lastEndPos = 0;
        Editable text = editText.getText();
        while (matcher.find()) {
            String originalText = matcher.group();
            // The name is everything after the first comma, so it may hold commas itself.
            String[] split = originalText.split(",", 2);
            if (matcher.group(1) != null) {
                // For "@[12,Ann]", split gives "@[12" and "Ann]". Dropping the last character
                // yields the name "Ann", and dropping "@[" yields the id "12".
                String trim = split[1].trim();
                String userName = trim.substring(0, trim.length() - 1);
                String substring = split[0].trim();
                String userId = substring.substring(2);
                int startPos = matcher.start();

                // A token that is not at the start of s, arriving while the editor is empty, first
                // copies the prefix before it. Later tokens copy only the gap since the previous
                // token.
                if (startPos != 0 && text.length() == 0) {
                    text.append(s.substring(0, startPos));
                } else if (startPos != lastEndPos && lastEndPos < startPos) {
                    int length = text.length();
                    text.append(s.substring(lastEndPos, startPos));
                }
                lastEndPos = matcher.end();

                // insertText places the token at the editor's current selection start.
                insertText(new UserBean(userId, userName,""),editText);
            } else {
                String ss = originalText;
                // The label ends at the first "](": "[abcd](xyz)" gives "abcd" and "xyz".
                int mid = ss.indexOf("](");
                String url = ss.substring(mid + 2, ss.length() - 1);
                String label = ss.substring(1, mid);
                int startPos = matcher.start();
                if (startPos != 0 && text.length() == 0) {
                    text.append(s.substring(0, startPos));
                } else if (startPos != lastEndPos && lastEndPos < startPos) {
                    text.append(s.substring(lastEndPos, startPos));
                }
                lastEndPos = matcher.end();

                insertTextPic(new PicInsertBean(url,label),editText);
            }
        }
        // Text after the last token is appended. If no token matched (lastEndPos still 0), the
        // whole string replaces the editor content through setText. When the last token ends s,
        // nothing is appended.
        if (lastEndPos != s.length() && lastEndPos != 0) {
            int length = text.length();
            text.append(s.substring(lastEndPos));
        }else if (lastEndPos == 0){
            editText.setText(s);
        }
    }

    private static void insertTextPic(InsertData data, AitEditText editText) {
        if (data == null) {
            return;
        }
        Context context = editText.getContext();
        // Two leading spaces are added so the icon can replace the second one. Label "Pic" becomes
        // "  Pic", with the icon on index 1.
        String text = "  " + data.showText();
        String uploadFormatText = data.uploadFormatText();
        String hexColor = data.color();
        SpannableString ssb = new SpannableString(text);
        Drawable drawable = context.getResources().getDrawable(
                R.mipmap.community_icon_photo_et
        );
        // Icon size comes from the dp_19 by dp_18 dimension resources.
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_19),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_18));
        ssb.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Editable edit = editText.getText();
        int start = editText.getSelectionStart();
        // The recorded range covers the spaces, the icon and the label. Inserting "  Pic" at
        // cursor 5 gives 5..10.
        int end = start + text.length();
        edit.insert(start, ssb);
        if (start < edit.length() || end <= edit.length()) {
            // Color.parseColor throws IllegalArgumentException if data.color() is not a recognised
            // color string.
            edit.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        FormatRangBean rangBean = new FormatRangBean(start, end);
        rangBean.setUploadFormatText(uploadFormatText);
        // The range is stored with its upload-format text in the editor's shared list, which
        // MentionInputConnection also holds.
        editText.mRangeManager.add(rangBean);
    }

    private static void insertText(InsertData data, AitEditText editText) {
        if (data == null) {
            return;
        }
        String showText = data.showText();
        String uploadFormatText = data.uploadFormatText();
        String hexColor = data.color();
        Editable edit = editText.getText();
        int start = editText.getSelectionStart();
        // end is start plus the display length. For example, "Ann" at cursor 4 covers 4..7.
        int end = start + showText.length();
        edit.insert(start, showText);
        if (start < edit.length() || end <= edit.length()) {
            edit.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        FormatRangBean rangBean = new FormatRangBean(start, end);
        rangBean.setUploadFormatText(uploadFormatText);
        editText.mRangeManager.add(rangBean);
    }


    /**
     * 获取点击的text。
     */
    public static SpannableString getClickSpannableString(String spanableInfo, final List<AtBean> list, final Activity context) {
        SpannableString spannableString = new SpannableString(spanableInfo);
        for (AtBean bean : list) {
            // Names starting with "@" are drawn opaque red and all others opaque green.
            int color = 0;
            if (bean.getName().startsWith("@")) {
                color = 0xffff0000;
            } else {
                color = 0xff00ff00;
            }
            AitpeopleUtil.Clickable clickspan = new AitpeopleUtil.Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, color);
            // Uses the positions filled in earlier by getAtBeanList. Beans left unmatched still
            // carry whatever positions they had.
            spannableString.setSpan(clickspan, bean.getStartPos(), bean.getEndPos(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
