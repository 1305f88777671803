/*
 * Holds a list of entries with order_id, title and finish_time as its result, stored as given.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ExamFinishUserListBean extends BaseBean {

    /**
     * result is a List directly, with no wrapper object, so callers iterate it after a null check.
     */
    private List<ExamFinishUserListBean.ResultBean> result;

    public List<ExamFinishUserListBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ExamFinishUserListBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int order_id;
        private String title;
        /**
         * finish_time is an int and reads 0 when never set; it is not the long type used for
         * create_time in ExamCommentBean.
         */
        private int finish_time;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }
    }
}
