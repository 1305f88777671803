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

        private String plan;

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }
    }
}
