/*
 * Holds one theme record as plain mutable state: an id, title, summary and image string plus two
 * int counters. Each field has its own getter and setter with no checks, so nulls and negative
 * counts pass through unchanged.
 */
package cc.velnomex.kymeditation.bean.news;

public class NewsTheme {

    private String id;
    private String title;
    private String summary;
    private String image;
    /**
     * Both counters read as 0 when never set.
     */
    private int topic_count;
    private int user_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }
}
