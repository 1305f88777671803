/*
 * Models a user archive form. ResultBean holds a list of QuestionBean items, each with a key,
 * value, params, title, type and a list of OptionBean choices. OptionBean pairs an int key with a
 * String value, while QuestionBean keeps its own key and value as Strings, so comparing a question
 * field with an option key crosses String and int. All levels are filled only through setters and
 * stay null until then.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class UserArchivesBean extends BaseBean {

    private UserArchivesBean.ResultBean result;

    public UserArchivesBean.ResultBean getResult() {
        return result;
    }

    public void setResult(UserArchivesBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<UserArchivesBean.ResultBean.QuestionBean> question;

        public List<UserArchivesBean.ResultBean.QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<UserArchivesBean.ResultBean.QuestionBean> question) {
            this.question = question;
        }

        public static class QuestionBean {

            private String key;
            /**
             * A plain String; nothing here ties it to one of the entries in option, and any value
             * given to the setter is kept.
             */
            private String value;
            /**
             * Stored as opaque text; this class does not parse params.
             */
            private String params;
            private String title;
            /**
             * May be null or empty; for callers, an empty list and an unset list are distinct
             * states.
             */
            private List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> option;
            /**
             * type is a String, so comparisons should use equals rather than ==.
             */
            private String type;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getParams() {
                return params;
            }

            public void setParams(String params) {
                this.params = params;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> getOption() {
                return option;
            }

            public void setOption(List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> option) {
                this.option = option;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class OptionBean {

                /**
                 * An int key, unlike QuestionBean.key which is a String; for example, option key 2
                 * and the text "2" are not equal without converting one side.
                 */
                private int key;
                private String value;

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
