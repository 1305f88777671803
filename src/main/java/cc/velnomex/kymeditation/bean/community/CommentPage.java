/*
 * Holds a page of CommentModel items; unlike the other page classes, it carries no count.
 */
package cc.velnomex.kymeditation.bean.community;

import java.util.List;

public class CommentPage {

    private List<CommentModel> items;

    public List<CommentModel> getItems() {
        return items;
    }

    public void setItems(List<CommentModel> items) {
        this.items = items;
    }
}
