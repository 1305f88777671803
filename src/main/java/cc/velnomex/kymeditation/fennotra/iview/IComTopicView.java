/*
 * View contract for a paged topic list. Refresh and more pass an int type with TopicBean lists,
 * and topic labels arrive separately as TopiclLabelBean entries.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;

import java.util.List;

public interface IComTopicView extends IBaseView {

    void nullData();

    void refreshAdapterUI(int type, List<TopicBean> topicBeen);

    void moreAdapterUI(int type, List<TopicBean> topicBeen);

    void loadMoreFinished(boolean isEnd);

    void topicLabel(List<TopiclLabelBean.ResultBean.ListBean> listBeans);

}
