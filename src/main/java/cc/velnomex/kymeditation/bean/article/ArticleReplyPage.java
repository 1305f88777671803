/*
 * One page of article replies: a list of ArticleReplyModel items and a count that is kept as a
 * String and never parsed here.
 */
package cc.velnomex.kymeditation.bean.article;

import java.util.List;

public class ArticleReplyPage {

    private String count;
    private List<ArticleReplyModel> items;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ArticleReplyModel> getItems() {
        return items;
    }

    public void setItems(List<ArticleReplyModel> items) {
        this.items = items;
    }
}
