/*
 * Collected-articles response made of the status envelope and a result with a count and a list of
 * items. Each item has an int id, a topic_type, a title, a read_count, an image and a biz_content
 * list of parts that each hold one data string. The class has only accessors and no logic.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ArticleCollectBean extends BaseBean {

    private ArticleCollectBean.ResultBean result;

    public ArticleCollectBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ArticleCollectBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored as its own field and not computed from items; nothing here keeps it equal to
         * items.size().
         */
        private int count;
        private List<ArticleCollectBean.ResultBean.ItemsBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ArticleCollectBean.ResultBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ArticleCollectBean.ResultBean.ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int id;
            private int topic_type;
            private String title;
            private int read_count;
            private String image;
            /**
             * Ordered parts of the item's content, each carrying a single data string; null if
             * never set.
             */
            private List<ArticleCollectBean.ResultBean.ItemsBean.BizContentBean> biz_content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTopic_type() {
                return topic_type;
            }

            public void setTopic_type(int topic_type) {
                this.topic_type = topic_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getRead_count() {
                return read_count;
            }

            public void setRead_count(int read_count) {
                this.read_count = read_count;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public List<ArticleCollectBean.ResultBean.ItemsBean.BizContentBean> getBiz_content() {
                return biz_content;
            }

            public void setBiz_content(List<ArticleCollectBean.ResultBean.ItemsBean.BizContentBean> biz_content) {
                this.biz_content = biz_content;
            }

            /**
             * Holds only the data string; any meaning of its content is decided by the code that
             * reads it.
             */
            public static class BizContentBean {

                private String data;

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }
        }
    }
}
