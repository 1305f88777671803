/*
 * Holds one page of Topic items together with a count kept as a String and a scroll_id, through
 * plain accessors; count is stored as given and never computed from items.
 */
package cc.velnomex.kymeditation.bean.community;

import java.util.List;

public class TopicPage {

    private String count;
    private List<Topic> items;
    private String scroll_id;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Topic> getItems() {
        return items;
    }

    public void setItems(List<Topic> items) {
        this.items = items;
    }

    public String getScroll_id() {
        return scroll_id;
    }

    public void setScroll_id(String scroll_id) {
        this.scroll_id = scroll_id;
    }
}
