/*
 * One page of Group items as a list; unlike NewsPage, it has no count.
 */
package cc.velnomex.kymeditation.bean.community;

import java.util.List;

public class GroupPage {

    private List<Group> items;

    public List<Group> getItems() {
        return items;
    }

    public void setItems(List<Group> items) {
        this.items = items;
    }
}
