/*
 * Callbacks for a TopicSelectionBean list that is refreshed or extended, with one call that ends
 * either operation and one that sets load-more state.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicSelectionBean;

import java.util.List;

public interface ITopicSelectionView {
    public void refreshAdapterUI(List<TopicSelectionBean.ResultBean.ListBean> list);
    public void moreAdapterUI(List<TopicSelectionBean.ResultBean.ListBean> list);
    public void finishRefreshOrMore();
    public void loadMoreFinished(boolean isSuc);
}
