/*
 * Reply-list response: result holds a list of TopicDetailModel items and an int count, with no
 * scroll_id, unlike the news and recommend responses.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public class CommunityReplyListBean extends BaseBean {

    private CommunityReplyListBean.ResultBean result;

    public CommunityReplyListBean.ResultBean getResult() {
        return result;
    }

    public void setResult(CommunityReplyListBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<TopicDetailModel> items;
        /**
         * count is independent of items.size(), and nothing here keeps the two in step.
         */
        private int count;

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
