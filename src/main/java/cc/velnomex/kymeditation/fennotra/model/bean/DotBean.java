/*
 * Holds a single dot_show string inside a result wrapper.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class DotBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; unlike CreateOrderBean.ResultBean, this result has no int dot beside it.
         */
        private String dot_show;

        public String getDot_show() {
            return dot_show;
        }

        public void setDot_show(String dot_show) {
            this.dot_show = dot_show;
        }
    }
}
