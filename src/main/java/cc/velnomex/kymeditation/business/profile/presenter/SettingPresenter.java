/*
 * Asks the login module to sign the user out. When its listener fires, the presenter notifies the
 * settings screen and logs the success.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.business.profile.SettingActivity;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.kotlin.login.LoginModule;
import com.kotlin.login.listener.LoginOutListener;

public class SettingPresenter {

    private final SettingActivity settingActivity;

    private SettingPresenter(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Each call builds a fresh presenter bound to the given activity; nothing is cached.
     */
    public static SettingPresenter getInstance(SettingActivity settingActivity) {
        return new SettingPresenter(settingActivity);
    }

    public void onLoginOut() {
        LoginModule.INSTANCE.loginOut(new LoginOutListener() {
            @Override
            public void onLoginOut() {
                // Covers a null activity passed to getInstance; the log line still runs.
                if (settingActivity != null) {
                    settingActivity.onLogOutSuccess();
                }
                LogUtils.e("退出登录成功");
            }
        });
    }


}
