/*
 * One page of news entries, each a TopicDetailModel, with an int count that defaults to 0; the
 * count is not checked against the list size.
 */
package cc.velnomex.kymeditation.bean.article;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public class NewsPage {

    private int count;
    private List<TopicDetailModel> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TopicDetailModel> getItems() {
        return items;
    }

    public void setItems(List<TopicDetailModel> items) {
        this.items = items;
    }
}
