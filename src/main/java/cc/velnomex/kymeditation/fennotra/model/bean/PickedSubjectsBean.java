/*
 * Wraps a list of PickSubjectBean items inside ResultBean; result and list both start as null, so
 * reading getResult().getList() needs a null check at each step.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PickedSubjectsBean extends BaseBean {

    private PickedSubjectsBean.ResultBean result;

    public PickedSubjectsBean.ResultBean getResult() {
        return result;
    }

    public void setResult(PickedSubjectsBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PickSubjectBean> list;

        public List<PickSubjectBean> getList() {
            return list;
        }

        public void setList(List<PickSubjectBean> list) {
            this.list = list;
        }
    }
}
