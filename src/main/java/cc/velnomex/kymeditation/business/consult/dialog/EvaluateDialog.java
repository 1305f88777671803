/*
 * A bottom-sheet dialog for rating, with three rating bars, a close icon and a submit button.
 * Tapping submit shows a toast and then, through a one-shot timer, reveals a success layout. Its
 * display settings live in fields seeded from the BaseBottomDialog defaults, are changed by
 * chainable setters and are handed back to the base class through overridden getters. Layout,
 * height, dim and cancel-outside survive recreation through the saved bundle. A caller uses
 * create(manager), then setLayoutRes and any other setters, then show().
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.ratingbar.RotationRatingBar;
import cc.velnomex.kymeditation.utils.RxTimerHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FeelsLayout;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;

public class EvaluateDialog extends BaseBottomDialog {
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";


    /**
     * Stays 0 unless setLayoutRes or a restored bundle sets it, and getLayoutRes returns it
     * unchanged.
     */
    protected int mLayoutRes;

    /**
     * The explicit super calls capture the base defaults. The unqualified getters are overridden
     * to return these fields, which are not yet set while this initializer runs.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;

    private RxTimerHelper rxTimerHelper;
    private FontImageView mIvClose;
    private FeelsLayout mFeelLayout;
    private RotationRatingBar mRatingBarOne;
    private RotationRatingBar mRatingBarTwo;
    private RotationRatingBar mRatingBarThr;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvSubmit;
    private ConstraintLayout mLaySubmit;
    private AppCompatImageView mIvSuccess;

    public interface ViewListener {

        void bindView(View v);
    }

    public static EvaluateDialog create(FragmentManager manager) {
        EvaluateDialog dialog = new EvaluateDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so the setter values are kept. On recreation the
        // four saved values replace them, while mTag keeps its initializer value.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match those read in onCreate; a key renamed on only one side would read
        // back 0 or false.
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        // initListener uses mIvClose, the rating bars and mTvSubmit, so these lookups must run
        // before it.
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvSubmit = v.findViewById(R.id.tv_submit);
        mIvClose = v.findViewById(R.id.iv_close);
        mLaySubmit = v.findViewById(R.id.cl_submit_success);
        mFeelLayout = v.findViewById(R.id.feel_layout);
        mRatingBarOne = v.findViewById(R.id.rb_feel_one);
        mRatingBarTwo = v.findViewById(R.id.rb_feel_two);
        mRatingBarThr = v.findViewById(R.id.rb_feel_thr);
        mIvSuccess = v.findViewById(R.id.iv_success);

        mIvClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close).setFontColor(mContext.getResources().getColor(R.color.c_78849E)).update();
        mIvSuccess.setImageResource(R.drawable.icon_evaluate_success);
    }

    @Override
    protected void initListener() {

        mIvClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                EvaluateDialog.this.dismiss();
            }
        });

        mRatingBarOne.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {

        });

        mRatingBarTwo.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {

        });

        mRatingBarThr.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {

        });

        mTvSubmit.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ToastUtils.showShort("提交");
                testSubmit();
            }
        });

    }

    private void testSubmit() {
        // Fires once through RxTimerHelper and hops to the UI thread before touching the view. It
        // relies on doBusiness having set rxTimerHelper, and does nothing if the dialog no longer
        // has an activity.
        rxTimerHelper.scheduleOnce(2, tick -> {
            Activity activity = getLifecycleActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing in this class hides the layout again, so once shown it stays visible
                    // for this dialog instance.
                    mLaySubmit.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    @Override
    public void doBusiness() {
        rxTimerHelper = RxTimerHelper.getInstance();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    /**
     * Setters return this so calls can chain after create(). The manager stored here is the one
     * show() passes on.
     */
    public EvaluateDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public EvaluateDialog setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
        return this;
    }

    public EvaluateDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public EvaluateDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public EvaluateDialog setTag(String tag) {
        // The tag is not written to the bundle, so after recreation getFragmentTag returns the
        // base default captured at construction again.
        mTag = tag;
        return this;
    }

    public EvaluateDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public EvaluateDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    public BaseBottomDialog show() {
        // Uses the manager from create or setFragmentManager. The return value is this dialog,
        // typed as the base class.
        show(mFragmentManager);
        return this;
    }
}
