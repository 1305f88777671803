/*
 * Holds two lists under result: top, of RecommendSubjectBean, and list, of
 * RecommendHotSubjectBean, so the two groups keep separate element types. Either getter returns
 * null if that list was never set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class HotSubjectBean extends BaseBean {

    private HotSubjectBean.ResultBean result;

    public HotSubjectBean.ResultBean getResult() {
        return result;
    }

    public void setResult(HotSubjectBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<RecommendSubjectBean> top;
        private List<RecommendHotSubjectBean> list;

        public List<RecommendSubjectBean> getTop() {
            return top;
        }

        public void setTop(List<RecommendSubjectBean> top) {
            this.top = top;
        }

        public List<RecommendHotSubjectBean> getList() {
            return list;
        }

        public void setList(List<RecommendHotSubjectBean> list) {
            this.list = list;
        }
    }
}
