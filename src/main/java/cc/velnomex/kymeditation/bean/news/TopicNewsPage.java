/*
 * Holds one page of TopicNews entries together with a scrollId string. The class only stores both
 * values and never reads scrollId itself.
 */
package cc.velnomex.kymeditation.bean.news;

import java.util.List;

public class TopicNewsPage {

    private String scrollId;
    private List<TopicNews> topicNewsList;

    public String getScrollId() {
        return scrollId;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public List<TopicNews> getTopicNewsList() {
        return topicNewsList;
    }

    public void setTopicNewsList(List<TopicNews> topicNewsList) {
        this.topicNewsList = topicNewsList;
    }
}
