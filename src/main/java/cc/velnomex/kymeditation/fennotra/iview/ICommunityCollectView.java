/*
 * View contract for a paged list of collected TopicDetailModel items, with unStarSuc reporting the
 * affected position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface ICommunityCollectView extends IBaseView {

    void refreshAdapterUI(List<TopicDetailModel> topicDetailModels);

    void moreAdapterUI(List<TopicDetailModel> topicDetailModels);

    void nullData();

    void loadMoreFinished(boolean isEnd);

    void unStarSuc(int position);

}
