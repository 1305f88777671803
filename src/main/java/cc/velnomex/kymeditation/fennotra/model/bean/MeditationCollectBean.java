/*
 * Holds collected items under result: a list of entries and a separate count. Each entry has its
 * own id, title, summary, mode, duration, background image, lesson count, star flag and a nested
 * LessonBean with its own id, title and duration. Nothing ties count to the list size, or an
 * entry's duration to its lesson's.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MeditationCollectBean extends BaseBean {

    private MeditationCollectBean.ResultBean result;

    public MeditationCollectBean.ResultBean getResult() {
        return result;
    }

    public void setResult(MeditationCollectBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MeditationCollectBean.ResultBean.ListBean> list;
        /**
         * Stored apart from the list: for example, a count of 20 with a list of 10 entries is kept
         * as is, so the list length must come from the list itself.
         */
        private int count;

        public List<MeditationCollectBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MeditationCollectBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class ListBean {

            /**
             * isIs_star gives the JavaBeans property the name is_star.
             */
            private boolean is_star;
            /**
             * A String here, unlike the int id in
             * MeditationCategoryCourseBean.ResultBean.ListBean.
             */
            private String id;
            /**
             * Null until set, so read its fields only after a null check.
             */
            private MeditationCollectBean.ResultBean.ListBean.LessonBean lesson;
            private String title;
            private String summary;
            private int mode;
            private long duration;
            private String bg_image;
            private int lesson_count;

            public boolean isIs_star() {
                return is_star;
            }

            public void setIs_star(boolean is_star) {
                this.is_star = is_star;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public MeditationCollectBean.ResultBean.ListBean.LessonBean getLesson() {
                return lesson;
            }

            public void setLesson(MeditationCollectBean.ResultBean.ListBean.LessonBean lesson) {
                this.lesson = lesson;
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

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
            }

            public int getLesson_count() {
                return lesson_count;
            }

            public void setLesson_count(int lesson_count) {
                this.lesson_count = lesson_count;
            }

            public static class LessonBean {

                /**
                 * A String like the entry's id, but a separate value.
                 */
                private String id;
                private String title;
                private long duration;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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
            }
        }
    }
}
