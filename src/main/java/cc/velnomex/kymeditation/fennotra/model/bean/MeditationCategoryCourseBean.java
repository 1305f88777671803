/*
 * Holds a list of course entries under result.list. Each entry has images, a title, a summary,
 * lesson and play counts, a duration, a mode and two number-and-text pairs: dot with dot_show, and
 * origin_dot with origin_dot_show. Values are stored as received; no method formats or compares
 * them. MeditationAudioBean reuses the ListBean type for its own list.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MeditationCategoryCourseBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MeditationCategoryCourseBean.ResultBean.ListBean> list;

        public List<MeditationCategoryCourseBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MeditationCategoryCourseBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * long_image and bg_image are two image strings kept side by side; neither is derived
             * from the other.
             */
            private String long_image;
            private String title;
            private String summary;
            private int lesson_count;
            /**
             * A long; unset, it reads 0.
             */
            private long duration;
            private int play_count;
            /**
             * A float, so a value such as 0.1 is held only approximately. dot_show is a separate
             * string that nothing here derives from dot, so the two can disagree.
             */
            private float dot;
            /**
             * Likewise independent of origin_dot_show and of dot; nothing checks which of the two
             * is larger.
             */
            private float origin_dot;
            private String dot_show;
            private String origin_dot_show;
            private int id;
            private String bg_image;
            /**
             * Separate from the mode on MeditationAudioBean, which may wrap this entry.
             */
            private int mode;

            public String getLong_image() {
                return long_image;
            }

            public void setLong_image(String long_image) {
                this.long_image = long_image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getLesson_count() {
                return lesson_count;
            }

            public void setLesson_count(int lesson_count) {
                this.lesson_count = lesson_count;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public int getPlay_count() {
                return play_count;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public float getDot() {
                return dot;
            }

            public void setDot(float dot) {
                this.dot = dot;
            }

            public float getOrigin_dot() {
                return origin_dot;
            }

            public void setOrigin_dot(float origin_dot) {
                this.origin_dot = origin_dot;
            }

            public String getDot_show() {
                return dot_show;
            }

            public void setDot_show(String dot_show) {
                this.dot_show = dot_show;
            }

            public String getOrigin_dot_show() {
                return origin_dot_show;
            }

            public void setOrigin_dot_show(String origin_dot_show) {
                this.origin_dot_show = origin_dot_show;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }
        }
    }
}
