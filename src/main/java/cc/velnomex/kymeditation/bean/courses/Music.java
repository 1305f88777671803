/*
 * Holds an int lessonId, a long courseId and an int max with plain accessors. courseId is a long
 * like Course.id, so that id can be stored here without narrowing.
 */
package cc.velnomex.kymeditation.bean.courses;

public class Music {

    private int lessonId;
    private long courseId;
    private int max;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
