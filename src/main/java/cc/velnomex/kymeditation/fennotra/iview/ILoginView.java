/*
 * Login screen callbacks on top of IBaseView. They cover finishing, code or password login results
 * and password setup, with phone, code and password passed back.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.fennotra.model.body.LoginBody;

public interface ILoginView extends IBaseView {

    void onFinish();

    void onLoginVerCodeSuccess(LoginResult result);

    void onLoginPasswordSuccess(LoginResult result, String phone, String code,String password);

    void onPwdSettingSuc(String phone, String code, String password);
    void addItem(LoginBody body);
}
