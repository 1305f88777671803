/*
 * Wraps a ResultBean holding a list of strings stored under vip, with plain accessors only.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class VipBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Left null when never set, which differs from an empty list for any caller that calls
         * size() on it.
         */
        private List<String> vip;

        public List<String> getVip() {
            return vip;
        }

        public void setVip(List<String> vip) {
            this.vip = vip;
        }
    }
}
