/*
 * Holds two long amounts and an int id with plain accessors; because the amounts are longs, values
 * beyond the int range fit without overflow.
 */
package cc.velnomex.kymeditation.bean.consult;

public class RechargeModel {

    private long dot_show;
    private long total_fee;
    private int id;

    public long getDot_show() {
        return dot_show;
    }

    public void setDot_show(long dot_show) {
        this.dot_show = dot_show;
    }

    public long getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(long total_fee) {
        this.total_fee = total_fee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
