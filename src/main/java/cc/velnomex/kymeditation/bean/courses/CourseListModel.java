/*
 * Groups a list of Course objects under an int id and a title. The list may be null, and nothing
 * here links the listed courses back to this id or title.
 */
package cc.velnomex.kymeditation.bean.courses;

import java.util.List;

public class CourseListModel {

    private int id;
    private String title;
    private List<Course> course;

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

    public List<Course> getCourse() {
        return course;
    }

    public void setCourse(List<Course> course) {
        this.course = course;
    }
}
