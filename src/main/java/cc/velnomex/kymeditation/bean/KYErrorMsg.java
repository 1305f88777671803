/*
 * Error message text and numeric error code; BaseEntity holds one as its errorMsg, and an unset
 * code reads 0.
 */
package cc.velnomex.kymeditation.bean;

public class KYErrorMsg {

    private String error_msg;
    private int error_code;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
