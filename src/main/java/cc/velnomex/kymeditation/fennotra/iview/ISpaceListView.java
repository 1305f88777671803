/*
 * Callbacks for a TopicDetailModel list that is replaced or extended at the end, with separate
 * calls to end refresh or paging and to pass a hasMore flag.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface ISpaceListView {

    public void replaceList(List<TopicDetailModel> list);
    public void addListAtEndAndNotify(List<TopicDetailModel> list);

    public void finishRefreshMore();
    public void loadMoreFinished(boolean hasMore);

}
