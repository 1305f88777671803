/*
 * Bottom dialog where the user picks the other person's sex and an age range, then submits. The
 * choice lives in sex, mAgeLow and mAgeHigh. The chained setters fill these before show, bindView
 * wires the views and paints the current choice, and the submit button hands the three values to
 * the listener and closes the dialog. The dialog must come from create, because that sets the
 * fragment manager that show uses.
 */
package cc.velnomex.kymeditation.business.friends.dialog;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.enmus.Sex;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;

/**
 * 交友筛选：对方性别与年龄范围
 */
public class FriendsFilterDialog extends BaseBottomDialog {

    /**
     * The ages the two bars can pick, inclusive.
     */
    private static final int AGE_MIN = 12;
    private static final int AGE_MAX = 50;

    private FragmentManager mFragmentManager;

    /**
     * These start from the base class defaults and are returned by the overridden getters, so
     * setCancelOutside and setTag take effect when the base dialog reads them.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();

    private String mTag = super.getFragmentTag();

    private OnConditionChangeListener onConditionChangeListener;

    private Sex sex = Sex.NONE;
    /**
     * setAgeRange and the bar listener both keep these between 12 and 50, with the low age not
     * above the high one.
     */
    private float mAgeLow = AGE_MIN;
    private float mAgeHigh = AGE_MAX;

    private AppCompatTextView mTvAll;
    private AppCompatTextView mTvBoy;
    private AppCompatTextView mTvGirl;
    private AppCompatTextView mTvAge;
    private SeekBar mSbLow;
    private SeekBar mSbHigh;

    /**
     * This is the only place mFragmentManager is set.
     */
    public static FriendsFilterDialog create(FragmentManager manager) {
        FriendsFilterDialog dialog = new FriendsFilterDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_friends_filter;
    }

    @Override
    public void bindView(View view) {
        mTvAll = view.findViewById(R.id.tv_sex_all);
        mTvBoy = view.findViewById(R.id.tv_boy);
        mTvGirl = view.findViewById(R.id.tv_girl);
        mTvAge = view.findViewById(R.id.tv_age_range);
        mSbLow = view.findViewById(R.id.sb_age_low);
        mSbHigh = view.findViewById(R.id.sb_age_high);

        mTvAll.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                sex = Sex.NONE;
                onSexChange();
            }
        });
        mTvBoy.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                sex = Sex.BOY;
                onSexChange();
            }
        });
        mTvGirl.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                sex = Sex.GIRL;
                onSexChange();
            }
        });

        // Both bars run from 0 to 38, and progress is age minus 12, so age 30 sits at progress 18.
        mSbLow.setMax(AGE_MAX - AGE_MIN);
        mSbHigh.setMax(AGE_MAX - AGE_MIN);
        // The cast drops any fraction, so a low age of 20.7 from setAgeRange shows at progress 8.
        mSbLow.setProgress((int) mAgeLow - AGE_MIN);
        mSbHigh.setProgress((int) mAgeHigh - AGE_MIN);
        SeekBar.OnSeekBarChangeListener ageListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code, including the setProgress calls below, are skipped, so the
                // clamping does not run again on its own correction.
                if (!fromUser) return;
                // The low age never passes the high one and the high never falls under the low.
                if (seekBar == mSbLow) {
                    // With the high age at 30, dragging the low bar to progress 25 (age 37) sets
                    // the low age to 30 and snaps the bar back to progress 18.
                    mAgeLow = Math.min(AGE_MIN + progress, mAgeHigh);
                    mSbLow.setProgress((int) mAgeLow - AGE_MIN);
                } else {
                    // With the low age at 30, dragging the high bar to progress 5 (age 17) keeps
                    // the high age at 30 and moves the bar back to 18.
                    mAgeHigh = Math.max(AGE_MIN + progress, mAgeLow);
                    mSbHigh.setProgress((int) mAgeHigh - AGE_MIN);
                }
                onAgeChange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // One listener serves both bars and tells them apart by reference.
        mSbLow.setOnSeekBarChangeListener(ageListener);
        mSbHigh.setOnSeekBarChangeListener(ageListener);

        view.findViewById(R.id.btnSubmit).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onConditionChangeListener != null) {
                    // The current values are sent, which are still the preset ones if the user
                    // changed nothing.
                    onConditionChangeListener.onConditionChange(sex, mAgeLow, mAgeHigh);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dismiss();
            }
        });

        // Paints the preset sex and range once the views exist.
        onSexChange();
        onAgeChange();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void doBusiness() {
    }

    private void onSexChange() {
        // A null from setSex becomes NONE here, so after bindView the listener never receives
        // null.
        if (sex == null) {
            sex = Sex.NONE;
        }
        mTvAll.setSelected(sex == Sex.NONE);
        mTvBoy.setSelected(sex == Sex.BOY);
        mTvGirl.setSelected(sex == Sex.GIRL);
    }

    private void onAgeChange() {
        // Shows the whole-number parts joined by a dash, for example 18-35.
        mTvAge.setText((int) mAgeLow + "-" + (int) mAgeHigh);
    }

    public FriendsFilterDialog setCancelOutside(boolean outside) {
        this.mIsCancelOutside = outside;
        return this;
    }

    public FriendsFilterDialog setTag(String tag) {
        this.mTag = tag;
        return this;
    }

    /**
     * Ages outside 12 to 50 are moved to the nearest end.
     */
    public FriendsFilterDialog setAgeRange(float ageLow, float ageHigh) {
        // For example, (8, 60) gives 12 and 50, and (30, 20) gives 30 and 30, because the high age
        // is raised to the low one.
        this.mAgeLow = Math.max(AGE_MIN, Math.min(ageLow, AGE_MAX));
        this.mAgeHigh = Math.max(mAgeLow, Math.min(ageHigh, AGE_MAX));
        return this;
    }

    public FriendsFilterDialog setSex(Sex value) {
        this.sex = value;
        return this;
    }

    public FriendsFilterDialog setConditionChangeListener(OnConditionChangeListener listener) {
        this.onConditionChangeListener = listener;
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return this.mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return this.mTag;
    }

    /**
     * Shows the dialog with the manager from create and returns it as the base type.
     */
    public BaseBottomDialog show() {
        super.show(mFragmentManager);
        return this;
    }

    public interface OnConditionChangeListener {
        void onConditionChange(Sex sex, float ageLow, float ageHigh);
    }
}
