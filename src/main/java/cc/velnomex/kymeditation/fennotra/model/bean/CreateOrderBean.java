/*
 * Carries the result of an order creation: an int id, a context with title and desc, and a dot and
 * dot_show pair, all stored as given with no checks.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class CreateOrderBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * context may be null, so getContext().getTitle() needs a null check first.
         */
        private CreateOrderBean.ResultBean.ContextBean context;
        private int id;
        /**
         * dot_show is a String and dot an int, and nothing here keeps the two in step, so setting
         * one leaves the other unchanged.
         */
        private String dot_show;
        private int dot;

        public CreateOrderBean.ResultBean.ContextBean getContext() {
            return context;
        }

        public void setContext(CreateOrderBean.ResultBean.ContextBean context) {
            this.context = context;
        }

        /**
         * id is a primitive int, so an unset id reads 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDot_show() {
            return dot_show;
        }

        public void setDot_show(String dot_show) {
            this.dot_show = dot_show;
        }

        public int getDot() {
            return dot;
        }

        public void setDot(int dot) {
            this.dot = dot;
        }

        public static class ContextBean {

            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
