/*
 * Wraps a ResultBean holding one PlanBean with a string id and an int is_finish value. Reaching
 * them goes through getResult().getPlan(), and either step may return null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

public class PlanTypeNowBean extends BaseBean {

    private PlanTypeNowBean.ResultBean result;

    public PlanTypeNowBean.ResultBean getResult() {
        return result;
    }

    public void setResult(PlanTypeNowBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private PlanTypeNowBean.ResultBean.PlanBean plan;

        public PlanTypeNowBean.ResultBean.PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanTypeNowBean.ResultBean.PlanBean plan) {
            this.plan = plan;
        }

        public static class PlanBean {

            /**
             * The id is a String here, so it cannot be compared numerically with the int or long
             * ids in the other beans without parsing.
             */
            private String id;
            /**
             * Stored as an int, not a boolean; this class attaches no meaning to particular
             * values.
             */
            private int is_finish;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(int is_finish) {
                this.is_finish = is_finish;
            }
        }
    }
}
