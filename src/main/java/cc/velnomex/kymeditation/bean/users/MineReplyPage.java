/*
 * Holds a page of MineReply items, with the count kept as a String. Unlike the other page classes
 * it does not implement Parcelable, so it cannot be written into a Parcel as it stands.
 */
package cc.velnomex.kymeditation.bean.users;

import java.util.List;

public class MineReplyPage {

    private String count;
    private List<MineReply> items;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MineReply> getItems() {
        return items;
    }

    public void setItems(List<MineReply> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "MineReplyPage{" +
                "count='" + count + '\'' +
                ", items=" + items +
                '}';
    }
}
