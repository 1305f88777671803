/*
 * Holds a list of user entries under result.list. Each entry has an id, nickname, avatar, role, an
 * optional number, a forbid flag and a VipBean from another package. Fields are only stored and
 * returned.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class HosUserBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<HosUserBean.ResultBean.ListBean> list;

        public List<HosUserBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HosUserBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Unset, it reads 0.
             */
            private int role;
            private String id;
            private String avatar;
            private String nickname;
            /**
             * A boxed Integer, unlike the int role, so it can be null. Unboxing it into an int
             * without a null check throws NullPointerException.
             */
            private Integer number;
            private boolean forbid;
            /**
             * Written with its fully qualified type name instead of an import; it is null until
             * set.
             */
            private com.dalnotra.kotlin.commom.bean.VipBean vip;

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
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

            public Integer getNumber() {
                return number;
            }

            public void setNumber(Integer number) {
                this.number = number;
            }

            public boolean isForbid() {
                return forbid;
            }

            public void setForbid(boolean forbid) {
                this.forbid = forbid;
            }

            public com.dalnotra.kotlin.commom.bean.VipBean getVip() {
                return vip;
            }

            public void setVip(com.dalnotra.kotlin.commom.bean.VipBean vip) {
                this.vip = vip;
            }
        }
    }
}
