/*
 * Holds a result made of an int id and a list of entries. Each entry bundles strings, ints, a
 * topic, two user objects and a VoteBean. user and at_user share the UserBean type, so the same
 * accessors serve both. Every accessor in the four nested classes stores or returns its field
 * directly, with no parsing of the String values and no checks. None of these classes is
 * Parcelable.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;
import com.dalnotra.kotlin.commom.bean.VipBean;

public class NoticeBean extends BaseBean {

    /**
     * Null until setResult runs, so chained reads need a null check first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<NoticeBean.ResultBean.ListBean> list;
        /**
         * The result's int id sits beside the list and is unrelated to the String ids of the
         * entries.
         */
        private int id;

        public List<NoticeBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<NoticeBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class ListBean {

            private String reply_url;
            /**
             * The entry id is a String, while the ids in ResultBean and UserBean are ints, so
             * these ids need converting before they can be compared.
             */
            private String id;
            private NoticeBean.ResultBean.ListBean.TopicBean topic;
            private NoticeBean.ResultBean.ListBean.UserBean user;
            /**
             * Stored as a ready-made String; no time value is kept alongside it, so it cannot be
             * recomputed here.
             */
            private String create_time_show;
            /**
             * message_group_type is a String, while message_type, prize_type and type are ints.
             * They are separate fields and nothing here ties one to another.
             */
            private String message_group_type;
            private String tip;
            private String desc;
            /**
             * Same type as user but set independently; either may be null while the other is
             * present.
             */
            private NoticeBean.ResultBean.ListBean.UserBean at_user;
            private int message_type;
            /**
             * VoteBean has no import, so it resolves to a class in this same package.
             */
            private VoteBean vote;
            private int prize_type;
            private int type;
            private String url;

            public String getReply_url() {
                return reply_url;
            }

            public void setReply_url(String reply_url) {
                this.reply_url = reply_url;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public NoticeBean.ResultBean.ListBean.TopicBean getTopic() {
                return topic;
            }

            public void setTopic(NoticeBean.ResultBean.ListBean.TopicBean topic) {
                this.topic = topic;
            }

            public NoticeBean.ResultBean.ListBean.UserBean getUser() {
                return user;
            }

            public void setUser(NoticeBean.ResultBean.ListBean.UserBean user) {
                this.user = user;
            }

            public String getCreate_time_show() {
                return create_time_show;
            }

            public void setCreate_time_show(String create_time_show) {
                this.create_time_show = create_time_show;
            }

            public String getMessage_group_type() {
                return message_group_type;
            }

            public void setMessage_group_type(String message_group_type) {
                this.message_group_type = message_group_type;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public NoticeBean.ResultBean.ListBean.UserBean getAt_user() {
                return at_user;
            }

            public void setAt_user(NoticeBean.ResultBean.ListBean.UserBean at_user) {
                this.at_user = at_user;
            }

            public int getMessage_type() {
                return message_type;
            }

            public void setMessage_type(int message_type) {
                this.message_type = message_type;
            }

            public VoteBean getVote() {
                return vote;
            }

            public void setVote(VoteBean vote) {
                this.vote = vote;
            }

            public int getPrize_type() {
                return prize_type;
            }

            public void setPrize_type(int prize_type) {
                this.prize_type = prize_type;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * id is a String and topic_type an int. The whole topic may be null, so
             * getTopic().getTitle() needs a null check.
             */
            public static class TopicBean {

                private String id;
                private int topic_type;
                private String image;
                private String title;
                private String desc;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getTopic_type() {
                    return topic_type;
                }

                public void setTopic_type(int topic_type) {
                    this.topic_type = topic_type;
                }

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

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Shared by user and at_user. vip is a VipBean from another package and, like
             * picture_frame, stays null until set.
             */
            public static class UserBean {

                private String avatar;
                private VipBean vip;
                private String picture_frame;
                private String nickname;
                private int id;
                /**
                 * Reads false until set, so an unset value and a real false look the same.
                 */
                private boolean is_star;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public VipBean getVip() {
                    return vip;
                }

                public void setVip(VipBean vip) {
                    this.vip = vip;
                }

                public String getPicture_frame() {
                    return picture_frame;
                }

                public void setPicture_frame(String picture_frame) {
                    this.picture_frame = picture_frame;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Named isIs_star because the is prefix is added to the field name is_star;
                 * callers depend on this spelling.
                 */
                public boolean isIs_star() {
                    return is_star;
                }

                public void setIs_star(boolean is_star) {
                    this.is_star = is_star;
                }
            }
        }
    }
}
