package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.bean.users.PubUser;

public class TagUserBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String list;

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }
    }
}
