/*
 * Holds a list of ListBean records, each with five strings: title, question, answer, avatar and
 * link. The outer class only adds a result field to BaseBean. The data path is
 * getResult().getList() and then each entry's getters, and every level may be null until it is
 * set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class VirtualCaseBean extends BaseBean {

    private VirtualCaseBean.ResultBean result;

    public VirtualCaseBean.ResultBean getResult() {
        return result;
    }

    public void setResult(VirtualCaseBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The list reference is stored and returned directly, so changes made through getList()
         * affect this bean.
         */
        private List<VirtualCaseBean.ResultBean.ListBean> list;

        public List<VirtualCaseBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<VirtualCaseBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        /**
         * A pure value holder: setters store the given string as is, with no trimming or
         * validation, and getters return it unchanged, null included.
         */
        public static class ListBean {

            private String title;
            private String question;
            private String answer;
            private String avatar;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
