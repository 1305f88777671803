/*
 * Reacts to a completed code request whatever the success flag. It adds two items to the view: a
 * message with loginPre.mobile formatted in, and the login body built with 7. It then hides the
 * anchor and calls loginPre.timing after a 300 ms timer.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.iview.ILoginView;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class VerCodeSentBack implements LoginPre.Back {
    final LoginPre  loginPre;
    final  View anchor;

    VerCodeSentBack(LoginPre loginPre, View anchor) {
        this.loginPre = loginPre;
        this.anchor = anchor;
    }

    @Override
    public void onComplete(boolean success) {
        ILoginView view = loginPre.pre.get();
        view.addItem(loginPre.getStrBody(String.format("验证码已发送至 %s，\n请填写收到的5位数验证码。", loginPre.mobile), 3));
        loginPre.pre.get().addItem(loginPre.getLoginBody(7));
        Observable.timer(300, TimeUnit.MILLISECONDS).compose(CUtils.schedulersTransformer).subscribe(tick -> {
            loginPre.timing();
        });
        // The anchor is hidden at once, before the delayed timing call runs.
        anchor.setVisibility(View.GONE);
    }
}
