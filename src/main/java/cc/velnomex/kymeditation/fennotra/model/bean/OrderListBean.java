/*
 * Models a paged order list response: ResultBean pairs a count with a list of ListBean rows, and
 * each row nests its own list of ConsultBean entries that hold a reply code and text. All fields
 * are plain data with getters and setters and no checks, so numbers default to 0 and objects to
 * null until set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class OrderListBean extends BaseBean {

    private OrderListBean.ResultBean result;

    public OrderListBean.ResultBean getResult() {
        return result;
    }

    public void setResult(OrderListBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * count is kept apart from list, so it need not equal list.size(); for example, a count of
         * 40 can sit beside a list of 10 rows.
         */
        private int count;
        private List<OrderListBean.ResultBean.ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<OrderListBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<OrderListBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id is a String here, unlike the int id in OrderInfoBean's OrderBean.
             */
            private String id;
            /**
             * create_time and end_time are ints stored as given; no order between them is
             * enforced, so end_time may be less than create_time.
             */
            private int create_time;
            /**
             * dot_show and dot_app_show are strings, while PlanDetailBean keeps dot_show as an
             * int, so the same name carries different types across these beans.
             */
            private String dot_show;
            private List<ConsultBean> consult;
            private int consult_status;
            private String pen_name;
            /**
             * read_status, consult_status, comment_status and refund are raw ints with no range
             * check or meaning attached in this class.
             */
            private int read_status;
            private int end_time;
            private int comment_status;
            private int refund;
            private String dot_app_show;
            private String demand;
            /**
             * question and demand are separate strings; nothing here links or checks them.
             */
            private String question;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public String getDot_show() {
                return dot_show;
            }

            public void setDot_show(String dot_show) {
                this.dot_show = dot_show;
            }

            /**
             * Returns the stored list itself, so a caller adding to it changes this row.
             */
            public List<ConsultBean> getConsult() {
                return consult;
            }

            public void setConsult(List<ConsultBean> consult) {
                this.consult = consult;
            }

            public int getConsult_status() {
                return consult_status;
            }

            public void setConsult_status(int consult_status) {
                this.consult_status = consult_status;
            }

            public String getPen_name() {
                return pen_name;
            }

            public void setPen_name(String pen_name) {
                this.pen_name = pen_name;
            }

            public int getRead_status() {
                return read_status;
            }

            public void setRead_status(int read_status) {
                this.read_status = read_status;
            }

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public int getComment_status() {
                return comment_status;
            }

            public void setComment_status(int comment_status) {
                this.comment_status = comment_status;
            }

            public int getRefund() {
                return refund;
            }

            public void setRefund(int refund) {
                this.refund = refund;
            }

            public String getDot_app_show() {
                return dot_app_show;
            }

            public void setDot_app_show(String dot_app_show) {
                this.dot_app_show = dot_app_show;
            }

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            /**
             * A smaller type than OrderInfoBean's ConsultBean, with only reply and content and no
             * time or images.
             */
            public static class ConsultBean {

                private int reply;
                private String content;

                public int getReply() {
                    return reply;
                }

                public void setReply(int reply) {
                    this.reply = reply;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
