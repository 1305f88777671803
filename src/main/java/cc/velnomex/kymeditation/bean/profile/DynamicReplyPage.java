/*
 * Holds a list of DynamicReply items with an int count. The count is stored separately and is not
 * derived from the list size.
 */
package cc.velnomex.kymeditation.bean.profile;

import java.util.List;

public class DynamicReplyPage {

    private List<DynamicReply> items;
    private int count;

    public List<DynamicReply> getItems() {
        return items;
    }

    public void setItems(List<DynamicReply> items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
