/*
 * Adds to BaseBean a result that pairs a list of ListBean entries with a count. Each entry has an
 * int id plus nickname and avatar strings. The count is its own field rather than being computed
 * from the list.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ShieldListBean extends BaseBean {

    private ShieldListBean.ResultBean result;

    public ShieldListBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ShieldListBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ShieldListBean.ResultBean.ListBean> list;
        /**
         * This value is independent of list.size(); for example, a count of 40 beside a list of 20
         * entries is accepted here without complaint.
         */
        private int count;

        public List<ShieldListBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ShieldListBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Unlike the string ids in some other user types in this package, this id is an int, which
         * is 0 until set.
         */
        public static class ListBean {

            private int id;
            private String nickname;
            private String avatar;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
        }
    }
}
