/*
 * Custom LinearLayout that shows a post's text folded to a row limit, with a picture entry at the
 * end. setText first rewrites mention markup "@[id,name]" and link markup "[label](url)" to plain
 * text in setReplaceStr. expandText then measures the text one character at a time with the hidden
 * mTextView, splits it into rows and builds one horizontal row per line inside the vertical ll.
 * Taps, long presses and picture taps go to the Back callback. A tap on the first-row mention
 * passes userId to JumpUtil.jump with a personal detail activity name. setImage has to be called
 * before setText, because expandText reads picUrl and isShowBtnPic while it builds the rows.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.PicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *仿微信朋友圈折叠text
 */

public class TextViewEndImageStr extends LinearLayout {
    private final Context mContext;
    private TextView mTextView;
    /**
     * Row width in pixels that expandText splits text against; set in init and replaced by
     * setWidthSizeOffset.
     */
    private int mWidthSize;
    private float mSize ; // 字体大小
    private int mColor; // 字体颜色

    private String mString; // 要显示的内容
    /**
     * Read from XML with a default of 2; -1 shows every row, and any other value keeps at most
     * that many rows.
     */
    private int maxLine;  // 最大行数

    private LinearLayout ll;

    private LinearLayout.LayoutParams lllp, lllpTv;

    private final int dp5;
    private final int dp12;

    private final String btnStr;
    private final int btnColor;
    private final float btnSize;

    /**
     * isShowBtn is set by expandText when the text needs more rows than maxLine; isShowBtnPic is
     * set by setImage when a non-empty URL is given.
     */
    private boolean isShowBtn = false, isShowBtnPic = false;//按钮状态
    private String userId, atUserId;
    private Activity act;
    private String result;
    /**
     * Length of the mention highlighted on the first row; 0 turns the highlight off.
     */
    private int atUserLen = 0;
    private List<AtBean> aitList;
    private List<PicBean> picList;

    /**
     * May stay null; every listener checks it before calling.
     */
    private Back back;

    private String picUrl;

    public void setBack(Back back) {
        this.back = back;
    }

    public interface Back {
        void clickContent(View v);

        void checkPic(String url);

        void longClickContent(View v, String userId, String content);
    }

    public String getmString() {
        return mString;
    }

    /**
     * Reads the AddLayoutTextView attributes with defaults of 2 rows, size 14 and color c000000,
     * then runs init, which needs mSize to be read already.
     */
    public TextViewEndImageStr(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        dp5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        dp12 = context.getResources().getDimensionPixelOffset(R.dimen.dp_12);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.AddLayoutTextView);
        maxLine = t.getInteger(R.styleable.AddLayoutTextView_addLayoutMaxLine,2);
        mString = t.getString(R.styleable.AddLayoutTextView_addLayoutStr);
        if(TextUtils.isEmpty(mString)){
            mString = "";
        }
        mSize = t.getFloat(R.styleable.AddLayoutTextView_addLayoutSize, 14f);
        mColor = t.getColor(R.styleable.AddLayoutTextView_addLayoutColor, ContextCompat.getColor(context, R.color.c000000));

        btnStr = t.getString(R.styleable.AddLayoutTextView_addLayoutBtnStr);
        btnColor = t.getColor(R.styleable.AddLayoutTextView_addLayoutBtnColor, ContextCompat.getColor(context, R.color.c000000));
        btnSize = t.getFloat(R.styleable.AddLayoutTextView_addLayoutBtnSize, 14f);
        t.recycle();

        init(context);
    }

    public TextViewEndImageStr(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEndImageStr(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        lllpTv = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lllpTv.weight = 1;
        ll = new LinearLayout(context);
        ll.setLayoutParams(lllp);
        ll.setOrientation(VERTICAL);
        addView(ll);

        // 初始化一个tv
        mTextView = getTextView(mSize);

        // Screen width minus horizontal padding, mSize taken as pixels, and dp12: with a 1080 px
        // screen, no padding, mSize 14 and dp12 of 36 px this is 1030.
        mWidthSize = (int) (CUtils.getScreenWidth(context) - getPaddingLeft() - getPaddingRight() - mSize - dp12);
    }

    /**
     * 设置宽度
     * @param paddingLength
     */
    public void setWidthSizeOffset(int paddingLength){
        // Same formula as init, with the caller's offset in place of dp12; it only changes rows
        // built by the next expandText call.
        mWidthSize = (int) (CUtils.getScreenWidth(mContext) - getPaddingLeft() - getPaddingRight() - mSize - paddingLength);
    }

    public void expandText() {
        int widthSize = mWidthSize;
        List<String> texts = new ArrayList<>();

        isShowBtn = false;
        if (!TextUtils.isEmpty(mString)) {
            // Runs of two or more newlines collapse to one, so blank lines are never shown and do
            // not use up rows.
            mString = mString.replaceAll("(\n){2,}", "\n");
            float width = 0;
            int count = 0;
            for (int i = 0; i < mString.length(); i++) {
                char word = mString.charAt(i);

                // The measuring view must already have the current text size, which setTextSize
                // keeps in step.
                width += getCharWidth(mTextView, word);

                // Adds characters until the width reaches widthSize, a line break or the last
                // character; the character that reaches the limit stays on the current row. With
                // widthSize 100 and 30 px characters, the row closes at the fourth character with
                // a width of 120.
                if (width < widthSize && mString.charAt(i) != '\r' && mString.charAt(i) != '\n' && i != mString.length() - 1 ) {
                    continue;
                }

                // 行宽已满、遇到换行符或到了最后一个字符
                texts.add(mString.substring(count, i + 1).replace("\n","").replace("\r",""));
                // With maxLine 2 the loop stops after building a third row, which only sets
                // isShowBtn and is never shown.
                if (texts.size() > maxLine && maxLine != -1) {
                    isShowBtn = true;
                    break;
                }
                width = 0;
                count = i + 1;
            }
        }

        ll.removeAllViews();

        int textSize;

        // textSize is the number of rows to build: all of them for -1, otherwise at most maxLine.
        if(maxLine == -1){
            textSize = texts.size();

        }else{
            if(texts.size() > maxLine){
                textSize = maxLine;
            }else{
                textSize = texts.size();
            }
        }

        // 创建Text
        for (int i = 0; i < textSize; i++) {
            String textStr = texts.get(i);

            LinearLayout layout = new LinearLayout(mContext);
            layout.setLayoutParams(lllp);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            TextView tv = new TextView(mContext);
            tv.setOnClickListener( new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (back != null) {
                        back.clickContent(TextViewEndImageStr.this);
                    }
                }
            });
            tv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (back != null) {
                        back.longClickContent(TextViewEndImageStr.this, userId, getStr());
                    }
                    // Returning false leaves the long press unconsumed; the callback receives the
                    // text joined from all shown rows by getStr.
                    return false;
                }
            });
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(0x00000000); //设置点击后的颜色为透明，否则会一直出现高亮
            tv.setTextColor(mColor);
            tv.setTextSize(mSize);

            // Falls back to the view's Context cast to Activity when no setText call has supplied
            // one; the mention link needs it for the jump.
            if (act == null) {
                act = (Activity) mContext;
            }

            SpannableString sp = new SpannableString(textStr);
            // The mention spans from index 3 to 4 + atUserLen, on the first row only; if that row
            // is shorter, setSpan throws and the catch leaves the row without the link.
            if (i == 0 && atUserLen != 0) {
                try {
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#6C6C6C")), 3, 3 + 1 + atUserLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ClickableSpan span = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent();
                            intent.putExtra("id", userId);
                            JumpUtil.jump(act, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", intent.getExtras());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    };
                    sp.setSpan(span, 3, 3 + 1 + atUserLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 超链接形式自带下划线，在updateDrawState中去掉
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            tv.setText(sp);
            layout.addView(tv);
            ll.addView(layout);

            // Only the last built row can take the picture entry or the ellipsis, and the picture
            // entry wins when both apply.
            if (i == textSize - 1) {
                if (isShowBtnPic) {
                    View viewPic = LayoutInflater.from(mContext).inflate(R.layout.layout_check, null);
                    LinearLayout llCheck = viewPic.findViewById(R.id.llCheck);
                    TextView tvCheck = viewPic.findViewById(R.id.tvCheck);
                    llCheck.setOnClickListener(v -> {
                        if (back != null) {
                            back.checkPic(picUrl);
                        }
                    });
                    tvCheck.setOnClickListener(v -> {
                        if (back != null) {
                            back.checkPic(picUrl);
                        }
                    });
                    tvCheck.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (back != null) {
                                back.longClickContent(TextViewEndImageStr.this, userId, mString + " " + picUrl);
                            }
                            return false;
                        }
                    });
                    ImageView ivCheck = viewPic.findViewById(R.id.ivCheck);
                    ImageLoader.load(mContext, R.mipmap.pic_min, ivCheck);

                    // With no row limit, the entry moves to its own row under the text when row
                    // text plus entry would be wider than widthSize + dp12; otherwise it sits
                    // beside the text.
                    if (maxLine == -1) {//新布局

                        MeasureUtil.getMeasuredWidth(llCheck);
                        MeasureUtil.getMeasuredWidth(tv);//标签长度
                        if (tv.getMeasuredWidth() + llCheck.getMeasuredWidth() > dp12 + widthSize) {
                            ll.addView(viewPic);
                        } else {
                            layout.addView(viewPic);
                        }

                    } else {//旧布局
                        // With a row limit, the entry always stays in the last row; when the two
                        // do not fit together, the text shrinks to one weighted, end-ellipsized
                        // line to make room.
                        MeasureUtil.getMeasuredWidth(llCheck);
                        MeasureUtil.getMeasuredWidth(tv);//标签长度
                        if (tv.getMeasuredWidth() + llCheck.getMeasuredWidth() > dp12 + widthSize) {
                            tv.setSingleLine(true);
                            tv.setLayoutParams(lllpTv);
                            tv.setEllipsize(TextUtils.TruncateAt.END);
                        }

                        layout.addView(viewPic);

                    }


                } else if (isShowBtn) {

                    // 如果有显示最后一个字符串
                    // 在后面添加一个...
                    tv.setSingleLine(true);
                    // The weight-1 params let the single line take the space left in the row, and
                    // the ellipsis follows the plain row text.
                    tv.setLayoutParams(lllpTv);
                    tv.setText(sp + "...");//省略号颜色和tv字体颜色一样
                }

            }
        }
        // A picture with no text: the rows are cleared and only the entry is shown.
        if (TextUtils.isEmpty(mString) && !TextUtils.isEmpty(picUrl)) {
            ll.removeAllViews();
            View viewPic = LayoutInflater.from(mContext).inflate(R.layout.layout_check, null);
            LinearLayout llCheck = viewPic.findViewById(R.id.llCheck);
            TextView tvCheck = viewPic.findViewById(R.id.tvCheck);
            llCheck.setOnClickListener(v -> {
                if (back != null) {
                    back.checkPic(picUrl);
                }
            });
            tvCheck.setOnClickListener(v -> {
                if (back != null) {
                    back.checkPic(picUrl);
                }
            });
            ImageView ivCheck = viewPic.findViewById(R.id.ivCheck);
            tvCheck.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (back != null) {
                        back.longClickContent(TextViewEndImageStr.this, userId, mString + " " + picUrl);
                    }
                    return false;
                }
            });
            ImageLoader.load(mContext, R.mipmap.pic_min, ivCheck);
            ll.addView(viewPic);
        }
    }

    /**
     * 获取字符宽度
     */
    private float getCharWidth(TextView this_,char c){
        // Measures one character by setting it as the text of the measuring view and measuring
        // with unspecified specs, so the width includes that view's padding.
        this_.setText(String.valueOf(c));
        this_.measure(0,0);

        return this_.getMeasuredWidth();
    }

    // 获得一个tv
    private TextView getTextView(float textSize) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(textSize);
        return tv;
    }

    // 重绘
    private void requestLay() {
        requestLayout();
        invalidate();
    }

    /**
     * Resets atUserLen so that a highlight from an earlier call is not applied to the new text.
     */
    public void setText(Activity activity, String text, String userId, String atUserId) {
        this.atUserLen = 0;
        this.userId = userId;
        this.atUserId = atUserId;
        act = activity;
        this.mString = setReplaceStr(text);
        expandText();
    }

    private String setReplaceStr(String text) {
        String target = text;
        result = "";
        aitList = new ArrayList<>();
        picList = new ArrayList<>();
        // Group 1 matches mention markup "@[digits,name]"; group 2 matches link markup
        // "[label](url)".
        String regex = "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(target);
        // The matcher scans the original text, so replacing inside target does not disturb the
        // scan, and String.replace swaps every copy of a match at once.
        while (matcher.find()) {
            String strAll = matcher.group();
            // The name is everything after the first comma, so it may hold commas itself.
            String[] dps = strAll.split(",", 2);
            if (matcher.group(1) != null) {
                String strUserName = dps[1].trim();
                // For "@[42,Ann]", dps is {"@[42", "Ann]"}, which gives the name "@Ann " with a
                // trailing space and the id "42".
                String userName = "@" + strUserName.substring(0, strUserName.length() - 1) + " ";
                String userId = dps[0].trim().substring(2);
                AtBean atBean = new AtBean(userId, userName, 0, 0);
                aitList.add(atBean);
                target = target.replace(matcher.group(), userName);
            } else {
                String strAll1 = matcher.group();
                // The label ends at the first "](": "[abcd](u)" gives url "u" and name " abcd".
                int mid = strAll1.indexOf("](");
                // This local picUrl only goes into the bean; the field picUrl used by the picture
                // entry is set only by setImage.
                String picUrl = strAll1.substring(mid + 2, strAll1.length() - 1);
                String picName = " " + strAll1.substring(1, mid);
                PicBean bean = new PicBean(picUrl, picName, 0, 0);
                picList.add(bean);
                target = target.replace(strAll1, picName);
            }
        }
        // Both lists and the rewritten text go to AitpeopleUtil before the text is stored in
        // result and returned.
        AitpeopleUtil.getAtBeanList(target, aitList);
        AitpeopleUtil.getPicBeanList(target, picList);
        result = target;
        return target;
    }

    /**
     * atUserLen is stored before expandText because expandText reads it. The four-argument setText
     * resets it to 0.
     */
    public void setText(Activity activity, String text, int atUserLen, String userId, String atUserId) {
        act = activity;
        this.atUserLen = atUserLen;
        this.userId = userId;
        this.atUserId = atUserId;
        this.mString = setReplaceStr(text);
        expandText();
    }

    /**
     * Only stores the URL and the flag; they take effect the next time expandText runs.
     */
    public void setImage(String url) {
        this.picUrl = url;
        isShowBtnPic = !TextUtils.isEmpty(url);
    }

    // 设置显示字体颜色
    public void setTextColor(int color) {
        mColor = color;
        // Rows are rebuilt only when some are already shown; otherwise the new color applies on
        // the next expandText.
        if (ll.getChildCount() > 0) {
            expandText();
        }
        requestLay();
    }

    public void setTextSize(float size) {
        // mTextView gets the new size too, because expandText measures characters with it;
        // mWidthSize is left as it was.
        this.mSize = size;
        mTextView.setTextSize(size);
        if (ll.getChildCount() > 0) {
            expandText();
        }
        requestLay();
    }

    /**
     * Joins the first child TextView of each row, so a truncated last row also contributes its
     * "...".
     */
    private String getStr() {
        int count = ll.getChildCount();
        String str = "";
        for (int i = 0; i < count; i++) {
            LinearLayout layout = (LinearLayout) ll.getChildAt(i);
            if (layout != null) {
                TextView tv = (TextView) layout.getChildAt(0);
                if (tv != null) {
                    str += tv.getText().toString();
                }
            }
        }
        return str;
    }

}
