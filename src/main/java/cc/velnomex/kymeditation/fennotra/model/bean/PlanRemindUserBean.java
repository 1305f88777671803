/*
 * Holds reminder settings under a BaseBean subclass: result carries a list of integer week
 * entries, an int open value and a time string. Each is stored as given, with no parsing or
 * checks.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PlanRemindUserBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept by reference and null until set, and duplicate or out-of-range numbers are not
         * filtered.
         */
        private List<Integer> week;
        private int open;
        private String time;

        public List<Integer> getWeek() {
            return week;
        }

        public void setWeek(List<Integer> week) {
            this.week = week;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
