/*
 * Wraps the app's server calls as RxJava Observables through static methods that mostly share one
 * shape. Each method gets the ServiceGenerator singleton and builds an APIService with the factory
 * for the wanted backend and verb. It then calls one endpoint and passes the raw Observable, with
 * the caller's Class token, to ApiBase.requestEntity, requestList or requestString, which return
 * Observable<BaseEntity<T>>. Calls that carry a body first turn a map or JsonObject into an
 * application/json RequestBody with ApiHelper's Gson. Paged reads write a fixed limit or page_size
 * into the caller's map before sending.
 */
package cc.velnomex.kymeditation.network;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderLogsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.QueryMap;

/**
 * Holds no fields, so nothing is shared between calls except what lives in
 * ServiceGenerator.getInstance(). Every method asks that singleton for an APIService at call time,
 * so the factory chosen in one method never leaks into another. get, getTimeStamp, getRecommend
 * and doPhoneRegister are the only methods that do not return Observable<BaseEntity<T>>.
 */
public class ApiTransformer {


    /**
     * Returns the raw ResponseBody with no BaseEntity parsing. The logging-interceptor service
     * issues APIService.get for the given url, and ApiBase.get wraps that Observable, so the
     * caller reads the body itself.
     */
    public static Observable<ResponseBody> get(String url) {
        return ApiBase.get(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class)
                .get(url));
    }

    /**
     * Takes exactly the same path as get(url): the same factory, the same APIService.get endpoint
     * and the same ApiBase.get wrapper. Only the method name differs, so the two stay alike only
     * while both are kept in step.
     */
    public static Observable<ResponseBody> getTimeStamp(String url) {
        return ApiBase.get(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class)
                .get(url));
    }

    /**
     * Calls the no-argument getToken endpoint on the community GET service and unwraps the result
     * into tClass through requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getRongYunToken(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class)
                .getToken(), tClass);
    }

    /**
     * Passes the fixed first argument "3" to getSecondLevelCategory ahead of the caller's query
     * map, which is sent unchanged. The result goes through ApiBase.requestList instead of
     * requestEntity, so tClass must match what that helper expects.
     */
    public static <T> Observable<BaseEntity<T>> getSecondLevelCategory(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class)
                .getSecondLevelCategory("3", params), tClass);
    }
    /**
     * Takes no arguments and runs on the logging-interceptor service. getGroupDetail,
     * getGroupList, getMineGroupList and getUserFollowGroup run on the community service instead.
     */
    public static <T> Observable<BaseEntity<T>> getGroupHome( Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class)
                .getGroupHome(), tClass);
    }
    /**
     * Looks up one group on the community GET service, with gid forwarded exactly as given.
     */
    public static <T> Observable<BaseEntity<T>> getGroupDetail(String gid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class)
                .getGroupDetail(gid), tClass);
    }
    /**
     * Sends the caller's query map on the community GET service after forcing a page size of 10,
     * then unwraps with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getGroupList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        // Writes into the caller's own map, so the entry stays there after the call and overrides
        // any limit the caller set. For example, {page=3, limit=20} goes out as {page=3,
        // limit=10}. A null map throws NullPointerException, and an unmodifiable one throws
        // UnsupportedOperationException, before any request is built.
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getAllGroupList(params), tClass);
    }
    /**
     * Has the same shape as getGroupList, but uses a page size of 100 and unwraps through
     * requestList rather than requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getMineGroupList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        // A caller that reuses one map for this method and for getGroupList will see limit flip
        // between 100 and 10, because each call overwrites the same key.
        params.put("limit", "100");
        return ApiBase.requestList(service.getMineGroupList(params), tClass);
    }
    /**
     * Reads followed groups on the community GET service with the caller's filters and a page size
     * of 10 written into the map.
     */
    public static <T> Observable<BaseEntity<T>> getUserFollowGroup(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getUserFollowGroup(params), tClass);
    }
    /**
     * Sends gid as the only argument on the community POST service. No body is built here, and the
     * result is unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> joinGroup(String gid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class)
                .joinGroup(gid), tClass);
    }
    /**
     * Mirrors joinGroup on the same community POST service, with the same argument and the same
     * unwrapping.
     */
    public static <T> Observable<BaseEntity<T>> quitGroup(String gid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class)
                .quitGroup(gid), tClass);
    }
    /**
     * Sends the topic query as a JSON body rather than as query parameters. The caller's map,
     * including the forced limit, is copied key by key into a Gson JsonObject, and CUtils.getBody
     * turns that into the request body.
     */
    public static <T> Observable<BaseEntity<T>> getTopicList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        // Has to run before the copy loop below, otherwise limit would never reach the JSON body.
        // It also changes the caller's map, just as the query-map methods do.
        params.put("limit", "10");

        // Adds every value through addProperty(String, String), so all values arrive as JSON
        // strings. For example, {page=2, limit=10} becomes {"page":"2","limit":"10"}, and a null
        // value becomes JSON null.
        JsonObject jsonObject = new JsonObject();
        Set<String> keySets = params.keySet();
        // Walks the keys in whatever order the caller's map implementation yields, so key order in
        // the body is not fixed. Keys cannot collide, because map keys are unique.
        for (String key : keySets) {
            jsonObject.addProperty(key, params.get(key));
        }
        // Builds the body with CUtils.getBody, while every other JSON call in this class uses
        // RequestBody.create directly.
        return ApiBase.requestEntity(service.getTopicList(CUtils.getBody(jsonObject)), tClass);
    }
    /**
     * Reads on the community GET service with limit forced to 10 in the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getMineDynamicReply(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMineDynamicReply(params), tClass);
    }
    /**
     * Reads the article replies on the logging-interceptor service, not the community one, with
     * the same forced limit of 10.
     */
    public static <T> Observable<BaseEntity<T>> getMineDynamicArticleReply(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMineDynamicArticleReply(params), tClass);
    }
    /**
     * Passes the caller's map through unchanged. No limit is added here, so the page size is
     * whatever the caller puts in.
     */
    public static <T> Observable<BaseEntity<T>> getHomeTopic(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getHomeTopic(params), tClass);
    }
    /**
     * Makes a no-argument read on the logging-interceptor service, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getHomeArticle(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getHomeArticle(), tClass);
    }
    /**
     * Runs on the universal GET service, unlike the community-based reply reads, and writes limit
     * 10 into the caller's map first.
     */
    public static <T> Observable<BaseEntity<T>> getCommentReplyList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getCommentReplyList(params), tClass);
    }
    /**
     * Uses the logging-interceptor service with limit 10 added to the caller's map before the
     * call.
     */
    public static <T> Observable<BaseEntity<T>> getArticleReplyDetail(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getArticleReplyDetail(params), tClass);
    }
    /**
     * Looks up one topic by topicId on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> getTopicDetail(String topicId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class)
                .getTopicDetail(topicId), tClass);
    }
    /**
     * Sends replyId alone on the community POST service and unwraps with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doReplyPraise(String replyId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doReplyPraise(replyId), tClass);
    }
    /**
     * Pairs with doReplyPraise: same service and argument, different endpoint, also unwrapped with
     * requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doReplyUnPraise(String replyId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doReplyUnPraise(replyId), tClass);
    }
    /**
     * Unwraps with requestEntity, while its counterpart doTopicPraise below uses requestString.
     * The tClass for each must fit the helper that method uses.
     */
    public static <T> Observable<BaseEntity<T>> doTopicUnPraise(String topicId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doTopicUnPraise(topicId), tClass);
    }
    /**
     * Goes through requestString rather than requestEntity, as do doTopicStar, doTopicUnStar,
     * doTopicDelete and doReplyDelete that follow.
     */
    public static <T> Observable<BaseEntity<T>> doTopicPraise(String topicId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doTopicPraise(topicId), tClass);
    }
    /**
     * Sends topicId on the community POST service and unwraps through requestString.
     */
    public static <T> Observable<BaseEntity<T>> doTopicStar(String topicId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doTopicStar(topicId), tClass);
    }
    /**
     * Mirrors doTopicStar on the same service, with the same argument and the same requestString
     * unwrapping.
     */
    public static <T> Observable<BaseEntity<T>> doTopicUnStar(String topicId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doTopicUnStar(topicId), tClass);
    }
    /**
     * Sends topicId only, with no body, and unwraps through requestString.
     */
    public static <T> Observable<BaseEntity<T>> doTopicDelete(String topicId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doTopicDelete(topicId), tClass);
    }
    /**
     * Has the same shape as doTopicDelete, but takes a replyId.
     */
    public static <T> Observable<BaseEntity<T>> doReplyDelete(String replyId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).doReplyDelete(replyId), tClass);
    }
    /**
     * Passes topicId as its own argument to doTopicReport, while params becomes the JSON body. The
     * community POST service carries the call, and requestString unwraps it.
     */
    public static <T> Observable<BaseEntity<T>> doTopicReport(String topicId, Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        // Serializes with the Gson instance held by ApiHelper, so the output follows that
        // instance's settings. Because the map holds Objects, value types are kept: under default
        // Gson settings an Integer 3 is written as 3, not "3".
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        // Logs the exact string that becomes the body, so the log line matches what is sent.
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        // Uses the create(MediaType, String) overload, which takes the media type first. OkHttp
        // encodes the string with the charset named in the media type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.doTopicReport(topicId, body), tClass);
    }
    /**
     * Builds the body the same way as doTopicReport, but on the universal POST service rather than
     * the community one.
     */
    public static <T> Observable<BaseEntity<T>> doReplyReport(String replyId, Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.doReplyReport(replyId, body), tClass);
    }
    /**
     * Sends params as a logged JSON body on the community POST service and unwraps with
     * requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> publishMoment(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.publishMoment(body), tClass);
    }
    /**
     * Follows the same community POST path as publishMoment, differing only in the endpoint
     * called.
     */
    public static <T> Observable<BaseEntity<T>> publishComment(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.publishComment(body), tClass);
    }
    /**
     * Sends a logged JSON body on the universal POST service, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getSmsCode(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.getSmsCode(body), tClass);
    }
    /**
     * Builds its body like getSmsCode but writes no log line. The same holds for doBindMobile,
     * doLoginPwd, doOauthUpdate, doLoginThird and resetPwd below.
     */
    public static <T> Observable<BaseEntity<T>> doLoginSms(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doLoginSms(body), tClass);
    }
    /**
     * Sends an unlogged JSON body on the universal POST service, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doBindMobile(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doBindMobile(body), tClass);
    }
    /**
     * Follows the same unlogged universal POST path, with params as the whole body.
     */
    public static <T> Observable<BaseEntity<T>> doLoginPwd(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doLoginPwd(body), tClass);
    }
    /**
     * Follows the same unlogged universal POST path, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> doOauthUpdate(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doOauthUpdate(body), tClass);
    }
    /**
     * Follows the same unlogged universal POST path, with params as the whole body.
     */
    public static <T> Observable<BaseEntity<T>> doLoginThird(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doLoginThird(body), tClass);
    }
    /**
     * Follows the same unlogged universal POST path, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> resetPwd(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.resetPwd(body), tClass);
    }

    /**
     * Takes a ready-made JsonObject instead of a map. toJson writes the tree as it stands, so the
     * caller controls the exact value types. The result goes through requestString.
     */
    public static <T> Observable<BaseEntity<T>> modifyProfile(JsonObject params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.modifyProfile(body), tClass);
    }
    /**
     * Forwards _gid as given to isBan on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> isBan(String _gid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).isBan(_gid), tClass);
    }

    /**
     * Passes the fixed int argument 1 to getUserInfo, while getUserInfoAll passes the string "1".
     * The two APIService methods take different parameter types.
     */
    public static <T> Observable<BaseEntity<T>> getUserInfo(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getUserInfo(1), tClass);
    }

    /**
     * Uses the same universal GET service as getUserInfo but a different endpoint, with the fixed
     * string argument "1".
     */
    public static <T> Observable<BaseEntity<T>> getUserInfoAll(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getUserInfoAll("1"), tClass);
    }

    /**
     * Makes a no-argument read on the universal GET service, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getCountryCode(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getCountryCode(), tClass);
    }

    /**
     * Looks up one course by courseId on the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getCourse(String courseId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getCourse(courseId), tClass);
    }

    /**
     * Passes lessonId as its own argument, followed by the caller's query map, which is left
     * unmodified.
     */
    public static <T> Observable<BaseEntity<T>> getLessonDetail(String lessonId, Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getLessonDetail(lessonId, params), tClass);
    }


    /**
     * Calls the endpoint named getSahreData on the logging-interceptor service, with no arguments.
     */
    public static <T> Observable<BaseEntity<T>> getShareData(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getSahreData(), tClass);
    }


    /**
     * Makes a no-argument read unwrapped through requestList instead of requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getGenres(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getGenres(), tClass);
    }

    /**
     * Forwards the caller's map untouched, so no page size is added here.
     */
    public static <T> Observable<BaseEntity<T>> getCourseList(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getCourseList(params), tClass);
    }

    /**
     * Makes a no-argument read on the logging-interceptor service, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getHomePage(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getHomePage(), tClass);
    }

    /**
     * Sends the caller's map as is to getUserHome on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> getUserHome(@QueryMap Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).getUserHome(params), tClass);
    }

    /**
     * Makes a no-argument read on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> getBlackList(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).getBlackList(), tClass);
    }

    /**
     * Adds nothing to params, so everything the body must carry comes from the caller. The JSON is
     * logged and sent on the community POST service.
     */
    public static <T> Observable<BaseEntity<T>> onAddOrCancelBlack(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.onAddOrCancelBlack(body), tClass);
    }
    /**
     * Makes a no-argument read. getVisitorsMore below adds a caller-supplied map and a forced page
     * size.
     */
    public static <T> Observable<BaseEntity<T>> getVisitors(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getVisitors(), tClass);
    }
    /**
     * Writes limit 10 into the caller's map before calling getVisitorsMore on the
     * logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getVisitorsMore(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getVisitorsMore(params), tClass);
    }
    /**
     * Forwards _gid unchanged to the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> isGroupAdmin(String _gid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).isGroupAdmin(_gid), tClass);
    }
    /**
     * Reads on the community GET service with limit forced to 10 in the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getMineFavoriteTopic(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMineFavoriteTopic(params), tClass);
    }
    /**
     * Looks up by uid on the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getUserHomeOther(String uid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getUserHomeOther(uid), tClass);
    }
    /**
     * Looks up by uid on the universal GET service rather than the community one.
     */
    public static <T> Observable<BaseEntity<T>> getBaseUserInfo(String uid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getBaseUserInfo(uid), tClass);
    }
    /**
     * Looks up by uid on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> getUserStatus(String uid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).getUserStatus(uid), tClass);
    }

    /**
     * Sends lessonId as a path-style argument alongside a logged JSON body, built on
     * createPostServiceInterceptor.
     */
    public static <T> Observable<BaseEntity<T>> onLessonStudy(String lessonId, Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.onLessonStudy(lessonId, body), tClass);
    }


    /**
     * Sends topicId plus a logged JSON body on the community POST service and unwraps through
     * requestString.
     */
    public static <T> Observable<BaseEntity<T>> setTop(String topicId, Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.setTop(topicId, body), tClass);
    }
    /**
     * Sends uid alone on the community POST service and unwraps through requestString.
     */
    public static <T> Observable<BaseEntity<T>> starOther(String uid, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).starOther(uid), tClass);
    }
    /**
     * Mirrors starOther with the same argument, service and unwrapping.
     */
    public static <T> Observable<BaseEntity<T>> unstarOther(String uid, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class).unstarOther(uid), tClass);
    }
    /**
     * Sends a JSON body, but the service comes from createCommunityService, the same factory the
     * community reads use. No log line is written for this body.
     */
    public static <T> Observable<BaseEntity<T>> onForbid(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.onForbid(body), tClass);
    }
    /**
     * Sends the caller's filters as a logged JSON body on createPostServiceInterceptor, after
     * adding a page size.
     */
    public static <T> Observable<BaseEntity<T>> getUserAction(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        // Puts the String "10" into a map of Objects, so it is written as "page_size":"10", not as
        // a number. It also overwrites any page_size the caller already set.
        params.put("page_size", "10");
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.getUserAction(body), tClass);
    }
    /**
     * Makes a no-argument read on the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getUserSecret(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getUserSecret(), tClass);
    }
    /**
     * Takes a map of Strings, so every JSON value it sends is a string. The body is logged and
     * posted via createPostServiceInterceptor.
     */
    public static <T> Observable<BaseEntity<T>> modifySecret(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.modifySecret(body), tClass);
    }
    /**
     * Sends courseId alone on createPostServiceInterceptor and unwraps with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> starCourse(String courseId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class).starCourse(courseId), tClass);
    }
    /**
     * Mirrors starCourse on the same service, with the same argument and the same unwrapping.
     */
    public static <T> Observable<BaseEntity<T>> unStarCourse(String courseId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class).unStarCourse(courseId), tClass);
    }
    /**
     * Posts a logged JSON body, with the service built from createCommunityService.
     */
    public static <T> Observable<BaseEntity<T>> doFeedBack(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doFeedBack(body), tClass);
    }
    /**
     * Reads on the community GET service with limit forced to 10 in the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getFansList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getFansList(params), tClass);
    }
    @Deprecated
    public static <T> Observable<BaseEntity<T>> getFriendsList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getFriendsList(params), tClass);
    }
    /**
     * Reads on the community GET service with limit 10 written into the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getFollowsList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getFollowsList(params), tClass);
    }
    /**
     * Reads on the logging-interceptor service with limit 10 written into the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getMineReplyList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMineReplyList(params), tClass);
    }
    /**
     * Shares its shape with getMsgStars, getMsgSys and getMsgFans: community GET service, limit
     * forced to 10, requestEntity. They differ only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> getMsgReply(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMsgReply(params), tClass);
    }
    /**
     * Takes the same path as getMsgReply, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> getMsgStars(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMsgStars(params), tClass);
    }
    /**
     * Takes the same path as getMsgReply, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> getMsgSys(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMsgSys(params), tClass);
    }
    /**
     * Takes the same path as getMsgReply, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> getMsgFans(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMsgFans(params), tClass);
    }
    /**
     * Reads on the logging-interceptor service with limit 10 added to the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getUserCourse(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getUserCourse(params), tClass);
    }

    /**
     * Takes the same path as getUserCourse but calls getStarCourse.
     */
    public static <T> Observable<BaseEntity<T>> getStarCourse(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getStarCourse(params), tClass);
    }


    /**
     * Match chat request sends otherId and the filters as JSON, through createMatchPostInterceptor.
     */
    public static <T> Observable<BaseEntity<T>> doChatMatch(String otherId, Map<String, String> params, Class<T> tClass) {
        // Writes no log line, unlike doMatchScore. The body is built before the service, which is
        // harmless because neither step depends on the other.
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createMatchPostInterceptor(APIService.class).doChatMatch(otherId, body), tClass);
    }


    /**
     * Posts the logged JSON body of a map of Strings on createMatchPostInterceptor and unwraps
     * with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doMatchScore(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createMatchPostInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doMatchScore(body), tClass);
    }


    /**
     * Posts a logged JSON body on the match POST service and unwraps it through requestString
     * rather than requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doSaveTemplate(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createMatchPostInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.doSaveTemplate(body), tClass);
    }

    /**
     * Forwards the caller's map unchanged to getTemplateByCate on createMatGetInterceptor.
     */
    public static <T> Observable<BaseEntity<T>> getTemplateByCate(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createMatGetInterceptor(APIService.class).getTemplateByCate(params), tClass);
    }

    /**
     * The questions a user has set for matching: the same template read, filtered by user_id.
     */
    public static <T> Observable<BaseEntity<T>> getMatchTemplate(Map<String, String> params, Class<T> tClass) {
        // Takes exactly the same request path as getTemplateByCate, so only the params the caller
        // fills change what comes back.
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createMatGetInterceptor(APIService.class).getTemplateByCate(params), tClass);
    }

    /**
     * Makes a no-argument read on the match GET service, unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getRecommendTemplate(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createMatGetInterceptor(APIService.class).getRecommendTemplate(), tClass);
    }

    /**
     * Makes a no-argument read on createMatGetInterceptor, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> getMatchDetail(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createMatGetInterceptor(APIService.class).getMatchDetail(), tClass);
    }

    /**
     * Posts a logged JSON body on the match POST service, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> notifyMatchSuccess(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createMatchPostInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.notifyMatchSuccess(body), tClass);
    }

    /**
     * Has the same shape as notifyMatchSuccess, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> notifyMatchError(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createMatchPostInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.notifyMatchError(body), tClass);
    }

    /**
     * Calls the APIService method switchMatch, whose name differs from this wrapper's. The body is
     * built and logged the same way.
     */
    public static <T> Observable<BaseEntity<T>> switchMatchStatus(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createMatchPostInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.switchMatch(body), tClass);
    }


    /**
     * Makes a no-argument read on the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getArticleGenres(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getArticleGenres(), tClass);
    }

    /**
     * Forwards the caller's map unchanged, so no page size is added.
     */
    public static <T> Observable<BaseEntity<T>> getArticleStars(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getArticleStars(params), tClass);
    }


    /**
     * Writes limit 10 into the caller's map before calling getNewsSearch.
     */
    public static <T> Observable<BaseEntity<T>> getNewsSearch(Map<String, String> params,Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getNewsSearch(params), tClass);
    }

    /**
     * Looks up by newsId on the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getNewsInfo(String newsId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class)
                .getNewsInfo(newsId), tClass);
    }

    /**
     * Is overloaded: this String form sends only replyId and unwraps through requestString. The
     * Map form further down sends a JSON body and unwraps with requestEntity. Java picks the form
     * from the argument type.
     */
    public static <T> Observable<BaseEntity<T>> doArticleReplyPraise(String replyId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class).doArticleReplyPraise(replyId), tClass);
    }
    /**
     * Sends replyId alone on createPostServiceInterceptor and unwraps through requestString.
     */
    public static <T> Observable<BaseEntity<T>> doArticleReplyUnPraise(String replyId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class).doArticleReplyUnPraise(replyId), tClass);
    }
    /**
     * Opens a group of four article calls (this one, doArticleUnPraise, doArticleStar,
     * doArticleUnStar) that share one shape. Each logs its JSON body, posts it on
     * createPostServiceInterceptor and unwraps with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doArticlePraise(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doArticlePraise(body), tClass);
    }
    /**
     * Takes the same path as doArticlePraise, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> doArticleUnPraise(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doArticleUnPraise(body), tClass);
    }
    /**
     * Takes the same path as doArticlePraise, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> doArticleStar(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doArticleStar(body), tClass);
    }

    /**
     * Takes the same path as doArticlePraise, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> doArticleUnStar(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doArticleUnStar(body), tClass);
    }


/**********************************考试相关接口**********************************************************************/
    public static <T> Observable<BaseEntity<T>> getHotExams(Map<String, String> params, Class<T> tClass) {
        // Sends the caller's map unchanged on the exam client and unwraps through requestList.
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createExamRetrofitClient(APIService.class).getHotExams(params), tClass);
    }

    /**
     * Takes the same exam-client path as getHotExams, with params unchanged and requestList
     * unwrapping.
     */
    public static <T> Observable<BaseEntity<T>> getUserExamData(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createExamRetrofitClient(APIService.class).getUserExamData(params), tClass);
    }

    /**
     * Pages on the exam client, whose calls here use page_size instead of limit.
     */
    public static <T> Observable<BaseEntity<T>> getExamsList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createExamRetrofitClient(APIService.class);
        // Sets a fixed size of 100, overwriting the caller's value. For example, {page_size=20,
        // cate=1} is sent as {page_size=100, cate=1}.
        params.put("page_size", "100");
        return ApiBase.requestEntity(service.getExamsList(params), tClass);
    }

    /**
     * Takes the same exam-client path, but with page_size 10 written into the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getMineExams(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createExamRetrofitClient(APIService.class);
        params.put("page_size", "10");
        return ApiBase.requestEntity(service.getMineExams(params), tClass);
    }
    /**
     * Takes the same exam-client path, with page_size 10 written into the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getStarExams(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createExamRetrofitClient(APIService.class);
        params.put("page_size", "10");
        return ApiBase.requestEntity(service.getStarExams(params), tClass);
    }
/**************************************AD(广告)********************************************************/
    public static <T> Observable<BaseEntity<T>> onGetAreasByCode(String pageCode, Class<T> tClass) {
        // Runs on the shared ServiceGenerator instance before the service is created, so anything
        // it sets there is in place at creation. Nothing in this class undoes it afterwards.
        ServiceGenerator.getInstance().addTransform("1");
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getAdAreas(pageCode), tClass);
    }

    /**
     * Makes the same addTransform("1") call first, then reads the ad template on the universal GET
     * service.
     */
    public static <T> Observable<BaseEntity<T>> getAdTemplate(Class<T> tClass) {
        ServiceGenerator.getInstance().addTransform("1");
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getAdTemplate(), tClass);
    }

    /**
     * Makes a no-argument read on the universal GET service, without the addTransform step the ad
     * reads use.
     */
    public static <T> Observable<BaseEntity<T>> getNewsRecommend(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getNewsRecommend(), tClass);
    }

    /**
     * Makes a no-argument read unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getNewsTag(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getNewsTag(), tClass);
    }

    /**
     * Writes limit 10 into the caller's map before the universal GET call.
     */
    public static <T> Observable<BaseEntity<T>> getCommunityNews(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getCommunityNews(params), tClass);
    }
    /**
     * Takes the same universal GET path as getCommunityNews, with a forced limit of 10.
     */
    public static <T> Observable<BaseEntity<T>> getNewsTheme(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getNewsTheme(params), tClass);
    }
    /**
     * Looks up by newId on the universal GET service.
     */
    public static <T> Observable<BaseEntity<T>> getNewsDetail(String newId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getNewsDetail(newId), tClass);
    }
    /**
     * Looks up by nid on the universal GET service.
     */
    public static <T> Observable<BaseEntity<T>> getNewsThemeDetail(String nid, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getNewsThemeDetail(nid), tClass);
    }

    /**
     * Makes a no-argument read unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getExamCategory(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getExamCategory(), tClass);
    }

    /**
     * Makes a no-argument read unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getHomeOperating(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getHomeOperating(), tClass);
    }

    /**
     * Sends the caller's map unchanged and unwraps through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getExamRecommend(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getExamRecommend(params), tClass);
    }

    /**
     * Skips ApiBase: the typed RecommendBean Observable from the universal service is only
     * composed with CUtils.schedulersTransformer. Callers therefore get RecommendBean rather than
     * a BaseEntity wrapper.
     */
    public static Observable<RecommendBean> getRecommend(String iid) {
        return ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getRecommend(iid)
                .compose(CUtils.schedulersTransformer);
    }


    /**
     * Calls addTransform("1") on the singleton before building, and is the only method here that
     * uses createAdsService.
     */
    public static <T> Observable<BaseEntity<T>> getBannerById(String bannerId, Class<T> tClass) {
        ServiceGenerator.getInstance().addTransform("1");
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createAdsService(APIService.class).getBannerById(bannerId), tClass);
    }

    /**
     * Makes a no-argument read unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getExamTags(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getExamTags(), tClass);
    }

    /**
     * Writes limit 10 into the caller's map before the universal GET call.
     */
    public static <T> Observable<BaseEntity<T>> getExamList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getExamList(params), tClass);
    }

    /**
     * Passes examId and lastId to getExamDetail in that order.
     */
    public static <T> Observable<BaseEntity<T>> getExamDetail(String examId,String lastId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getExamDetail(examId,lastId), tClass);
    }

    /**
     * Is overloaded: this form sends examId alone. The three-argument form below takes tClass
     * second and the extra string last, and passes extra on to doExamStar.
     */
    public static <T> Observable<BaseEntity<T>> onExamtStar(String examId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class).doExamStar(examId), tClass);
    }
    /**
     * Forwards extra after examId to the two-argument doExamStar endpoint and also unwraps through
     * requestString.
     */
    public static <T> Observable<BaseEntity<T>> onExamtStar(String examId, Class<T> tClass,String extra) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class).doExamStar(examId,extra), tClass);
    }


    /**
     * Sends examId on the universal POST service and unwraps through requestString.
     */
    public static <T> Observable<BaseEntity<T>> onExamtUnStar(String examId, Class<T> tClass) {
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class).doExamUnStar(examId), tClass);
    }



    /**
     * Posts a logged JSON body on the universal POST service, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doCreateOrder(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doCreateOrder(body), tClass);
    }

    /**
     * Takes the same path as doCreateOrder, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> doPayOrder(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doPayOrder(body), tClass);
    }

    /**
     * Looks up by orderId on the universal GET service.
     */
    public static <T> Observable<BaseEntity<T>> getOrderStatus(String orderId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getOrderStatus(orderId), tClass);
    }

    /**
     * Looks up by id on the universal GET service.
     */
    public static <T> Observable<BaseEntity<T>> onGetExamQuestions(String id, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).onGetExamQuestions(id), tClass);
    }

    /**
     * Sends id as its own argument alongside the logged JSON body.
     */
    public static <T> Observable<BaseEntity<T>> onExamSubmit(String id, Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.onExamSubmit(id, body), tClass);
    }

    /**
     * Posts an unlogged JSON body on the universal POST service.
     */
    public static <T> Observable<BaseEntity<T>> doThirdBind(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doThirdBind(body), tClass);
    }

    /**
     * Returns OrderLogsBean directly: ApiBase is skipped, the body is not logged, and only
     * CUtils.schedulersTransformer is composed on.
     */
    public static Observable<OrderLogsBean> doPhoneRegister(Map<String, String> params) {
        APIService service = ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.doPhoneRegister(body)
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * Pages on the exam client, so page_size 10, not limit, is written into the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getNewsReply(Map<String, String> params,Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createExamRetrofitClient(APIService.class);
        params.put("page_size", "10");
        return ApiBase.requestEntity(service.getNewsReply(params), tClass);
    }
    /**
     * Makes a no-argument read on the universal GET service.
     */
    public static <T> Observable<BaseEntity<T>> getBindStatus(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getBindStatus(), tClass);
    }
    /**
     * Looks up by cid on the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getMiniCourse(String cid,Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class)
                .getMiniCourse(cid), tClass);
    }
    /**
     * Posts on the universal POST service with no arguments and no body.
     */
    public static <T> Observable<BaseEntity<T>> doLoginOut(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalPostService(APIService.class)
                .doLoginOut(), tClass);
    }
    /**
     * Writes limit 10 into the caller's map before calling the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getArticleReplyList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getArticleReplyList(params), tClass);
    }

    /**
     * Posts a logged JSON body on createPostServiceInterceptor, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> publishArticleReply(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.publishArticleReply(body), tClass);
    }
    /**
     * Is the Map overload of doArticleReplyPraise. It sends params as a JSON body and unwraps with
     * requestEntity, unlike the String form's requestString.
     */
    public static <T> Observable<BaseEntity<T>> doArticleReplyPraise(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doArticleReplyPraise(body), tClass);
    }
    /**
     * Sends replyId alone and unwraps with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doArticleReplyDelete(String replyId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class).doArticleReplyDelete(replyId), tClass);
    }
    /**
     * Writes limit 10 into the caller's map before calling the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getMineArticleReply(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMineArticleReply(params), tClass);
    }
    /**
     * Sends replyId plus a logged JSON body on createPostServiceInterceptor.
     */
    public static <T> Observable<BaseEntity<T>> doArticleReplyReport(String replyId, Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doArticleReplyReport(replyId, body), tClass);
    }
    /**
     * Posts a logged JSON body, unwrapped with requestEntity.
     */
    public static <T> Observable<BaseEntity<T>> doUserReport(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doUserReport(body), tClass);
    }

    /**
     * 判断用户昵称
     */
    public static <T> Observable<BaseEntity<T>> requestIsNicknameValid(Map<String, Object> params, Class<T> tClass) {
        // Sends its JSON body through createCommunityService, the same factory the community GET
        // reads use.
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.requestIsNicknameValid(body), tClass);
    }


    /**
     * 用户数据
     */
    public static <T> Observable<BaseEntity<T>> getUserData(Class<T> tClass) {
        // Makes a no-argument read on the exam client.
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createExamRetrofitClient(APIService.class).getUserData(), tClass);
    }

    /**
     * 新版本更新检测
     */
    public static <T> Observable<BaseEntity<T>> onCheckNewVersion(Class<T> tClass) {
        // Is the only call in this class that uses createUserService.
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUserService(APIService.class)
                .onCheckNewVersion(), tClass);
    }

    /**
     * 回复详情
     */
    public static <T> Observable<BaseEntity<T>> getReplyInfo(Map<String, String> params, Class<T> tClass) {
        // Sends the caller's map unchanged on the universal GET service.
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class)
                .getReplyInfo(params), tClass);
    }

    /**
     * Posts a logged JSON body on createPostServiceInterceptor.
     */
    public static <T> Observable<BaseEntity<T>> doTrackRegister(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.doTrackRegister(body), tClass);
    }

    /**
     * Takes the same path as doTrackRegister, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> onTrackUserInteractive(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.onTrackUserInteractive(body), tClass);
    }

    /**
     * Writes page_size 10 into the caller's map before the service is built; the order is
     * harmless, since the two steps are independent.
     */
    public static <T> Observable<BaseEntity<T>> doHomeSearch(Map<String, String> params, Class<T> tClass) {
        params.put("page_size", "10");
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).doHomeSearch(params), tClass);
    }

    /**
     * Makes a no-argument read on the logging-interceptor service.
     */
    public static <T> Observable<BaseEntity<T>> getKeywordList(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getKeywordList(), tClass);
    }

    /**
     * Makes a no-argument read on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> getMineMsgs(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).getMineMsgs(), tClass);
    }

    /**
     * Makes a no-argument read unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getNewsTagList(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getNewsTagList(), tClass);
    }
    /**
     * Writes limit 10 into the caller's map before calling getNewsThemes.
     */
    public static <T> Observable<BaseEntity<T>> getNewsThemes(Map<String, String> params, Class<T> tClass) {
        params.put("limit", "10");
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class).getNewsThemes(params), tClass);
    }

    /**
     * 获取咨询产品信息
     */
    public static <T> Observable<BaseEntity<T>> getConsultDetail(Class<T> tClass) {
        // Makes a no-argument read on createConsultInterceptor.
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createConsultInterceptor(APIService.class).getConsultDetail(), tClass);
    }

    /**
     * 同意服务协议
     */
    public static <T> Observable<BaseEntity<T>> onProtocolAgree(Class<T> tClass) {
        // Posts on the consult POST service with no body and unwraps through requestString.
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createConsultPostServiceInterceptor(APIService.class).onProtocolAgree(), tClass);
    }

    /**
     * 发送消息
     */
    public static <T> Observable<BaseEntity<T>> onSendMessage(Map<String, Object> params, Class<T> tClass) {
        // Posts a logged JSON body on the consult POST service, unwrapped with requestEntity.
        APIService service = ServiceGenerator.getInstance()
                .createConsultPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.onSendMessage(body), tClass);
    }

    /**
     * 咨询开始
     */
    public static <T> Observable<BaseEntity<T>> onConsultBegin(Class<T> tClass) {
        // Posts with no arguments or body, unwrapped with requestEntity rather than requestString.
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createConsultPostServiceInterceptor(APIService.class).onConsultBegin(), tClass);
    }

    /**
     * Writes limit 10 into the caller's map before the consult GET call.
     */
    public static <T> Observable<BaseEntity<T>> getOrderList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createConsultInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getOrderList(params), tClass);
    }
    /**
     * Makes a no-argument read on createConsultInterceptor.
     */
    public static <T> Observable<BaseEntity<T>> getProtectInfo(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createConsultInterceptor(APIService.class).getProtectInfo(), tClass);
    }
    /**
     * Makes a no-argument read on the account GET service, unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> getPayList(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createAccountGetInterceptor(APIService.class).getPayList(), tClass);
    }
    /**
     * Posts a logged JSON body on the account POST service.
     */
    public static <T> Observable<BaseEntity<T>> onRechargeCoin(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createAccountPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.onRechargeCoin(body), tClass);
    }

    /**
     * 产品支付
     */
    public static <T> Observable<BaseEntity<T>> onProductPay(Class<T> tClass) {
        // Posts with no body on the consult POST service and unwraps through requestString.
        return ApiBase.requestString(ServiceGenerator.getInstance()
                .createConsultPostServiceInterceptor(APIService.class).onProductPay(), tClass);
    }


    /**
     * Posts a logged JSON body on the consult POST service, unwrapped through requestString.
     */
    public static <T> Observable<BaseEntity<T>> onConsultComment(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createConsultPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.onConsultComment(body), tClass);
    }


    /**
     * Makes a no-argument read on the universal GET service.
     */
    public static <T> Observable<BaseEntity<T>> getCoinRemain(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class).getCoinRemain(), tClass);
    }


    /**
     * Sends the caller's map unchanged to getOrderInfo on the consult GET service.
     */
    public static <T> Observable<BaseEntity<T>> getOrderInfo(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createConsultInterceptor(APIService.class).getOrderInfo(params), tClass);
    }


    /**
     * Writes limit 10 into the caller's map before the account GET call.
     */
    public static <T> Observable<BaseEntity<T>> getBillsList(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createAccountGetInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getBillsList(params), tClass);
    }

    /**
     * Sends a map of Strings as a logged JSON body on the consult POST service, so every value is
     * sent as a string.
     */
    public static <T> Observable<BaseEntity<T>> onReceiveNotify(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createConsultPostServiceInterceptor(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestEntity(service.onReceiveNotify(body), tClass);
    }

    /**
     * Makes a no-argument read on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> getSubjectGenre(Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).getSubjectGenre(), tClass);
    }
    /**
     * Forwards the caller's map unchanged, so no page size is added.
     */
    public static <T> Observable<BaseEntity<T>> getSubjectList(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).getSubjectList(params), tClass);
    }
    /**
     * Makes a no-argument read unwrapped through requestList.
     */
    public static <T> Observable<BaseEntity<T>> onGetRecommendSubject(Class<T> tClass) {
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).onGetRecommendSubject(), tClass);
    }

    /**
     * Looks up by subjectId on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> onGetSubjectDetail(String subjectId, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).onGetSubjectDetail(subjectId), tClass);
    }


    /**
     * Posts a logged JSON body on the community POST service, unwrapped through requestString.
     */
    public static <T> Observable<BaseEntity<T>> onSubmitVote(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.onSubmitVote(body), tClass);
    }


    /**
     * Takes the same path as onSubmitVote, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> onSubjectStar(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.onSubjectStar(body), tClass);
    }


    /**
     * Takes the same path as onSubjectStar, differing only in the endpoint.
     */
    public static <T> Observable<BaseEntity<T>> onSubjectUnStar(Map<String, Object> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityPostService(APIService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("jsonMap" + "  >>>>>>>>>>>  " + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return ApiBase.requestString(service.onSubjectUnStar(body), tClass);
    }

    /**
     * Forwards the caller's map unchanged on the community GET service.
     */
    public static <T> Observable<BaseEntity<T>> onGetMineSubject(Map<String, String> params, Class<T> tClass) {
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createCommunityService(APIService.class).onGetMineSubject(params), tClass);
    }


    /**
     * Writes limit 10 into the caller's map before the community GET call.
     */
    public static <T> Observable<BaseEntity<T>> getMineTopic(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createCommunityService(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMineTopic(params), tClass);
    }
    /**
     * Reads on the logging-interceptor service rather than the community one, with limit 10
     * written into the caller's map.
     */
    public static <T> Observable<BaseEntity<T>> getMineDynamicTopic(Map<String, String> params, Class<T> tClass) {
        APIService service = ServiceGenerator.getInstance()
                .createServiceWithLoggingInterceptor(APIService.class);
        params.put("limit", "10");
        return ApiBase.requestEntity(service.getMineDynamicTopic(params), tClass);
    }
}
