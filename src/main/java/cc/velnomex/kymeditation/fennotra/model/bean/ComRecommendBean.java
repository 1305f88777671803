/*
 * Recommendation response shaped like ComNewsBean's result, with a filter flag and a label_title
 * added to the scroll_id, items and count fields.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public class ComRecommendBean extends BaseBean {

    private ComRecommendBean.ResultBean result;

    public ComRecommendBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ComRecommendBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String scroll_id;
        /**
         * filter defaults to false when unset, so an unset flag reads the same as an explicit
         * false.
         */
        private boolean filter;
        private List<TopicDetailModel> items;
        /**
         * count is stored apart from items and can therefore differ from items.size().
         */
        private int count;
        /**
         * label_title may be null when no value was set.
         */
        private String label_title;

        public String getScroll_id() {
            return scroll_id;
        }

        public void setScroll_id(String scroll_id) {
            this.scroll_id = scroll_id;
        }

        public boolean isFilter() {
            return filter;
        }

        public void setFilter(boolean filter) {
            this.filter = filter;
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

        public String getLabel_title() {
            return label_title;
        }

        public void setLabel_title(String label_title) {
            this.label_title = label_title;
        }
    }
}
