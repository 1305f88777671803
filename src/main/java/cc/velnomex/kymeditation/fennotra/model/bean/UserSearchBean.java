/*
 * Wraps one ResultBean that holds a list of UserBean entries and a separate integer count, added
 * on top of whatever BaseBean supplies; every member is a plain getter or setter.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class UserSearchBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<UserBean> user;
        /**
         * Set on its own; nothing ties it to user.size(), so the count and the list length can
         * differ.
         */
        private int user_count;

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }
    }
}
