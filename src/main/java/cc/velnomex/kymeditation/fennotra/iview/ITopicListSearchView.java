/*
 * Callbacks for a topic search screen: a SubjectgenreBean list, TopicBean search pages with an
 * isRefresh flag, empty and end states, and the end of a refresh or load-more.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import com.dalnotra.kotlin.commom.bean.SubjectgenreBean;

import java.util.List;

public interface ITopicListSearchView {
    public void result(List<SubjectgenreBean.ResultBean.ListBean> arr);

    public void searchUI(List<TopicBean> list, boolean isRefresh);
    public void searchNull();
    public void searchEnd();

    public void finishRefreshMore();
    public void loadMoreFinished(boolean isSuc);
}
