/*
 * Builds the settings screen, where each row opens another screen, a dialog or a system page. The
 * screen itself checks for an app update on start, measures and clears cached data, and runs the
 * logout sequence. initData creates the presenter and the install helper and reads the page type
 * before any click can use them, and doBusiness then fills in the cache size off the main thread.
 * Logout goes from a confirm dialog to the presenter, and onLogOutSuccess tears down call, login,
 * user, IM and analytics state before finishing. Page analytics are opened in onResume and closed
 * in onPause.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.presenter.SettingPresenter;
import cc.velnomex.kymeditation.fennotra.model.bean.VersionBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.CleanMessageUtils;
import cc.velnomex.kymeditation.fennotra.utils.InstallApkUtil;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.utils.AppStoreUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.FileUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.velnomex.kyconsult.api.HttpFeedbackApi;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.velnomex.kyconsult.module.chat.helper.IVoiceCallManager;
import com.kotlin.login.LoginModule;
import com.kotlin.login.dialog.SelectAliasDialog;
import com.kotlin.net.Urls;
import com.live.chat.VoiceLoginOutReceiver;
import com.message.im.IMManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;

public class SettingActivity extends BaseToolbarActivity {

    @BindView(R.id.rl_account_save)
    RelativeLayout mLayAccountSafe;
    @BindView(R.id.rl_feedback)
    RelativeLayout mLayFeedback;
    @BindView(R.id.rl_new_feature)
    RelativeLayout mLayNewFature;
    @BindView(R.id.rl_about_ky)
    RelativeLayout mLayAboutKY;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mLayClearCache;
    @BindView(R.id.rl_private_setting)
    RelativeLayout mLayPrivateSetting;
    @BindView(R.id.rl_auto_open)
    RelativeLayout mLayAutoOpen;
    @BindView(R.id.rl_mark_ky)
    RelativeLayout mLayMarkting;
    @BindView(R.id.rl_logout)
    RelativeLayout mLayLogout;
    @BindView(R.id.rl_switch)
    RelativeLayout mLaySwitch;

    @BindView(R.id.tv_cache_num)
    TextView mTxtCacheNum;

    @BindView(R.id.rl_msg_setting)
    RelativeLayout msgSetting;
    @BindView(R.id.rl_msg_setting_kefu)
    RelativeLayout rl_msg_setting_kefu;
    @BindView(R.id.rl_help_ky)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_update_ky)
    RelativeLayout rl_update_ky;
    @BindView(R.id.updateRedPoint)
    View updateRedPoint;

    @BindView(R.id.tv_update)
    TextView tv_update;

    private SettingPresenter settingPresenter;
    private InstallApkUtil mInstallApkUtil;
    /**
     * Value of the ky_page_type intent extra, or 0 when it is absent; only the value 44 changes
     * behaviour, making onLogOutSuccess set RESULT_OK.
     */
    private int mPageType;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("设置");
            mToolbar.setMainTitleSize(17f);
            mToolbar.setMainTitleColor(getResources().getColor(R.color.black));
            mToolbar.isShowToolbarLine(false);
        }
        StatusBarUtil.darkMode(mActivity, 0, 0);
        mToolbar.showLeftMenus(true);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // onLogOut needs this presenter; while it is null, confirming logout does nothing.
        settingPresenter = SettingPresenter.getInstance(this);
        mInstallApkUtil = new InstallApkUtil(this);
        mInstallApkUtil.setFromHome(false);
        Intent intent = getIntent();
        // Without the extra, mPageType keeps its default 0, so the logout result is never set.
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type",0);
        }
        // The check runs once per creation; the row state it sets is not refreshed on resume.
        cheackVersion();
    }

    /**
     * 查询更新
     */
    private void cheackVersion() {
        // Checks for a new version without the update flow; the callback only toggles the update
        // row's indicators.
        mInstallApkUtil.onCheckNewVersionWithoutUpdate(getTaskListener(), new InstallApkUtil.CheckVersionListener() {
            @Override
            public void onCheckComplete(VersionBean bean) {
                try {
                    // A non-zero status shows the red dot and hides the status text. Status 0
                    // disables the row and shows the text instead, so tapping can no longer start
                    // a check. Any exception, such as from a null result, is printed and leaves
                    // the views as they were.
                    if(bean.getResult().getStatus()!=0){
                        updateRedPoint.setVisibility(View.VISIBLE);
                        tv_update.setVisibility(View.GONE);
                    }else {
                        rl_update_ky.setEnabled(false);
                        tv_update.setVisibility(View.VISIBLE);
                        updateRedPoint.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Measuring the cache directory can be slow, so the size is computed on the io scheduler
        // and the text is set on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String fileDir = FileUtils.getDirSize(Storage.CACHE_DIR);
            emitter.onNext(fileDir);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fileDir -> {
            LogUtils.e("fileDir >> " + fileDir);
            // TextUtils.isEmpty treats null and "" alike, so either one shows as 0M.
            if (TextUtils.isEmpty(fileDir))
                fileDir = "0M";

            mTxtCacheNum.setText(fileDir);
        });
    }

    @Override
    public void initListener() {
        // Each row gets a KYClickListener whose dealClick holds the action; the help and switch
        // rows use plain lambdas that also report the click to SensorsDataAutoTrackHelper.
        rl_msg_setting_kefu.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                LoginModule.INSTANCE.toQiYuKeFu();
            }
        });
        mLayAccountSafe.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toAccountSecurityActivity(mActivity);
            }
        });

        mLayFeedback.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toFeedbackActivity(mActivity);
            }
        });

        mLayNewFature.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
            }
        });

        mLayAboutKY.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                JumpUtil.jumpWeb(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.Companion.getABOUT_APP_URL());
            }
        });

        mLayAutoOpen.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Shows the EasyPermissions settings dialog with this rationale; confirming it
                // opens the app's system settings page.
                new AppSettingsDialog.Builder(mActivity).setRationale("月食app需要将跳转到自启动管理设置，是否同意？").build().show();
            }
        });

        mLayMarkting.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                Intent intent = AppStoreUtils.getAppStoreIntent();
                // getAppStoreIntent can return null, and then the click does nothing.
                if(intent!=null){
                    startActivity(intent);
                }
            }
        });

        rlHelp.setOnClickListener(v -> {
            ActivityBridge.toFeedbackActivityContext(mActivity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mLayClearCache.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The cleanup below runs only after the user confirms in this two-button dialog.
                FriendsDialogHelper.showDialog(act,"清除缓存后，草稿缓存、社区内预加载的内容均会被清理，确定清除缓存吗？", "确认", "取消", new FriendsDialogHelper.OnListener() {
                    @Override
                    public void onClickLeft() {
                        super.onClickRight();
                        // Removes the user's saved new-draft keys, first the Diary set and then
                        // the plain set, and deletes their picture and cache folders.
                        SPreferencesUtils.removeByUserKey(Params.ADD_SPACE);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TITLE_Diary);
                        SPreferencesUtils.removeByUserKey(Params.ADD_CONTENT_Diary);
                        SPreferencesUtils.removeByUserKey(Params.ADD_PIC_Diary);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_ID_Diary);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_NAME_Diary);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_COMPETENCE_Diary);
                        CUtils.deleteFolder(CUtils.getDiskCachePath(getCxt())+ Params.PATH_KY_PIC_DIARY);
                        CUtils.deleteFolder(CUtils.getDiskCachePath(getCxt())+ Params.PATH_KY_CACHE);
                        SPreferencesUtils.removeByUserKey(Params.ADD_BEAN);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TITLE);
                        SPreferencesUtils.removeByUserKey(Params.ADD_CONTENT);
                        SPreferencesUtils.removeByUserKey(Params.ADD_PIC);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_ID);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_NAME);
                        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_COMPETENCE);
                        // The cache folders under the app root path and Storage.CACHE_DIR are
                        // deleted too; Storage.CACHE_DIR is the directory whose size doBusiness
                        // shows.
                        CUtils.deleteFolder(com.dalnotra.kotlin.utils.FileUtils.getRootPath()+Params.PATH_KY_CACHE);
                        CUtils.deleteFolder(Storage.CACHE_DIR);
                        CleanMessageUtils.clearAllCache(SettingActivity.this);
                        // Drafts of edited topics are stored under keys prefixed with each topic
                        // id. The id list is therefore read before its own key is removed, and
                        // then each id's keys and picture folder are cleared. For ids ["7"], the
                        // keys are "7"+Params.ADD_TITLE and so on.
                        ArrayList<String> ids= SPreferencesUtils.getArrayList(Params.ADD_TOPIC_EDIT_ID);
                        if(!CollectionUtil.isEmpty(ids)){
                            SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_EDIT_ID);
                            // With no scheduler given, this subscription runs synchronously on the
                            // calling thread, so all removals finish before the toast.
                            Observable.fromIterable(ids).subscribe(s->{
                                SPreferencesUtils.removeByUserKey(s+Params.ADD_SPACE);
                                SPreferencesUtils.removeByUserKey(s+Params.ADD_TITLE);
                                SPreferencesUtils.removeByUserKey(s+Params.ADD_CONTENT);
                                SPreferencesUtils.removeByUserKey(s+Params.ADD_PIC);
                                SPreferencesUtils.removeByUserKey(s+Params.ADD_TOPIC_ID);
                                SPreferencesUtils.removeByUserKey(s+Params.ADD_TOPIC_NAME);
                                SPreferencesUtils.removeByUserKey(s+Params.ADD_TOPIC_COMPETENCE);
                                CUtils.deleteFolder(CUtils.getDiskCachePath(getCxt())+"/"+s+ Params.PATH_KY_PIC);
                            });
                        }
                        // Reply caches are tracked as one comma-separated id string. For example,
                        // "3,,9" splits into "3", "" and "9", and only the non-empty ids 3 and 9
                        // reach delCache.
                        String allIds=SPreferencesUtils.getStringUserId(Params.CACHE_REPLY_ID);
                        if(!TextUtils.isEmpty(allIds)){
                            String[]idS=allIds.split(",");
                            if(idS!=null&&idS.length>0){
                                Observable.fromArray(idS).subscribe(s->{
                                    if(!TextUtils.isEmpty(s)){
                                        CUtils.delCache(mActivity, s);
                                    }
                                });
                            }
                            SPreferencesUtils.removeByUserKey(Params.CACHE_REPLY_ID);
                        }
                        ToastUtils.showShort("清除缓存成功～");
                        try {
                            // The size label is refreshed from CleanMessageUtils; if measuring
                            // fails, the stack trace is printed and the old text stays.
                            mTxtCacheNum.setText(CleanMessageUtils.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        mLayPrivateSetting.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toManagerActivity(mActivity);
            }
        });

        mLayLogout.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                showAlertLogoutDialog();
            }
        });
        msgSetting.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                KYConsultModule.INSTANCE.toNotificationSettingActivity(mActivity);
            }
        });
        rl_update_ky.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Runs the full version check rather than the check-only variant used at start-up;
                // the click is also logged as an analytics event.
                mInstallApkUtil.onCheckNewVersion(getTaskListener());
                UMUtils.event(new RecordUtils.ClkMineSettingUpdateversion());
            }
        });

        mLaySwitch.setOnClickListener(v -> {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The alias dialog is added with an empty tag. commitAllowingStateLoss avoids the
            // exception that a plain commit throws after onSaveInstanceState.
            transaction.add(new SelectAliasDialog(), "");
            transaction.commitAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    private void showAlertLogoutDialog() {
        // onLogOut runs only from the confirm callback of this dialog.
        FriendsDialogHelper.showDeleteQuestionDialog(this.mActivity, "确定退出当前账号？", () -> {
            onLogOut();
        });
    }

    private void onLogOut() {
        if (settingPresenter != null)
            settingPresenter.onLoginOut();
    }

    /**
     * Every teardown step runs before CUtils.logout and the success toast, so call, login, user,
     * IM and analytics state are released before the screen reports success.
     */
    public void onLogOutSuccess() {
        IVoiceCallManager.Companion.getInstance().hangUp(HttpFeedbackApi.CallCloseReason.LOG_OUT, false);

        LoginModule.INSTANCE.releaseLoginData();
        UserUtils.INSTANCE.clearAll();
        IMManager.INSTANCE.imLoginOut();
        UMUtils.sensorsLoginUnSetALaisId();
        Intent intent = new Intent(getApplicationContext(), VoiceLoginOutReceiver.class);
        sendBroadcast(intent);

        CUtils.logout(mContext);
        ToastUtils.showShort("退出成功～");
        // 44 is the only page type that sets RESULT_OK; any other value leaves the default
        // RESULT_CANCELED.
        if (mPageType==44) {
            setResult(RESULT_OK);
        }
        // The logout event and finish are posted through the view's message queue and run 200 ms
        // later on the main thread, after the toast has been shown.
        mLayAccountSafe.postDelayed(() -> {
            EventBus.getDefault().post(new Event.LogoutEvent());
            finish();
        }, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is reported under the same page
        // key.
        UMUtils.onPageStart(UMParams.v1_pv_mine_setting);
    }

    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_mine_setting);
    }
}
