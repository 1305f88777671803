/*
 * A horizontal row made of a font icon and a text label that toggles a checked state when tapped.
 * Its font size (default 14dp) and text come from the checkFontSize and checkDesc XML attributes.
 * Being checked marks both child views as selected, so the icon shows its selected glyph, and the
 * registered listener is notified.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class CheckLayout extends LinearLayout {
    private final Context mContext;
    private final int DEFAULT_FONT_SIZE = SizeUtils.dp2px(14);
    private KyFontImageView fontCheck;
    private TextView tvCheck;
    private boolean isChecked = false;
    private String mDesc = "";
    private OnCheckedChangeListener listener;
    private int mFontSize = SizeUtils.sp2px(14);

    public CheckLayout(Context context) {
        this(context, null);
    }

    public CheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Every constructor ends here, so mFontSize and mDesc always come from the attributes or
        // their defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckLayout);
        // styleable index 1: font size
        mFontSize = (int) typedArray.getDimension(R.styleable.CheckLayout_checkFontSize, DEFAULT_FONT_SIZE);
        LogUtils.e("mFontSize >> " + mFontSize);
        // styleable index 0: text
        mDesc = typedArray.getString(R.styleable.CheckLayout_checkDesc);
        LogUtils.e("mDesc >> " + mDesc);

        typedArray.recycle();
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // The row's child views come from this inflated layout; setText and setChecked rely on the
        // icon and text found here.
        LayoutInflater.from(mContext).inflate(R.layout.view_check_layout, this);
        fontCheck = findViewById(R.id.icon_check);

        tvCheck = findViewById(R.id.tv_check);
        tvCheck.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);

        tvCheck.setText(mDesc);
        // The icon shows the normal glyph until it is selected, and then the selected glyph.
        fontCheck.setFontIconNormal(KYFontApp.Icon.ky_feedback_nor).setFontIconSelected(KYFontApp.Icon.ky_feedback_select)
                .setSizeDp(13,13)
                .update();
        initListener();
    }

    /**
     * @param KYFontAppNor 未选中时的图标
     * @param KYFontAppSel 选中后的图标
     */
    public void setCheckIcon(KYFontApp.Icon KYFontAppNor, KYFontApp.Icon KYFontAppSel) {
        fontCheck.setFontIconNormal(KYFontAppNor)
                .setFontIconSelected(KYFontAppSel)
                .setSizeDp(13,13)
                .update();
    }

    private void initListener() {
        setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                setChecked(!isChecked());
            }
        });

    }

    public void setText(int textId) {
        mDesc = mContext.getResources().getString(textId);
        tvCheck.setText(mDesc);
    }

    public void setText(String text) {
        this.mDesc = text;
        tvCheck.setText(text);
    }

    public synchronized void setChecked(boolean checked) {
        // Setting the current value again does nothing and does not notify the listener.
        if (isChecked == checked) return;
        isChecked = checked;
        fontCheck.setSelected(checked);
        tvCheck.setSelected(checked);
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only one listener is kept; adding another replaces the previous one.
     */
    public void addOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
