/*
 * View callbacks for a plan detail screen. They cover plan data from a PlanDetailBean result,
 * activity info, the current stage from PlanTypeNowBean, order-status states, completion state, a
 * collect toggle and a paged PlanCommentBean list.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.PlanTypeNowBean;

import java.util.List;

public interface IPlanDetailView {

    public void setUI(PlanDetailBean.Result bean);


    public void setActUI(ActEffectiveBean.ResultBean bean);

    public void setRemindListener();

    public void setPlanNowUI(PlanTypeNowBean.ResultBean bean);


    /**
     * Each order-status method takes no arguments, so the implementer decides what each state
     * shows; orderStatusUnBuyZeroUI is a separate case from orderStatusUnBuyUI.
     */
    public void orderStatusUnStartUI();

    public void orderStatusEndUI();


    public void orderStatusIngUI();

    public void orderStatusUnBuyUI();
    public void orderStatusUnBuyZeroUI();

    public void hideRemindBtn();

    public void isCurPlanFinish();

    public void isCurPlanUnFinish();

    public void setMoreEndBtn();
    public void setMoreShowBtn();

    public void setCollectUI(boolean isStar);

    public void setListPraiseUI(int praisePos, boolean isPraise);

    public void listFinish();

    /**
     * One method serves both the refresh and later pages, told apart by isRefresh, with lastPager
     * passed alongside; nullUserTopic covers an empty result.
     */
    public void addUserTopic(List<PlanCommentBean.ResultBean.ListBean> list, boolean isRefresh, int lastPager);
    public void nullUserTopic();
    public void praiseErrUI(String msg);
    public void getCurPos(int pos);
}
