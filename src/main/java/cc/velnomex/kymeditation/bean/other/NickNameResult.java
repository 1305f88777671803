/*
 * Wraps one boolean pass flag, which stays false until setPass(true) is called.
 */
package cc.velnomex.kymeditation.bean.other;

public class NickNameResult {

    private boolean pass;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }
}
