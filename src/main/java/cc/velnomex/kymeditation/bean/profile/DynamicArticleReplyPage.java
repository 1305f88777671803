/*
 * Holds a list of DynamicArticleReply items and a count kept as a String. Callers must parse count
 * before doing arithmetic with it, and it may be null.
 */
package cc.velnomex.kymeditation.bean.profile;

import java.util.List;

public class DynamicArticleReplyPage {

    private List<DynamicArticleReply> items;
    private String count;

    public List<DynamicArticleReply> getItems() {
        return items;
    }

    public void setItems(List<DynamicArticleReply> items) {
        this.items = items;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
