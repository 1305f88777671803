/*
 * View contract for a paged list of followed users. Pages of FollowBean ListBean entries arrive
 * with a position, and follow and unfollow results are reported by user id rather than by
 * position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;

import java.util.List;

public interface IFollowUserView extends IBaseView {

    void refreshList();

    void refreshAdapterUI(int position, List<FollowBean.ResultBean.ListBean> item);

    void moreAdapterUI(int position, List<FollowBean.ResultBean.ListBean> item);

    void loadMoreFinished(boolean isEnd);

    void nullData();

    void followedUI(String userId);

    void unFollowUI(String userId);
}
