/*
 * Groups a community Topic, an int type and a NewsThemePage in one holder. The setters store the
 * references they are given, so later changes to the shared Topic or page objects show through
 * this holder.
 */
package cc.velnomex.kymeditation.bean.news;

import cc.velnomex.kymeditation.bean.community.Topic;

public class TopicNews {

    private Topic topic;
    private int type;
    private NewsThemePage newsThemePage;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NewsThemePage getNewsThemePage() {
        return newsThemePage;
    }

    public void setNewsThemePage(NewsThemePage newsThemePage) {
        this.newsThemePage = newsThemePage;
    }
}
