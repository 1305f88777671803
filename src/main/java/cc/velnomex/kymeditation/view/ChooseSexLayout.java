/*
 * A horizontal option chip made of a font icon and a label. setCorner styles it as the left,
 * center or right segment of a row and sets the label and icon to match. The chip keeps a checked
 * flag. setChecked copies that flag onto the icon, the label and the layout's own selected state,
 * then tells the single listener. A tap can only check the chip. Unchecking happens only when a
 * caller passes false to setChecked, for example when it clears the other chips in a group.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFontApp;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ChooseSexLayout extends LinearLayout {

    public static final int CORNER_LEFT = 1;
    public static final int CORNER_CENTER = 2;
    public static final int CORNER_RIGHT = 3;

    /**
     * Starts false, so nothing shows as selected until setChecked(true) is called or the chip is
     * tapped.
     */
    private boolean isChecked = false;
    private final Context mContext;
    private TextView tvCheck;
    private KyFontImageView fontCheck;
    ///Desc: 对外设置的文案
    private String mDesc = "";
    /**
     * Background drawable that setCorner applies after its switch. It defaults to the center
     * segment.
     */
    private int mBackgroundRes = R.drawable.ky_choose_sex_center_bg;
    private int mCornerType = CORNER_CENTER;

    public ChooseSexLayout(Context context) {
        this(context, null);
    }

    public ChooseSexLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseSexLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Inflating with this as the root puts the layout's children straight into the chip. This
        // must happen before the findViewById calls below, or they return null.
        LayoutInflater.from(mContext).inflate(R.layout.view_choose_sex, this);
        fontCheck = findViewById(R.id.icon_check);
        tvCheck = findViewById(R.id.tv_check);
        initListener();
    }

    /**
     * The same glyph is used for the normal and selected states, so selecting the chip does not
     * swap the icon shape.
     */
    public void setIcon(KYFontApp.Icon icon){
        fontCheck.setFontIconNormal(icon)
                .setFontIconSelected(icon)
                .setSizeDp(16,16)
                .update();
    }

    /**
     * Each known corner type sets a label, a background and, for the two side types, an icon. Any
     * other value skips the switch and reapplies the previous label and background.
     */
    public void setCorner(int cornerType) {
        this.mCornerType = cornerType;
        switch (cornerType) {
            case CORNER_LEFT:
                mDesc = "男";
                mBackgroundRes = R.drawable.ky_choose_sex_left_bg;
                // Gives the icon two colors for its two states and the boy glyph for both states,
                // so only the color changes on selection.
                fontCheck.setFontColor(Color.parseColor("#60676F"),Color.WHITE)
                        .setFontIconNormal(KYFontApp.Icon.ky_boy)
                        .setFontIconSelected(KYFontApp.Icon.ky_boy)
                        .setSizeDp(16,16)
                        .update();
                break;

            case CORNER_CENTER:
                mDesc = "不限";
                // The center option has no icon, so its icon view is removed from layout.
                fontCheck.setVisibility(GONE);
                mBackgroundRes = R.drawable.ky_choose_sex_center_bg;
                break;
                
            case CORNER_RIGHT:
                mDesc = "女";
                fontCheck.setFontColor(Color.parseColor("#60676F"),Color.WHITE)
                        .setFontIconNormal(KYFontApp.Icon.ky_girl)
                        .setFontIconSelected(KYFontApp.Icon.ky_girl)
                        .setSizeDp(16,16)
                        .update();
                mBackgroundRes = R.drawable.ky_choose_sex_right_bg;
                break;

        }

        // Applied once after the switch, so every corner type shares the same background step.
        setBackground(getResources().getDrawable(mBackgroundRes));
        tvCheck.setText(mDesc);
    }

    private void initListener(){
        setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Tapping a checked chip does nothing, so a tap can never uncheck it. From the
                // unchecked state, !isChecked() is true and the chip becomes checked.
                if(isChecked){
                    return;
                } else {
                    setChecked(!isChecked());
                }
            }
        });
    }

    public void setText(int resId){
        mDesc = mContext.getResources().getString(resId);
        tvCheck.setText(mDesc);
    }

    public void setText(String text){
        mDesc = text;
        tvCheck.setText(text);
    }

    public synchronized void setChecked(boolean checked) {

        // Skips repeat calls. For example, calling setChecked(true) twice updates the views and
        // notifies the listener only once.
        if (isChecked == checked) return;

        isChecked = checked;
        fontCheck.setSelected(checked);
        tvCheck.setSelected(checked);
        // Marks the whole layout as selected, together with the icon and the label, so all three
        // share one state.
        setSelected(isChecked);

        // The listener is told only after all the views reflect the new state.
        if(listener!=null){
            listener.onCheckedChanged(isChecked);
        }
    }

    public boolean isChecked(){
        return isChecked;
    }

    private OnCheckedChangeListener listener;
    /**
     * Despite the add prefix, only one listener is stored; a new one replaces the old, and null
     * turns notifications off.
     */
    public void addOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
