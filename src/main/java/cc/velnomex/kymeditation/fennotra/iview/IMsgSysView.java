/*
 * View callbacks for a paged NoticeBean list with refresh, append, empty and load-more states,
 * plus follow and unfollow results that carry a user id string.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.NoticeBean;

import java.util.List;

public interface IMsgSysView extends IBaseView{
    public void refreshData(List<NoticeBean.ResultBean.ListBean> list);

    public void moreData(List<NoticeBean.ResultBean.ListBean> list);

    public void loadMoreFinished(boolean enable);

    public void nullData();

    /**
     * finishMore takes its own hasMoreData flag, apart from the enable flag of loadMoreFinished.
     */
    public void finishMore(boolean hasMoreData);

    public void followUI(String userId);

    public void unFollowUI(String userId);

}
