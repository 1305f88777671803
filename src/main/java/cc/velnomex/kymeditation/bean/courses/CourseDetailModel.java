/*
 * Plain holder for one course together with its lessons and an untyped marketing value. It is not
 * Parcelable, so it only moves as an object reference, and toString prints all three fields.
 */
package cc.velnomex.kymeditation.bean.courses;

import java.util.List;

public class CourseDetailModel {

    private Course course;
    /**
     * Typed as Object, so callers must check and cast whatever value was set before using it.
     */
    private Object marketing;
    private List<Lesson> lesson;

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public Object getMarketing() {
        return marketing;
    }

    public void setMarketing(Object marketing) {
        this.marketing = marketing;
    }

    public List<Lesson> getLesson() {
        return lesson;
    }

    public void setLesson(List<Lesson> lesson) {
        this.lesson = lesson;
    }

    @Override
    public String toString() {
        return "CourseDetailModel{" +
                "course=" + course +
                ", marketing=" + marketing +
                ", lesson=" + lesson +
                '}';
    }
}
