/*
 * View contract for a paged admin list. Refresh and load-more both pass a position with the
 * AdminsBean items, and loadMoreFinished reports the end of paging. Follow state is updated by
 * user id.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;

import java.util.List;

public interface IAdminListView extends IBaseView {

    void refreshList();

    void refreshAdapterUI(int position, List<SpaceDetailBean.ResultBean.AdminsBean> item);

    void moreAdapterUI(int position, List<SpaceDetailBean.ResultBean.AdminsBean> item);

    void loadMoreFinished(boolean isEnd);

    void followedUI(String userId);

    void unFollowUI(String userId);

    void nullData();
}
