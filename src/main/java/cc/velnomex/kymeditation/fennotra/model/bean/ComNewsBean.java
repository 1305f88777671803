/*
 * Paged news response: result holds a scroll_id String, a list of TopicDetailModel items and an
 * int count.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public class ComNewsBean extends BaseBean {

    private ComNewsBean.ResultBean result;

    public ComNewsBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ComNewsBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * scroll_id is stored as given; this class neither parses nor changes it.
         */
        private String scroll_id;
        private List<TopicDetailModel> items;
        /**
         * count is an int of its own, separate from items.size(), and nothing here keeps the two
         * equal.
         */
        private int count;

        public String getScroll_id() {
            return scroll_id;
        }

        public void setScroll_id(String scroll_id) {
            this.scroll_id = scroll_id;
        }

        public List<TopicDetailModel> getItems() {
            return items;
        }

        public void setItems(List<TopicDetailModel> items) {
            this.items = items;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
