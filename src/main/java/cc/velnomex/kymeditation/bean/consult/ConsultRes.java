/*
 * Wraps a single Order reference, which stays null until setOrder is called.
 */
package cc.velnomex.kymeditation.bean.consult;

public class ConsultRes {

    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
