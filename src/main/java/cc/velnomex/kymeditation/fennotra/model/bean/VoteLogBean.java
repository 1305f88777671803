/*
 * Unlike the other result wrappers, ListBean and UserBean are nested directly in VoteLogBean
 * rather than inside ResultBean, so they are referenced as VoteLogBean.ListBean and
 * VoteLogBean.UserBean. ResultBean only holds the list. Each entry pairs a UserBean with an option
 * string and a display time string.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

/**
 * One page of a vote's log (vote/{id}/log): who voted, for which option, and when.
 */
public class VoteLogBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean {

        private UserBean user;
        private String option;
        /**
         * Kept as a ready-made string; nothing here formats or parses it.
         */
        private String create_time_show;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getCreate_time_show() {
            return create_time_show;
        }

        public void setCreate_time_show(String create_time_show) {
            this.create_time_show = create_time_show;
        }
    }

    /**
     * A separate type from EvaDetailBean.ResultBean.UserBean despite having the same two fields,
     * so an instance of one cannot be assigned to the other.
     */
    public static class UserBean {

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
