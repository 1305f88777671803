/*
 * Wraps a page of package-level TopicBean entries in a ResultBean together with an int count.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class TopicListBean extends BaseBean {

    private TopicListBean.ResultBean result;

    public TopicListBean.ResultBean getResult() {
        return result;
    }

    public void setResult(TopicListBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<TopicBean> list;
        /**
         * Set independently of list, so it need not equal list.size(); for example, a count of 40
         * can come with 20 entries in list.
         */
        private int count;

        public List<TopicBean> getList() {
            return list;
        }

        public void setList(List<TopicBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
