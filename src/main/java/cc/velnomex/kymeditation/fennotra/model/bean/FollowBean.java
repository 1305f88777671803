/*
 * Holds a page of user entries with a total count. Each entry has a String id, nickname, avatar, a
 * VipBean, a follow flag, picture_frame, is_soul and is_stars. The class only stores and returns
 * values, so any change to follow state has to be written back by the caller through setFollow.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;
import com.dalnotra.kotlin.commom.bean.VipBean;

public class FollowBean extends BaseBean {

    private FollowBean.ResultBean result;

    public FollowBean.ResultBean getResult() {
        return result;
    }

    public void setResult(FollowBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * list and count are set separately, and count is not checked against list.size().
         */
        private List<FollowBean.ResultBean.ListBean> list;
        private int count;

        public List<FollowBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<FollowBean.ResultBean.ListBean> list) {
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
            private String nickname;
            private String avatar;
            /**
             * vip holds a VipBean from another package and stays null until setVip is called.
             */
            private VipBean vip;
            /**
             * follow is a primitive boolean, so an entry without it reads false.
             */
            private boolean follow;
            private String picture_frame;
            /**
             * is_soul is a boolean but is_stars is an int, despite the similar names, so is_stars
             * is read with getIs_stars and compared as a number.
             */
            private boolean is_soul;
            private int is_stars;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public VipBean getVip() {
                return vip;
            }

            public void setVip(VipBean vip) {
                this.vip = vip;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public String getPicture_frame() {
                return picture_frame;
            }

            public void setPicture_frame(String picture_frame) {
                this.picture_frame = picture_frame;
            }

            public boolean isIs_soul() {
                return is_soul;
            }

            public void setIs_soul(boolean is_soul) {
                this.is_soul = is_soul;
            }

            /**
             * Named getIs_stars, not isIs_stars, because the field is an int.
             */
            public int getIs_stars() {
                return is_stars;
            }

            public void setIs_stars(int is_stars) {
                this.is_stars = is_stars;
            }
        }
    }
}
