/*
 * Adds to BaseBean a result describing one space: flags, a title, images, colors, counts and three
 * nested structures. star_users is a list of AdminsBean, which is Parcelable, so its entries can
 * be written to and rebuilt from a Parcel. notice holds one NoticeBean, and subjects holds a list
 * of SubjectsBean. Apart from AdminsBean's parcel methods, all members are plain field access with
 * no validation or derived values.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpaceDetailBean extends BaseBean {

    private SpaceDetailBean.ResultBean result;

    public SpaceDetailBean.ResultBean getResult() {
        return result;
    }

    public void setResult(SpaceDetailBean.ResultBean result) {
        this.result = result;
    }

    /**
     * Strings start as null, ints as 0 and booleans as false until their setters run. No method
     * derives one field from another.
     */
    public static class ResultBean {

        /**
         * Read through isIs_star: the boolean getter's is-prefix is added in front of a field
         * already named is_star.
         */
        private boolean is_star;
        private String title;
        private int status;
        private String head_image;
        /**
         * This holds a single NoticeBean, unlike subjects and star_users, which are lists. It is
         * null until set.
         */
        private SpaceDetailBean.ResultBean.NoticeBean notice;
        private String summary;
        /**
         * Declared as ArrayList rather than List, so it can be passed directly to Android methods
         * such as Bundle.putParcelableArrayList, which require an ArrayList of a Parcelable type
         * like AdminsBean.
         */
        private ArrayList<SpaceDetailBean.ResultBean.AdminsBean> star_users;
        /**
         * This is stored apart from star_users, not computed from that list, so it may differ from
         * the list's size.
         */
        private int star_count;
        private String member_name;
        private String bg_img;
        private String background;
        private String star_color;
        private int id;
        /**
         * These are two independent counters. Nothing here ties top_selected_topic_count to
         * topic_count or limits one by the other.
         */
        private int topic_count;
        private int top_selected_topic_count;
        private List<SpaceDetailBean.ResultBean.SubjectsBean> subjects;

        public boolean isIs_star() {
            return is_star;
        }

        public void setIs_star(boolean is_star) {
            this.is_star = is_star;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public SpaceDetailBean.ResultBean.NoticeBean getNotice() {
            return notice;
        }

        public void setNotice(SpaceDetailBean.ResultBean.NoticeBean notice) {
            this.notice = notice;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public ArrayList<SpaceDetailBean.ResultBean.AdminsBean> getStar_users() {
            return star_users;
        }

        public void setStar_users(ArrayList<SpaceDetailBean.ResultBean.AdminsBean> star_users) {
            this.star_users = star_users;
        }

        public int getStar_count() {
            return star_count;
        }

        public void setStar_count(int star_count) {
            this.star_count = star_count;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getStar_color() {
            return star_color;
        }

        public void setStar_color(String star_color) {
            this.star_color = star_color;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopic_count() {
            return topic_count;
        }

        public void setTopic_count(int topic_count) {
            this.topic_count = topic_count;
        }

        public int getTop_selected_topic_count() {
            return top_selected_topic_count;
        }

        public void setTop_selected_topic_count(int top_selected_topic_count) {
            this.top_selected_topic_count = top_selected_topic_count;
        }

        public List<SpaceDetailBean.ResultBean.SubjectsBean> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<SpaceDetailBean.ResultBean.SubjectsBean> subjects) {
            this.subjects = subjects;
        }

        /**
         * A Parcelable user entry with a string id. Its Parcel constructor and writeToParcel must
         * list the five fields in the same order (id, avatar, nickname, picture_frame, is_star),
         * or a rebuilt object gets values in the wrong fields.
         */
        public static class AdminsBean implements Parcelable {

            private String id;
            private String avatar;
            private String nickname;
            private String picture_frame;
            private boolean is_star;

            /**
             * This public no-argument constructor leaves all fields null or false, for code that
             * builds an instance directly rather than from a Parcel.
             */
            public AdminsBean() {
            }

            protected AdminsBean(Parcel in) {
                id = in.readString();
                avatar = in.readString();
                nickname = in.readString();
                picture_frame = in.readString();
                // The boolean uses one byte, and any nonzero value reads back as true, matching
                // the 1 written for true.
                is_star = in.readByte() != 0;
            }

            /**
             * Android looks up this public static CREATOR field when unmarshalling.
             * createFromParcel delegates to the Parcel constructor, and newArray allocates an
             * array of the given size filled with nulls.
             */
            public static final Creator<AdminsBean> CREATOR = new Creator<AdminsBean>() {
                @Override
                public AdminsBean createFromParcel(Parcel in) {
                    return new AdminsBean(in);
                }

                @Override
                public AdminsBean[] newArray(int size) {
                    return new AdminsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Zero: no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(avatar);
                dest.writeString(nickname);
                dest.writeString(picture_frame);
                // For example, is_star true writes byte 1, which the Parcel constructor reads back
                // as true.
                dest.writeByte((byte) (is_star ? 1 : 0));
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getPicture_frame() {
                return picture_frame;
            }

            public void setPicture_frame(String picture_frame) {
                this.picture_frame = picture_frame;
            }

            public boolean isIs_star() {
                return is_star;
            }

            public void setIs_star(boolean is_star) {
                this.is_star = is_star;
            }
        }

        /**
         * Pairs a title and an int id with its own nested UserBean that holds a nickname and
         * avatar. Nothing in this class is Parcelable.
         */
        public static class NewsBean {

            private SpaceDetailBean.ResultBean.NewsBean.UserBean user;
            private String title;
            private int id;

            public SpaceDetailBean.ResultBean.NewsBean.UserBean getUser() {
                return user;
            }

            public void setUser(SpaceDetailBean.ResultBean.NewsBean.UserBean user) {
                this.user = user;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * This is distinct from the UserBean used elsewhere in this package; this nested one
             * has only nickname and avatar strings.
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

        /**
         * Unlike SubjectsBean, this class stores its id as a String rather than an int.
         */
        public static class NoticeBean {

            private String id;
            private String title;
            private String desc;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
         * A title with an int id. The result keeps a list of these, which is null until set.
         */
        public static class SubjectsBean {

            private String title;
            private int id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
