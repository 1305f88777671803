/*
 * Wraps the app's community HTTP calls: feeds, topics, replies, follows, reports, moderation, push
 * settings and saved sound mixes. Each method asks the ServiceGenerator singleton for a fresh
 * ApiCommunity or Api proxy from one of five factories: createCommunityService,
 * createUniversalService, createMatchPostInterceptor, createExamService or createService. Where
 * needed it builds a Gson JsonObject that CUtils.getBody turns into a request body. It then
 * returns the endpoint's Observable with CUtils.schedulersTransformer composed on. The class keeps
 * no state of its own; only saveAudioBiz, getFollow/getFollow2 and getReport read shared state,
 * from PlayHelper, CUtils and AppCache. Two feed methods unwrap the response into its item list
 * and pass the paging cursor to a CallBack before emitting.
 */
package cc.velnomex.kymeditation.fennotra.model;

import android.text.TextUtils;

import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.Api;
import cc.velnomex.kymeditation.fennotra.http.ApiCommunity;
import cc.velnomex.kymeditation.fennotra.model.bean.ActiveSettingBean;
import cc.velnomex.kymeditation.fennotra.model.bean.AdminBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleTagListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizSaveAudioBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComNewsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityBannerBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityReplyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DiaryListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowSpaceBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSpaceListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NoticeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PickedSubjectsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTotalCountBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PostVoteBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingUpdateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.QuestionReplyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean2;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyPublishBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicSuccessBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ShieldListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SysNoticeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicSelectionBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserReportBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserSearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserTopicListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VipBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteLogBean;
import cc.velnomex.kymeditation.fennotra.model.body.PushSettingBody;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import com.dalnotra.kotlin.commom.body.VoteBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.dalnotra.kotlin.commom.bean.SubjectgenreBean;
import com.dalnotra.kotlin.commom.enums.ETopicType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kotlin.login.AppCache;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

/**
 * Has no fields, so every call is independent and any number of instances behave the same; all
 * state a caller needs for paging, such as the scroll cursor, must be kept by the caller.
 */
public class CommunityModel {

    /**
     * Uses the same getComRecommendList endpoint as the home and space feeds, but sends topicId
     * under space_id and classifyId under keyword, with a fixed page size of 10. The caller passes
     * the scroll_id from the previous response to get the next page.
     */
    public Observable<ComRecommendBean> getSpaceList(String scrollId, String topicId, String classifyId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scroll_id", scrollId);
        jsonObject.addProperty("limit", 10);
        jsonObject.addProperty("space_id", topicId);
        jsonObject.addProperty("keyword", classifyId);
        // Returns the whole ComRecommendBean, so the caller reads the next scroll_id and the items
        // from the result itself, unlike the callback-based variants below.
        return apiService.getComRecommendList(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);

    }

    /**
     * Home recommend feed as the whole response, with its scroll_id for the next page.
     */
    public Observable<ComRecommendBean> getComRecommendHomeList(String scrollId, int sort) {
        // Differs from getSpaceList only in its body: sort is forwarded as given and search_page
        // is fixed to "home", with no space_id or keyword fields set.
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scroll_id", scrollId);
        jsonObject.addProperty("limit", 10);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("search_page", "home");
        return apiService.getComRecommendList(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }

    /**
     * Sends the same request as getComRecommendHomeList but emits only the item list. The cursor
     * and filter flag go to the optional CallBack first, so the caller can store the cursor before
     * it sees the items. Because compose follows flatMap, any observeOn inside the transformer
     * does not cover the callback. The callback therefore runs on whatever thread delivers the
     * response.
     */
    public Observable<List<TopicDetailModel>> getComRecommendHomeList2(String scrollId, int sort, CallBack callBack) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scroll_id", scrollId);
        jsonObject.addProperty("limit", 10);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("search_page", "home");
        return apiService.getComRecommendList(CUtils.getBody(jsonObject)).flatMap(new Function<ComRecommendBean, ObservableSource<List<TopicDetailModel>>>() {
            @Override
            public ObservableSource<List<TopicDetailModel>> apply(ComRecommendBean bean) throws Exception {
                // A null callBack is allowed and simply skipped. If getResult() is null, the
                // exception thrown here is caught by flatMap and reaches the subscriber as
                // onError. For example, a response with scroll_id "s2" and filter false calls
                // getStr("s2", false) before the list is emitted.
                if (callBack != null) callBack.getStr(bean.getResult().getScroll_id(), bean.getResult().isFilter());
                // Observable.just rejects null in RxJava 2, so a result whose item list is null
                // ends in onError rather than an empty page.
                return Observable.just(bean.getResult().getItems());
            }
        }).compose(CUtils.schedulersTransformer);

    }

    /**
     * Space-scoped version of getComRecommendHomeList2: label is sent as space_id instead of
     * search_page, and the cursor and filter flag reach the callback the same way, before the
     * items are emitted.
     */
    public Observable<List<TopicDetailModel>> getComRecommendSpaceList(String scrollId, int sort, String label, CallBack callBack) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scroll_id", scrollId);
        jsonObject.addProperty("limit", 10);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("space_id", label);
        return apiService.getComRecommendList(CUtils.getBody(jsonObject)).flatMap(new Function<ComRecommendBean, ObservableSource<List<TopicDetailModel>>>() {
            @Override
            public ObservableSource<List<TopicDetailModel>> apply(ComRecommendBean bean) throws Exception {
                if (callBack != null) callBack.getStr(bean.getResult().getScroll_id(), bean.getResult().isFilter());
                return Observable.just(bean.getResult().getItems());
            }
        }).compose(CUtils.schedulersTransformer);
    }

    /**
     * Declared abstract although getStr has a body, so callers must pass an anonymous subclass;
     * getStr is a no-op by default and is overridden to receive the next scroll_id and the filter
     * flag.
     */
    public static abstract class CallBack {
        public void getStr(String scrollId, boolean isFilter) {

        }
    }


    public Observable<RecommendTopicBean> getRecommendSubject() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getRecommendSubject().compose(CUtils.schedulersTransformer);

    }

    public Observable<HotSubjectBean> getHotSubject() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getHotSubject().compose(CUtils.schedulersTransformer);

    }

    public Observable<HotSpaceListBean> getHotSpace() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getHotSpace().compose(CUtils.schedulersTransformer);

    }

    /**
     * Calls the same endpoint as getHotTopicList, but fixes the first argument to 0 and the third
     * to 1, where getHotTopicList forwards sort and passes 0; both ask for 20 items.
     */
    public Observable<TopicListBean> getHomeHotTopic() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getHotTopicList(0,20,1).compose(CUtils.schedulersTransformer);
    }


    /**
     * Forwards page and spaceId unchanged; paging here is page-number based, not cursor based.
     */
    public Observable<RecommendUserBean2> getUserRecommend(int page, int spaceId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getUserRecommend(page, spaceId).compose(CUtils.schedulersTransformer);
    }

    /**
     * Fetches one page of the vote's log, 10 entries per page, numbered by page rather than by
     * scroll cursor.
     */
    public Observable<VoteLogBean> voteLog(String voteId, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.voteLog(voteId, page, 10).compose(CUtils.schedulersTransformer);
    }


    public Observable<RecommendUserBean> getUserRecommendHome() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getUserRecommendHome().compose(CUtils.schedulersTransformer);
    }

    public Observable<RecommendUserBean2> getUserRecommendHome2() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getUserRecommendHome2().compose(CUtils.schedulersTransformer);
    }


    /**
     * Cursor-paged follow feed of 10 items; pass the scroll_id from the previous ComRecommendBean
     * to continue.
     */
    public Observable<ComRecommendBean> getFollowRecommendHome(String scrollId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getFollowRecommendHome(scrollId,10).compose(CUtils.schedulersTransformer);
    }

    /**
     * Shares the getMineFavoriteTopic endpoint with getMineFavoriteHelp; only the first argument
     * differs ("0" here, "4,5" there), with 10 items per page.
     */
    public Observable<ComRecommendBean> getMineFavoriteTopic(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getMineFavoriteTopic("0",page,10).compose(CUtils.schedulersTransformer);
    }
    /**
     * Passes the comma-separated string "4,5" where getMineFavoriteTopic passes "0"; getUserHelp
     * sends the same "4,5" value to userTopic.
     */
    public Observable<ComRecommendBean> getMineFavoriteHelp(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getMineFavoriteTopic("4,5",page,10).compose(CUtils.schedulersTransformer);
    }

    /**
     * Single-argument star call; the overload further down also passes a spaceId to the same
     * ApiCommunity method name.
     */
    public Observable<MResultBean> doTopicStar(String topicId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.doTopicStar(topicId).compose(CUtils.schedulersTransformer);
    }
    /**
     * Forwards type as given to doTopicShow; no local checks are made on its value.
     */
    public Observable<MResultBean> doTopicShow(String topicId, int type) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.doTopicShow(topicId,type).compose(CUtils.schedulersTransformer);
    }

    /**
     * Forwards the int ban flag unchanged, and the result is read as a boolean bean.
     */
    public Observable<MResultBooleanBean> changeBanStatus( String userId, int ban) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.changeBanStatus(userId,ban).compose(CUtils.schedulersTransformer);
    }

    /**
     * Sends the topic id and the notice flag in the JSON body, with the flag under the key status,
     * instead of as separate call arguments.
     */
    public Observable<MResultBooleanBean> changeNotice(String topicId, int notice) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("topic_id",topicId);
        jsonObject.addProperty("status",notice);
        return apiService.changeNotice(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }

    /**
     * Only the status flag goes into the JSON body; the topic id is passed to topicTop as its own
     * argument.
     */
    public Observable<MResultBean> topicTop(String topicId, int top) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject =new JsonObject();
        jsonObject.addProperty("status",top);
        return apiService.topicTop(topicId,CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }

    /**
     * Built through createMatchPostInterceptor, unlike the other calls here. The tags are copied
     * into a JSON array in list order, keeping duplicates, so [3, 3, 7] is sent as "tags": [3, 3,
     * 7] and an empty list as "tags": []. A null list throws here, before any Observable is
     * returned.
     */
    public Observable<MResultBooleanBean> matchTagSetting(List<Integer> tags ) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createMatchPostInterceptor(ApiCommunity.class);
        JsonArray tag_array = new JsonArray();
        for (int i = 0; i < tags.size(); i++) tag_array.add(tags.get(i));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("tags", tag_array);
        return apiService.matchTagSetting(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }

    /**
     * Counterpart of doTopicStar(String); it takes only the topic id and has no spaceId overload.
     */
    public Observable<MResultBean> doTopicUnStar(String topicId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.doTopicUnStar(topicId).compose(CUtils.schedulersTransformer);
    }

    /**
     * Calls getMineArticle with a fixed first argument of 1 and 10 items per page.
     */
    public Observable<ArticleCollectBean> getArticleCollect(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getMineArticle(1,page,10).compose(CUtils.schedulersTransformer);
    }

    public Observable<TopiclLabelBean> getTopicLabel() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getTopicLabel().compose(CUtils.schedulersTransformer);

    }



    /**
     * Cursor-paged topic list with 20 items per request, twice the feed page size used elsewhere
     * in this class.
     */
    public Observable<TopicListBean> getTopicList(String scrollId, int sort ) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getTopicList(scrollId, sort , 20).compose(CUtils.schedulersTransformer);
    }

    /**
     * Page-number-paged topics of one space, 20 per page.
     */
    public Observable<TopicListBean> getTopicSpaceList(String spaceId, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getTopicSpaceList(spaceId,page,20).compose(CUtils.schedulersTransformer);
    }


    /**
     * Forwards sort as the first argument with 20 items and 0 as the third argument; see
     * getHomeHotTopic for the other fixed combination.
     */
    public Observable<TopicListBean> getHotTopicList(int sort) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getHotTopicList(sort,20,0).compose(CUtils.schedulersTransformer);

    }

    public Observable<SubjectgenreBean> subjectgenre() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.subjectgenre().compose(CUtils.schedulersTransformer);

    }

    /**
     * Built with createUniversalService, not the community factory; the page size is 10.
     */
    public Observable<NewsThemeBean> getNewsTheme(int page, int labelId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getNewsTheme(page, labelId, 10).compose(CUtils.schedulersTransformer);
    }

    /**
     * Mixes a label filter with a scroll cursor; 10 items per request.
     */
    public Observable<ArticleTagListBean> getArticleTag(String labelId, String scrollId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getArticleTag(labelId, scrollId, 10).compose(CUtils.schedulersTransformer);
    }

    /**
     * If userId equals the signed-in user's id, null is sent in its place. TextUtils.equals treats
     * two nulls as equal, so a null userId also stays null. For example, a current user "42"
     * asking for "42" sends null, while asking for "7" sends "7".
     */
    public Observable<FollowBean> getFollow(int type, String userId, String scrollId) {
        userId = TextUtils.equals(userId, CUtils.getUserId()) ? null : userId;
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getFollow(scrollId, type, 10, userId).compose(CUtils.schedulersTransformer);
    }

    /**
     * Same own-id-to-null rule as getFollow, but the response is read as a SearchUserBean from the
     * getFollow2 endpoint.
     */
    public Observable<SearchUserBean> getFollow2(int type, String userId, String scrollId) {
        userId = TextUtils.equals(userId, CUtils.getUserId()) ? null : userId;
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getFollow2(scrollId, type, 10, userId).compose(CUtils.schedulersTransformer);
    }

    /**
     * page is a String here; pageSize is forwarded as the second argument and the constant 10 is
     * added as the third.
     */
    public Observable<AdminBean> getAdminList(String page, int pageSize) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getAdminList(page, pageSize, 10).compose(CUtils.schedulersTransformer);
    }

    /**
     * Forwards type with a fixed count of 10.
     */
    public Observable<FollowSpaceBean> getFollowSpace(int type) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getFollowSpace(type, 10).compose(CUtils.schedulersTransformer);
    }

    /**
     * Fetches one page of 10 using the caller's type value.
     */
    public Observable<FollowBean> getSoulMate(int type) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.soulMate(type, 10).compose(CUtils.schedulersTransformer);
    }

    /**
     * No-argument overload: passes 0 as the first argument and 10000 in the size position, so a
     * single request asks for up to 10000 entries instead of a page.
     */
    public Observable<FollowBean> getSoulMate() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.soulMate(0, 10000).compose(CUtils.schedulersTransformer);
    }

    /**
     * Same 0 and 10000 pattern as getSoulMate(), against the userFriend endpoint.
     */
    public Observable<FollowBean> getUserFriend() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.userFriend(0, 10000).compose(CUtils.schedulersTransformer);
    }

    /**
     * The limit of 10 comes first in this call, ahead of the cursor and type.
     */
    public Observable<ComNewsBean> getNews(String scollId, String type) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getNews(10, scollId, type).compose(CUtils.schedulersTransformer);
    }

    /**
     * Argument order for getSpaceNews is spaceId, limit 10, page, unlike most page calls here,
     * which put page first.
     */
    public Observable<ArticleListBean> getSpaceNews(String spaceId, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getSpaceNews(spaceId,10, page).compose(CUtils.schedulersTransformer);
    }

    public Observable<NewsLabelBean> getNewsLabel() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getNewsLabel().compose(CUtils.schedulersTransformer);
    }

    public Observable<DynamicDetailBean> getDynamicDetail(String id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getDynamicDetail(id).compose(CUtils.schedulersTransformer);
    }

    /**
     * Sends both a scroll cursor and a page number, with 10 items per request; both go to the
     * endpoint as given.
     */
    public Observable<CommunityReplyListBean> getCommentReplyList(String replyId, int type, String scrollId, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getCommunityReplyList(replyId, type, scrollId, page, 10).compose(CUtils.schedulersTransformer);
    }

    /**
     * Passes id first and user_id second, the reverse of userFollow's argument order, so the two
     * methods cannot be swapped without changing the call.
     */
    public Observable<StringBean> dynamicFollow(String user_id, String id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.dynamicFollow(id, user_id).compose(CUtils.schedulersTransformer);
    }

    /**
     * Passes user_id then id, in the same order as this method's parameters.
     */
    public Observable<StringBean> userFollow(String user_id, String id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.userFollow(user_id, id).compose(CUtils.schedulersTransformer);
    }

    /**
     * The int parameter is sent as status in the JSON body, while space_id goes to spaceFollow as
     * a separate argument.
     */
    public Observable<StringBean> spaceFollow(String space_id, int id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", id);
        return apiService.spaceFollow(space_id, CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean> userInvite(String space_id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.userInvite(space_id).compose(CUtils.schedulersTransformer);
    }

    public Observable<VipBean> configVip() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.configVip().compose(CUtils.schedulersTransformer);
    }

    /**
     * The body object is forwarded as is; building and validating it is left to the caller.
     */
    public Observable<ReplyPublishBean> replyPublish(ReplyPublishBody body) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.replyPublish(body).compose(CUtils.schedulersTransformer);
    }

    /**
     * Two-argument praise; the overload below adds an int type forwarded to the three-argument
     * endpoint method.
     */
    public Observable<BaseBean> topicPraise(String topicId, String praiseId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.topicPraise(topicId, praiseId).compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean> topicPraise(String topicId, String praiseId,int type) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.topicPraise(topicId, praiseId,type).compose(CUtils.schedulersTransformer);
    }

    /**
     * Forwards the reply id and user id in the same order as this method's parameters.
     */
    public Observable<BaseBean> replyPraise(String replyId, String user_id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.replyPraise(replyId, user_id).compose(CUtils.schedulersTransformer);
    }

    //删除评论
    public Observable<BaseBean> onDeleteReply(String replyId) {
        // Universal-service call that takes only the reply id.
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.doReplyDelete(replyId).compose(CUtils.schedulersTransformer);
    }
    //获取禁言状态

    public Observable<MResultBean> getUserStatus(String userId) {
        // Uses the Api interface rather than ApiCommunity, though it is still built by
        // createCommunityService.
        Api apiService = ServiceGenerator.getInstance().createCommunityService(Api.class);
        return apiService.getUserStatus(userId).compose(CUtils.schedulersTransformer);
    }
    //禁言

    public Observable<BaseBean> onForbid(boolean isForbid, String userId) {
        // Status is sent as a string, not a boolean: isForbid true sends "0" and false sends "1",
        // so onForbid(true, "9") posts user_id "9" with status "0".
        Api apiService = ServiceGenerator.getInstance().createCommunityService(Api.class);
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("status", isForbid ? "0" : "1");
        return apiService.onForbid(CUtils.getBody(body)).compose(CUtils.schedulersTransformer);
    }

    //评论举报
    public Observable<BaseBean> replyReport(String targetId, String type, String message, String reply_id) {
        // message is added only when non-empty; TextUtils.isEmpty is true for both null and "", so
        // either leaves the field out. targetId and reply_id are passed outside the body.
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("type",type);
        if(!TextUtils.isEmpty(message)) jsonObject.addProperty("message",message);
        return apiService.doReplyReport(targetId,reply_id,CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }
    //用户举报
    public Observable<BaseBean> replyUserReport(String targetId, String message, String type) {
        // Here targetId goes into the body as user_id. The parameters run (targetId, message,
        // type), while replyReport takes (targetId, type, message, reply_id); all are Strings, so
        // a swapped argument still compiles.
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("type",type);
        jsonObject.addProperty("user_id",targetId);
        if(!TextUtils.isEmpty(message)) jsonObject.addProperty("message",message);
        return apiService.doUserReport(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }

    /**
     * The body is forwarded as given, and the response is read as SendTopicSuccessBean.
     */
    public Observable<SendTopicSuccessBean> sendTopic(SendTopicBody body) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.sendTopic(body).compose(CUtils.schedulersTransformer);
    }

    public Observable<ReplyInfoBean> replyInfo(String replyId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.replyInfo(replyId).compose(CUtils.schedulersTransformer);

    }

    /**
     * Returns a TopicDetailBean, the same response type that vote emits.
     */
    public Observable<TopicDetailBean> topicDetail(String topicId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.topicDetail(topicId).compose(CUtils.schedulersTransformer);
    }

    public Observable<TopicDetailBean> vote(VoteBody voteBody) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // The vote request answers with a TopicDetailBean, so the caller can refresh the topic
        // from the vote's own response.
        return apiService.vote(voteBody).compose(CUtils.schedulersTransformer);
    }

    /**
     * Cursor-paged topics of a subject with 10 items per page; pick is sent as a JSON boolean and
     * sort is forwarded unchanged.
     */
    public Observable<ComRecommendBean> getTopicDetailList(String subjectId,String scroll, int sort, boolean pick ) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scroll_id", scroll);
        jsonObject.addProperty("limit", 10);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("subject_id", subjectId);
        jsonObject.addProperty("pick",pick);
        return apiService.getTopicDetailList(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }
    //获取评论和回复列表
    public Observable<NoticeBean> getNotice(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // Page-number paging with 10 items per page.
        return apiService.getNotice(page, 10).compose(CUtils.schedulersTransformer);
    }
    //获取系统提醒消息列表
    public Observable<SysNoticeBean> getSysNotice(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);

        // Same paging scheme as getNotice, 10 per page, against the system notice endpoint.
        return apiService.getSysNotice(page, 10).compose(CUtils.schedulersTransformer);
    }

    public Observable<UserHomeBean> getUserHome(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getUserHome(userId).compose(CUtils.schedulersTransformer);

    }
    /**
     * Uses the same response type as getUserHome, but calls getUserInfo with the constant 5 as a
     * second argument.
     */
    public Observable<UserHomeBean> getUserInfo(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.getUserInfo(userId,5).compose(CUtils.schedulersTransformer);
    }

    /**
     * The argument, named userId, is passed unchanged as the only input to getSpaceDetail.
     */
    public Observable<SpaceDetailBean> getSpaceDetail(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getSpaceDetail(userId).compose(CUtils.schedulersTransformer);
    }

    /**
     * Forwards the image string unchanged; no upload happens in this method.
     */
    public Observable<BaseBean> setUserHomeBgImg(String image) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.setUserHomeBgImg(image).compose(CUtils.schedulersTransformer);
    }


    /**
     * Page comes before the size of 10 and the type string in this call.
     */
    public Observable<UserTopicListBean> getUserReply(String type, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.userReply(page, 10, type).compose(CUtils.schedulersTransformer);
    }

    /**
     * Shares the userTopic endpoint with getUserHelp; this form passes no fourth argument.
     */
    public Observable<UserTopicListBean> getUserTopic(String type, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.userTopic(page, 10, type).compose(CUtils.schedulersTransformer);
    }

    public Observable<UserTopicListBean> getUserHelp(String type, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // Adds the "4,5" string as a fourth argument, the same value getMineFavoriteHelp uses.
        return apiService.userTopic(page, 10, type,"4,5").compose(CUtils.schedulersTransformer);
    }



    public Observable<TopicListBean> getMyFollowTopicList(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // Page-number paging with 20 items per page.
        return apiService.getMyFollowTopicList(page, 20).compose(CUtils.schedulersTransformer);
    }
    ///想法
    public Observable<DiaryListBean> myDiaryList(int page, String parent_id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // Shares myDiaryList with myFeelingList; the only difference is the ETopicType key, DIARY
        // here.
        return apiService.myDiaryList(page, 10, parent_id,ETopicType.DIARY.getKey()).compose(CUtils.schedulersTransformer);
    }
    ///灵感
    public Observable<DiaryListBean> myFeelingList(int page, String parent_id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // Same endpoint as myDiaryList, with ETopicType.FEELING's key instead of DIARY's.
        return apiService.myDiaryList(page, 10, parent_id,ETopicType.FEELING.getKey()).compose(CUtils.schedulersTransformer);
    }

    ///计划
    public Observable<ComRecommendBean> getTopicListPlan(int sort, String scroll, int size, String plan_id) {
        // Unlike the other cursor feeds in this class, the page size here is chosen by the caller
        // through size rather than fixed.
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scroll_id", scroll);
        jsonObject.addProperty("limit", size);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("plan_id", plan_id);
        return apiService.topicListPlan(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }
    //删帖
    public Observable<MResultBean> getTopicDel(String id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // Only the topic id is sent.
        return apiService.topicDel(id).compose(CUtils.schedulersTransformer);
    }


    public Observable<CommunityBannerBean> communityBanner() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.communityBanner().compose(CUtils.schedulersTransformer);
    }



    public Observable<MResultBean> soulMateStatus(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        // The soul-mate calls, status, invite and delete, each take just a user id.
        return apiService.soulMateStatus(userId).compose(CUtils.schedulersTransformer);
    }
    public Observable<MResultBean> soulMateInvite(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.soulMateInvite(userId).compose(CUtils.schedulersTransformer);
    }
    public Observable<MResultBean> soulMateDel(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.soulMateDel(userId).compose(CUtils.schedulersTransformer);
    }
    /**
     * 获取推送消息
     */
    public Observable<PushSettingBean> getPushInfo() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Read-only fetch of the current push settings.
        return apiService.getPushInfo().compose(CUtils.schedulersTransformer);
    }
    /**
     * 修改推送消息
     */

    public Observable<PushSettingUpdateBean> setPush(boolean praise, boolean focus, boolean reply, boolean notice) {
        // The setters run in a different order from the parameters, which has no effect on the
        // result. Note that notice is stored as consult_sound_notice, not under a key named
        // notice.
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        PushSettingBody pushSettingBody=new PushSettingBody();
        pushSettingBody.setFocus(focus);
        pushSettingBody.setPraise(praise);
        pushSettingBody.setReply(reply);
        pushSettingBody.setConsult_sound_notice(notice);
        return apiService.setPush(pushSettingBody).compose(CUtils.schedulersTransformer);
    }

    ///搜索话题
    public Observable<SearchBean> searchSubject(String keyword, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Keyword search with 20 results per page.
        return apiService.searchSubject(keyword, page, 20).compose(CUtils.schedulersTransformer);
    }
    public Observable<SearchBean> subject(String userId, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Takes a user id instead of a keyword and uses the same page size of 20.
        return apiService.subject(userId, page, 20).compose(CUtils.schedulersTransformer);
    }
    ///////屏蔽用户
    public Observable<BaseBean> shieldAdd(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Shield add and remove each take only the user id; the list call below pages 10 at a
        // time.
        return apiService.shieldAdd(userId).compose(CUtils.schedulersTransformer);
    }
    public Observable<BaseBean> shieldRemove(String userId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.shieldRemove(userId).compose(CUtils.schedulersTransformer);
    }
    public Observable<ShieldListBean> shieldList(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.shieldList(page, 10).compose(CUtils.schedulersTransformer);
    }

    public Observable<MResultBean> doTopicStar(String topicId, String spaceId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Overload of doTopicStar that also passes spaceId to the endpoint.
        return apiService.doTopicStar(topicId,spaceId).compose(CUtils.schedulersTransformer);
    }

    public Observable<SubjectBean> onGetSubjectDetail(String subjectId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.onGetSubjectDetail(subjectId).compose(CUtils.schedulersTransformer);
    }

    public Observable<BizResultBean> getBiz(String userId,int id) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Forwards userId and the int id unchanged.
        return apiService.getBiz(userId, id).compose(CUtils.schedulersTransformer);
    }
    public Observable<MResultBean> postSaveVote(PostVoteBean bean) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.postSaveVote(bean).compose(CUtils.schedulersTransformer);
    }

    public Observable<SubjectBean> onSubjectStar(String subjectId,String userId ) {
        // Only subject_id is placed in the JSON body; userId is passed to onSubjectStar as a
        // separate argument.
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("subject_id",subjectId);
        return apiService.onSubjectStar(CUtils.getBody(jsonObject),userId).compose(CUtils.schedulersTransformer);
    }

    /**
     * 设为私密
     */
    public Observable<MResultBean> topicHide(String topicId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.topicHide(topicId).compose(CUtils.schedulersTransformer);
    }

    /**
     * 帖子精选
     */
    public Observable<BaseBean> setTopSelected(String topicId,String status) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // status is a String and is forwarded as is.
        return apiService.setTopSelected(topicId,status).compose(CUtils.schedulersTransformer);
    }
    /**
     * 话题镇宅
     */
    public Observable<BaseBean> setTopicPick(String topicId,String pick ) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
      // pick is forwarded as a String, not converted to a boolean.
      return apiService.setTopicPick(topicId,pick).compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean>topicShare(String topicId) {
        // One of several calls, with getUserStatus, onForbid and getNewUser, that go through the
        // Api interface.
        Api apiService = ServiceGenerator.getInstance().createCommunityService(Api.class);
        return apiService.topicShare(topicId).compose(CUtils.schedulersTransformer);
    }

    public Observable<NewUserBean> getNewUser() {
        Api apiService = ServiceGenerator.getInstance().createCommunityService(Api.class);
        return apiService.newUser().compose(CUtils.schedulersTransformer);
    }

    public Observable<ClockHomeBean> clockHome() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.clockHome().compose(CUtils.schedulersTransformer);
    }

    public Observable<TopicSelectionBean> topicSelection(int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Page-number paging with 10 items per page.
        return apiService.topicSelection(page, 10).compose(CUtils.schedulersTransformer);
    }

    public Observable<SubjectHomeBean> subjectHome() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.subjectHome().compose(CUtils.schedulersTransformer);
    }

    public Observable<CommunityReplyListBean> replyTop(String replyId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Only the reply id is sent; the response is read as a reply list bean.
        return apiService.replyTop(replyId).compose(CUtils.schedulersTransformer);
    }


    public Observable<PickedSubjectsBean> pickedSubjects() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.pickedSubjects().compose(CUtils.schedulersTransformer);
    }


    public Observable<ActiveSettingBean> getSetting() {

        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.setting().compose(CUtils.schedulersTransformer);
    }


    public Observable<QuestionReplyBean> questionReply(String questionId) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.questionReply(questionId).compose(CUtils.schedulersTransformer);
    }


    public Observable<PlanTotalCountBean>  getTotaldata() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.getTotaldata().compose(CUtils.schedulersTransformer);
    }

    public Observable<MResultBean> postChatReload() {
        ApiCommunity apiService = ServiceGenerator.getInstance().createUniversalService(ApiCommunity.class);
        return apiService.postChatReload().compose(CUtils.schedulersTransformer);
    }

    public Observable<FollowBean> userSearch(String nickname, int page) {
        // The nickname is sent with a fixed size of 10 before the page number.
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        return apiService.userSearch(nickname,10,page).compose(CUtils.schedulersTransformer);
    }

    public Observable<UserSearchBean> userSearchHome(String userId, int page) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        // Passes the constant string "16" between the user id and page, with 10 per page.
        return apiService.userSearchHome(userId,"16",page,10).compose(CUtils.schedulersTransformer);
    }

    public Observable<UserReportBean> getReportH5(String reportId) {
        // Uses createExamService and sends only the report id; getReport below hits the same
        // method name with a token added.
        ApiCommunity apiService = ServiceGenerator.getInstance().createExamService(ApiCommunity.class);
        return apiService.getReport(reportId).compose(CUtils.schedulersTransformer);
    }

    public Observable<UserReportBean> getReport(String reportId) {
        // The token is read from AppCache when this method runs, not when the Observable is
        // subscribed, so a token refreshed in between is not picked up.
        ApiCommunity apiService = ServiceGenerator.getInstance().createService(ApiCommunity.class);
        return apiService.getReport(reportId,AppCache.getInstance().getToken()).compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean> notifyClock(int clockId,int status) {
        // The clock id and status are both sent as JSON numbers in the body.
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        JsonObject body=new JsonObject();
        body.addProperty("clock_id",clockId);
        body.addProperty("status",status);

        return apiService.notifyClock(CUtils.getBody(body)).compose(CUtils.schedulersTransformer);
    }

    /**
     * Builds a request from PlayHelper's shared state as it is at call time, in the form {"data":
     * {name, id?, nickname?, sounds: [...]}}. Later changes to the playing sounds do not affect a
     * request that has already been built.
     */
    public Observable<BizSaveAudioBean> saveAudioBiz(String course_name,String nickName) {
        ApiCommunity apiService = ServiceGenerator.getInstance().createCommunityService(ApiCommunity.class);
        PlayHelper instance = PlayHelper.INSTANCE;
        JsonObject jsonObject=new JsonObject();
        JsonObject body=new JsonObject();
        body.addProperty("name",course_name);
        int audioGroupId = instance.getAudioGroupId();
        // id is added only when the current audio group differs from PlayHelper's default group
        // id, so a mix still in the default group is sent without an id field.
        if(audioGroupId!=instance.getDEFAULT_GROUP_ID()) body.addProperty("id",audioGroupId);
        // nickname is left out for both null and empty values.
        if (!TextUtils.isEmpty(nickName)) body.addProperty("nickname",nickName);
        JsonArray jsonArray=new JsonArray();
        HashMap<String, PlayInfo> map = instance.getPlayInfoMap();
        // HashMap iteration order is not defined, so the order of the sounds array may differ from
        // the order in which sounds were added. An empty map sends "sounds": [].
        for (String s : map.keySet()) {
            PlayInfo playInfo = map.get(s);
            JsonObject object=new JsonObject();
            // The id and category_id are both derived from the map entry's key through PlayHelper;
            // url, images and title come from the sound info, and volume from the PlayInfo itself.
            object.addProperty("id",instance.getSoundId(playInfo.getKey()));
            object.addProperty("category_id",instance.getTypeId(playInfo.getKey()));
            object.addProperty("url",playInfo.getSoundInfo().getUrl());
            object.addProperty("image",playInfo.getSoundInfo().getImage());
            object.addProperty("image_white",playInfo.getSoundInfo().getImage_white());
            object.addProperty("volume",playInfo.getVolume());
            object.addProperty("title",playInfo.getSoundInfo().getTitle());
            jsonArray.add(object);
        }
        body.add("sounds",jsonArray);

        // Wrapping under data happens last, after sounds has been attached to the inner object.
        jsonObject.add("data",body);
        return apiService.saveAudioBiz(CUtils.getBody(jsonObject)).compose(CUtils.schedulersTransformer);
    }

    public Observable<MResultBean> voteCancel(String voteId) {
        // Built with plain createService, not the community or universal factory.
        ApiCommunity apiService = ServiceGenerator.getInstance().createService(ApiCommunity.class);
        return apiService.voteCancel(voteId).compose(CUtils.schedulersTransformer);
    }


    /**
     * Generic result callback: subclasses must implement callBack(T), while both failure() and
     * failure(int code) default to no-ops and are overridden only where the caller wants to react
     * to errors.
     */
    public abstract static class IHttpCallBack<T> {
        /**
         * 回调
         *
         * @param t 结果
         */
        public abstract void callBack(T t);

        /**
         * 失败
         */
        public void failure() {

        }
        /**
         * 失败
         */
        public void failure(int code) {

        }
    }

}
