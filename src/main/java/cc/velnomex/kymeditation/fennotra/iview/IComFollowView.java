/*
 * View contract for a followed-content feed. It covers a recommendation title, recommended users
 * with an int vType, paged TopicDetailModel lists, praise results by position, and empty-data and
 * end-of-paging signals.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;

import java.util.List;

public interface IComFollowView extends IBaseView {

    void setFollowTitleRecommend(String title);

    void getRecommendUser(List<RecommendUserBean.ResultBean.ListBean> listBeans, int vType);

    void nullData();

    void refreshAdapterUI(List<TopicDetailModel> topicDetailModels);

    void moreAdapterUI(List<TopicDetailModel> topicDetailModels);

    void loadMoreFinished(boolean isEnd);

    void praisedUI(int position);

    void unPraiseUI(int position);

    void praiseErrUI(String msg);

    /**
     * Recommended topics arrive here, apart from the refresh and load-more pages.
     */
    void getFollowRecommend(List<TopicDetailModel> topicDetailModels);
}
