/*
 * Flat holder for a lesson's full details: the same id, title, time, summary, number and study
 * fields as Lesson, plus a resource URL, the owning Course and a show type. It is not Parcelable
 * and has no helper methods, so can_study and user_study stay raw ints that callers must compare
 * themselves. toString prints every field, and the nested Course through its own toString.
 */
package cc.velnomex.kymeditation.bean.courses;

public class LessonModel {

    private int id;
    private String title;
    private int resource_time;
    private String summary;
    private int lesson;
    /**
     * Kept as a raw int with no canStudy helper here, so any check on its value happens at the
     * call site.
     */
    private int can_study;
    private int user_study;
    private String resource_url;
    /**
     * Nested Course reference; toString includes it, so its printed form depends on
     * Course.toString.
     */
    private Course course;
    /**
     * Stored and returned as set; nothing in this class interprets the value.
     */
    private int show_type;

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

    public int getResource_time() {
        return resource_time;
    }

    public void setResource_time(int resource_time) {
        this.resource_time = resource_time;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getLesson() {
        return lesson;
    }

    public void setLesson(int lesson) {
        this.lesson = lesson;
    }

    public int getCan_study() {
        return can_study;
    }

    public void setCan_study(int can_study) {
        this.can_study = can_study;
    }

    public int getUser_study() {
        return user_study;
    }

    public void setUser_study(int user_study) {
        this.user_study = user_study;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    @Override
    public String toString() {
        return "LessonModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", resource_time=" + resource_time +
                ", summary='" + summary + '\'' +
                ", lesson=" + lesson +
                ", can_study=" + can_study +
                ", user_study=" + user_study +
                ", resource_url='" + resource_url + '\'' +
                ", course=" + course +
                ", show_type=" + show_type +
                '}';
    }
}
