/*
 * Pairs an Order with a ConsultComment. Either reference may be null, and the comment is held
 * apart from the order's own comment_status code.
 */
package cc.velnomex.kymeditation.bean.consult;

public class OrderInfoModel {

    private Order order;
    private ConsultComment comment;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public ConsultComment getComment() {
        return comment;
    }

    public void setComment(ConsultComment comment) {
        this.comment = comment;
    }
}
