/*
 * Once a LoginPre operation completes, whatever its success flag, calls setUnClick with the stored
 * verification-code holder and then addVerCodeBody with 4 and false.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

class LockAndAddVerCodeBack implements LoginPre.Back {
    final LoginPre   loginPre;
    final  LoginPre.VerCodeHolder verCodeHolder;

    LockAndAddVerCodeBack(LoginPre loginPre, LoginPre.VerCodeHolder verCodeHolder) {
        this.loginPre = loginPre;
        this.verCodeHolder = verCodeHolder;
    }

    @Override
    public void onComplete(boolean success) {
        loginPre.setUnClick(verCodeHolder);
        loginPre.addVerCodeBody(4, false);
    }
}
