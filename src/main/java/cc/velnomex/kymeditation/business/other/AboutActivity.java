/*
 * Shows an about screen: a white toolbar with a fixed title, a version line and four rows that
 * each open a web page. onSettingToolbar styles the toolbar, doBusiness fills the version text
 * from AppUtils, and initListener sends each row to ActivityBridge.toWebActivity. The text and row
 * fields are set by AboutActivity_ViewBinding from the layout named in bindLayout, so they are
 * null until that binding has run.
 */
package cc.velnomex.kymeditation.business.other;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.AppUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

public class AboutActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_version)
    TextView mTxtVersion;
    @BindView(R.id.fl_app_protocol)
    FrameLayout mLayAppProcotol;
    @BindView(R.id.fl_user_protocol)
    FrameLayout mLayUserProtocol;
    @BindView(R.id.fl_consult_protocol)
    FrameLayout mLayConsultProtocol;
    @BindView(R.id.flPrivacyPolicy)
    FrameLayout flPrivacyPolicy;

    @Override
    protected void onSettingToolbar() {
        // With no toolbar, all of this styling is skipped, including the StatusBarUtil.darkMode
        // call.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("关于");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setRightIcon(KYFontApp.Icon.ky_close, Color.parseColor("#33383E"));
            StatusBarUtil.darkMode(mActivity, 0, 0);

        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle extras) {
    }

    @Override
    public void doBusiness() {
        String appVersionName = AppUtils.getAppVersionName(mActivity);
        // The text is the formatted version name followed by "(build:N)". N comes from
        // getFormatVersionCode, not from the version name.
        mTxtVersion.setText(String.format(getString(R.string.version_name_formatter), appVersionName) + "(build:" +
                getFormatVersionCode() + ")");
    }

    /**
     * Drops the first two characters of the version code and then any leading zeros, so "10005"
     * becomes "005" and then "5". A code shorter than two characters makes substring throw. A code
     * that is only zeros after the cut gives an empty result.
     */
    private String getFormatVersionCode() {
        String appVersionCode = AppUtils.getAppVersionCode(mActivity);
        appVersionCode = appVersionCode.substring(2);
        return appVersionCode.replaceFirst("^0*", "");
    }

    /**
     * Each row opens a web page for its NetApi address.
     */
    @Override
    public void initListener() {
        mLayAppProcotol.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toWebActivity(mActivity, NetApi.APPPACT);
            }
        });
        mLayUserProtocol.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toWebActivity(mActivity, NetApi.USERPACT);
            }
        });
        mLayConsultProtocol.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toWebActivity(mActivity, NetApi.CONSULT_PROTOCOL);
            }
        });
        flPrivacyPolicy.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toWebActivity(mActivity,NetApi.USER_PRIVACY);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }
}
