/*
 * Pairs a page of Bill entries with an int count; count is set on its own and is not derived from
 * the list, so it may differ from list.size().
 */
package cc.velnomex.kymeditation.bean.consult;

import java.util.List;

public class BillPageModel {

    private int count;
    private List<Bill> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Bill> getList() {
        return list;
    }

    public void setList(List<Bill> list) {
        this.list = list;
    }
}
