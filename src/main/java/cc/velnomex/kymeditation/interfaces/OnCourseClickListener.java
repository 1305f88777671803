/*
 * Callback invoked with the Course object that was clicked.
 */
package cc.velnomex.kymeditation.interfaces;

import cc.velnomex.kymeditation.bean.courses.Course;

public interface OnCourseClickListener {
    void onClickCourse(Course course);
}
