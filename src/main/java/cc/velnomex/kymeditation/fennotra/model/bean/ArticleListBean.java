/*
 * Article list response whose result holds a list of entries. Each entry has an image, a title, a
 * read_count, a reply_count, an int id and a nested UserBean carrying the author's nickname and
 * avatar. The class has only accessors.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ArticleListBean extends BaseBean {

    private ArticleListBean.ResultBean result;

    public ArticleListBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ArticleListBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ArticleListBean.ResultBean.ListBean> list;

        public List<ArticleListBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ArticleListBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String image;
            private String title;
            /**
             * The two counts are ints that default to 0, so a count that was never set reads the
             * same as zero.
             */
            private int read_count;
            private int reply_count;
            /**
             * May be null when not set; check it before reading nickname or avatar.
             */
            private ArticleListBean.ResultBean.ListBean.UserBean user;
            private int id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getRead_count() {
                return read_count;
            }

            public void setRead_count(int read_count) {
                this.read_count = read_count;
            }

            public int getReply_count() {
                return reply_count;
            }

            public void setReply_count(int reply_count) {
                this.reply_count = reply_count;
            }

            public ArticleListBean.ResultBean.ListBean.UserBean getUser() {
                return user;
            }

            public void setUser(ArticleListBean.ResultBean.ListBean.UserBean user) {
                this.user = user;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Holds only the two display strings; no id is kept for the author.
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
}
