/*
 * A password field inflated from view_password, made up of a description label, an edit text and a
 * clear icon. After each edit a TextWatcher recomputes validity and shows or hides the clear icon.
 * Tapping the icon empties the field, which runs the same check again. The chained setters only
 * store values, and update() must be called to push the description and the icon settings to the
 * views.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.mikepenz.iconics.typeface.IIcon;

public class PasswordLayout extends LinearLayout {

    private final Context mContext;
    /**
     * Stays false until the first text change, because only the watcher sets it.
     */
    private boolean isValid;


    private final int mDefaultColor=Color.GRAY;
    private final int DEFAULT_FONT_SIZE = 18;
    private final float mFontSize = SizeUtils.dp2px(DEFAULT_FONT_SIZE);
    /**
     * Icon, color and dpX/dpY configure the clear icon and take effect only in update().
     */
    private IIcon iIcon = KYFontEclipse.Icon.ky_icon_closed;
    private CharSequence mDesc;
    private AppCompatTextView mTxtDesc;
    private AppCompatEditText mEtPwd;
    private FontImageView mFontClear;
    private int mFontColor=Color.GRAY;
    private int dpX=DEFAULT_FONT_SIZE,dpY=DEFAULT_FONT_SIZE;
    private View mContentView;

    public PasswordLayout(Context context) {
        this(context,null);
    }

    public PasswordLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PasswordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout, and
        // mContentView is this layout itself.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.view_password,this, true);
        mTxtDesc = mContentView.findViewById(R.id.tv_desc);
        mEtPwd = mContentView.findViewById(R.id.et_pwd);
        mFontClear = mContentView.findViewById(R.id.font_clear);
        // Must run after the views are found, because the listeners use mFontClear and mEtPwd.
        initListener();
    }

    private void initListener() {
        mFontClear.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the icon and sets isValid
                // back to false.
                mEtPwd.setText("");
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String t = s.toString();
                onCheckStatus(t);
            }
        });
    }

    private void onCheckStatus(String txt) {
        if (null == txt){
            isValid = false;
            mFontClear.setVisibility(GONE);
            return;
        }
        // Valid from six characters up: "abc12" is invalid and "abc123" is valid. The clear icon
        // shows for any non-empty text.
        isValid = txt.length() >= 6;
        if (txt.length() > 0){
            mFontClear.setVisibility(VISIBLE);
        }else {
            mFontClear.setVisibility(GONE);
        }
    }

    /**
     * Returns the result of the last edit; it is not recomputed from the current text.
     */
    public boolean isValid(){
        return isValid;
    }

    public String getInput(){
        return mEtPwd.getText().toString();
    }

    public PasswordLayout desc(CharSequence desc){
        mDesc = desc;
        return this;
    }


    public PasswordLayout fontIcon(CharSequence desc){
        mDesc = desc;
        return this;
    }

    /**
     * A null icon is ignored, so the previous icon is kept.
     */
    public PasswordLayout setFontIcon(IIcon iIcon) {
        if (iIcon == null) {
            return this;
        }
        this.iIcon = iIcon;
        return this;
    }

    public PasswordLayout setSizeDp(int dpX, int dpY) {
        // Negative sizes are clamped to zero, so (-4, 20) is stored as (0, 20).
        dpY = dpY < 0 ? 0 : dpY;
        dpX = dpX < 0 ? 0 : dpX;
        this.dpX = dpX;
        this.dpY = dpY;
        return this;
    }

    public PasswordLayout setFontColor(int color) {
        if(color == mFontColor){
            return this;
        }
        mFontColor = color;
        return this;
    }

    /**
     * Each view is null-checked before use.
     */
    public void update(){
        if (mTxtDesc !=null){
            mTxtDesc.setText(mDesc);
        }
        if (mFontClear!=null){
            mFontClear.setFontIcon(iIcon).setFontColor(mFontColor).setSizeDp(dpX, dpY).update();
        }
    }
}
