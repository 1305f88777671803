/*
 * Callbacks for a TopicBean list with replace, append and paging ends, plus a TopiclLabelBean
 * label list and two separate empty states, nullFollowData and nullData.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;

import java.util.List;

public interface ITopicListView {
    public void replaceList(List<TopicBean> list);

    public void addListAtEndAndNotify(List<TopicBean> list);

    public void finishRefreshMore();

    public void loadMoreFinished(boolean isSuc);

    public void initLabelUI(List<TopiclLabelBean.ResultBean.ListBean> list);

    public void nullFollowData();

    public void nullData();

}
