/*
 * Holds a theme's title, image, summary and two int counters with plain getters and setters. It
 * has the same fields as NewsTheme except the id, so an instance alone cannot identify a theme.
 */
package cc.velnomex.kymeditation.bean.news;

public class NewsThemeDetail {

    private String title;
    private String image;
    private String summary;
    /**
     * Unset counters read as 0.
     */
    private int topic_count;
    private int user_count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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
