/*
 * View contract for a paged collection of TopicDetailModel items. It covers praise results by
 * position, a praise error message, and a separate total count.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IComCollectView extends IBaseView {

    void nullData();

    void refreshAdapterUI(List<TopicDetailModel> topicDetailModels);

    void moreAdapterUI(List<TopicDetailModel> topicDetailModels);

    void loadMoreFinished(boolean isEnd);

    void praisedUI(int position);

    void unPraiseUI(int position);

    void praiseErrUI(String msg);

    void setTotalCount(int total);
}
