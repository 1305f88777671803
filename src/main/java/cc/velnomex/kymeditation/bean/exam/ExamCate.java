/*
 * Holds three strings, including an id kept as a String rather than an int, each with a plain
 * getter and setter.
 */
package cc.velnomex.kymeditation.bean.exam;

public class ExamCate {

    private String pic_show;
    private String title;
    private String id;

    public String getPic_show() {
        return pic_show;
    }

    public void setPic_show(String pic_show) {
        this.pic_show = pic_show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
