/*
 * Carries a list of Group items as a plain bean; the list stays null until setItems is called.
 */
package cc.velnomex.kymeditation.bean.users;

import cc.velnomex.kymeditation.bean.community.Group;

import java.util.List;

public class UserGroupModel {

    private List<Group> items;

    public List<Group> getItems() {
        return items;
    }

    public void setItems(List<Group> items) {
        this.items = items;
    }
}
