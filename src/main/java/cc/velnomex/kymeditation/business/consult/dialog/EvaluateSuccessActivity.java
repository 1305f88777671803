/*
 * Screen shown after an evaluation, with a white toolbar and two buttons. One button closes the
 * screen; the other opens the evaluation detail for the order and then closes this screen. The
 * order id comes from the launching intent's order_id extra. The two text views are filled through
 * @BindView and must be bound before initListener sets their click handlers.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import org.apache.commons.lang3.StringUtils;

public class EvaluateSuccessActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_back_home)
    AppCompatTextView mTvBackHome;
    @BindView(R.id.tv_check_evaluate)
    AppCompatTextView mTvCheckEvaluate;

    private String mOrderId;

    @Override
    public int bindLayout() {
        return R.layout.activity_evaluate_success;
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("发表评价");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        // Runs even when mToolbar is null.
        StatusBarUtil.darkMode(mActivity, 0, 0.f);
    }

    @Override
    public void initData(Bundle pExtras) {
        Intent intent = getIntent();
        // Reads the activity's own intent rather than pExtras; without the extra, mOrderId stays
        // null.
        if (intent.hasExtra("order_id")) {
            mOrderId = intent.getStringExtra("order_id");
        }
    }

    @Override
    public void initListener() {

        mTvBackHome.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                finish();
            }
        });

        mTvCheckEvaluate.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // StringUtils.isEmpty is true for both null and "", so with no order id the tap
                // does nothing and the screen stays open.
                if (!StringUtils.isEmpty(mOrderId)) {
                    ActivityBridge.toEvaluateDetailActivity(mActivity, mOrderId);
                    finish();
                }
            }
        });

    }

}
