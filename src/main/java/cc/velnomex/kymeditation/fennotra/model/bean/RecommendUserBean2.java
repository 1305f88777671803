/*
 * Adds to BaseBean a result whose only field is an ArrayList of imported UserRecBean entries. The
 * getter returns that same list object, so changes a caller makes to it also show in the bean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import com.dalnotra.kotlin.entity.bean.community.UserRecBean;

import java.util.ArrayList;

public class RecommendUserBean2 extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private ArrayList<UserRecBean> list;

        public ArrayList<UserRecBean> getList() {
            return list;
        }

        public void setList(ArrayList<UserRecBean> list) {
            this.list = list;
        }
    }
}
