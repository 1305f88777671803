/*
 * Tag article list response whose result holds a list of items, a count and a scroll_id string.
 * Each item has a title, a desc, read and reply counts, an image and an int id. The class has only
 * accessors.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ArticleTagListBean extends BaseBean {

    private ArticleTagListBean.ResultBean result;

    public ArticleTagListBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ArticleTagListBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ArticleTagListBean.ResultBean.ItemsBean> items;
        /**
         * Held as received; nothing in this class builds, parses or checks it.
         */
        private String scroll_id;
        /**
         * Separate from items and not derived from them, so it need not equal items.size().
         */
        private int count;

        public List<ArticleTagListBean.ResultBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ArticleTagListBean.ResultBean.ItemsBean> items) {
            this.items = items;
        }

        public String getScroll_id() {
            return scroll_id;
        }

        public void setScroll_id(String scroll_id) {
            this.scroll_id = scroll_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class ItemsBean {

            private String title;
            private String desc;
            private int read_count;
            private int reply_count;
            private String image;
            private int id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getRead_count() {
                return read_count;
            }

            public void setRead_count(int read_count) {
                this.read_count = read_count;
            }

            public int getReply_count() {
                return reply_count;
            }

            public void setReply_count(int reply_count) {
                this.reply_count = reply_count;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
