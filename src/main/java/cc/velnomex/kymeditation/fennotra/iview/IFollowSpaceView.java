/*
 * View contract for a paged list of followed spaces, where each FollowSpaceBean ListBean page is
 * passed with a position, plus refresh, end-of-paging and empty-data signals.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.FollowSpaceBean;

import java.util.List;

public interface IFollowSpaceView extends IBaseView {

    void refreshList();

    void refreshAdapterUI(int position, List<FollowSpaceBean.ResultBean.ListBean> item);

    void moreAdapterUI(int position, List<FollowSpaceBean.ResultBean.ListBean> item);

    void loadMoreFinished(boolean isEnd);

    void nullData();
}
