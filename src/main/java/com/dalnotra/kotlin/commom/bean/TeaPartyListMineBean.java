package com.dalnotra.kotlin.commom.bean;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizPartyBean;

import java.util.List;

/**
 * Description: 我的茶话会: one page of the tea parties of the login user, filtered by status.
 */
public class TeaPartyListMineBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<BizPartyBean> list;

        public List<BizPartyBean> getList() {
            return list;
        }

        public void setList(List<BizPartyBean> list) {
            this.list = list;
        }
    }
}
