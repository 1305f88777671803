/*
 * Wraps a single ResultBean whose list reuses PubUser.Tags from the users bean package.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.bean.users.PubUser;

import java.util.List;

public class TagUserBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The element type comes from PubUser, so changes there reshape this list; it is null
         * until set.
         */
        private List<PubUser.Tags> list;

        public List<PubUser.Tags> getList() {
            return list;
        }

        public void setList(List<PubUser.Tags> list) {
            this.list = list;
        }
    }
}
