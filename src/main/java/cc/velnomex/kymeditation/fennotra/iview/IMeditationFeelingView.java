/*
 * Callbacks for a paged PlanCommentBean list with an int isComment tag, praise state by position,
 * a praise error message and a load-more flag; IPlanFeelingView declares the same five methods.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;

import java.util.List;

public interface IMeditationFeelingView {
    public void refreshListUI(int isComment,List<PlanCommentBean.ResultBean.ListBean> list);
    public void moreListUI(int isComment,List<PlanCommentBean.ResultBean.ListBean> list);
    public void setListPraiseUI(int praisePos,boolean isPraise);
    public void praiseErrUI(String msg);
    public void loadMoreFinished(boolean enable);
}
