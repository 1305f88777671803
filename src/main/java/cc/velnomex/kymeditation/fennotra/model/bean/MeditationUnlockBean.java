/*
 * Wraps a result list of entries, each carrying a title, summary, lesson count, long duration,
 * background image, int mode and int id. The accessors hold no logic and return stored values and
 * references as they are, so the list from getList is the same instance passed to setList.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MeditationUnlockBean extends BaseBean {

    /**
     * Null until setResult runs, so getResult().getList() needs a null check on both steps.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MeditationUnlockBean.ResultBean.ListBean> list;

        public List<MeditationUnlockBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MeditationUnlockBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike the ListBean in MeditationLogsBean, this entry does not implement Parcelable, so
         * it cannot be written into a Parcel as it stands.
         */
        public static class ListBean {

            private String title;
            private String summary;
            /**
             * lesson_count and duration are independent; nothing derives one from the other, and
             * both read 0 when unset.
             */
            private int lesson_count;
            private long duration;
            private String bg_image;
            /**
             * mode is a bare int with no allowed values listed here; it is stored and returned
             * unchanged, and reads 0 when unset.
             */
            private int mode;
            private int id;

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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
