/*
 * Clock-home response: result holds an int day count and three lists of user, valid and more
 * entries. The three nested entry classes declare no fields, so each list carries only how many
 * elements it has and their order. ClockHomeDataBean refers to these same nested classes.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ClockHomeBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * days defaults to 0 when unset, and each of the three lists stays null until set.
         */
        private int days;
        private List<UserClockBean> user_clock;
        private List<ValidClockBean> valid_clock;
        private List<MoreBean> more;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public List<UserClockBean> getUser_clock() {
            return user_clock;
        }

        public void setUser_clock(List<UserClockBean> user_clock) {
            this.user_clock = user_clock;
        }

        public List<ValidClockBean> getValid_clock() {
            return valid_clock;
        }

        public void setValid_clock(List<ValidClockBean> valid_clock) {
            this.valid_clock = valid_clock;
        }

        public List<MoreBean> getMore() {
            return more;
        }

        public void setMore(List<MoreBean> more) {
            this.more = more;
        }

        public static class MoreBean {
        }

        public static class UserClockBean {
        }

        public static class ValidClockBean {
        }
    }
}
