/*
 * Puts the app's general endpoints (splash screen, ads, exams, topic follows, community search and
 * moderation, account actions and activity alerts) behind methods that return RxJava Observables.
 * Each instance method gets a proxy from ServiceGenerator.getInstance() through one of several
 * factory methods chosen per endpoint, calls Api or ApiUser and applies
 * CUtils.schedulersTransformer. The two static generic methods work differently: they build an
 * APIService proxy and hand the raw call to ApiBase.requestEntity or ApiBase.requestList with a
 * target class, which yields BaseEntity<T>. Write calls send either a caller-built bean or a Gson
 * JsonObject converted by CUtils.getBody. No fields are kept, so calls are independent of each
 * other.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.fennotra.http.Api;
import cc.velnomex.kymeditation.fennotra.http.ApiUser;
import cc.velnomex.kymeditation.fennotra.model.bean.ADClickBean;
import cc.velnomex.kymeditation.fennotra.model.bean.AdWindowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.AdWindowsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.H5ActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OpenScreenBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderLogsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultMeditationBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultPlanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VersionBean;
import cc.velnomex.kymeditation.fennotra.model.bean.WXInfoBean;
import cc.velnomex.kymeditation.fennotra.model.body.ExamCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.APIService;
import cc.velnomex.kymeditation.network.ApiBase;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.utils.KYEncryptUtils;

import com.dalnotra.kotlin.commom.bean.RecordBean;
import com.dalnotra.kotlin.entity.bean.AdTemplateBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public class Model {
    /**
     * The constructor does nothing, since the class has no fields to set up.
     */
    public Model(){}

    /**
     * 开屏接口
     */
    public Observable<OpenScreenBean> openScreen() {
        // Splash data uses the banner GET factory, which adClick also uses.
        return ServiceGenerator.getInstance()
                .createBannerGetInterceptor(Api.class)
                .openScreen()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<OrderLogsBean> getOrderLogs(int page) {
        // The only call built with createAccountGetInterceptor, with the page size fixed at 10.
        return ServiceGenerator.getInstance()
                .createAccountGetInterceptor(Api.class)
                .orderLogs(page, 10)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<OrderLogsBean> adClick(String page,ADClickBean body) {
        // The String page and the ADClickBean are forwarded unchanged, and the response is typed
        // as OrderLogsBean.
        return ServiceGenerator.getInstance()
                .createBannerGetInterceptor(Api.class)
                .adClick(page,body)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<AdTemplateBean> getAdTemplate() {
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getAdTemplate()
                .compose(CUtils.schedulersTransformer);
    }
    public Observable<AdWindowBean> getAdSingleData(String key) {
        // The only call built with createAdsService; key is forwarded unchanged.
        return ServiceGenerator.getInstance()
                .createAdsService(Api.class)
                .getAdSingleData(key)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<ExamDetailBean> getExamDetail(String planId, String from) {
        // This instance overload returns the typed ExamDetailBean through the transformer, while
        // the static overload that takes a Class returns BaseEntity<T> instead.
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getExamDetail(planId, from)
                .compose(CUtils.schedulersTransformer);
    }



    public Observable<ExamCategoryListBean> getExamList(Map<String, String> map) {
        // The caller builds every entry of the map, and this method adds none of its own, not even
        // a page size.
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getExamList(map)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<ExamCategoryBean> getExamCategory() {
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getExamCategory()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 提交测评
     */
    public Observable<BaseBean> getExamComment(ExamCommentBody body) {
        // The caller's ExamCommentBody is sent unchanged, with no JsonObject conversion.
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getExamComment(body)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 关注话题列表
     */
    public Observable<TopicCollectBean> getFollowTopic(int page,int pageSize) {
        // Unlike the other paged calls in this class, the page size comes from the caller rather
        // than being fixed at 10.
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getFollowTopic(page,pageSize)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 取消关注话题
     */
    public Observable<BaseBean> deleTopicCollect(String topic_id) {
        // topic_id is forwarded as a plain argument.
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .deleTopicCollect(topic_id)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 搜索社区计划
     */
    public Observable<SearchResultPlanBean> doPlanSearch(String filed, int page, String key) {
        // The argument order changes on the way to the endpoint: the caller's (filed, page, key)
        // is sent as (page, 10, key, filed). For example doPlanSearch("f", 2, "k") calls the
        // endpoint with (2, 10, "k", "f").
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .doPlanSearch(page, 10,key, filed)
                .compose(CUtils.schedulersTransformer);
    }

    public static <T> Observable<BaseEntity<T>> getExamDetail(String planId, String from, final Class<T> bean) {
        // The raw APIService call is wrapped by ApiBase.requestEntity with the target class to
        // give BaseEntity<T>, and this method itself applies no CUtils transformer.
        return ApiBase.requestEntity(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class)
                .getExamDetail(planId, from), bean);
    }

    /**
     * 搜索冥想计划
     */
    public Observable<SearchResultMeditationBean> doMeditationSearch(String filed, int page, String key) {
        // Same reordering as doPlanSearch: (filed, page, key) becomes (page, 10, key, filed).
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .doMeditationSearch(page, 10,key, filed)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 搜索话题
     */
    public Observable<SearchResultTopicBean> doTopicSearch(String filed, int page, String key) {
        // Topic search reorders its arguments the same way, with the page size fixed at 10.
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .doTopicSearch(page, 10,key, filed)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 其它人的帖子列表
     */
    public Observable<SubjectUserBean> subjectUserBean(int page) {
        // Only the page is passed, with a fixed page size of 10; no user id is sent from here.
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .subjectUserBean(page, 10)
                .compose(CUtils.schedulersTransformer);
    }

    public static <T> Observable<BaseEntity<T>> getExamRecommend(Map<String, String> map,final Class<T> bean) {
        // Same pattern as the static getExamDetail, but the call goes through ApiBase.requestList
        // instead of requestEntity, and again no transformer is applied.
        return ApiBase.requestList(ServiceGenerator.getInstance()
                .createUniversalService(APIService.class)
                .getExamRecommend(map), bean);
    }

    /**
     * 首页刷新接口
     */
    public Observable<AdWindowsBean> getAds(String position) {
        // position is forwarded unchanged.
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .getAds(position)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 设置
     */
    public Observable<MResultBean> getSetting(String key,String is_follow,String is_reply) {
        // key, is_follow and is_reply are forwarded as Strings, with no conversion to booleans or
        // numbers.
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .getSetting(key,is_follow,is_reply)
                .compose(CUtils.schedulersTransformer);
    }


    /**
     * 用户社区封禁的详情
     */
    public Observable<MResultBean> getUserStatus(String userId) {
        // userId is passed as a plain argument, and the reply is read as a generic MResultBean.
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .getUserStatus(userId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 用户社区封禁
     * true //设为封禁
     * false //取消封禁
     */
    public Observable<MResultBooleanBean> onForbid(String userId,boolean isOnForbid) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id",userId);
        // The flag goes out as the string "1" or "0", not as a JSON boolean, so onForbid(u, true)
        // sends status "1".
        object.addProperty("status",isOnForbid?"1":"0");
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .onForbid(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 消息已读
     */
    public Observable<BaseBean> msgPushread(String msgId) {
        // msgId is passed directly, and no JSON body is built.
        return ServiceGenerator.getInstance()
                .createCommunityService(Api.class)
                .msgPushread(msgId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取最新版本
     */
    public Observable<VersionBean> onCheckNewVersion() {
        return ServiceGenerator.getInstance()
                .createUserService(Api.class)
                .onCheckNewVersion()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MResultBean> doBindMobile(String mobile, String code) {
        JsonObject object = new JsonObject();
        object.addProperty("mobile",mobile);
        object.addProperty("code",code);
        // Phone binding and getSmsCode both use the universal POST factory with a JsonObject body.
        return ServiceGenerator.getInstance()
                .createUniversalPostService(Api.class)
                .doBindMobile(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取短信验证码
     */
    public Observable<MResultBean> getSmsCode(String mobile, String type, String countryCode) {
        JsonObject object = new JsonObject();
        object.addProperty("mobile",mobile);
        object.addProperty("type",type);
        // mobile, type and country_code are all sent as string properties, and type is forwarded
        // without any check.
        object.addProperty("country_code",countryCode);
        return ServiceGenerator.getInstance()
                .createUniversalPostService(Api.class)
                .getSmsCode(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 获取微信unionId
     * @deprecated 已弃用
     */
    @Deprecated
    public Observable<WXInfoBean> getWXInfo() {
        // Marked deprecated; unlike most methods here, it calls ApiUser rather than Api.
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .getWXInfo()
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * 重置密码
     */
    public Observable<BaseBean> resetPwd(String confirm) {
        JsonObject object = new JsonObject();
        // The password field holds the result of KYEncryptUtils.encryptMD5ToString(confirm), never
        // confirm itself.
        object.addProperty("password",KYEncryptUtils.encryptMD5ToString(confirm));
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .resetPwd(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 上报页面情况
     */
    public Observable<BaseBean> postRecord(RecordBean body) {
        // Page records use the plain createService factory and send the RecordBean as given.
        return ServiceGenerator.getInstance()
                .createService(Api.class)
                .postRecord(body)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 首页活动提示
     */
    public Observable<BaseBean> activityAlertDetail(String activityId) {
        // Both methods titled as activity alerts differ: this one takes an activityId, uses
        // createUserService and returns BaseBean, while activityAlert uses createUniversalService
        // and returns H5ActBean.
        return ServiceGenerator.getInstance()
                .createUserService(Api.class)
                .activityAlertDetail(activityId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 首页活动提示
     */
    public Observable<H5ActBean> activityAlert() {
        return ServiceGenerator.getInstance()
                .createUniversalService(Api.class)
                .activityAlert()
                .compose(CUtils.schedulersTransformer);
    }
}
