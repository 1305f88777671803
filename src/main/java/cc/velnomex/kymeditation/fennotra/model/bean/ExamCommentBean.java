/*
 * Holds a list of comments, each with an author, text, create_time, a praise flag and count, a
 * String id and an optional reply. The reply uses the same UserBean type as its comment's author,
 * so one piece of reader code can show both. Nothing is computed or checked, and each nested
 * object can be null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ExamCommentBean extends BaseBean {

    private ExamCommentBean.ResultBean result;

    public ExamCommentBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ExamCommentBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ExamCommentBean.ResultBean.ListBean> list;

        public List<ExamCommentBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ExamCommentBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The author type is UserBean, the same type as ReplyBean.user, so changing that type
             * affects both places.
             */
            private UserBean user;
            private String comment;
            /**
             * create_time is a long, so it can hold values beyond the int range that
             * ExamFinishUserListBean uses for finish_time.
             */
            private long create_time;
            /**
             * is_praise and praise_count are set separately; flipping is_praise never changes
             * praise_count, so code that toggles praise must update both.
             */
            private boolean is_praise;
            private int praise_count;
            /**
             * id is a String here, unlike the int ids in most other beans of this package.
             */
            private String id;
            /**
             * reply stays null until setReply is called, so code must test it before calling
             * getReply().getUser().
             */
            private ExamCommentBean.ResultBean.ListBean.ReplyBean reply;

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

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public boolean isIs_praise() {
                return is_praise;
            }

            public void setIs_praise(boolean is_praise) {
                this.is_praise = is_praise;
            }

            public int getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(int praise_count) {
                this.praise_count = praise_count;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public ExamCommentBean.ResultBean.ListBean.ReplyBean getReply() {
                return reply;
            }

            public void setReply(ExamCommentBean.ResultBean.ListBean.ReplyBean reply) {
                this.reply = reply;
            }

            public static class ReplyBean {

                private String comment;
                private UserBean user;

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }
            }
        }
    }
}
