/*
 * Holds a single title string, which stays null until setTitle is called.
 */
package cc.velnomex.kymeditation.bean.article;

public class ArticleGenre {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
