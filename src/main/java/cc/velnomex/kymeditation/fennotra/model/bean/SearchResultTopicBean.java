/*
 * Adds to BaseBean a result holding a list of SubjectBean entries. Each entry holds an int topic
 * count and id next to three strings. The outer classes only carry the list, and every field is
 * read and written directly with no validation.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class SearchResultTopicBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<SearchResultTopicBean.ResultBean.SubjectBean> subject;

        public List<SearchResultTopicBean.ResultBean.SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SearchResultTopicBean.ResultBean.SubjectBean> subject) {
            this.subject = subject;
        }

        /**
         * Strings here start as null and ints as 0 until set. No method converts between the
         * string and int fields.
         */
        public static class SubjectBean {

            private int topic_num;
            /**
             * This is kept as a String, unlike the int topic_num, so it is stored exactly as given
             * and needs parsing before any arithmetic.
             */
            private String uv;
            private int id;
            private String title;
            private String tag_show;

            public int getTopic_num() {
                return topic_num;
            }

            public void setTopic_num(int topic_num) {
                this.topic_num = topic_num;
            }

            public String getUv() {
                return uv;
            }

            public void setUv(String uv) {
                this.uv = uv;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag_show() {
                return tag_show;
            }

            public void setTag_show(String tag_show) {
                this.tag_show = tag_show;
            }
        }
    }
}
