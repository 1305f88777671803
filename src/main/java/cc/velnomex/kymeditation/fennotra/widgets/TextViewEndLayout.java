/*
 * Custom vertical LinearLayout that shows a title cut to fit a width budget, followed on the same
 * row by a view the caller supplies. init_ measures the title one character at a time with the
 * paint of a scratch TextView sized from mSize. It keeps the prefix that fits together with
 * spillWidth, then rebuilds its single horizontal child row. setBoolBOLD and setmSize only take
 * effect on the next init call.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

/**
 *仿微信朋友圈折叠text
 */

public class TextViewEndLayout extends LinearLayout {
    private final Context mContext;
    private TextView mTextView;
    private int mWidthSize;
    private float mSize ; // 字体大小

    private String mString; // 要显示的内容

    private ClickListener clickListener;

    private boolean boolBOLD=false;

    public void setBoolBOLD(boolean boolBOLD) {
        this.boolBOLD = boolBOLD;
    }

    public void setmSize(float mSize) {
        this.mSize = mSize;
    }

    public interface ClickListener {
        void onBackClick(boolean isBack);
    }

    private String type;

    public TextViewEndLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.AddLayoutTextView);
        mString = t.getString(R.styleable.AddLayoutTextView_addLayoutStr);
        if(TextUtils.isEmpty(mString)){
            mString = "";
        }

        mSize = t.getFloat(R.styleable.AddLayoutTextView_addLayoutSize, 13F);
        t.recycle();

        init(context);
    }

    public TextViewEndLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEndLayout(Context context) {
        this(context, null);
    }

    // 初始化一些参数
    private void init(Context context) {

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 初始化一个tv
        mTextView = getTextView(mSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Records the content width from the measure spec minus horizontal padding; init_ takes
        // its width budget as an argument instead.
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);

        mWidthSize -= getPaddingLeft() + getPaddingRight();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void init(String title,View view,int spillWidth){

        // Uses 70% of the screen width as the budget, for example 756 px on a 1080 px screen.
        init_(title,view,spillWidth, CUtils.getScreenWidth(mContext)*0.7f);
    }

    public void init(String title,View view,int spillWidth,float widthTotal){

        init_(title,view,spillWidth, widthTotal);
    }

    // 按可用总宽截断标题，末尾拼接传入的view
    public void init_(String title,View view,int spillWidth,float widthTotal){

        TextView textView1=new TextView(mContext);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));
        TextPaint paint1 = textView1.getPaint();
        int length=title.length();
        float letters=0;
        int loc=0;
        for (int i = 0; i < length; i++) {

            float letter = paint1.measureText(title.substring(i,i+1));
            letters=letters+letter;
            //文字宽度加额外宽度不超过总宽
            if(letters+spillWidth<widthTotal){
                loc=i;

            }else{
                break;
            }
        }

        // Earlier rows are removed, so each call replaces the content rather than adding to it.
        removeAllViews();

        LinearLayout linearLayout=new LinearLayout(mContext);

        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        if(!TextUtils.isEmpty(title)){

            TextView textView=new TextView(mContext);
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.c3B3B3B));
            if(boolBOLD){
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mSize));

            // A full fit leaves loc at the last index; otherwise the text is cut before loc, so
            // the example shows "ab...". An empty title skips the TextView, and a one-character
            // title always shows in full.
            if(loc==title.length()-1){
                textView.setText(title);
            }else{
                textView.setText(title.substring(0,loc)+"...");
            }

            linearLayout.addView(textView);
        }
        // A null view leaves the title alone in the row.
        if(view!=null){

            linearLayout.addView(view);
        }
        addView(linearLayout);
    }

    // 获得一个tv
    private TextView getTextView(float textSize) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(textSize));
        return tv;
    }

}
