/*
 * Holds per-user booleans and int counters, and derives hasConsultBefore from exist_message alone.
 */
package cc.velnomex.kymeditation.bean.consult;

public class PsyUser {

    private boolean agreement;
    private boolean firstConsult;
    private boolean order_valid;
    /**
     * Read as a flag by hasConsultBefore: zero means false, and any other value, negative
     * included, means true.
     */
    private int exist_message;
    private int left_order_count;

    public boolean isAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }

    public boolean isFirstConsult() {
        return firstConsult;
    }

    public void setFirstConsult(boolean firstConsult) {
        this.firstConsult = firstConsult;
    }

    public boolean isOrder_valid() {
        return order_valid;
    }

    public void setOrder_valid(boolean order_valid) {
        this.order_valid = order_valid;
    }

    public int getExist_message() {
        return exist_message;
    }

    public void setExist_message(int exist_message) {
        this.exist_message = exist_message;
    }

    public int getLeft_order_count() {
        return left_order_count;
    }

    public void setLeft_order_count(int left_order_count) {
        this.left_order_count = left_order_count;
    }

    /**
     * For example, exist_message 3 or -1 gives true and 0 gives false; left_order_count and the
     * booleans do not affect the result.
     */
    public boolean hasConsultBefore() {
        return exist_message != 0;
    }
}
