/*
 * Models a user's home profile. One ResultBean under BaseBean carries the profile fields, relation
 * flags, counters, and VIP and doctor beans from the common package, plus nested HomeBean,
 * ExtraBean and MedalBean. Three derived methods turn the int flags is_stars and is_fans into
 * booleans by testing for exactly 1. Nested types form chains such as extra, mood, extra, topic_id
 * and medal, modals, medal, image, and each link is null until set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import com.dalnotra.kotlin.commom.bean.DoctorBean;
import com.dalnotra.kotlin.commom.bean.VipBean;

import java.util.List;

public class UserHomeBean extends BaseBean {

    private UserHomeBean.ResultBean result;

    public UserHomeBean.ResultBean getResult() {
        return result;
    }

    public void setResult(UserHomeBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Read by isFollowed and isEachFollow; only the value 1 counts as true, so 0, 2 or -1 all
         * read as not followed.
         */
        private int is_stars;
        /**
         * Read by isFans and isEachFollow under the same exactly-1 rule as is_stars.
         */
        private int is_fans;
        /**
         * A separate boolean, not derived from the two int flags; false when unset.
         */
        private boolean black;
        private String qr_code;
        private int sex;
        /**
         * Kept as a String; no date parsing happens here.
         */
        private String birthday;
        private String area_name;
        private String avatar;
        private String nickname;
        private String picture_frame;
        private String signature;
        /**
         * first_login_days and status are ints that read 0 when unset, so 0 cannot be told apart
         * from a missing value.
         */
        private int first_login_days;
        private int status;
        /**
         * VipBean from the common bean package; null when not set.
         */
        private VipBean vip;
        /**
         * A long here, while short_id and ToH5UserInfoBean.id are Strings, so moving an id between
         * them needs Long.parseLong or String.valueOf.
         */
        private long id;
        private String short_id;
        /**
         * The counters are separate ints kept as given; nothing here ties fans_count to is_fans or
         * stars_count to is_stars.
         */
        private int stars_count;
        private int star_user_count;
        private int fans_count;
        private int topic_count;
        private int zan_count;
        /**
         * HomeBean holds the background image and tags; null until set.
         */
        private UserHomeBean.ResultBean.HomeBean home;
        /**
         * Reading the mood's topic id goes through getExtra().getMood().getExtra().getTopic_id(),
         * which passes three objects that may each be null.
         */
        private UserHomeBean.ResultBean.ExtraBean extra;
        /**
         * Medal image strings sit three levels down, under modals, then medal, then image.
         */
        private UserHomeBean.ResultBean.MedalBean medal;
        private DoctorBean doctor;

        public int getIs_stars() {
            return is_stars;
        }

        public void setIs_stars(int is_stars) {
            this.is_stars = is_stars;
        }

        public int getIs_fans() {
            return is_fans;
        }

        public void setIs_fans(int is_fans) {
            this.is_fans = is_fans;
        }

        //是否关注
        public boolean isFollowed() {
            // Compares with 1 exactly: is_stars = 1 gives true, and is_stars = 2 gives false.
            return is_stars == 1;
        }

        //是否是粉丝
        public boolean isFans() {
            // The same test on is_fans; an unset field is 0 and returns false.
            return is_fans == 1;
        }

        //是否互相关注
        public boolean isEachFollow() {
            // Both flags must be 1: is_stars = 1 with is_fans = 0 gives false, and 1 with 1 gives
            // true. It reads the fields directly rather than calling isFollowed and isFans, so any
            // change to the rule must be made in all three methods.
            return is_stars == 1 && is_fans == 1;
        }

        public boolean isBlack() {
            return black;
        }

        public void setBlack(boolean black) {
            this.black = black;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getFirst_login_days() {
            return first_login_days;
        }

        public void setFirst_login_days(int first_login_days) {
            this.first_login_days = first_login_days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public VipBean getVip() {
            return vip;
        }

        public void setVip(VipBean vip) {
            this.vip = vip;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getShort_id() {
            return short_id;
        }

        public void setShort_id(String short_id) {
            this.short_id = short_id;
        }

        public int getStars_count() {
            return stars_count;
        }

        public void setStars_count(int stars_count) {
            this.stars_count = stars_count;
        }

        public int getStar_user_count() {
            return star_user_count;
        }

        public void setStar_user_count(int star_user_count) {
            this.star_user_count = star_user_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getTopic_count() {
            return topic_count;
        }

        public void setTopic_count(int topic_count) {
            this.topic_count = topic_count;
        }

        public int getZan_count() {
            return zan_count;
        }

        public void setZan_count(int zan_count) {
            this.zan_count = zan_count;
        }

        public UserHomeBean.ResultBean.HomeBean getHome() {
            return home;
        }

        public void setHome(UserHomeBean.ResultBean.HomeBean home) {
            this.home = home;
        }

        public UserHomeBean.ResultBean.ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(UserHomeBean.ResultBean.ExtraBean extra) {
            this.extra = extra;
        }

        public UserHomeBean.ResultBean.MedalBean getMedal() {
            return medal;
        }

        public void setMedal(UserHomeBean.ResultBean.MedalBean medal) {
            this.medal = medal;
        }

        /**
         * Null unless the user is a counsellor.
         */
        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        /**
         * ExtraBean holds one MoodBean and nothing else.
         */
        public static class ExtraBean {

            private UserHomeBean.ResultBean.ExtraBean.MoodBean mood;

            public UserHomeBean.ResultBean.ExtraBean.MoodBean getMood() {
                return mood;
            }

            public void setMood(UserHomeBean.ResultBean.ExtraBean.MoodBean mood) {
                this.mood = mood;
            }

            /**
             * The mood the user last recorded; extra names the topic it was posted with.
             */
            public static class MoodBean {

                /**
                 * A String here, unlike the long user id on ResultBean.
                 */
                private String id;
                private String icon;
                private String name;
                /**
                 * Named extra like ResultBean.extra but of a different type, MoodExtraBean, so the
                 * two are not interchangeable.
                 */
                private UserHomeBean.ResultBean.ExtraBean.MoodBean.MoodExtraBean extra;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public UserHomeBean.ResultBean.ExtraBean.MoodBean.MoodExtraBean getExtra() {
                    return extra;
                }

                public void setExtra(UserHomeBean.ResultBean.ExtraBean.MoodBean.MoodExtraBean extra) {
                    this.extra = extra;
                }

                /**
                 * MoodExtraBean carries only topic_id, as a String.
                 */
                public static class MoodExtraBean {

                    private String topic_id;

                    public String getTopic_id() {
                        return topic_id;
                    }

                    public void setTopic_id(String topic_id) {
                        this.topic_id = topic_id;
                    }
                }
            }
        }

        //勋章
        public static class MedalBean {

            /**
             * The field is named modals, and each element is a ModalsBean wrapping one
             * MedalInfoBean.
             */
            private List<UserHomeBean.ResultBean.MedalBean.ModalsBean> modals;

            public List<UserHomeBean.ResultBean.MedalBean.ModalsBean> getModals() {
                return modals;
            }

            public void setModals(List<UserHomeBean.ResultBean.MedalBean.ModalsBean> modals) {
                this.modals = modals;
            }

            /**
             * ModalsBean is one medal entry that holds a MedalInfoBean under the name medal.
             */
            public static class ModalsBean {

                private UserHomeBean.ResultBean.MedalBean.ModalsBean.MedalInfoBean medal;

                public UserHomeBean.ResultBean.MedalBean.ModalsBean.MedalInfoBean getMedal() {
                    return medal;
                }

                public void setMedal(UserHomeBean.ResultBean.MedalBean.ModalsBean.MedalInfoBean medal) {
                    this.medal = medal;
                }

                /**
                 * MedalInfoBean holds only an image string; a caller collecting images maps each
                 * modals entry through getMedal().getImage().
                 */
                public static class MedalInfoBean {

                    private String image;

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }
                }
            }
        }

        /**
         * HomeBean holds a background image string plus a list of TagsBean titles.
         */
        public static class HomeBean {

            private String bg_image;
            /**
             * The nested TagsBean type is distinct from the PubUser.Tags used by TagUserBean and
             * from the TagShowBean in SubjectUserBean.
             */
            private List<UserHomeBean.ResultBean.HomeBean.TagsBean> tags;

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
            }

            public List<UserHomeBean.ResultBean.HomeBean.TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<UserHomeBean.ResultBean.HomeBean.TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * TagsBean is one tag carrying only a title string.
             */
            public static class TagsBean {

                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
