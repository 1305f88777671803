/*
 * Loads the plan home data from PlanModel, pushes it into the view reached through pre.get(), and
 * opens PlanDetailAct for a chosen plan. loadData subscribes to the model's stream. On success it
 * hides loading, hands the result to the view piece by piece and ends with unLogin; on failure it
 * hides loading and may toast the message. toPlanAct and toStartPlanAct both build their intent
 * through toPlanDetailAct, then add one flag before starting the activity.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.content.Intent;

import cc.velnomex.kymeditation.fennotra.iview.IPlanPagerView;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class PlanPagerPre extends BasePresenter<IPlanPagerView> {
    private PlanModel model;

    public PlanPagerPre() {
        model = new PlanModel();
    }

    /**
     * 获取计划首页数据
     */
    public void loadData() {
        model.getPlanHomeBean().subscribe(new KYBaseObserver<PlanHomeBean>() {
            @Override
            public void onNext(PlanHomeBean planHomeBean) {
                //获取成功
                pre.get().hideLoading();

                //加载UI
                PlanHomeBean.Result result = planHomeBean.getResult();
                pre.get().setUI(result);

                //解析推荐数据
                List<PlanHomeBean.Result.RecommendsBean> recommends = result.getRecommends();
                // A null or empty recommend list hides the title, but setAdapter below still
                // receives the list as it is, null included.
                if (recommends == null || recommends.size() == 0)
                    pre.get().hideRecommendTitle();
                else
                    pre.get().showRecommendTitle();
                // After the adapter, only days above zero count as started and are passed on as
                // text, so 3 becomes "3"; zero or less selects planUnStart.
                pre.get().setAdapter(recommends);

                //解析开始天数
                if (result.getDays() > 0)
                    pre.get().planStart(result.getDays() + "");
                else
                    pre.get().planUnStart();

                //是否有创建计划
                PlanHomeBean.Result.PlanBean plan = result.getPlan();
                if (plan != null) {
                    pre.get().planCreateUI(plan);

                    // Order status 2 selects the finished UI and any other value the in-progress
                    // UI; both run after planCreateUI has received the plan.
                    if (plan.getOrder_status()==2)
                        pre.get().planFinishUI();
                    else
                        pre.get().planIngUI();
                } else {
                    pre.get().planUnCreateUI();
                }

                // Runs on every successful load, whether or not a plan exists.
                pre.get().unLogin();
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                //获取失败
                pre.get().hideLoading();
                // The toast shows only when callback is true. Appending "" turns a null message
                // into "null".
                if (callback)
                    ToastUtils.showShort(throwable.getMessage() + "");
            }
        });
    }

    /**
     * 跳转到计划详情
     *
     * @param planId
     * @param isCreated
     */
    public void toPlanAct(Activity act, String planId, String planTemplateid, boolean isCreated) {
        // The two branches differ only in the flag, so isRestart always equals isCreated.
        if (!isCreated) {
            Intent intent = toPlanDetailAct(act, planId, planTemplateid);
            intent.putExtra("isRestart", false);
            ToActUtils.toAct(act, intent);
        } else {
            Intent intent = toPlanDetailAct(act, planId, planTemplateid);
            intent.putExtra("isRestart", true);
            ToActUtils.toAct(act, intent);
        }
    }

    /**
     * 跳转到计划详情页，并标记为开始计划
     *
     * @param act
     * @param planId
     * @param planTemplateid
     */
    public void toStartPlanAct(Activity act, String planId, String planTemplateid) {
        Intent intent = toPlanDetailAct(act, planId, planTemplateid);
        // Only isStartPlan is added here; isRestart is left unset.
        intent.putExtra("isStartPlan", true);
        ToActUtils.toAct(act, intent);
    }

    /**
     * Shared by both navigation methods: the plan id goes under the key "id" and the template id
     * under the key "title".
     */
    private Intent toPlanDetailAct(Activity act, String planId, String planTemplateid) {
        Intent intent = new Intent(act, PlanDetailAct.class);
        intent.putExtra("id", planId);
        intent.putExtra("title", planTemplateid);
        return intent;
    }
}
