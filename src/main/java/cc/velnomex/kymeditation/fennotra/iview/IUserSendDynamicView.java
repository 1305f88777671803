/*
 * Callbacks a presenter uses to push a user's posted topics into a paged list view, plus like and
 * unlike results that are keyed by list position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IUserSendDynamicView extends IBaseView {

    // 刷新adapter
    void refreshAdapterUI(int total, List<TopicDetailModel> list);

    // 加载更多的adapter
    void moreAdapterUI(List<TopicDetailModel> list);

    void loadMoreFinished(boolean canLoadMore);

    void nullData();

    void praisedUI(int position);

    void unPraiseUI(int position);

    void praiseErrUI(String errMsg);
}
