/*
 * Models a paged comment response: ResultBean holds a list of ListBean comments and a separate
 * count, and each comment may carry one ReplyBean. Comments and replies both refer to a UserBean
 * from the same package. Setters store what they get and no member is checked, so objects start as
 * null and numbers as 0.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PlanCommentBean extends BaseBean {

    private PlanCommentBean.ResultBean result;

    public PlanCommentBean.ResultBean getResult() {
        return result;
    }

    public void setResult(PlanCommentBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PlanCommentBean.ResultBean.ListBean> list;
        /**
         * count is not derived from list, so a count of 120 may sit beside a page of 20 comments.
         */
        private int count;

        public List<PlanCommentBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<PlanCommentBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class ListBean {

            private String id;
            private UserBean user;
            private String content;
            /**
             * expansion is a mutable boolean flag that starts as false; setExpansion changes it in
             * place on the held instance.
             */
            private boolean expansion;
            private int create_time;
            private boolean is_star;
            /**
             * praise_num is a raw int; setPraise_num replaces it outright, with no increment
             * helper or lower bound here.
             */
            private int praise_num;
            /**
             * reply holds at most one ReplyBean per comment and is null when none was set.
             */
            private PlanCommentBean.ResultBean.ListBean.ReplyBean reply;
            /**
             * The comment and its reply each carry a content string and a comment string as
             * separate fields; nothing here relates the two.
             */
            private String comment;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isExpansion() {
                return expansion;
            }

            public void setExpansion(boolean expansion) {
                this.expansion = expansion;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            /**
             * isIs_star and getIs_star both return is_star, so either name reads the same value,
             * and only setIs_star changes it.
             */
            public boolean isIs_star() {
                return is_star;
            }

            public boolean getIs_star() {
                return is_star;
            }

            public void setIs_star(boolean is_star) {
                this.is_star = is_star;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public PlanCommentBean.ResultBean.ListBean.ReplyBean getReply() {
                return reply;
            }

            public void setReply(PlanCommentBean.ResultBean.ListBean.ReplyBean reply) {
                this.reply = reply;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public static class ReplyBean {

                private String content;
                private UserBean user;
                private String comment;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }
            }
        }
    }
}
