/*
 * Adds to BaseBean a result that is a list of ResultBean entries rather than a single object. Each
 * entry has content text, a list of strings and its own nested UserBean with a nickname and
 * avatar.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ShowCommentBean extends BaseBean {

    /**
     * This is a List, not one object, so callers iterate over it. It is null until set.
     */
    private List<ShowCommentBean.ResultBean> result;

    public List<ShowCommentBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ShowCommentBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private ShowCommentBean.ResultBean.UserBean user;
        private String content;
        private List<String> reply_message_show;

        public ShowCommentBean.ResultBean.UserBean getUser() {
            return user;
        }

        public void setUser(ShowCommentBean.ResultBean.UserBean user) {
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getReply_message_show() {
            return reply_message_show;
        }

        public void setReply_message_show(List<String> reply_message_show) {
            this.reply_message_show = reply_message_show;
        }

        /**
         * This is a nested class distinct from the UserBean used elsewhere in this package. The
         * qualified name ShowCommentBean.ResultBean.UserBean selects this one.
         */
        public static class UserBean {

            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
