/*
 * Builds a small settings screen with the same device-only csvRecommend switch as ManagerActivity,
 * plus a button that opens the login screen and closes this one. The switch reads and writes the
 * per-user preference "csvRecommend" with a default of true, so its state is shared with
 * ManagerActivity.
 */
package cc.velnomex.kymeditation.business.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchView;

import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ManagerActivity2 extends BaseToolbarActivity {

    @BindView(R.id.csvRecommend)
    CSwitchView csvRecommend;
    @BindView(R.id.btn)
    BLTextView btn;

    private final MatchModel model = new MatchModel();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("设置");
            mToolbar.setMainTitleSize(13F);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0F);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Reads the same key and default as ManagerActivity, so a choice made on either screen
        // shows up here.
        if (SPUtils.INSTANCE.getBooleanUser("csvRecommend", true)) {
            csvRecommend.open();
        } else {
            csvRecommend.close();
        }

    }

    @Override
    public void initListener() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转登录界面
                ActivityBridge.toLoginActivity(true);
                // Closes this screen after starting login, so going back from the login screen
                // does not return here.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        csvRecommend.setSwitchStateListener(new CSwitchView.SwitchStateListener() {
            @Override
            public void onStateChange(boolean checked) {
                // Saves the change at once; nothing else is notified, and the value is next read
                // in initView.
                SPUtils.INSTANCE.putBooleanUser("csvRecommend", checked);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_manager2;
    }

    @Override
    public void doBusiness() {

    }
}
