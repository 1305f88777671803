/*
 * Recharge screen bound to the same activity_recharge layout as AccountActivity. It sets up the
 * toolbar, creates a RechargePresenter and attaches click listeners to the two pay icons and the
 * question text; the WeChat icon calls showRechargeDialog with channel "1". onCheckPhoneState asks
 * EasyPermissions for storage and phone-state access. Its annotation lets the library call it
 * again once request code 9 is granted.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.consult.presenter.RechargePresenter;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Function: 余额充值
 */
public class RechargeActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_ali_pay)
    AppCompatImageView mIvAliPay;
    @BindView(R.id.iv_wechat)
    AppCompatImageView mIvWeChatPay;
    @BindView(R.id.tv_question)
    AppCompatTextView mTvQuestion;

    private static final int REQUEST_PHONE_STATE = 9;
    private RechargePresenter rechargePresenter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            //设置背景
            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
            //隐藏右图标菜单
            mToolbar.showRightMenus(false);
            //显示左图标菜单
            mToolbar.showLeftMenus(true);
            //显示标题
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("账户余额");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0.0f);
    }

    @Override
    public int bindLayout() {
        // Same layout as AccountActivity, so the ids bound in this class must exist in it.
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rechargePresenter = RechargePresenter.newInstance(this);
    }


    @Override
    public void initView() {
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {
        //支付宝选择
        mIvAliPay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
            }
        });

        //微信支付选择
        mIvWeChatPay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                showRechargeDialog("1");
            }
        });

        mTvQuestion.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
            }
        });
    }

    /**
     * 检查支付相关权限
     */
    @AfterPermissionGranted(REQUEST_PHONE_STATE)
    public void onCheckPhoneState() {
        //申请写入读取存储卡
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,};
        // hasPermissions is true only when every listed permission is held, so the request is made
        // when at least one is missing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // The rationale text is what EasyPermissions shows when it needs to explain the
            // request.
            EasyPermissions.requestPermissions(this, "使用支付宝支付需要以下权限:\n\n1.获取设备号 " +
                            "\n2.读取SD卡"
                    , REQUEST_PHONE_STATE, perms);
        }
    }

    /**
     * Required by PermissionCallbacks; neither callback takes any action here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 显示充值余额dialog
     * @param payChannel 支付渠道：1微信 2支付宝
     */
    public void showRechargeDialog(String payChannel) {

    }

}
