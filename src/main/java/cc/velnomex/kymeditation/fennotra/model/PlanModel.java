/*
 * Wraps the plan, guidance, comment, reminder, calendar and collection endpoints as RxJava
 * Observables. Each method gets an ApiPlan, Api, ApiCommunity or ApiMeditation interface from
 * ServiceGenerator.getInstance() and calls one endpoint, and each result goes through
 * CUtils.schedulersTransformer via compose. Methods that post JSON first build a Gson JsonObject
 * and convert it with CUtils.getBody. Most paged calls fix the page size in code, usually at 10.
 * The only state the class keeps is a position counter that userRemind uses while it builds its
 * weekday array, and userPlanShare is the one method that subscribes by itself and returns
 * nothing.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.Api;
import cc.velnomex.kymeditation.fennotra.http.ApiCommunity;
import cc.velnomex.kymeditation.fennotra.http.ApiMeditation;
import cc.velnomex.kymeditation.fennotra.http.ApiPlan;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarDateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarMonthBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamFinishUserListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.GuidanceBean;
import cc.velnomex.kymeditation.fennotra.model.bean.GuidanceDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanBoxCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanFinishBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeDataBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanLogBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanMyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanNowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanRemindUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanSubinfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTargetBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTargetListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.WebConfigBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.PlanTypeNowBean;
import cc.velnomex.kymeditation.fennotra.model.body.PlanCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.dalnotra.kotlin.utils.SimpleObserver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlanModel {
    /**
     * Uses createUniversalService instead of createPlanService, as do getComment, getExamComment
     * and postExamCommentStar below.
     */
    public Observable<ExamFinishUserListBean> getExamFinishList(String id) {
        return ServiceGenerator
                .getInstance()
                .createUniversalService(ApiPlan.class)
                .getExamFinishList(id)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<PlanHomeBean> getPlanHomeBean() {
        return ServiceGenerator
                .getInstance()
                .createPlanService(ApiPlan.class)
                .getPlanHomeBean()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Asks for ten comments per page. The endpoint takes its arguments in the order page, size,
     * type, id, which is not the order of this method's own parameters.
     */
    public Observable<PlanCommentBean> getComment(int page, String id, String type) {
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getComment(page, 10, type, id)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Asks for up to 100 exam comments per page and adds a fixed trailing argument of 1. As in
     * getComment, type is passed before id.
     */
    public Observable<ExamCommentBean> getExamComment(int page, String id, String type) {
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getExamComment(page, 100, type, id, 1)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Maps the flag to an action string, with true sending "zan" and false sending "unzan", so one
     * endpoint both adds and removes the star.
     */
    public Observable<BaseBean> postExamCommentStar(boolean b, String id) {
        return ServiceGenerator.getInstance()
                .createUniversalService(ApiMeditation.class)
                .postExamCommentStar(b?"zan":"unzan", id)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Sends {"plan_id": planId, "follow": follow}, with follow as a JSON boolean. The sub-plan
     * variant below uses the key "id" instead.
     */
    public Observable<BaseBean> planFollow(String planId, boolean follow) {
        JsonObject body = new JsonObject();
        body.addProperty("plan_id", planId);
        body.addProperty("follow", follow);
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .planFollow(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Uses the same body shape as planFollow except that the key is "id", and sends it to the
     * subplanFollow endpoint.
     */
    public Observable<BaseBean> subplanFollow(String id, boolean follow) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("follow", follow);
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .subplanFollow(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The no-argument overload returns the GuidanceBean list, and the id overload below returns a
     * single GuidanceDetailBean.
     */
    public Observable<GuidanceBean> guidance() {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .guidance()
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<GuidanceDetailBean> guidance(String id) {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .guidance(id)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 打卡提醒
     */
    private int pos;
    /**
     * Turns a list of per-day flags into the indexes of the entries equal to 1 and sends them as
     * "week", together with order_id, time, plan_id and open. For example, the list [0, 1, 1, 0,
     * 0, 0, 1] gives week [1, 2, 6], and an empty list gives an empty week array. The running
     * index is kept in the pos field.
     */
    public Observable<BaseBean> userRemind(String orderId, String time, String planId, List<Integer> list, int open) {
        JsonObject body = new JsonObject();
        body.addProperty("order_id", orderId);
        body.addProperty("time", time);
        body.addProperty("plan_id", planId);
        body.addProperty("open", open);
        JsonArray array = new JsonArray();
        // With no scheduler attached, fromIterable emits the whole list on this thread during
        // subscribe. The array is therefore complete before the body takes it below. A null list
        // is rejected by fromIterable itself.
        Observable.fromIterable(list)
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The reset happens here, at the start of each subscription, so every call
                        // counts from index 0 even though pos lives on between calls.
                        pos = 0;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Only a value of exactly 1 selects a day. Any other value, such as 2, is
                        // skipped but still moves the index forward.
                        if (integer == 1) {
                            array.add(pos);
                        }
                        // The counter advances for every element, so the number added is always
                        // that element's position in the list.
                        pos++;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
        body.add("week", array);
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .userRemind(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<PlanRemindUserBean> getUserRemind(String id) {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .getUserRemind(id)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<PlanTargetBean> getPlanTargetBean() {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .getPlanTarget()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * @param id 计划id
     * @return 计划详情
     */
    public Observable<PlanDetailBean> getPlanDetail(String id, String type) {
        // Passes id and type to the plan detail endpoint unchanged.
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .getPlanDetail(id, type)
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * This method and studyPidchange below differ only in the endpoint they call; both take one id
     * and return a BaseBean.
     */
    public Observable<BaseBean> studychange(String id) {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .studychange(id)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<BaseBean> studyPidchange(String id) {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .studyPidchange(id)
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * Unlike most calls here, planId and status are ints and the response is a PlanBean.
     */
    public Observable<PlanBean> putPlan(int planId, int status) {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .putPlan(planId, status)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 我的计划	-	每天打卡的日志
     */
    public Observable<PlanLogBean> getPlanLog(int page, String planId) {
        // Uses a fixed page size of 10, and the plan id goes before the page number in the
        // endpoint call.
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanLog(planId, page, 10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * @param page 页码
     * @param type 状态
     * @return 我的计划列表
     */
    public Observable<PlanMyListBean> getPlanMyList(int page, int type, int status) {
        // All three overloads use a page size of 10. This one adds a status filter, the next sends
        // only page and type, and the third puts a user_id first.
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanMyList(page, 10, type, status)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<PlanMyListBean> getPlanMyList(int page, int type) {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanMyList(page, 10, type)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<PlanMyListBean> getPlanMyList(String user_id, int page, int type) {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanMyList(user_id, page, 10, type)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Asks for ten followed plans per page.
     */
    public Observable<PlanMyListBean> getPlanFollowList(int page) {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanFollowList(page, 10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 	计划列表
     * @return 计划列表
     */
    public Observable<PlanListBean> getPlanList(String tag, int page) {
        // Filters by tag only. The overload below inserts target between tag and page.
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanList(tag, page, 10)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<PlanListBean> getPlanList(String tag, String target, int page) {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanList(tag, target, page, 10)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<PlanTargetListBean> getPlanTargetList() {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanTargetList()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 计划相关
     * @param id 计划id
     * @param type id的type
     */
    public Observable<PlanSubinfoBean> getPlanSubInfo(String id, int type) {
        // Passes id and its int type through unchanged.
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanSubInfo(id, type)
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * 计划完成
     */
    public Observable<PlanFinishBean> planFinish(String planId, int sonPlanId) {
        // The plan id is a String while the sub-plan id is an int, and both go to the endpoint as
        // they are.
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .planFinish(planId, sonPlanId)
                .compose(CUtils.schedulersTransformer);
    }


    public Observable<WebConfigBean> webConfig() {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .webConfig()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<PlanNowBean> getPlanNow() {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getPlanNow()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<PlanTypeNowBean> getPlanTypeNow(int type) {
        return ServiceGenerator.getInstance().createPlanService(ApiPlan.class)
                .getTypePlanNow(type)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Works as fire-and-forget. It builds {"plan_id", "share_type"}, subscribes here with a
     * NetObserver constructed with null, and returns nothing. Callers get no success or failure
     * signal and cannot dispose the request.
     */
    public void userPlanShare(String planId, int type) {
        ApiPlan plan = ServiceGenerator.getInstance().createPlanService(ApiPlan.class);
        JsonObject body = new JsonObject();
        body.addProperty("plan_id", planId);
        body.addProperty("share_type", type);
        plan.userPlanShare(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver(null) {
                    // Only forwards to NetObserver's own onComplete handling.
                    @Override
                    public void onComplete(Object t) {
                        super.onComplete(t);
                    }
                });
    }



    /***
     * 评论及回复
     */
    public Observable<PlanCommentBean> commentPlanList(int page, int size, String planId) {
        // Unlike the other list calls, this one takes its page size from the caller. It uses the
        // ApiCommunity interface, obtained through createPlanService.
        return ServiceGenerator.getInstance().createPlanService(ApiCommunity.class)
                .commentPlanList(page, size, planId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The PlanCommentBody goes to the endpoint as it is, without CUtils.getBody.
     */
    public Observable<BaseBean> commentCreate(PlanCommentBody body) {
        return ServiceGenerator.getInstance().createPlanService(ApiCommunity.class)
                .commentCreate(body)
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * type and id are passed as separate endpoint arguments, and only plan_id goes into the JSON
     * body.
     */
    public Observable<BaseBean> commentStar(String type, String id, String planId) {
        JsonObject body = new JsonObject();
        body.addProperty("plan_id", planId);
        return ServiceGenerator.getInstance().createPlanService(ApiCommunity.class)
                .commentStar(type, id, CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }



    /**
     * Passes the month string and type to the endpoint without checking them. The year-level call
     * below follows the same pattern.
     */
    public Observable<CalendarDateBean> getHistoryDate(String month, int type) {
        return ServiceGenerator.getInstance().createPlanService(ApiCommunity.class)
                .getHistoryDate(month, type)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<CalendarMonthBean> getHistoryMonthDate(String year, int type) {
        return ServiceGenerator.getInstance().createPlanService(ApiCommunity.class)
                .getHistoryMonthDate(year, type)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * This overload and the type overload below both return a PlanHomeDataBean.
     */
    public Observable<PlanHomeDataBean> getPlanHomeDate() {
        return ServiceGenerator.getInstance().createPlanService(ApiCommunity.class)
                .getPlanHomeDate()
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<PlanHomeDataBean> getPlanTypeHomeDate(int type) {
        return ServiceGenerator.getInstance().createPlanService(ApiCommunity.class)
                .getPlanTypeHomeDate(type)
                .compose(CUtils.schedulersTransformer);
    }





    /**
     * Sends the same id/follow body as subplanFollow, but through ApiCommunity, and returns an
     * MResultBooleanBean.
     */
    public Observable<MResultBooleanBean> getPlanFollow(String planId, boolean follow) {
        JsonObject body = new JsonObject();
        body.addProperty("id", planId);
        body.addProperty("follow", follow);
        return ServiceGenerator.getInstance()
                .createPlanService(ApiCommunity.class)
                .getPlanFollow(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }


    /**
     * Takes an offset rather than a page and asks for 10 items. It goes through createPlanService
     * but uses the ApiMeditation interface.
     */
    public Observable<PlanCollectBean> planCollect(int type, int offset) {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiMeditation.class)
                .planCollect(type, offset, 10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The box collection call and the box history call below both fetch 10 items per page.
     */
    public Observable<PlanBoxCollectBean> planCollectBox(int page) {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .planBoxCollect(page, 10)
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<PlanBoxCollectBean> planBoxHistory(int page) {
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .planBoxHistory(page, 10)
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * Identifies the box only by {"id": id} in the JSON body.
     */
    public Observable<BaseBean> boxDelete(String id) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .boxDelete(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * Sends status as a JSON boolean together with the id.
     */
    public Observable<BaseBean> boxFollow(String id, boolean status) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("status", status);
        return ServiceGenerator.getInstance()
                .createPlanService(ApiPlan.class)
                .boxFollow(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }
}
