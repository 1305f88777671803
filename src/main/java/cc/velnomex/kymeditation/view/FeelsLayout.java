/*
 * Three rating labels (very good, good and bad) that behave like radio buttons, except that the
 * current choice can also be cleared. Tapping an unselected label selects it and clears the other
 * two. Tapping the selected label clears it and leaves nothing chosen. setFeel selects a rating
 * from code, and mCurrFeel mirrors the selection. There is no change listener, so callers read
 * isFeelChecked or getCurrFeel.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.utils.KYClickListener;

public class FeelsLayout extends FrameLayout {

    public static final int BAD = 1;
    public static final int GOOD = 2;
    public static final int VERY_GOOD = 3;
    /**
     * 0 means nothing is selected. It is kept out of the public Feel values, yet getCurrFeel
     * returns it when nothing is chosen.
     */
    private static final int NONE = 0;

    private final Context mContext;
    private int mCurrFeel = NONE; // 默认未选择
    private AppCompatTextView tvVeryGood;
    private AppCompatTextView tvGood;
    private AppCompatTextView tvBad;

    public FeelsLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public FeelsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeelsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflated without attaching and then added with addView, so the layout's root becomes the
        // single child. The labels are looked up inside that child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_evaluate_feel, this, false);
        addView(view);
        tvVeryGood = view.findViewById(R.id.tv_very_good);
        tvGood = view.findViewById(R.id.tv_good);
        tvBad = view.findViewById(R.id.tv_bad);
        initListener();
    }

    /**
     * Only the three Feel values take effect. Any other value, including 0, leaves the selection
     * as it was, so this method cannot clear a rating.
     */
    public void setFeel(@Feel int feel) {
        switch (feel) {
            case VERY_GOOD:
                mCurrFeel = VERY_GOOD;
                tvVeryGood.setSelected(true);
                tvGood.setSelected(false);
                tvBad.setSelected(false);
                break;

            case GOOD:
                mCurrFeel = GOOD;
                tvVeryGood.setSelected(false);
                tvGood.setSelected(true);
                tvBad.setSelected(false);
                break;

            case BAD:
                mCurrFeel = BAD;
                tvVeryGood.setSelected(false);
                tvGood.setSelected(false);
                tvBad.setSelected(true);
                break;
        }
    }

    private void initListener() {
        tvVeryGood.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onVeryGoodClick();
            }
        });

        tvGood.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onGoodClick();
            }
        });

        tvBad.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onBadClick();
            }
        });
    }

    private void onBadClick() {
        // Example: with bad selected, a tap clears it and sets NONE. With good selected, a tap on
        // bad selects bad and clears good.
        boolean isSelected = tvBad.isSelected();
        tvBad.setSelected(!isSelected);
        // The branch checks the label's new state after toggling, not the value saved before it.
        if (tvBad.isSelected()) {
            mCurrFeel = BAD;
            tvVeryGood.setSelected(false);
            tvGood.setSelected(false);
        } else {
            mCurrFeel = NONE;
        }
    }

    private void onGoodClick() {
        boolean isSelected = tvGood.isSelected();
        tvGood.setSelected(!isSelected);

        if (tvGood.isSelected()) {
            mCurrFeel = GOOD;
            tvVeryGood.setSelected(false);
            tvBad.setSelected(false);
        } else {
            mCurrFeel = NONE;
        }
    }

    private void onVeryGoodClick() {
        boolean isSelected = tvVeryGood.isSelected();
        tvVeryGood.setSelected(!isSelected);
        if (tvVeryGood.isSelected()) {
            mCurrFeel = VERY_GOOD;
            tvGood.setSelected(false);
            tvBad.setSelected(false);
        } else {
            mCurrFeel = NONE;
        }
    }

    public boolean isFeelChecked() {
        // 0 is NONE, so this is true exactly when one of the three labels is chosen.
        return mCurrFeel != 0;
    }

    public @Feel
    int getCurrFeel() {
        return mCurrFeel;
    }

    /**
     * Excludes NONE, so lint flags a literal 0 passed to setFeel.
     */
    @IntDef({BAD, GOOD, VERY_GOOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Feel {
    }
}
