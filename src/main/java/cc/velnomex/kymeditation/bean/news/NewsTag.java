/*
 * Holds three strings, one of them a color kept as text, with plain getters and setters; nothing
 * here parses or checks the color value.
 */
package cc.velnomex.kymeditation.bean.news;

public class NewsTag {

    private String id;
    private String title;
    private String back_ground_color;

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

    public String getBack_ground_color() {
        return back_ground_color;
    }

    public void setBack_ground_color(String back_ground_color) {
        this.back_ground_color = back_ground_color;
    }
}
