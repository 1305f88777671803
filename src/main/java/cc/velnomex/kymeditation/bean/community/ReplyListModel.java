/*
 * Holds a comment's replies as an ArrayList of ReplyInfo plus an int count; the count is stored
 * separately and is not derived from the list size.
 */
package cc.velnomex.kymeditation.bean.community;

import java.util.ArrayList;

public class ReplyListModel {

    private int count;
    private ArrayList<ReplyInfo> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ReplyInfo> getItems() {
        return items;
    }

    public void setItems(ArrayList<ReplyInfo> items) {
        this.items = items;
    }
}
