/*
 * View callbacks for a plan home page: a PlanHomeBean result fills the screen, no-argument methods
 * switch between plan states, and target and recommend lists feed their own widgets.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTargetListBean;

import java.util.List;

public interface IPlanPagerView {
    public void setUI(PlanHomeBean.Result result);

    public void planIngUI();

    public void planUnCreateUI();

    public void planCreateUI(PlanHomeBean.Result.PlanBean bean);

    public void planFinishUI();

    /**
     * planStart passes a cycle_id string and planCreateUI passes a PlanBean; the other plan-state
     * methods take nothing.
     */
    public void planStart(String cycle_id);

    public void showRecommendTitle();

    public void hideRecommendTitle();

    public void setTarget(List<PlanTargetListBean.ResultBean.ListBean> list);

    public void setAdapter(List<PlanHomeBean.Result.RecommendsBean> list);

    public void hideLoading();

    public void planUnStart();

    public void unLogin();
}
