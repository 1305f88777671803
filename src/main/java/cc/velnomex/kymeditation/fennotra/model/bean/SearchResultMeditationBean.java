/*
 * Adds to BaseBean a result holding a list of MeditationBean entries. Each entry keeps a
 * background image, title and summary as strings, and a mode, lesson count, duration and id as
 * ints. All are exposed through plain getters and setters with no checks, derived values or rules
 * linking one field to another.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class SearchResultMeditationBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * This is null until setMeditation runs, and the getter returns that same reference, so
         * callers may receive null rather than an empty list.
         */
        private List<SearchResultMeditationBean.ResultBean.MeditationBean> meditation;

        public List<SearchResultMeditationBean.ResultBean.MeditationBean> getMeditation() {
            return meditation;
        }

        public void setMeditation(List<SearchResultMeditationBean.ResultBean.MeditationBean> meditation) {
            this.meditation = meditation;
        }

        /**
         * Every int defaults to 0 and every string to null until set. A mode or duration of 0
         * therefore cannot be told apart from one that was never filled in.
         */
        public static class MeditationBean {

            private String bg_image;
            private String title;
            private String summary;
            private int mode;
            private int lesson_count;
            private int duration;
            private int id;

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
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

            public int getLesson_count() {
                return lesson_count;
            }

            public void setLesson_count(int lesson_count) {
                this.lesson_count = lesson_count;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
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
