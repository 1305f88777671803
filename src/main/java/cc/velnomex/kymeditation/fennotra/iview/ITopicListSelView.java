/*
 * Same five TopicBean list callbacks as ITopicHotListView, where the isSuc flag on
 * loadMoreFinished is the only argument besides the lists.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import java.util.List;

public interface ITopicListSelView {
    public void replaceList(List<TopicBean> list);
    public void addListAtEndAndNotify(List<TopicBean> list);

    public void finishRefreshMore();
    public void loadMoreFinished(boolean isSuc);

    public void nullData();

}
