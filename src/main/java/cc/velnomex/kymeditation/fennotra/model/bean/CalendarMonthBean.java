/*
 * Holds a list of per-date entries, each with a date and an is_star value, both kept as Strings;
 * the list stays null until set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class CalendarMonthBean extends BaseBean {

    private List<CalendarMonthBean.ResultBean> result;

    public List<CalendarMonthBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<CalendarMonthBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String date;
        /**
         * is_star is a String, not a boolean, so callers compare its values as text.
         */
        private String is_star;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIs_star() {
            return is_star;
        }

        public void setIs_star(String is_star) {
            this.is_star = is_star;
        }
    }
}
