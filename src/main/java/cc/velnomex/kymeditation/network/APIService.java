/*
 * Declares the backend's REST endpoints as a Retrofit interface. Retrofit generates the
 * implementation, which turns each call into an HTTP request and returns it as a cold RxJava
 * Observable, so nothing is sent until something subscribes. Most methods return the raw
 * ResponseBody and leave JSON parsing to callers. Three of them (doPhoneRegister, getTokenRongYun
 * and getRecommend) declare bean types, so the Retrofit instance needs a converter that can
 * produce those types. Ids go into the URL through @Path, filters and paging through @QueryMap,
 * and POST payloads as ready-made RequestBody objects whose content type the caller sets.
 */
package cc.velnomex.kymeditation.network;

import cc.velnomex.kymeditation.bean.profile.LoginBean;
import cc.velnomex.kymeditation.bean.profile.LoginResponseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The methods share no state. Each call returns a new Observable, and with the RxJava2 adapter
 * every subscription runs a fresh copy of the call, so subscribing twice sends the request twice.
 */
public interface APIService {

    @GET
    Observable<ResponseBody> get(@Url String url);

    /**
     * Declared exactly like get: the caller supplies the whole URL and gets the body back
     * unparsed, with no time value extracted here.
     */
    @GET
    Observable<ResponseBody> getTimeStamp(@Url String url);

    /**
     * There is no leading slash, so this path is appended to the path of the base URL. For
     * example, a base ending in /api/ yields /api/user/user/send-sms. This only works if the base
     * URL ends with a slash.
     */
    @POST("user/user/send-sms")
    Observable<ResponseBody> getSmsCode(@Body RequestBody route);

    @POST("user/user/login")
    Observable<ResponseBody> doLoginSms(@Body RequestBody route);

    /**
     * The leading slash makes this path absolute on the host. It drops any path in the base URL,
     * so a base ending in /api/ sends this to /v1/home/news and not to /api/v1/home/news.
     */
    @GET("/v1/home/news")
    Observable<ResponseBody> getHomeArticle();

    @GET("v1/news/genre-list")
    Observable<ResponseBody> getArticleGenres();

    /**
     * The id is URL-encoded into its path segment, and a null id throws IllegalArgumentException
     * while the request is being built. Each map entry becomes a query parameter, and a null key
     * or value also throws. An empty map adds no query string.
     */
    @GET("v1/lesson/{id}")
    Observable<ResponseBody> getLessonDetail(@Path("id") String id, @QueryMap Map<String, String> routes);

    /**
     * Also rooted at the host because of the leading slash, unlike getLessonDetail, which sits
     * under the base path even though both use the same lesson id.
     */
    @POST("/v1/lesson/{id}/study")
    Observable<ResponseBody> onLessonStudy(@Path("id") String id, @Body RequestBody base);

    @GET("v1/home/mini-course/{id}")
    Observable<ResponseBody> getMiniCourse(@Path("id") String id);

    @GET("v1/course/{id}/lesson")
    Observable<ResponseBody> getCourse(@Path("id") String id);

    /**
     * The routes map carries whatever filter or paging keys the caller puts in. Values are
     * URL-encoded, so callers should pass plain text rather than pre-encoded strings.
     */
    @GET("v1/home/topic")
    Observable<ResponseBody> getHomeTopic(@QueryMap Map<String, String> routes);

    /**
     * With the RxJava2 adapter, a non-2xx status arrives as onError with an HttpException and a
     * network failure as onError with an IOException. Only successful bodies reach onNext.
     */
    @GET("v1/home/index")
    Observable<ResponseBody> getHomePage();

    @GET("v1/system/share-data")
    Observable<ResponseBody> getSahreData();

    @GET("user/user/other-params")
    Observable<ResponseBody> getBindStatus();

    @POST("user/user/oauth-bind")
    Observable<ResponseBody> doThirdBind(@Body RequestBody base);

    @POST("user/user/oauth-login")
    Observable<ResponseBody> doLoginThird(@Body RequestBody base);

    @POST("user/user/oauth-update")
    Observable<ResponseBody> doOauthUpdate(@Body RequestBody base);

    @POST("user/user/pwd-login")
    Observable<ResponseBody> doLoginPwd(@Body RequestBody base);

    @POST("user/user/sign-out")
    Observable<ResponseBody> doLoginOut();

    /**
     * The int is primitive, so with-company is sent on every call; for example, passing 1 appends
     * ?with-company=1.
     */
    @GET("user/user/info")
    Observable<ResponseBody> getUserInfo(@Query("with-company") int companyStatus);

    /**
     * Same path as getUserInfo, but it sends with-archive instead. Passing null leaves the
     * parameter out and produces a bare user/user/info request.
     */
    @GET("user/user/info")
    Observable<ResponseBody> getUserInfoAll(@Query("with-archive") String unused);

    @POST("user/user/bind-mobile")
    Observable<ResponseBody> doBindMobile(@Body RequestBody base);

    @POST("user/user/password")
    Observable<ResponseBody> resetPwd(@Body RequestBody base);

    @GET("user/home")
    Observable<ResponseBody> getUserHome(@QueryMap Map<String, String> routes);

    @POST("consult/begin")
    Observable<ResponseBody> onConsultBegin();

    @POST("consult/agree")
    Observable<ResponseBody> onProtocolAgree();

    /**
     * Unlike the other consult endpoints, this path starts with a slash, so it resolves from the
     * host root rather than under the base URL path.
     */
    @POST("/consult/send")
    Observable<ResponseBody> onSendMessage(@Body RequestBody base);

    @GET("consult/info")
    Observable<ResponseBody> getConsultDetail();

    @POST("consult/comment")
    Observable<ResponseBody> onConsultComment(@Body RequestBody base);

    @GET("group/{id}")
    Observable<ResponseBody> getGroupDetail(@Path("id") String id);

    @GET("v1/group/index")
    Observable<ResponseBody> getGroupHome();

    /**
     * Each group call puts the id in the path; joinGroup and quitGroup are bodiless POSTs whose
     * only input is that id.
     */
    @GET("group/{id}/auth")
    Observable<ResponseBody> isGroupAdmin(@Path("id") String id);

    @POST("group/{id}/enter")
    Observable<ResponseBody> joinGroup(@Path("id") String id);

    @POST("group/{id}/quit")
    Observable<ResponseBody> quitGroup(@Path("id") String id);

    @POST("template/save")
    Observable<ResponseBody> doSaveTemplate(@Body RequestBody base);

    @GET("template/recommand")
    Observable<ResponseBody> getRecommendTemplate();

    @GET("template")
    Observable<ResponseBody> getTemplateByCate(@QueryMap Map<String, String> routes);

    @POST("topic/list")
    Observable<ResponseBody> getTopicList(@Body RequestBody base);

    @POST("user/allow-say")
    Observable<ResponseBody> onForbid(@Body RequestBody base);

    @GET("product/info")
    Observable<ResponseBody> getProtectInfo();

    /**
     * Both onProductPay and onRechargeCoin post to order/create. This one sends an empty body,
     * while onRechargeCoin sends the caller's payload.
     */
    @POST("order/create")
    Observable<ResponseBody> onProductPay();

    @POST("order/create")
    Observable<ResponseBody> onRechargeCoin(@Body RequestBody base);

    @GET("order/info")
    Observable<ResponseBody> getOrderInfo(@QueryMap Map<String, String> routes);

    @POST("order/order/pay")
    Observable<ResponseBody> doPayOrder(@Body RequestBody base);

    @POST("order/order")
    Observable<ResponseBody> doCreateOrder(@Body RequestBody base);

    @GET("group/list")
    Observable<ResponseBody> getAllGroupList(@QueryMap Map<String, String> routes);

    @GET("group/mine")
    Observable<ResponseBody> getMineGroupList(@QueryMap Map<String, String> routes);

    @POST("topic/publish")
    Observable<ResponseBody> publishMoment(@Body RequestBody base);

    @GET("topic/{id}")
    Observable<ResponseBody> getTopicDetail(@Path("id") String id);

    @POST("topic/{id}/report")
    Observable<ResponseBody> doTopicReport(@Path("id") String id, @Body RequestBody base);

    @POST("topic/{id}/delete")
    Observable<ResponseBody> doTopicDelete(@Path("id") String id);

    @POST("topic/{id}/top")
    Observable<ResponseBody> setTop(@Path("id") String id, @Body RequestBody base);

    @POST("topic/{id}/star")
    Observable<ResponseBody> doTopicStar(@Path("id") String id);

    @POST("topic/{id}/unstar")
    Observable<ResponseBody> doTopicUnStar(@Path("id") String id);

    @POST("topic/{id}/praise")
    Observable<ResponseBody> doTopicPraise(@Path("id") String id);

    @POST("topic/{id}/unpraise")
    Observable<ResponseBody> doTopicUnPraise(@Path("id") String id);

    @GET("user/star-list")
    Observable<ResponseBody> getFollowsList(@QueryMap Map<String, String> routes);

    @GET("user/fan-list")
    Observable<ResponseBody> getFansList(@QueryMap Map<String, String> routes);

    @Deprecated
    @GET("v1/user/friend-list")
    Observable<ResponseBody> getFriendsList(@QueryMap Map<String, String> routes);

    @GET("user/groups")
    Observable<ResponseBody> getUserFollowGroup(@QueryMap Map<String, String> routes);

    /**
     * Same GET user/{id}/status request as getUserStatus. The two are separate methods with
     * identical URLs.
     */
    @GET("user/{id}/status")
    Observable<ResponseBody> isBan(@Path("id") String id);

    @POST("user/black")
    Observable<ResponseBody> onAddOrCancelBlack(@Body RequestBody base);

    @POST("user/feedback")
    Observable<ResponseBody> doFeedBack(@Body RequestBody base);

    @GET("user/blacklists")
    Observable<ResponseBody> getBlackList();

    @POST("user/{id}/star")
    Observable<ResponseBody> starOther(@Path("id") String id);

    @POST("user/{id}/unstar")
    Observable<ResponseBody> unstarOther(@Path("id") String id);

    @POST("vote")
    Observable<ResponseBody> onSubmitVote(@Body RequestBody base);

    /**
     * A bodiless POST; any version data the server needs has to come from headers added elsewhere,
     * such as by interceptors on the client.
     */
    @POST("system/version-check")
    Observable<ResponseBody> onCheckNewVersion();

    @POST("system/text-check")
    Observable<ResponseBody> requestIsNicknameValid(@Body RequestBody base);

    @POST("user/user/update")
    Observable<ResponseBody> modifyProfile(@Body RequestBody base);

    @GET("adv2/ad/windows/{code}")
    Observable<ResponseBody> getAdAreas(@Path("code") String code);

    @GET("adv2/ad/window/{id}")
    Observable<ResponseBody> getBannerById(@Path("id") String id);

    @POST("match/score")
    Observable<ResponseBody> doMatchScore(@Body RequestBody route);

    @GET("match/detail")
    Observable<ResponseBody> getMatchDetail();

    @GET("order/index")
    Observable<ResponseBody> getOrderList(@QueryMap Map<String, String> routes);

    @GET("order/pay-list")
    Observable<ResponseBody> getPayList();

    @POST("match/status")
    Observable<ResponseBody> switchMatch(@Body RequestBody route);

    @GET("message/home")
    Observable<ResponseBody> getMineMsgs();

    @GET("message/system")
    Observable<ResponseBody> getMsgSys(@QueryMap Map<String, String> routes);

    @GET("message/fan")
    Observable<ResponseBody> getMsgFans(@QueryMap Map<String, String> routes);

    @GET("message/user-reply")
    Observable<ResponseBody> getMsgReply(@QueryMap Map<String, String> routes);

    @GET("message/user-stars")
    Observable<ResponseBody> getMsgStars(@QueryMap Map<String, String> routes);

    @GET("user/data")
    Observable<ResponseBody> getUserData();

    /**
     * Hits the same user/data path as getUserData, adding the map's entries as query parameters.
     * With an empty map, the two requests are identical.
     */
    @GET("user/data")
    Observable<ResponseBody> getUserExamData(@QueryMap Map<String, String> routes);

    @GET("order/logs")
    Observable<ResponseBody> getBillsList(@QueryMap Map<String, String> routes);

    @GET("user/{id}/status")
    Observable<ResponseBody> getUserStatus(@Path("id") String id);

    @GET("user/user/dot")
    Observable<ResponseBody> getCoinRemain();

    @GET("user/user/{id}/base-info")
    Observable<ResponseBody> getBaseUserInfo(@Path("id") String id);

    @POST("voice/success")
    Observable<ResponseBody> notifyMatchSuccess(@Body RequestBody route);

    @POST("match/failed")
    Observable<ResponseBody> notifyMatchError(@Body RequestBody route);

    @GET("user/system/country-code")
    Observable<ResponseBody> getCountryCode();

    @POST("v1/system/events")
    Observable<ResponseBody> onTrackUserInteractive(@Body RequestBody route);

    @GET("v1/user/secret")
    Observable<ResponseBody> getUserSecret();

    @POST("v1/user/secret")
    Observable<ResponseBody> modifySecret(@Body RequestBody route);

    /**
     * The exam path segment is encoded from id, and the submitted answers travel in the
     * caller-built body.
     */
    @POST("exam_api/userorder/{id}/submit")
    Observable<ResponseBody> onExamSubmit(@Path("id") String id, @Body RequestBody route);

    @GET("exam_api/order/{id}/apppay")
    Observable<ResponseBody> getOrderStatus(@Path("id") String id);

    @GET("exam_api/userorder/exam/{id}")
    Observable<ResponseBody> onGetExamQuestions(@Path("id") String id);

    @POST("user/notifyask")
    Observable<ResponseBody> onReceiveNotify(@Body RequestBody base);

    @GET("subject/recommend")
    Observable<ResponseBody> onGetRecommendSubject();

    @GET("subject/user")
    Observable<ResponseBody> onGetMineSubject(@QueryMap Map<String, String> routes);

    @GET("subject/{id}")
    Observable<ResponseBody> onGetSubjectDetail(@Path("id") String id);

    @GET("subject")
    Observable<ResponseBody> getSubjectList(@QueryMap Map<String, String> routes);

    @GET("subjectgenre")
    Observable<ResponseBody> getSubjectGenre();

    @POST("subject/star")
    Observable<ResponseBody> onSubjectStar(@Body RequestBody base);

    @POST("subject/unstar")
    Observable<ResponseBody> onSubjectUnStar(@Body RequestBody base);

    @GET("exam_api/category")
    Observable<ResponseBody> getExamCategory();

    @GET("exam_api/home/operating")
    Observable<ResponseBody> getHomeOperating();

    @GET("exam_api/exam/keyword")
    Observable<ResponseBody> getExamTags();

    /**
     * Search terms in the map are URL-encoded by Retrofit, so spaces and non-ASCII text are safe
     * to pass raw.
     */
    @GET("home/search")
    Observable<ResponseBody> doHomeSearch(@QueryMap Map<String, String> routes);

    @GET("exam_api/exam")
    Observable<ResponseBody> getExamList(@QueryMap Map<String, String> routes);

    @GET("exam/list")
    Observable<ResponseBody> getExamsList(@QueryMap Map<String, String> routes);

    @GET("home/hot")
    Observable<ResponseBody> getHotExams(@QueryMap Map<String, String> routes);

    @GET("userorder")
    Observable<ResponseBody> getMineExams(@QueryMap Map<String, String> routes);

    @GET("user/stars")
    Observable<ResponseBody> getStarExams(@QueryMap Map<String, String> routes);

    /**
     * A null order_id is left out of the query string; a non-null one is appended as
     * order_id=value.
     */
    @GET("exam_api/exam/{id}")
    Observable<ResponseBody> getExamDetail(@Path("id") String id, @Query("order_id") String order_id);

    /**
     * This overload puts the action into the path. For example, doExamStar("7", "star") builds
     * exam_api/exam/7/star, the same URL the one-argument overload produces. Since {type} is
     * encoded, a slash inside type becomes %2F and cannot add path segments.
     */
    @POST("exam_api/exam/{id}/{type}")
    Observable<ResponseBody> doExamStar(@Path("id") String id, @Path("type") String type);

    /**
     * The overload with no type always posts to the star action; doExamUnStar covers the reverse.
     */
    @POST("exam_api/exam/{id}/star")
    Observable<ResponseBody> doExamStar(@Path("id") String id);

    @POST("exam_api/exam/{id}/unstar")
    Observable<ResponseBody> doExamUnStar(@Path("id") String id);

    @GET("exam_api/exam/recommend")
    Observable<ResponseBody> getExamRecommend(@QueryMap Map<String, String> routes);

    /**
     * The id goes in the query string and the filters in the JSON body. A null id leaves the
     * parameter out.
     */
    @POST("voice/match")
    Observable<ResponseBody> doChatMatch(@Query("id") String id, @Body RequestBody route);

    @GET("v1/chat/token")
    Observable<ResponseBody> getToken();

    /**
     * The response is parsed into BaseBean by the registered converter, so a body that does not
     * fit arrives as onError instead of as raw bytes.
     */
    @POST("user/phone/register")
    Observable<BaseBean> doPhoneRegister(@Body RequestBody routes);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("user/login")
    Observable<LoginResponseBean> getTokenRongYun(@Body LoginBean rongYunBean);

    @POST("v1/user/user-action")
    Observable<ResponseBody> getUserAction(@Body RequestBody base);

    @GET("community/tag")
    Observable<ResponseBody> getNewsTag();

    @GET("v1/news/tags")
    Observable<ResponseBody> getNewsTagList();

    @GET("community/news")
    Observable<ResponseBody> getCommunityNews(@QueryMap Map<String, String> routes);

    @GET("community/news/recommands")
    Observable<ResponseBody> getNewsRecommend();

    @GET("community/news/theme")
    Observable<ResponseBody> getNewsTheme(@QueryMap Map<String, String> routes);

    @GET("community/news/theme/{id}")
    Observable<ResponseBody> getNewsThemeDetail(@Path("id") String id);

    @GET("community/news/{id}")
    Observable<ResponseBody> getNewsDetail(@Path("id") String id);

    @POST("community/reply/{id}/report")
    Observable<ResponseBody> doReplyReport(@Path("id") String id, @Body RequestBody base);

    @POST("reply/{id}/delete")
    Observable<ResponseBody> doReplyDelete(@Path("id") String id);

    @POST("reply/{id}/praise")
    Observable<ResponseBody> doReplyPraise(@Path("id") String id);

    @POST("reply/{id}/unpraise")
    Observable<ResponseBody> doReplyUnPraise(@Path("id") String id);

    @GET("community/reply/info")
    Observable<ResponseBody> getReplyInfo(@QueryMap Map<String, String> routes);

    @GET("community/reply/list")
    Observable<ResponseBody> getCommentReplyList(@QueryMap Map<String, String> routes);

    @GET("v1/reply/mine")
    Observable<ResponseBody> getMineReplyList(@QueryMap Map<String, String> routes);

    @GET("topic/stars")
    Observable<ResponseBody> getMineFavoriteTopic(@QueryMap Map<String, String> routes);

    /**
     * getMineDynamicTopic and getMineTopic send the same request to user-dynamic/topic; only the
     * method name differs.
     */
    @GET("user-dynamic/topic")
    Observable<ResponseBody> getMineDynamicTopic(@QueryMap Map<String, String> routes);

    @GET("v1/user-dynamic/news-reply")
    Observable<ResponseBody> getMineDynamicArticleReply(@QueryMap Map<String, String> routes);

    @GET("user-dynamic/reply")
    Observable<ResponseBody> getMineDynamicReply(@QueryMap Map<String, String> routes);

    @GET("user-dynamic/topic")
    Observable<ResponseBody> getMineTopic(@QueryMap Map<String, String> routes);

    @POST("reply/publish")
    Observable<ResponseBody> publishComment(@Body RequestBody base);

    @GET("v1/user/course")
    Observable<ResponseBody> getUserCourse(@QueryMap Map<String, String> routes);

    @GET("v1/user/stars")
    Observable<ResponseBody> getStarCourse(@QueryMap Map<String, String> routes);

    @POST("v1/course/{id}/stars")
    Observable<ResponseBody> starCourse(@Path("id") String id);

    @POST("v1/course/{id}/unstars")
    Observable<ResponseBody> unStarCourse(@Path("id") String id);

    @GET("v1/course/list")
    Observable<ResponseBody> getCourseList(@QueryMap Map<String, String> routes);

    @GET("v1/genre/list")
    Observable<ResponseBody> getCategoryList(@QueryMap Map<String, String> routes);

    @GET("v1/genre/all")
    Observable<ResponseBody> getGenres();

    @GET("v1/genre/{id}/child")
    Observable<ResponseBody> getSecondLevelCategory(@Path("id") String id, @QueryMap Map<String, String> routes);

    @GET("v1/user/info/{id}")
    Observable<ResponseBody> getUserHomeOther(@Path("id") String id);

    @GET("v1/user/other-look")
    Observable<ResponseBody> getVisitors();

    @GET("v1/user/other-lookall")
    Observable<ResponseBody> getVisitorsMore(@QueryMap Map<String, String> routes);

    @POST("v1/news/publish")
    Observable<ResponseBody> publishArticleReply(@Body RequestBody base);

    @GET("v1/news/info/{sn}")
    Observable<ResponseBody> getNewsInfo(@Path("sn") String sn);

    /**
     * All three values go into the query string, each encoded. Any that is null is left out rather
     * than sent empty.
     */
    @GET("api/rong/user/token")
    Observable<ResponseBody> getTokenFromServer(@Query("id") String id, @Query("name") String name, @Query("portrait") String portrait);

    @GET("v1/news/search")
    Observable<ResponseBody> getNewsSearch(@QueryMap Map<String, String> routes);

    @GET("v1/news/themes")
    Observable<ResponseBody> getNewsThemes(@QueryMap Map<String, String> routes);

    @GET("v1/news/reply")
    Observable<ResponseBody> getNewsReply(@QueryMap Map<String, String> routes);

    /**
     * Same v1/news/reply request as getNewsReply, again with the map entries as query parameters.
     */
    @GET("v1/news/reply")
    Observable<ResponseBody> getArticleReplyList(@QueryMap Map<String, String> routes);

    @POST("v1/news/star")
    Observable<ResponseBody> doArticleStar(@Body RequestBody routes);

    @POST("v1/news/unstar")
    Observable<ResponseBody> doArticleUnStar(@Body RequestBody routes);

    /**
     * The overload chosen changes the endpoint. This body version posts to v1/news/praise, the
     * same as doArticlePraise, while the id version posts to v1/news/reply/{id}/praise.
     */
    @POST("v1/news/praise")
    Observable<ResponseBody> doArticleReplyPraise(@Body RequestBody routes);

    @POST("v1/news/praise")
    Observable<ResponseBody> doArticlePraise(@Body RequestBody routes);

    @POST("v1/news/unpraise")
    Observable<ResponseBody> doArticleUnPraise(@Body RequestBody routes);

    /**
     * The id goes into the path, and no body is sent.
     */
    @POST("v1/news/reply/{id}/praise")
    Observable<ResponseBody> doArticleReplyPraise(@Path("id") String id);

    @POST("v1/news/reply/{id}/unpraise")
    Observable<ResponseBody> doArticleReplyUnPraise(@Path("id") String id);

    @POST("v1/news/reply/{id}/delete")
    Observable<ResponseBody> doArticleReplyDelete(@Path("id") String id);

    /**
     * The report reason travels in the body, while the reply being reported is named by the path
     * id.
     */
    @POST("v1/news/reply/{id}/report")
    Observable<ResponseBody> doArticleReplyReport(@Path("id") String id, @Body RequestBody base);

    @POST("v1/user/report")
    Observable<ResponseBody> doUserReport(@Body RequestBody base);

    @GET("adv2/ad/template")
    Observable<ResponseBody> getAdTemplate();

    @POST("v1/log/register")
    Observable<ResponseBody> doTrackRegister(@Body RequestBody base);

    @GET("v1/news/keyword-list")
    Observable<ResponseBody> getKeywordList();

    @GET("v1/news/reply-info")
    Observable<ResponseBody> getArticleReplyDetail(@QueryMap Map<String, String> routes);

    @GET("v1/user/news-stars")
    Observable<ResponseBody> getArticleStars(@QueryMap Map<String, String> routes);

    @GET("v1/news/reply-mine")
    Observable<ResponseBody> getMineArticleReply(@QueryMap Map<String, String> routes);

    /**
     * The converter maps the response straight into RecommendBean. A missing or malformed body
     * therefore surfaces as an error from the Observable, not as an empty bean.
     */
    @GET("exam_api/exam/{id}/recommend")
    Observable<RecommendBean> getRecommend(@Path("id") String id);
}
