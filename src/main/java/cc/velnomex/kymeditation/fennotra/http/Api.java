/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where each method maps one
 * server path and parameters to a response model decoded by the configured converter. Every call
 * returns an RxJava Observable, so a request goes out only when a caller subscribes, and its
 * single emission is the decoded bean or an error. The methods share no state and need no call
 * order. Several paths are reused with different response types or HTTP verbs, so the method
 * chosen decides how the same server reply is parsed.
 */
package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.TopicCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ADClickBean;
import cc.velnomex.kymeditation.fennotra.model.bean.AdWindowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.AdWindowsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CreateOrderBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CreatePayBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.H5ActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.KYConfigBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchAlwaysInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OfficialTemplateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OpenScreenBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderLogsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultMeditationBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultPlanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TagUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VersionBean;
import cc.velnomex.kymeditation.fennotra.model.body.CreateOrderBody;
import cc.velnomex.kymeditation.fennotra.model.body.ExamCommentBody;

import com.dalnotra.kotlin.commom.bean.RecordBean;
import com.dalnotra.kotlin.entity.bean.AdTemplateBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Relative paths in the annotations are resolved against the base URL given to the Retrofit
 * builder that creates an instance of this interface.
 */
public interface Api {

    /**
     * Sent as a POST with no request body, so all the server needs must come from headers or the
     * URL.
     */
    @POST("system/version-check")
    Observable<VersionBean> onCheckNewVersion();


    @GET("home")
    Observable<MatchHomeBean> matchHome();


    @POST("voice/success")
    Observable<BaseBean> matchVoiceSuccess(@Body RequestBody body);

    @POST("match/score")
    Observable<BaseBean> doMatchScore(@Body RequestBody body);

    @POST("match/failed")
    Observable<BaseBean> matchVoiceFailed(@Body RequestBody body);

    @POST("voice/voice-notify")
    Observable<BaseBean> matchVoiceNotify(@Body RequestBody body);

    /**
     * Retrofit URL-encodes the id before placing it in the path, and the click bean is serialized
     * as the JSON body by the converter.
     */
    @POST("ad/content/{id}/click")
    Observable<BaseBean> adClick(@Path("id") String id, @Body ADClickBean click);


    /**
     * The code picks which window set is fetched, whereas getAdSingleData below fetches one window
     * by its id.
     */
    @GET("adv2/ad/windows/{code}")
    Observable<AdWindowsBean> getAds(@Path("code") String code);

    @GET("adv2/ad/window/{id}")
    Observable<AdWindowBean> getAdSingleData(@Path("id") String id);

    //首页搜索冥想
    @GET("home/search")
    Observable<SearchResultMeditationBean> doMeditationSearch(@Query("offset") int offset, @Query("page_size") int page_size, @Query("search_tag") String search_tag, @Query("keyword") String keyword);

    //首页搜索计划
    @GET("home/search")
    Observable<SearchResultPlanBean> doPlanSearch(@Query("offset") int offset, @Query("page_size") int page_size, @Query("search_tag") String search_tag, @Query("keyword") String keyword);
    //首页搜索心话题

    @GET("home/search")
    Observable<SearchResultTopicBean> doTopicSearch(@Query("offset") int offset, @Query("page_size") int page_size, @Query("search_tag") String search_tag, @Query("keyword") String keyword);


    /**
     * 官方模板
     */
    @GET("official_template")
    Observable<OfficialTemplateBean> officialTemplate();
    /**
     * 开屏页广告
     */
    @GET("ad/open-screen")
    Observable<OpenScreenBean> openScreen();

    /**
     * 活动弹窗
     */
    @GET("gift/activity/alert")
    Observable<H5ActBean> activityAlert();

    /**
     * Only the base fields are decoded here, because the reply is read as BaseBean.
     */
    @GET("activity/{id}")
    Observable<BaseBean> activityAlertDetail(@Path("id") String actID);

    /**
     * 获取订阅用户列表
     */
    @GET("subject/user")
    Observable<SubjectUserBean> subjectUserBean(@Query("offset") int offset, @Query("page_size") int page_size);
    /**
     * 是否为新人
     */
    @GET("subject/new-user")
    Observable<NewUserBean> newUser();

    /**
     * 设置回复
     */
    @POST("user/allow-say")
    Observable<MResultBooleanBean> onForbid(@Body RequestBody body);



    /**
     * Paging uses offset and limit; for example, offset 20 and limit 10 produce the query string
     * offset=20&limit=10.
     */
    @GET("together/special/subject/stars")
    Observable<TopicCollectBean> getFollowTopic(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * This is a POST to the star path with no body, so any toggling of the saved state happens on
     * the server.
     */
    @POST("together/special/subject/{id}/star")
    Observable<BaseBean> deleTopicCollect(@Path("id") String id);


    @GET("exam_api/category")
    Observable<ExamCategoryBean> getExamCategory();



    @GET("user/user/{id}/base-info")
    Observable<UserInfoBean> getBaseUserInfo(@Path("id") String id);

    /**
     * Each map entry becomes its own query parameter, and Retrofit rejects a null key or value
     * with an exception before sending.
     */
    @GET("exam_api/exam")
    Observable<ExamCategoryListBean> getExamList(@QueryMap Map<String, String> list);

    @GET("user/data")
    Observable<MResultBean> getHidden();

    /**
     * This shares its path with getHidden, and the new value goes in the query string rather than
     * a body.
     */
    @POST("user/data")
    Observable<MResultBean> setHidden(@Query("is_hidden") String is_hidden);

    /**
     * Retrofit leaves out any of these query parameters whose value is null, so callers may pass
     * only the ids they have.
     */
    @GET("setting")
    Observable<MResultBean> getSetting(@Query("topic_id")String topic_id,@Query("user_id") String user_id,@Query("space_id") String space_id);

    /**
     * When order_id is null the parameter is omitted, and the detail is requested by id alone.
     */
    @GET("exam_api/exam/{id}")
    Observable<ExamDetailBean> getExamDetail(@Path("id") String id, @Query("order_id") String order_id);
    @GET("exam_api/exam/{id}/recommend")
    Observable<ExamDetailBean> getExamRecommend(@Path("id") String id);

    /**
     * The two createOrder overloads are told apart only by parameter type: a typed body goes to
     * order/order and yields CreateOrderBean, while a raw RequestBody goes to order/create and
     * yields CreatePayBean.
     */
    @POST("order/order")
    Observable<CreateOrderBean> createOrder(@Body CreateOrderBody createOrderBody);

    @POST("order/create")
    Observable<CreatePayBean> createOrder(@Body RequestBody createOrderBody);

    @GET("order/logs")
    Observable<OrderLogsBean> orderLogs(@Query("offset") int offset, @Query("limit") int limit);

    @POST("order/order/pay")
    Observable<BaseBean> payOrder(@Body RequestBody requestBody);

    @POST("user/user/send-sms")
    Observable<MResultBean> getSmsCode(@Body RequestBody body);

    @POST("user/user/bind-mobile")
    Observable<MResultBean> doBindMobile(@Body RequestBody body);

    /**
     * This shares exam_api/comment with getComment below, but it also sends the int exchange flag
     * and decodes into ExamCommentBean.
     */
    @GET("exam_api/comment")
    Observable<ExamCommentBean> getExamComment(@Query("offset") int offset, @Query("limit") int limit, @Query("exam_id") String exam_idString, @Query("order_id") String order_id, @Query("exchange") int exchange);

    @GET("user/{id}/status")
    Observable<MResultBean> getUserStatus(@Path("id")String id);

    /**
     * Because the parameter is an int, exchange can never be omitted in getExamComment, whereas
     * this variant never sends it at all.
     */
    @GET("exam_api/comment")
    Observable<PlanCommentBean> getComment(@Query("offset") int offset, @Query("limit") int limit, @Query("exam_id") String exam_idString, @Query("order_id") String order_id);

    @GET("message/pushread")
    Observable<BaseBean> msgPushread(@Query("push_id")String id);


    @POST("tag/notify")
    Observable<BaseBean> tagNotify(@Query("user_id") String to_user);

    @GET("tag/user")
    Observable<TagUserBean> tagUser(@Query("user_id") String user_id);

    /**
     * Despite sharing a name with the GET above, this overload POSTs a comment body to the save
     * path.
     */
    @POST("exam_api/comment/save")
    Observable<BaseBean> getExamComment(@Body ExamCommentBody body);


    /**
     * The record bean comes from a separate package and is serialized as the body, just like the
     * local models.
     */
    @POST("point/record")
    Observable<BaseBean> postRecord(@Body RecordBean bean);

    /**
     * The type segment selects which config is returned, and the platform segment is fixed in the
     * path.
     */
    @GET("ky_config/{type}/config/android")
    Observable<KYConfigBean> kyConfig(@Path("type") String type);

    @GET("voice/always-info")
    Observable<MatchAlwaysInfoBean> matchAlwaysInfo();

    @POST("voice/matchnew")
    Observable<BaseBean> matchNew(@Query("id") String id);

    @GET("adv2/ad/template")
    Observable<AdTemplateBean> getAdTemplate();

    @GET("hos/list")
    Observable<HelpHomeBean> matchHos(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Joining is issued as a GET with the id in the query, unlike the signup and signout calls
     * below, which POST with the id in the path.
     */
    @GET("hos/join")
    Observable<HelpHomeBean> hosJoin(@Query("id") String id);

    @POST("hos/{id}/signup")
    Observable<UserInfoBean> hosSignUp(@Path("id") String id);

    @POST("hos/{id}/signout")
    Observable<UserInfoBean> hosSignOut(@Path("id") String id);

    /**
     * The int status is turned into its decimal text in the query string, so a value of 1 is sent
     * as status=1.
     */
    @POST("hos/{id}/gag")
    Observable<MResultBean> hosGag(@Path("id") String id, @Query("status")int status);

    @POST("hos/stop")
    Observable<MResultBean> hosStop(@Query("id") String id);

    @GET("hos/users")
    Observable<HosUserBean> hosUsers(@Query("id") String id);


    /**
     * Sharing is a POST with no body; only the id in the path identifies the topic.
     */
    @POST("topic/{id}/share")
    Observable<BaseBean> topicShare(@Path("id") String id);
}
