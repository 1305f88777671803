/*
 * Declares the same five TopicBean list callbacks as ITopicHotListView and ITopicListSelView:
 * replace, append, end refresh, a load-more flag and an empty state.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import java.util.List;

public interface ITopicList215View {
    public void replaceList(List<TopicBean> list);
    public void addListAtEndAndNotify(List<TopicBean> list);

    public void finishRefreshMore();
    public void loadMoreFinished(boolean isSuc);

    public void nullData();
}
