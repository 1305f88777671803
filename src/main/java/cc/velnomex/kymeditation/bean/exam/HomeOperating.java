/*
 * Holds a group of Exam items together with layout, id, title and redirect_cate_id values.
 * setItems stores the given list itself rather than a copy, so later changes to that list show
 * through getItems.
 */
package cc.velnomex.kymeditation.bean.exam;

import cc.velnomex.kymeditation.bean.home.Exam;

import java.util.List;

public class HomeOperating {

    private String layout;
    private int id;
    private String title;
    private List<Exam> items;
    /**
     * Kept as a String, like the id on ExamCate, while this class's own id is an int.
     */
    private String redirect_cate_id;

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Exam> getItems() {
        return items;
    }

    public void setItems(List<Exam> items) {
        this.items = items;
    }

    public String getRedirect_cate_id() {
        return redirect_cate_id;
    }

    public void setRedirect_cate_id(String redirect_cate_id) {
        this.redirect_cate_id = redirect_cate_id;
    }
}
