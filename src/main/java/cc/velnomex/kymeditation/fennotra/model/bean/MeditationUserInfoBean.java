/*
 * Carries a result of one String and five int counters, and the outer class only adds that
 * nullable result slot to BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class MeditationUserInfoBean extends BaseBean {

    private MeditationUserInfoBean.ResultBean result;

    public MeditationUserInfoBean.ResultBean getResult() {
        return result;
    }

    public void setResult(MeditationUserInfoBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * days is a String, not a number, so any arithmetic on it needs parsing first, and the
         * caller must handle a null or non-numeric value.
         */
        private String days;
        /**
         * seconds is an int, so it cannot hold more than 2147483647, which is about 68 years'
         * worth of seconds.
         */
        private int seconds;
        private int count;
        private int log_count;
        private int star_count;
        private int unlock_count;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getLog_count() {
            return log_count;
        }

        public void setLog_count(int log_count) {
            this.log_count = log_count;
        }

        public int getStar_count() {
            return star_count;
        }

        public void setStar_count(int star_count) {
            this.star_count = star_count;
        }

        public int getUnlock_count() {
            return unlock_count;
        }

        public void setUnlock_count(int unlock_count) {
            this.unlock_count = unlock_count;
        }
    }
}
