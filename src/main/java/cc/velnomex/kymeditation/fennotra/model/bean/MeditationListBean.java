/*
 * Wraps a result whose only content is a list of course entries, each a title, a long duration and
 * an int id; the accessors pass values and references through with no checks.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MeditationListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MeditationListBean.ResultBean.CoursesBean> courses;

        public List<MeditationListBean.ResultBean.CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<MeditationListBean.ResultBean.CoursesBean> courses) {
            this.courses = courses;
        }

        public static class CoursesBean {

            private String title;
            /**
             * duration is a long with no unit fixed anywhere here, so callers must agree on one;
             * it reads 0 when unset.
             */
            private long duration;
            private int id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
