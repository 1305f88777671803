/*
 * Combines the TopicBean list callbacks of ITopicList215View with a search path: searchUI takes a
 * list and an isRefresh flag, and searchNull and searchEnd cover empty and finished results.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import java.util.List;

public interface ITopicListSearch215View {

    public void replaceList(List<TopicBean> list);
    public void addListAtEndAndNotify(List<TopicBean> list);

    public void finishRefreshMore();
    public void loadMoreFinished(boolean isSuc);

    public void searchUI(List<TopicBean> list,boolean isRefresh);
    public void searchNull();
    public void searchEnd();

    public void nullData();

}
