/*
 * Holds the nested replies of an ArticleReplyModel: a list of ArticleReplyItem and a count stored
 * as an unparsed String.
 */
package cc.velnomex.kymeditation.bean.article;

import java.util.List;

public class ReplyItemListModel {

    private String count;
    private List<ArticleReplyItem> items;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ArticleReplyItem> getItems() {
        return items;
    }

    public void setItems(List<ArticleReplyItem> items) {
        this.items = items;
    }
}
