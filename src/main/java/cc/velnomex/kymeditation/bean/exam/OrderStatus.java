/*
 * Holds a single order_id string with a plain getter and setter.
 */
package cc.velnomex.kymeditation.bean.exam;

public class OrderStatus {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
