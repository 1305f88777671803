package cc.velnomex.kymeditation.fennotra.model.bean;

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

        private boolean followed;
        private boolean fans;
        private boolean black;
        private String qr_code;
        private int sex;
        private String birthday;
        private String area_name;
        private String avatar;
        private String nickname;
        private String picture_frame;
        private String signature;
        private int first_login_days;
        private int status;
        private String vip;
        private int id;
        private int stars_count;
        private int fans_count;
        private int topic_count;
        private int zan_count;
        private UserHomeBean.ResultBean.HomeBean home;

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public boolean isFans() {
            return fans;
        }

        public void setFans(boolean fans) {
            this.fans = fans;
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

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStars_count() {
            return stars_count;
        }

        public void setStars_count(int stars_count) {
            this.stars_count = stars_count;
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

        public static class HomeBean {

            private String bg_image;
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
