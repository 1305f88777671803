/*
 * Models a user's subject list. One ResultBean wraps a list of ListBean rows, and each row holds
 * an id, a title, a topic count, a uv string, tag_show entries and a clock flag. The levels are
 * linked only by references set through the setters, so any level may be null until it is filled.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import com.dalnotra.kotlin.commom.bean.TagShowBean;

import java.util.List;

public class SubjectUserBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<SubjectUserBean.ResultBean.ListBean> list;

        public List<SubjectUserBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<SubjectUserBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int topic_num;
            /**
             * Kept as a String, unlike topic_num which is an int, so any arithmetic on it needs an
             * explicit parse first.
             */
            private String uv;
            private int id;
            private String title;
            /**
             * A list of TagShowBean from the common bean package; it stays null, not empty, when
             * never set.
             */
            private List<TagShowBean> tag_show;
            /**
             * Primitive boolean, so a missing value reads false; the getter is named isIs_clock
             * after the field.
             */
            private boolean is_clock;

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

            public List<TagShowBean> getTag_show() {
                return tag_show;
            }

            public void setTag_show(List<TagShowBean> tag_show) {
                this.tag_show = tag_show;
            }

            public boolean isIs_clock() {
                return is_clock;
            }

            public void setIs_clock(boolean is_clock) {
                this.is_clock = is_clock;
            }
        }
    }
}
