/*
 * Callbacks for a TopicBean list that is replaced or appended at the end, with calls to end
 * refresh or paging and to show an empty state.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import java.util.List;

public interface ITopicHotListView {

    public void replaceList(List<TopicBean> list);
    public void addListAtEndAndNotify(List<TopicBean> list);

    public void finishRefreshMore();
    public void loadMoreFinished(boolean isSuc);

    public void nullData();

}
