/*
 * Builds a privacy settings screen with two switches and several rows that open other screens.
 * initData asks the server, through the MatchModel, whether the account is hidden and sets csvAll
 * to match; each later toggle of csvAll sends the new state back as "1" or "0". The csvRecommend
 * switch is kept on the device only: initView reads it from per-user preferences under the key
 * "csvRecommend", defaulting to on, and its listener writes each change back under that key. The
 * personal-info and blacklist entries attach the same navigation to a label, a description and an
 * arrow, so any of the three opens the same screen.
 */
package cc.velnomex.kymeditation.business.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.users.ShieldListActivity;
import cc.velnomex.kymeditation.fennotra.http.BaseNetObserver;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchView;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ManagerActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_personal_info)
    AppCompatTextView mTvPersonalInfo;
    @BindView(R.id.tv_personal_info_desc)
    AppCompatTextView mTvPersonalInfoDesc;
    @BindView(R.id.font_arr_personal_info)
    FontImageView mFonrArrPersonal;

    @BindView(R.id.tv_black_manager)
    AppCompatTextView mTvBlack;
    @BindView(R.id.tv_black_desc)
    AppCompatTextView mTvBlackDesc;
    @BindView(R.id.font_arr_black)
    FontImageView mFontBlackArr;

    @BindView(R.id.fivShield)
    FontImageView fivShield;
    @BindView(R.id.llShield)
    LinearLayout llShield;

    @BindView(R.id.csvAll)
    CSwitchView csvAll;
    @BindView(R.id.csvRecommend)
    CSwitchView csvRecommend;

    /**
     * Used both by the hidden-state query in initData and by each update sent from the csvAll
     * listener.
     */
    private final MatchModel model = new MatchModel();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("隐私设置");
            mToolbar.setMainTitleSize(13F);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        // Runs whether or not mToolbar exists, so the status bar is styled even without a toolbar.
        StatusBarUtil.darkMode(mActivity, 0, 0F);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        model.getHidden().subscribe(new BaseNetObserver<MResultBean>(this) {
            @Override
            public void onComplete(MResultBean bean) {
                super.onComplete(bean);
                // Runs when the request completes, which is after initView, so csvAll takes the
                // server's value only once the answer arrives; true opens the switch and false
                // closes it.
                if (bean.getResult().isHidden()) {
                    csvAll.open();
                } else {
                    csvAll.close();
                }
            }
        });
    }

    @Override
    public void initView() {
        mFontBlackArr.setFontIcon(KYFontApp.Icon.ky_right).setSizeDp(5, 10).update();
        mFonrArrPersonal.setFontIcon(KYFontApp.Icon.ky_right).setSizeDp(5, 10).update();
        fivShield.setFontIcon(KYFontApp.Icon.ky_right).setSizeDp(5, 10).update();

        // A missing preference counts as true, so a user who never changed it sees the switch on.
        // ManagerActivity2 reads the same key with the same default, so both screens show one
        // shared value.
        if (SPUtils.INSTANCE.getBooleanUser("csvRecommend", true)) {
            csvRecommend.open();
        } else {
            csvRecommend.close();
        }
    }


    @Override
    public void initListener() {
        // Each toggle sends one request. This listener does nothing with the response beyond the
        // base observer, so nothing here moves the switch back if the update is rejected.
        csvAll.setSwitchStateListener(checked -> {
            model.setHidden(checked ? "1" : "0").subscribe(new BaseNetObserver<MResultBean>(this) {
                @Override
                public void onComplete(MResultBean bean) {
                    super.onComplete(bean);
                }
            });
        });

        // The whole shield row is the tap target, and the click is reported to the analytics
        // helper after the navigation call.
        llShield.setOnClickListener(view -> {
            //屏蔽名单
            ToActUtils.toAct(mActivity, ShieldListActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Label, description and arrow each get their own listener with the same action, so
        // changing the destination means editing all three.
        mTvPersonalInfo.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toPrivacyActivity(mActivity);
            }
        });

        mTvPersonalInfoDesc.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toPrivacyActivity(mActivity);
            }
        });

        mFonrArrPersonal.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toPrivacyActivity(mActivity);
            }
        });

        // As with the personal-info entry, the blacklist destination is repeated in three
        // listeners and must be changed in all of them.
        mTvBlack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toBlackListActivity(mActivity);
            }
        });

        mTvBlackDesc.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toBlackListActivity(mActivity);
            }
        });

        mFontBlackArr.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toBlackListActivity(mActivity);
            }
        });
        // Writes every change straight to per-user preferences and sends nothing to the server.
        // The stored value is read back only in initView, here or in ManagerActivity2, the next
        // time a screen is built.
        csvRecommend.setSwitchStateListener(new CSwitchView.SwitchStateListener() {
            @Override
            public void onStateChange(boolean checked) {
                SPUtils.INSTANCE.putBooleanUser("csvRecommend", checked);
            }
        });

    }

    @Override
    public int bindLayout() {
        // This layout must contain every id bound above, because ManagerActivity_ViewBinding looks
        // each one up as required.
        return R.layout.activity_manager;
    }

    @Override
    public void doBusiness() {

    }
}
