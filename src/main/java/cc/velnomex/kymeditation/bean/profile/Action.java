/*
 * Holds title, summary and image strings with plain getters and setters. UserActionModel embeds it
 * as action_model, and every field stays null until set.
 */
package cc.velnomex.kymeditation.bean.profile;

public class Action {

    private String title;
    private String summary;
    private String image;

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
}
