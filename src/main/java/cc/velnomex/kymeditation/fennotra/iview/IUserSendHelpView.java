/*
 * The same paged-list callbacks as the dynamic view, without like handling: a full refresh with a
 * total, appended pages, the end-of-list signal and the empty state.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IUserSendHelpView extends IBaseView {

    // 刷新adapter
    void refreshAdapterUI(int total, List<TopicDetailModel> list);

    // 加载更多的adapter
    void moreAdapterUI(List<TopicDetailModel> list);

    void loadMoreFinished(boolean canLoadMore);

    void nullData();
}
