/*
 * Wraps a list of ListBean items inside ResultBean, but ListBean declares no members, so the
 * entries carry no readable data.
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

import java.util.List;

public class TeaPartyTopPageInfoBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<TeaPartyTopPageInfoBean.ResultBean.ListBean> list;

        public List<TeaPartyTopPageInfoBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<TeaPartyTopPageInfoBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Empty, so only the list length, read through getList().size(), can be taken from this
         * result.
         */
        public static class ListBean {
        }
    }
}
