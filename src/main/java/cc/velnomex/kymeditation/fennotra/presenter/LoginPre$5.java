package cc.velnomex.kymeditation.fennotra.presenter;

/**
 * Completion callback that locks the given holder's item and then adds a new code body.
 */
class LoginPre$5 implements LoginPre.Back {
    final LoginPre   loginPre;
    final  LoginPre.VerCodeHolder val$verCodeHolder;

    LoginPre$5(LoginPre loginPre, LoginPre.VerCodeHolder verCodeHolder) {
        this.loginPre = loginPre;
        this.val$verCodeHolder = verCodeHolder;
    }

    @Override
    public void onComplete(boolean success) {
        // The holder is made unclickable before the next body is added.
        loginPre.setUnClick(val$verCodeHolder);
        loginPre.addVerCodeBody(4, false);
    }
}
