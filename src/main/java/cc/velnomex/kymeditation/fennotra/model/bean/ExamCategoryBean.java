/*
 * Holds a list of id and title pairs as its result.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ExamCategoryBean extends BaseBean {

    /**
     * Unlike most beans here, result is a List of ResultBean rather than one nested object, so
     * callers iterate it and must handle null or empty.
     */
    private List<ExamCategoryBean.ResultBean> result;

    public List<ExamCategoryBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ExamCategoryBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * id is an int and reads 0 when never set.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
