/*
 * Topic collection response made of the BaseBean status envelope and a result holding a list of
 * entries, each with title, summary, image and id strings. The class has only getters and setters
 * and sets no defaults, so result or list stays null until it is set.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

import java.util.List;

public class TopicCollectBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stays null until set, so check for null before iterating.
         */
        private List<TopicCollectBean.ResultBean.ListBean> list;

        public List<TopicCollectBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<TopicCollectBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * All four fields are Strings, including id, which is an int in the article beans.
             */
            private String title;
            private String summary;
            private String image;
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
