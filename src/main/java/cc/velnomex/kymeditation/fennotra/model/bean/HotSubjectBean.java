package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class HotSubjectBean extends BaseBean {

    public static class ResultBean {

        private List<RecommendHotSubjectBean> list;

        public List<RecommendHotSubjectBean> getList() {
            return list;
        }

        public void setList(List<RecommendHotSubjectBean> list) {
            this.list = list;
        }
    }
}
