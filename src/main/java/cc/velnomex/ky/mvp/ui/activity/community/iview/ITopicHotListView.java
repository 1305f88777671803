/*
 * Callbacks that a hot topic list screen implements so that its data source can replace the list,
 * append to it, show it empty or end paging.
 */
package cc.velnomex.ky.mvp.ui.activity.community.iview;

import com.dalnotra.kotlin.commom.bean.TopicBean;

import java.util.List;

public interface ITopicHotListView {

    void replaceList(List<TopicBean> result);

    void addListAtEndAndNotify(List<TopicBean> newData);

    void loadMoreFinished(boolean noMoreData);

    void nullData();

    void finishRefreshMore();
}
