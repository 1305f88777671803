/*
 * "More" screen with five rows: favorites, topic collection, settings, feedback, and a row that
 * opens a share dialog. initView gives every row the same arrow icon, and initListener sends taps
 * to ActivityBridge targets or to showShareDialog. The dialog's two choices call doShare, which
 * builds a web-page share entity and sends it through the social helper taken in initData.
 * Settings is opened for a result, and a RESULT_OK from any child activity closes this screen.
 */
package cc.velnomex.kymeditation.business.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

public class MoreActivity extends BaseToolbarActivity {

    /**
     * Request code used when opening settings; onActivityResult does not compare against it.
     */
    private final int REQUEST_CODE_MORE = 31;

    @BindView(R.id.font_favorite)
    FontImageView mFontFavorite;
    @BindView(R.id.font_feedback)
    FontImageView mFontFeedback;
    @BindView(R.id.font_topic)
    FontImageView mFontTopic;
    @BindView(R.id.font_setting)
    FontImageView mFontSetting;
    @BindView(R.id.font_profile)
    FontImageView mFontProfile;

    @BindView(R.id.cl_favorite)
    ConstraintLayout mLayFavorite;

    @BindView(R.id.cl_setting)
    ConstraintLayout mLaySetting;
    @BindView(R.id.cl_feedback)
    ConstraintLayout mLayFeedback;
    @BindView(R.id.cl_profile)
    ConstraintLayout mLayProfile;
    @BindView(R.id.cl_topic)
    ConstraintLayout mLayTopic;
    /**
     * Taken from SocialUtil in initData; doShare returns early if it is null.
     */
    private SocialHelper socialHelper;
    @Override
    public int bindLayout() {
        return R.layout.activity_more;
    }

    @Override
    protected void onSettingToolbar() {
        // The toolbar is styled only when the base class provides one: white background, left menu
        // and title "更多" shown, right menus hidden.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("更多");
            mToolbar.setMainTitleSize(13f);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));


        }
        StatusBarUtil.darkMode(mActivity, 0, 0f);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        socialHelper = SocialUtil.INSTANCE.socialHelper;
    }

    @Override
    public void initView() {
        // All five rows get the same icon, colour and 14×14 dp size, and each chain ends with
        // update().
        mFontFavorite
                .setFontIcon(KYFontApp.Icon.ky_right)
                .setFontColor(getResources().getColor(R.color.c_B5BCCA))
                .setSizeDp(14,14)
                .update();
        mFontFeedback
                .setFontIcon(KYFontApp.Icon.ky_right)
                .setFontColor(getResources().getColor(R.color.c_B5BCCA))
                .setSizeDp(14,14)
                .update();
        mFontTopic
                .setFontIcon(KYFontApp.Icon.ky_right)
                .setFontColor(getResources().getColor(R.color.c_B5BCCA))
                .setSizeDp(14,14)
                .update();
        mFontSetting
                .setFontIcon(KYFontApp.Icon.ky_right)
                .setFontColor(getResources().getColor(R.color.c_B5BCCA))
                .setSizeDp(14,14)
                .update();
        mFontProfile
                .setFontIcon(KYFontApp.Icon.ky_right)
                .setFontColor(getResources().getColor(R.color.c_B5BCCA))
                .setSizeDp(14,14)
                .update();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {


        mLayFavorite.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toCollectionActivity(mActivity, 0);
            }
        });

        mLayTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toSubjectCollectionActivity(mActivity, 41);

            }
        });

        mLaySetting.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Opened for a result so that onActivityResult can close this screen when settings
                // returns RESULT_OK.
                ActivityBridge.toSettingActivityForResult(mActivity, 44, REQUEST_CODE_MORE);
            }
        });

        mLayFeedback.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toFeedbackActivity(mActivity);
            }
        });
        mLayProfile.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The row bound as "profile" opens the share dialog, not a profile page.
                showShareDialog();
            }
        });

    }
    public  void showShareDialog() {
        // The dialog is attached to this activity's fragment manager and closes on a tap outside
        // it. The two share choices differ only in the flag passed to doShare.
        ShareDialog
                .create(mActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        doShare(false);
                    }

                    @Override
                    public void onShareTimeLine() {
                        doShare(true);
                    }
                }).show();
    }
    /**
     * isTimeLine selects the WeChat timeline when true and a single WeChat chat when false. With
     * no activity or helper the method returns silently, without a toast.
     */
    private void doShare(boolean isTimeLine) {
        if (mActivity == null || socialHelper == null) {
            return;
        }
        // The shared item is a web page: the common share URL from NetApi, the app icon, and the
        // title and description from string resources.
        ShareEntity entity = WXShareEntity.createWebPageInfo(
                isTimeLine,
                NetApi.getInstance().SHARE_COMMON_URL,
                R.mipmap.icon_ky,
                mActivity.getResources().getString(R.string.txt_common_share_title),
                mActivity.getResources().getString(R.string.txt_common_share_desc));
        // Success is ignored. Any error shows a short "分享失败" toast, and the error message is not
        // displayed.
        socialHelper.shareWX(mActivity, entity, new SocialShareCallback() {
            @Override
            public void shareSuccess(int type) {
                //分享成功
            }
            @Override
            public void socialError(String errorMessage) {
                ToastUtils.showShort("分享失败");
            }

        });//分享
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because requestCode is not checked, a RESULT_OK from any activity started for a result
        // here closes this screen; settings is the only one started that way.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
