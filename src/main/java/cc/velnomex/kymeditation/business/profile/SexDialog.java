/*
 * Bottom-sheet picker that lets the user choose one of four Sex options and hands the choice to an
 * OnResultListener when the confirm button is tapped. A caller builds it with create, chains
 * setters for layout, height, dim, outside-cancel, tag, starting value and listener, then calls
 * show, which uses the stored FragmentManager. The pending choice lives in the sex field. bindView
 * looks up the six text views, and each option click updates sex and calls onSexChange so that a
 * single option is highlighted. Layout, height, dim and outside-cancel survive recreation through
 * the saved-state bundle; sex, tag and listeners are not saved.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.user.Sex;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BottomDialog;

/**
 * 性别
 */
public class SexDialog extends BaseBottomDialog {

    /**
     * Bundle keys under which onSaveInstanceState stores the four display settings and onCreate
     * reads them back.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";

    private static final String KEY_DIM = "bottom_dim";

    private static final String KEY_HEIGHT = "bottom_height";

    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private OnResultListener onResultListener;

    private FragmentManager mFragmentManager;

    private BottomDialog.ViewListener mViewListener;

    protected int mLayoutRes;

    /**
     * These start from the base class's own getters, called through super so the overrides below
     * are bypassed; the overrides then return these fields, so the setters change what the base
     * class sees.
     */
    private float mDimAmount = super.getDimAmount();

    private boolean mIsCancelOutside = super.getCancelOutside();

    private int mHeight = super.getHeight();

    private String mTag = super.getFragmentTag();


    private AppCompatTextView mTvCancel;
    private AppCompatTextView mTvSure;
    private AppCompatTextView mTvBoy;
    private AppCompatTextView mTvGirl;
    private AppCompatTextView mTvSecret;
    private AppCompatTextView mTvOther;

    /**
     * Pending selection. It starts as GIRL, which is also the value onSexChange falls back to when
     * it finds null.
     */
    private Sex sex = Sex.GIRL;

    /**
     * Only stores the manager; nothing appears until show() passes this manager to the base class.
     */
    public static SexDialog create(FragmentManager manager) {
        SexDialog bottomDialog = new SexDialog();
        bottomDialog.setFragmentManager(manager);
        return bottomDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; on recreation the saved values replace the field
        // defaults.
        if (null != savedInstanceState) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // mLayoutRes is saved because getLayoutRes returns it; without it a recreated dialog would
        // ask for layout id 0.
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        // An optional caller-supplied hook sees the inflated view first, before the option views
        // are looked up.
        if (mViewListener != null) {
            mViewListener.bindView(view);
        }
        // These ids must exist in the layout given to setLayoutRes, because onSexChange and
        // initListener use these fields without null checks.
        mTvCancel = view.findViewById(R.id.btnCancel);
        mTvSure = view.findViewById(R.id.btnSubmit);
        mTvBoy = view.findViewById(R.id.tv_boy);
        mTvGirl = view.findViewById(R.id.tv_girl);
        mTvSecret = view.findViewById(R.id.tv_secret);
        mTvOther = view.findViewById(R.id.tv_other_sex);

        // Paints the starting selection from sex; for example, after setSex(Sex.BOY) the boy
        // option opens highlighted.
        onSexChange();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e("onViewCreated ");
    }


    @Override
    protected void initListener() {

        // Option clicks only change the pending value and the highlight; nothing reaches the
        // listener until confirm.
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

        mTvSecret.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                sex = Sex.SECRET;
                onSexChange();
            }
        });

        mTvOther.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                sex = Sex.OTHER;
                onSexChange();
            }
        });

        mTvSure.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Confirm reports the current value, which is the starting one if the user tapped
                // no option, and closes the dialog whether or not a listener is set.
                if (onResultListener != null) {
                    onResultListener.onClickSure(sex);
                }
                dismiss();
            }
        });

        mTvCancel.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Cancel closes without calling the listener, so the caller keeps its old value.
                dismiss();
            }
        });
    }

    /**
     * 更新性别选项
     */
    private void onSexChange() {
        if (sex == null) {
            sex = Sex.GIRL;
        }
        // A value outside these four, such as NONE, matches no case and leaves every option's
        // selected state as it was.
        switch (sex) {
            case BOY:
                mTvBoy.setSelected(true);
                mTvGirl.setSelected(false);
                mTvSecret.setSelected(false);
                mTvOther.setSelected(false);
                break;
            case GIRL:
                mTvBoy.setSelected(false);
                mTvGirl.setSelected(true);
                mTvSecret.setSelected(false);
                mTvOther.setSelected(false);
                break;
            case SECRET:
                mTvBoy.setSelected(false);
                mTvGirl.setSelected(false);
                mTvSecret.setSelected(true);
                mTvOther.setSelected(false);
                break;
            case OTHER:
                mTvBoy.setSelected(false);
                mTvGirl.setSelected(false);
                mTvSecret.setSelected(false);
                mTvOther.setSelected(true);
                break;
        }
    }

    @Override
    public void doBusiness() {
        onSexChange();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public SexDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public SexDialog setViewListener(BottomDialog.ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    public SexDialog setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public SexDialog setCancelOutside(boolean outside) {
        this.mIsCancelOutside = outside;
        return this;
    }

    public SexDialog setTag(String tag) {
        this.mTag = tag;
        return this;
    }

    /**
     * NONE is mapped to GIRL so an unset profile opens with an option highlighted; null is stored
     * as is and onSexChange later turns it into GIRL.
     */
    public SexDialog setSex(Sex value) {
        this.sex = (value == Sex.NONE) ? Sex.GIRL : value;

        return this;
    }

    public SexDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public SexDialog setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    /**
     * Returns the builder-set value rather than the base default.
     */
    @Override
    public float getDimAmount() {
        return this.mDimAmount;
    }

    @Override
    public int getHeight() {
        return this.mHeight;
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
     * Shows through the manager given to create or setFragmentManager and returns this dialog for
     * chaining.
     */
    public BaseBottomDialog show() {
        super.show(mFragmentManager);
        return this;
    }

    public interface ViewListener {
        void bindView(View view);
    }

    public SexDialog setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
        return this;
    }

    /**
     * Receives the option that was selected when confirm was tapped.
     */
    public interface OnResultListener {
        void onClickSure(Sex s);
    }
}
