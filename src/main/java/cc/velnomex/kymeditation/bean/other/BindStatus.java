/*
 * Holds four boolean flags and three int fields with plain accessors and no logic linking them. A
 * flag and the int field with a related name can therefore disagree, and callers decide which one
 * to read.
 */
package cc.velnomex.kymeditation.bean.other;

public class BindStatus {

    /**
     * Boolean fields get is-prefixed getters, and unset flags read as false.
     */
    private boolean bindWx;
    private boolean bindPwd;
    private boolean bindWB;
    private boolean bindQQ;
    /**
     * Unset int fields read as 0.
     */
    private int weixin;
    private int qq;
    private int pwd;

    public boolean isBindWx() {
        return bindWx;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public boolean isBindPwd() {
        return bindPwd;
    }

    public void setBindPwd(boolean bindPwd) {
        this.bindPwd = bindPwd;
    }

    public boolean isBindWB() {
        return bindWB;
    }

    public void setBindWB(boolean bindWB) {
        this.bindWB = bindWB;
    }

    public boolean isBindQQ() {
        return bindQQ;
    }

    public void setBindQQ(boolean bindQQ) {
        this.bindQQ = bindQQ;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getPwd() {
        return pwd;
    }

    public void setPwd(int pwd) {
        this.pwd = pwd;
    }
}
