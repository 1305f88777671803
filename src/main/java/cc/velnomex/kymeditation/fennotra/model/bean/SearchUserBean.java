/*
 * Adds to BaseBean a result that pairs a list of UserBean entries with a count field. The count is
 * stored on its own, not computed from the list, so the two can disagree. The list starts as null
 * and the count as 0.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class SearchUserBean extends BaseBean {

    private SearchUserBean.ResultBean result;

    public SearchUserBean.ResultBean getResult() {
        return result;
    }

    public void setResult(SearchUserBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<UserBean> list;
        private int count;

        public List<UserBean> getList() {
            return list;
        }

        public void setList(List<UserBean> list) {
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
