/*
 * One answer row of a multiple-choice question, bound to an Options bean. setOptions must come
 * first, because it inflates the row, finds the check icon, reads the bean's checked state and
 * wires the click. A tap flips the flag, writes it back to the bean, updates the icon and passes
 * the bean to the listener. setChecked does the same without notifying anyone. onAttachedToWindow
 * binds the bean again, so the icon and text follow the bean whenever the row returns to a window.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.Options;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

///Desc: 自定义多选题题目选择项
public class ExamChoice extends LinearLayout {
    private final Context mContext;
    private RoundedImageView mRivImage;
    private AppCompatTextView mTvDesc;
    private KyFontImageView mFontCheck;
    private Options mOptions;
    private int mChoiceWidth;
    private int mImgChoiceWidth;
    /**
     * A position assigned by the caller. The row only stores it and hands it back.
     */
    private int index;
    private OnCheckedChangeListener onCheckedChangeListener;
    private boolean isChecked = false;

    public ExamChoice(Context context) {
        this(context, null);
    }

    public ExamChoice(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamChoice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {

        mChoiceWidth = ScreenUtils.getScreenWidth();
        // Half of the screen width minus 170dp. On a 1080px screen at density 3, that is (1080 -
        // 510) / 2 = 285px.
        mImgChoiceWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(170f))/2;

    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }


    public void setOptions(Options options) {
        mOptions = options;
        // The local flag starts from the bean, so the first tap flips the bean's state rather than
        // assuming unchecked.
        isChecked = mOptions.isChecked();
        // The views exist only after this call. Calling setChecked before setOptions would find
        // mFontCheck null.
        LayoutInflater.from(mContext).inflate(R.layout.view_choices, this, true);
        ConstraintLayout itemChoice = findViewById(R.id.cl_choice);
        mTvDesc = findViewById(R.id.tv_desc);
        mFontCheck = (KyFontImageView) findViewById(R.id.icon_check);
        itemChoice.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Unlike a one-way check, each tap flips the state in both directions.
                isChecked = !isChecked;
                mOptions.setChecked(isChecked);
                mFontCheck.setSelected(isChecked);
                if (onCheckedChangeListener != null) {
                    // The listener receives the bean after its checked flag has already been
                    // updated.
                    onCheckedChangeListener.onCheckChanged(mOptions);
                }
            }
        });


        onSetData(options);

    }

    private void onSetData(Options options) {

        // Only options flagged as image options load a picture; text-only options skip this step.
        if (options.isImageOption()) {
            ImageLoaderV4.getInstance().displayImage(mContext, options.getImage_show(), mRivImage);
        }
        mTvDesc.setText(options.getSummary());
        mFontCheck.setFontIconNormal(KYFontApp.Icon.ky_feedback_nor)
                .setFontIconSelected(KYFontApp.Icon.ky_feedback_select)
                .setSizeDp(13, 13)
                .update();
        LogUtils.e("options.isChecked(): " + options.isChecked());
        // The icon's state is taken from the bean rather than from the local flag.
        mFontCheck.setSelected(options.isChecked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when setOptions was never called, because there is nothing to bind yet.
        if (mOptions != null) {
            onSetData(mOptions);
        }
    }

    /**
     * Changes the state silently, without calling the listener, and keeps the bean in step when
     * one is bound.
     */
    public synchronized void setChecked(boolean checked) {
        isChecked = checked;
        mFontCheck.setSelected(checked);
        if (mOptions!=null){
            mOptions.setChecked(checked);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckChanged(Options options);
    }
}
