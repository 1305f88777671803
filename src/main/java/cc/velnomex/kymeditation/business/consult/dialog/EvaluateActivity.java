/*
 * Collects a three-part star rating, a feel choice and free text for one consultation order, and
 * submits them through EvaluatePresenter. initData reads the order id and title from the Intent
 * extras. initListener records each rating bar's value in its own int field. Tapping the toolbar's
 * right-hand title calls onPreEvaluate, which checks the order id and all three ratings before
 * handing everything to the presenter. onEvaluateSuccess then opens the success screen, broadcasts
 * the result on EventBus and closes this screen.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.consult.presenter.EvaluatePresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.ratingbar.RotationRatingBar;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FeelsLayout;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.rb_feel_one)
    RotationRatingBar mRatingBarOne;
    @BindView(R.id.rb_feel_two)
    RotationRatingBar mRatingBarTwo;
    @BindView(R.id.rb_feel_thr)
    RotationRatingBar mRatingBarThr;
    @BindView(R.id.feel_layout)
    FeelsLayout mFeelLayout;
    @BindView(R.id.scroll_linear_layuot)
    ScrollLinearLayout mScrollLinearLayout;
    @BindView(R.id.et_evaluate_content)
    AppCompatEditText mEtInput;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestScrollView;

    /**
     * Stays null when the Intent has no "order_id" extra, and onPreEvaluate then refuses to
     * submit.
     */
    private String mOrderId;
    private EvaluatePresenter evaluatePresenter;
    private String mConsultTitle;
    /**
     * Each rating field stays 0 until its bar reports a change, and 0 counts as not filled in.
     */
    private int mRattingUnderstand;
    private int mRatingInspire;
    private int mRatingOpera;

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("发表评价");
            mToolbar.setMainTitleSize(13);
            mToolbar.showRightTitle(true);
            mToolbar.setRightTitle("提交", mContext.getResources().getColor(R.color.c_FF665EFF), 15);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0f);
    }

    @Override
    public void initData(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("order_id")) {
            mOrderId = intent.getStringExtra("order_id");
        }
        if (intent.hasExtra("key_consult_order_title")) {
            mConsultTitle = intent.getStringExtra("key_consult_order_title");
        }
        evaluatePresenter = EvaluatePresenter.newInstance(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText(mConsultTitle);
        mScrollLinearLayout.setEditeText(mEtInput);
        mScrollLinearLayout.setParentScrollview(mNestScrollView);
    }

    @Override
    public void doBusiness() {

        // Sets the feel selector's starting value to 3 before any user input.
        mFeelLayout.setFeel(3);

    }

    @Override
    public void initListener() {
        mRatingBarOne.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            // The cast truncates, so a rating of 3.5 is stored as 3, and any rating below 1 is
            // stored as 0, which blocks submission.
            mRattingUnderstand = (int) rating;
        });

        mRatingBarTwo.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            mRatingInspire = (int) rating;
        });
        mRatingBarThr.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            mRatingOpera = (int) rating;
        });

        // The submit action is wired only when the base class has provided a toolbar.
        if (mToolbar != null) {
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View widget) {
                    onPreEvaluate();
                }
            });
        }

    }

    private void onPreEvaluate() {

        if (StringUtils.isEmpty(mOrderId)) {
            ToastUtils.showShort("Oops! order_id is null ~");
            return;
        }
        int feelTag = mFeelLayout.getCurrFeel();
        // Surrounding whitespace is removed. The text may still be empty, since only the ratings
        // are checked.
        String content = mEtInput.getText().toString().trim();
        // All three scores must be at least 1. Any 0 shows a toast asking for every field and
        // sends nothing.
        if (mRattingUnderstand > 0 && mRatingInspire > 0 && mRatingOpera > 0) {
            if (null != evaluatePresenter) {
                evaluatePresenter.onEvaluate(mOrderId, feelTag, mRattingUnderstand, mRatingInspire, mRatingOpera, content);
            }
        } else {
            ToastUtils.showShort("请全部填写后再点击提交哦~");
        }

    }

    /**
     * Closes the progress dialog and opens the success screen for the same order. It then posts an
     * EVALUATE_SUCCESS event on the default EventBus before finishing, so subscribers hear of the
     * new review.
     */
    public void onEvaluateSuccess() {
        dismissProgressDialog();
        ToastUtils.showShort("评价成功～");
        ActivityBridge.toEvaluateSuccessActivity(mActivity, mOrderId);
        mMessageEvent.eventType = EventType.EVALUATE_SUCCESS;
        EventBus.getDefault().post(mMessageEvent);
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_evaluate;
    }
}
