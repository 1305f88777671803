/*
 * View contract for a paged article list, where setUI, refreshAdapterUI and moreAdapterUI each
 * receive a TopicDetailModel list.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IArticleListView extends IBaseView {

    /**
     * 设置文章分类信息
     */
    void setUI(List<TopicDetailModel> topics);

    /**
     * 设置文章分类列表
     */
    void refreshAdapterUI(List<TopicDetailModel> topics);

    /**
     * 设置文章分类列表更多
     */
    void moreAdapterUI(List<TopicDetailModel> topics);

    /**
     * isEnd tells the view whether the last page has been reached.
     */
    void loadMoreFinished(boolean isEnd);

}
