/*
 * Retrofit service for plans and related features: plan lists and details, the user's own,
 * unlocked and followed plans, targets, the current plan, sub-plan follows, sharing, reminders,
 * guidance texts, box lists, study logs, exam finish lists and the home page. @Query values are
 * appended to the URL, @Path values fill the braces and @Body objects become the request body.
 * Some paths are reached by several methods: v1/plan takes either limit or page_size, and
 * user_plan/studychange takes either order_id or pid. planFinish and getPlanSubInfo identify a
 * sub-plan by order_id plus an index.
 */
package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamFinishUserListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.GuidanceBean;
import cc.velnomex.kymeditation.fennotra.model.bean.GuidanceDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanBoxCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanFinishBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeBean;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * plan
 */
public interface ApiPlan {


    /**
     * 状态1 列表 status 1 2
     *
     * @param target_id
     * @return
     */
    @GET("v1/plan")
    Observable<PlanListBean> getPlanList(@Query("target_id") String target_id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * @param target_id
     * @param type      type 0 \1
     * @param offset
     * @param page_size
     * @return
     */
    @GET("v1/plan")
    Observable<PlanListBean> getPlanList(@Query("target_id") String target_id, @Query("type") String type, @Query("offset") int offset, @Query("page_size") int page_size);


    /**
     * box 收藏列表
     * order_status  0或不传表示未开始，2表示进行中和已结束，3表示已结束
     * doing
     * success
     *
     * @param offset
     * @param limit
     * @return
     */
    @GET("user_plan/index")
    Observable<PlanMyListBean> getPlanMyList(@Query("offset") int offset, @Query("limit") int limit, @Query("status") int status);

    /**
     * The three getPlanMyList overloads are told apart by their parameters, not by name. Four ints
     * select this one, which adds a type filter to user_plan/index, and three ints select the one
     * before it, with no type. A String first argument selects user_plan/unlock-list. For example,
     * getPlanMyList(0, 20, 2, 1) asks user_plan/index for offset 0, limit 20, status 2 and type 1,
     * while getPlanMyList("1", 0, 20, 2) queries the unlock list instead. Passing the type as a
     * String rather than an int therefore changes which endpoint is hit.
     */
    @GET("user_plan/index")
    Observable<PlanMyListBean> getPlanMyList(@Query("offset") int offset, @Query("limit") int limit, @Query("status") int status, @Query("type") int type);


    /**
     * unlock-list
     * 已解锁
     *
     * @param type
     * @param offset
     * @param limit
     * @return
     */
    @GET("user_plan/unlock-list")
    Observable<PlanMyListBean> getPlanMyList(@Query("type") String type, @Query("offset") int offset, @Query("limit") int limit, @Query("status") int status);

    /**
     * plan了解
     *
     * @return
     */
    @GET("plan/target")
    Observable<PlanTargetBean> getPlanTarget();

    //获取目标
    @GET("v1/plan/target")
    Observable<PlanTargetListBean> getPlanTargetList();


    /**
     * 获取当前计划
     *
     * @return
     */
    @GET("user_plan/now")
    Observable<PlanNowBean> getPlanNow();

    /**
     * 获取当前计划
     *
     * @param type 1:商业思维 2:财商使命
     * @return
     */
    @GET("v1/now")
    Observable<PlanTypeNowBean> getTypePlanNow(@Query("type") int type);

    /**
     * 领取
     *
     * @return
     */
    @POST("user_plan/studychange")
    Observable<BaseBean> studychange(@Query("order_id") String order_id);

    /**
     * 使命活动中的切换
     *
     * @return
     */
    @POST("user_plan/studychange")
    Observable<BaseBean> studyPidchange(@Query("pid") String pid);
    /**
     * 领取测试和计划
     *
     * @param order_id
     * @param index
     * @return
     */
    @POST("user_plan/finish")
    Observable<PlanFinishBean> planFinish(@Query("order_id") String order_id, @Query("index") int index);


    /**
     * plan了解
     *
     * @return
     */
    @GET("plan")
    Observable<PlanBean> putPlan(@Query("target_id") int target_id, @Query("sub_plan_count") int sub_plan_count);

    /**
     * 查看引导语列表
     *
     * @return
     */
    @GET("guidance")
    Observable<GuidanceBean> guidance();

    /**
     * 查看引导语详情
     *
     * @param id
     * @return
     */
    @GET("guidance/{id}")
    Observable<GuidanceDetailBean> guidance(@Path("id") String id);

    /**
     * 查看WebView
     *
     * @return
     */
    @GET("config/webview")
    Observable<WebConfigBean> webConfig();


    /**
     * planfollow 开始使命
     *
     * @return
     */
    @POST("user_plan/follow")
    Observable<BaseBean> planFollow(@Body RequestBody body);


    /**
     * 返回planDetail 计划Id
     *
     * @param id
     * @param project_order_id
     * @return
     */
    @GET("plan/{id}")
    Observable<PlanDetailBean> getPlanDetail(@Path("id") String id, @Query("project_order_id") String project_order_id);


    /**
     * order_id index
     *
     * @param order_id
     * @param index
     * @return
     */
    @GET("user_plan/subinfo")
    Observable<PlanSubinfoBean> getPlanSubInfo(@Query("order_id") String order_id, @Query("index") int index);

    /**
     * sub_plan_follow　  0 最高优先  1 中间 2 最小动作
     *
     * @param body
     * @return
     */
    @POST("user_plan/sub-follow")
    Observable<BaseBean> subplanFollow(@Body RequestBody body);

    /**
     * 获取计划分享
     *
     * @return
     */
    @POST("user_plan/share")
    Observable<BaseBean> userPlanShare(@Body RequestBody body);

    /**
     * 计划补卡
     *
     * @param plan_id
     * @return
     */
    @GET("userremind")
    Observable<PlanRemindUserBean> getUserRemind(@Query("plan_id") String plan_id);

    /***
     * ,{"plan_id":"1","status":"1"}
     * @获取计划提醒
     *
     */
    @POST("userremind")
    Observable<BaseBean> userRemind(@Body RequestBody body);


    /**
     * boxFollow
     *
     * @param body
     * @return
     */
    @POST("box/follow")
    Observable<BaseBean> boxFollow(@Body RequestBody body);

    /**
     * boxDelete
     *删除
     * @param body
     * @return
     */
    @POST("box/delete")
    Observable<BaseBean> boxDelete(@Body RequestBody body);

    /**
     * 盒子历史记录
     *gethistory
     * @param offset
     * @param limit
     * @return
     */
    @GET("box/history")
    Observable<PlanBoxCollectBean> planBoxHistory(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 盒子列表
     *
     *  return
     */
    @GET("box/follow-list")
    Observable<PlanBoxCollectBean> planBoxCollect(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 已经学习过的计划
     *
     * @param offset
     * @param limit
     * @return
     */
    @GET("user_plan/follow")
    Observable<PlanMyListBean> getPlanFollowList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 请求学习记录
     *
     * @param month
     * @param offset
     * @param limit
     * @return
     */
    @GET("user_plan/log")
    Observable<PlanLogBean> getPlanLog(@Query("month") String month, @Query("offset") int offset, @Query("limit") int limit);


    /**
     * exam_api/user/exam_finish
     * 测试分享
     *
     * @return
     */
    @GET("exam_api/user/exam_finish")
    Observable<ExamFinishUserListBean> getExamFinishList(@Query("exam_id") String exam_id);

    /**
     *首页
     */
    @GET("home")
    Observable<PlanHomeBean> getPlanHomeBean();

}
