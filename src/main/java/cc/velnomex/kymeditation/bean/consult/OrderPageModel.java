/*
 * Holds a page of Order entries and an int count; count is set separately, so it need not equal
 * the list's size.
 */
package cc.velnomex.kymeditation.bean.consult;

import java.util.List;

public class OrderPageModel {

    private int count;
    private List<Order> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }
}
