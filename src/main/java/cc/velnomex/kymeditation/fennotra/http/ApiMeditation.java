package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.LessonInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationLogsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationStudyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationUnlockBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationUserInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.body.MeditationCommentBody;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @desc : 财商冥想接口
 */
public interface ApiMeditation {

    /**
     * header
     * {
     * "id": "XXXXXXXX",
     * "title": "内在财富的成长",
     * "start_date": "4.11",
     * "end_date": "4.28",
     * "subtitle": "了解金钱的本质",
     * "avatar_url": "http://xxxxxxx",
     * "duration": 18,
     * "status": true,
     * "status_text": "（已开课至16天）"
     * }
     * <p>
     * list
     * [
     * {
     * "id": "XXXXX",
     * "show_prices": false,
     * "time": 30,
     * "price": 0,
     * "cover": "http://",
     * "order_id": "XXXXXX",  已购（非空）/未购（空字符串）
     * "course_number": 7,
     * "course_list": "XXXX"
     * "title": "免费冥想", 课程可预览　付费课程不可预览
     * }
     * ]
     */
    @GET("home")
    Observable<MeditationHomeBean> getHome();

    /**
     * 课程列表　更具订单展示
     *
     * @param type        0 免费课程 1 未解锁 2 已解锁
     * @param category_id
     * @param offset
     * @param limit
     * @return
     */
    @GET("course")
    Observable<MeditationCategoryCourseBean> getMeditationCategoryCourse(@Query("type") int type, @Query("category_id") int category_id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 首页
     * 分类列表
     * [{
     * "id": 1,
     * "title": "睡眠",
     * "url": ""
     * }]
     */
    @GET("category/{type}")
    Observable<MeditationCategoryBean> getMeditationCategory(@Path("type") int type);

    /**
     * 冥想列表课程
     *
     * @param type :1 课程
     */
    @GET("course")
    Observable<MeditationListBean> getMeditationList(@Query("type") int type, @Query("category_id") String category_id, @Query("offset") int offset, @Query("limit") int limit);


    /**
     * @param id
     * @return
     */
    @GET("scene/{id}")
    Observable<MeditationListBean> getMeditationList(@Path("id") String id);

    /**
     * 冥想详情
     *
     * @param id
     * @return
     */
    @GET("course/{id}")
    Observable<MeditationCourseBean> getMeditationDetail(@Path("id") String id);

    /**
     * 获取冥想学习记录
     *
     * @return
     */
    @GET("user/logs")
    Observable<MeditationLogsBean> meditationLogs(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 获取冥想收藏
     *
     * @return
     */
    @GET("user/courses")
    Observable<MeditationCollectBean> meditationCollect(@Query("offset") int offset, @Query("limit") int limit);


    /**
     * 获取冥想已解锁
     *
     * @return
     */
    @GET("user/unlock-courses")
    Observable<MeditationUnlockBean> meditationUnlock(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 收藏取消收藏 id
     *
     * @return
     */
    @POST("course/star")
    Observable<MResultBean> postMeditationStar(@Body RequestBody body);

    /**
     * 删除学习记录
     *
     * @return
     */
    @POST("user/log/delete")
    Observable<MResultBean> postMeditationDel(@Body RequestBody body);


    /**
     * 开始/结束 学习
     *
     * @param id      记录id
     * @param content {"status":1} 1 开始学习 2 结束学习
     * @return
     */
    @POST("study/{id}")
    Observable<MeditationStudyBean> postMeditationStudy(@Path("id") String id, @Body RequestBody content);

    /***
     * 提交订单
     */
    @POST("order/order")
    Observable<BaseBean> postMeditationOrderCreate(@Body RequestBody content);


    /**
     * 获取冥想个人信息
     *
     * @return
     */
    @GET("user/info")
    Observable<MeditationUserInfoBean> meditationInfo();

    /**
     * 获取当前课程评论
     *
     * @param course_id
     * @param offset
     * @param limit
     * @return
     */
    @GET("comment/list")
    Observable<PlanCommentBean> getMeditationComment(@Query("course_id") String course_id, @Query("offset") int offset, @Query("limit") int limit);


    /**
     * 评论点赞/取消点赞
     *
     * @return
     */
    @POST("exam_api/comment/{type}")
    Observable<BaseBean> postExamCommentStar(@Path("type") String type, @Query("comment_id") String commentId);

    /**
     * 提交评论
     *
     * @param
     * @return
     */
    @POST("comment")
    Observable<BaseBean> postMeditationAddComment(@Body MeditationCommentBody content);

    /**
     * 评论点赞和取消点赞
     *
     * @return
     */
    @POST("comment/{id}/star")
    Observable<BaseBean> postMeditationCommentStar(@Path("id") String contentId);

    /**
     * 课节详情
     *
     * @return
     */
    @GET("lesson/info")
    Observable<LessonInfoBean> getLessonInfo(@Query("lesson_id") String lesson_id, @Query("course_id") String course_id);

    /**
     * Reads with GET from the same relative path that ApiPlan.subplanFollow POSTs to, so only the
     * HTTP method tells the two calls apart. type, offset and limit are always sent as query
     * parameters, because primitive ints cannot be omitted.
     */
    @GET("user_plan/sub-follow")
    Observable<PlanCollectBean> planCollect(@Query("type") int type, @Query("offset") int offset, @Query("limit") int limit);

}
