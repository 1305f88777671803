/*
 * View contract for a paged list of PlanCommentBean entries with per-row praise state. It does not
 * extend IBaseView, so it has no finishRefreshMore.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;

import java.util.List;

public interface IExamFeelingView {

    void refreshListUI(int position, List<PlanCommentBean.ResultBean.ListBean> listBeans);

    void moreListUI(int position, List<PlanCommentBean.ResultBean.ListBean> listBeans);

    void loadMoreFinished(boolean isEnd);

    /**
     * Praise state arrives as a boolean for the row at the given position.
     */
    void setListPraiseUI(int position, boolean isPraised);

    void praiseErrUI(String msg);
}
