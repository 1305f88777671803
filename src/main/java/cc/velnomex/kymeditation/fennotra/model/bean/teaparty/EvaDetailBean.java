/*
 * Holds one evaluation: five long scores, a similar_buy number, text content, a creation time
 * string, and the author's avatar and nickname in a nested UserBean. Every member is a getter or
 * setter. Nothing sums, averages or bounds the scores, so any total must be computed by the caller
 * from getScore1() through getScore5().
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

public class EvaDetailBean extends BaseBean {

    private EvaDetailBean.ResultBean result;

    public EvaDetailBean.ResultBean getResult() {
        return result;
    }

    public void setResult(EvaDetailBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Each score is a separate long defaulting to 0. The class enforces no range, so 0 may
         * mean either an unset field or an actual zero score.
         */
        private long score1;
        private long score2;
        private long score3;
        private long score4;
        private long score5;
        /**
         * Stored like the scores, as a long with no enforced range.
         */
        private long similar_buy;
        private String content;
        /**
         * Kept as a string; no date parsing happens here.
         */
        private String created_at;
        /**
         * Null until setUser is called, so getUser().getNickname() needs a null check first.
         */
        private EvaDetailBean.ResultBean.UserBean user;

        public long getScore1() {
            return score1;
        }

        public void setScore1(long score1) {
            this.score1 = score1;
        }

        public long getScore2() {
            return score2;
        }

        public void setScore2(long score2) {
            this.score2 = score2;
        }

        public long getScore3() {
            return score3;
        }

        public void setScore3(long score3) {
            this.score3 = score3;
        }

        public long getScore4() {
            return score4;
        }

        public void setScore4(long score4) {
            this.score4 = score4;
        }

        public long getScore5() {
            return score5;
        }

        public void setScore5(long score5) {
            this.score5 = score5;
        }

        public long getSimilar_buy() {
            return similar_buy;
        }

        public void setSimilar_buy(long similar_buy) {
            this.similar_buy = similar_buy;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public EvaDetailBean.ResultBean.UserBean getUser() {
            return user;
        }

        public void setUser(EvaDetailBean.ResultBean.UserBean user) {
            this.user = user;
        }

        /**
         * Its full name is EvaDetailBean.ResultBean.UserBean. Both string fields stay null until
         * their setters are called.
         */
        public static class UserBean {

            private String avatar;
            private String nickname;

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
        }
    }
}
